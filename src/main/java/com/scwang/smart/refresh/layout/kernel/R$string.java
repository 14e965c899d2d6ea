/*
 * Holds a single integer identifier in a, set when the class loads.
 */
package com.scwang.smart.refresh.layout.kernel;

public final class R$string {
    public static int a;

    static {
        a = 2131887316;
    }
}
