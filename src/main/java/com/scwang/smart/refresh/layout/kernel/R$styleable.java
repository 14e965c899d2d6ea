/*
 * Builds two identifier arrays in the static initializer and exposes the ints c and d, which hold
 * 0 and 1. Both values are valid positions in either array, since b has exactly two entries.
 */
package com.scwang.smart.refresh.layout.kernel;

public final class R$styleable {
    public static int c = 0;
    public static int d = 1;
    public static int[] a;
    public static int[] b;

    static {
        // Thirty-seven identifiers in ascending order. Any positional index into this array relies
        // on that exact order.
        a = new int[]{16842986, 16842987, 2130969797, 2130969800, 2130969801, 2130969802, 2130969809, 2130969810, 2130969811, 2130969813, 2130969814, 2130969815, 2130969816, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969826, 2130969827, 2130969828, 2130969829, 2130969832, 2130969833, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969852, 2130969853};
        b = new int[]{2130969401, 2130969402};
    }
}
