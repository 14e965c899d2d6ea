/*
 * Static int arrays of attribute identifiers, along with two plain int fields.
 */
package com.evlevio.smarthome.viewer;

public final class  R$styleable {
    public static int[] a = {2130968761, 2130968767, 2130969002, 2130969183};
    /**
     * This array has length zero, so any index into it throws.
     */
    public static int[] b = {};
    public static int[] c = {2130969764, 2130970073, 2130970074};
    public static int[] d = {2130968721, 2130970112};
    /**
     * It has no initializer, so it holds Java's default of 0.
     */
    public static int e;
    public static int f = 1;
}
