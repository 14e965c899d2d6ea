/*
 * Pairs a two-entry attribute array with index fields 0 and 1 that pick out each entry.
 */
package com.hm.sdk.playback;

public final class R$styleable {
    public static int[] styleableAttrs = { 0x01010119, 0x0101014F };

    public static int styleableAttrsFirstIndex = 0;

    public static int styleableAttrsSecondIndex = 1;
}
