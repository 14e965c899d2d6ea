/*
 * Holds five int arrays of resource identifiers, filled once at class load. Their contents match,
 * entry for entry, the arrays in the vectordrawable package's class.
 */
package androidx.vectordrawable.animated;

public final class R$styleable {
    public static int[] a;
    public static int[] b;
    public static int[] c;
    public static int[] d;
    public static int[] e;

    static {
        a = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969318};
        b = new int[]{2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172};
        // The ten entries run in ascending order. The first five are in the lower numeric range
        // and the last five in the higher one.
        c = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969164, 2130969173, 2130969174, 2130969175, 2130970111};
        d = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        e = new int[]{16843173, 16844052};
    }
}
