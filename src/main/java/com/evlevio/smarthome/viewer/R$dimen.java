/*
 * Static int fields, a through H, that hold dimension resource identifiers. They are public and
 * not final, so any code can reassign them, and readers see the current value. Because they are
 * not constant expressions, the compiler will not inline them, and they cannot be used as switch
 * case labels.
 */
package com.evlevio.smarthome.viewer;

public final class  R$dimen {
    public static int a = 2131165367;
    public static int b = 2131165368;
    public static int c = 2131165369;
    public static int d = 2131165380;
    public static int e = 2131165390;
    public static int f = 2131165401;
    public static int g = 2131165423;
    public static int h = 2131165434;
    public static int i = 2131165456;
    public static int j = 2131165479;
    public static int k = 2131165480;
    public static int l = 2131165482;
    public static int m = 2131165502;
    public static int n = 2131165513;
    public static int o = 2131165524;
    public static int p = 2131165525;
    public static int q = 2131165568;
    public static int r = 2131165592;
    public static int s = 2131165661;
    public static int t = 2131165666;
    public static int u = 2131165667;
    public static int v = 2131165676;
    public static int w = 2131165681;
    public static int x = 2131165684;
    public static int y = 2131165685;
    public static int z = 2131165693;
    public static int A = 2131165698;
    public static int B = 2131165705;
    public static int C = 2131165710;
    public static int D = 2131165714;
    public static int E = 2131165722;
    public static int F = 2131165727;
    public static int G = 2131166858;
    public static int H = 2131166860;
}
