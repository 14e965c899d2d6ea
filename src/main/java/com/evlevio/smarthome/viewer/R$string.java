/*
 * Static int fields, a through y, that hold string resource identifiers. Since none is final, none
 * is a compile-time constant, so these values cannot serve as switch case labels. Code that reads
 * them always gets the field's current, possibly reassigned, value.
 */
package com.evlevio.smarthome.viewer;

public final class  R$string {
    public static int a = 2131886278;
    public static int b = 2131886281;
    public static int c = 2131886282;
    public static int d = 2131886328;
    public static int e = 2131886353;
    public static int f = 2131886384;
    public static int g = 2131886387;
    public static int h = 2131886389;
    public static int i = 2131886410;
    public static int j = 2131886477;
    public static int k = 2131886516;
    public static int l = 2131886997;
    public static int m = 2131887033;
    public static int n = 2131887055;
    public static int o = 2131887307;
    public static int p = 2131887309;
    public static int q = 2131887311;
    public static int r = 2131887314;
    public static int s = 2131887365;
    public static int t = 2131887378;
    public static int u = 2131887393;
    public static int v = 2131887394;
    public static int w = 2131887398;
    public static int x = 2131887406;
    public static int y = 2131887439;
}
