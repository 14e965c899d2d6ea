/*
 * Holds two two-element identifier arrays, plus c and d holding 0 and 1, the arrays' only
 * positions.
 */
package pl.droidsonroids.gif;

public final class R$styleable {
    public static int c = 0;
    public static int d = 1;
    public static int[] a;
    public static int[] b;

    static {
        a = new int[]{2130969184, 2130969274};
        b = new int[]{2130969180, 2130969432};
    }
}
