/*
 * Holds one color resource id in a mutable static int field.
 */
package com.hm.video;

public final class R$color {
    public static int colorResource = 2131100651;
}
