/*
 * Holds four mipmap resource ids as non-final static ints, each named after its value.
 */
package com.hm.sdk.playback;

public final class R$mipmap {
    public static int mipmapId7F0F0047 = 0x7F0F0047;

    public static int mipmapId7F0F0048 = 0x7F0F0048;

    public static int mipmapId7F0F0092 = 0x7F0F0092;

    public static int mipmapId7F0F0094 = 0x7F0F0094;
}
