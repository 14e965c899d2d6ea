/*
 * Holds 28 string resource ids as public static int fields, each named after its own hex value and
 * listed in ascending order with no repeats. Being non-final, they are not compile-time constants:
 * callers read them at run time, cannot use them as switch case labels, and could reassign them.
 */
package com.hm.sdk.playback;

/**
 * A name and its value must change together, since nothing else ties the field to the number it
 * spells.
 */
public final class R$string {
    public static int stringId7F1200D6 = 0x7F1200D6;

    public static int stringId7F120123 = 0x7F120123;

    public static int stringId7F120135 = 0x7F120135;

    public static int stringId7F120154 = 0x7F120154;

    public static int stringId7F1201AA = 0x7F1201AA;

    public static int stringId7F1201C6 = 0x7F1201C6;

    public static int stringId7F1201C7 = 0x7F1201C7;

    public static int stringId7F1201DD = 0x7F1201DD;

    public static int stringId7F1201DE = 0x7F1201DE;

    public static int stringId7F1201DF = 0x7F1201DF;

    public static int stringId7F1201E8 = 0x7F1201E8;

    public static int stringId7F12022B = 0x7F12022B;

    public static int stringId7F1202DD = 0x7F1202DD;

    public static int stringId7F1202DF = 0x7F1202DF;

    public static int stringId7F120302 = 0x7F120302;

    public static int stringId7F120357 = 0x7F120357;

    public static int stringId7F120393 = 0x7F120393;

    public static int stringId7F120397 = 0x7F120397;

    public static int stringId7F1203C5 = 0x7F1203C5;

    public static int stringId7F1203C6 = 0x7F1203C6;

    public static int stringId7F1203C8 = 0x7F1203C8;

    public static int stringId7F1203C9 = 0x7F1203C9;

    public static int stringId7F1203CB = 0x7F1203CB;

    public static int stringId7F1203CC = 0x7F1203CC;

    public static int stringId7F12040B = 0x7F12040B;

    public static int stringId7F120523 = 0x7F120523;

    public static int stringId7F120526 = 0x7F120526;

    public static int stringId7F120529 = 0x7F120529;
}
