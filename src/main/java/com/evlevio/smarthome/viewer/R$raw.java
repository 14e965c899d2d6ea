/*
 * Twelve static int fields holding raw resource identifiers; they are mutable, not final, so each
 * read fetches the current value.
 */
package com.evlevio.smarthome.viewer;

public final class  R$raw {
    public static int a = 2131820545;
    public static int b = 2131820547;
    public static int c = 2131820548;
    public static int d = 2131820553;
    public static int e = 2131820556;
    public static int f = 2131820558;
    public static int g = 2131820559;
    public static int h = 2131820560;
    public static int i = 2131820561;
    public static int j = 2131820562;
    public static int k = 2131820563;
    public static int l = 2131820564;
}
