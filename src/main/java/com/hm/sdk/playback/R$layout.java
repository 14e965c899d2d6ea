/*
 * Holds twelve layout ids as non-final static ints. The five with descriptive names match the
 * R.layout fields that the binding classes pass to LayoutInflater.inflate. Fields are declared out
 * of numeric order, so position says nothing about value.
 */
package com.hm.sdk.playback;

public final class R$layout {
    public static int dialogDownloadVideoLayout = 0x7F0D00D0;

    public static int hmPlayBackEventTypeItemLayout = 0x7F0D010F;

    public static int layoutId7F0D0111 = 0x7F0D0111;

    public static int layoutId7F0D0121 = 0x7F0D0121;

    public static int hmPbLandSpeedItemLayout = 0x7F0D010C;

    public static int hmPbSpeedItemLayout = 0x7F0D010D;

    public static int hmPbSpeedLayoutLayout = 0x7F0D010E;

    public static int layoutId7F0D0110 = 0x7F0D0110;

    public static int layoutId7F0D019A = 0x7F0D019A;

    public static int layoutId7F0D019B = 0x7F0D019B;

    public static int layoutId7F0D019D = 0x7F0D019D;

    public static int layoutId7F0D01A0 = 0x7F0D01A0;
}
