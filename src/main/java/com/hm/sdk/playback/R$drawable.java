/*
 * Holds 35 drawable resource ids as public static int fields, each named after its own hex value.
 * The fields are not final, so Java does not treat them as compile-time constants: readers load
 * the current value at run time, the values cannot serve as switch case labels, and any code can
 * reassign them.
 */
package com.hm.sdk.playback;

/**
 * Fields appear in ascending numeric order and no value repeats, so a duplicate or misplaced entry
 * stands out when scanning.
 */
public final class R$drawable {
    /**
     * Each name repeats its value, so changing the number without renaming the field leaves the
     * two out of step.
     */
    public static int drawableId7F0801A9 = 0x7F0801A9;

    public static int drawableId7F0801AA = 0x7F0801AA;

    public static int drawableId7F080222 = 0x7F080222;

    public static int drawableId7F080223 = 0x7F080223;

    public static int drawableId7F080229 = 0x7F080229;

    public static int drawableId7F080249 = 0x7F080249;

    public static int drawableId7F08024B = 0x7F08024B;

    public static int drawableId7F08024C = 0x7F08024C;

    public static int drawableId7F08024D = 0x7F08024D;

    public static int drawableId7F080286 = 0x7F080286;

    public static int drawableId7F08031F = 0x7F08031F;

    public static int drawableId7F080320 = 0x7F080320;

    public static int drawableId7F080321 = 0x7F080321;

    public static int drawableId7F080322 = 0x7F080322;

    public static int drawableId7F080323 = 0x7F080323;

    public static int drawableId7F080325 = 0x7F080325;

    public static int drawableId7F080326 = 0x7F080326;

    public static int drawableId7F08032A = 0x7F08032A;

    public static int drawableId7F08032E = 0x7F08032E;

    public static int drawableId7F080331 = 0x7F080331;

    public static int drawableId7F080334 = 0x7F080334;

    public static int drawableId7F080337 = 0x7F080337;

    public static int drawableId7F08033C = 0x7F08033C;

    public static int drawableId7F08033D = 0x7F08033D;

    public static int drawableId7F08033E = 0x7F08033E;

    public static int drawableId7F08033F = 0x7F08033F;

    public static int drawableId7F080343 = 0x7F080343;

    public static int drawableId7F080344 = 0x7F080344;

    public static int drawableId7F080345 = 0x7F080345;

    public static int drawableId7F08037F = 0x7F08037F;

    public static int drawableId7F080380 = 0x7F080380;

    public static int drawableId7F080384 = 0x7F080384;

    public static int drawableId7F080386 = 0x7F080386;

    public static int drawableId7F08038A = 0x7F08038A;

    public static int drawableId7F08038C = 0x7F08038C;
}
