/*
 * Holds two int arrays of attribute ids and one int field left at its default value of zero.
 */
package com.hm.common;

public final class R$styleable {
    public static int[] itemAttrs = { 2130970196 };
    public static int[] viewAttrs = {
            2130970055,
            2130970058,
            2130970060,
            2130970068
    };
    public static int defaultAttr;
}
