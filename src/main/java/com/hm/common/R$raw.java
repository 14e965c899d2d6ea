/*
 * Holds a single public static int id for one raw resource.
 */
package com.hm.common;

public final class R$raw {
    public static int rawResourceId = 2131820549;
}
