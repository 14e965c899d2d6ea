/*
 * Holds integer layout resource ids for com.hm.home as public static, non-final fields, which any
 * code can reassign and which are not compile-time constants.
 */
package com.hm.home;

// Layouts whose binding is not known are named after their hexadecimal resource id.
public final class R$layout {
    /**
     * Entries run in ascending order of value down to the last one.
     */
    public static int activityHomeDeviceConsole = 2131558502;
    public static int contentRvDeviceItemGlas = 2131558568;
    public static int contentRvDeviceItemV2 = 2131558569;
    public static int contentRvTypeItem = 2131558570;
    public static int deviceOffline = 2131558596;
    public static int layout7f0d00c5 = 2131558597;
    public static int layout7f0d00c7 = 2131558599;
    public static int layout7f0d00cc = 2131558604;
    public static int layout7f0d00e7 = 2131558631;
    public static int layout7f0d00e8 = 2131558632;
    public static int layout7f0d0120 = 2131558688;
    public static int layout7f0d018b = 2131558795;
}
