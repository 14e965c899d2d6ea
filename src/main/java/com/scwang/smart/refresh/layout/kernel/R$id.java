/*
 * Exposes one integer identifier in field a, assigned at class load.
 */
package com.scwang.smart.refresh.layout.kernel;

public final class R$id {
    public static int a;

    static {
        a = 2131363506;
    }
}
