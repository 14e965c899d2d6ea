/*
 * Holds integer view resource ids for com.hm.home as public static fields, one per name.
 */
package com.hm.home;

// Ids whose view is not known are named after their hexadecimal resource id.
public final class R$id {
    /**
     * The fields are not final, so they are not compile-time constants: they cannot serve as
     * switch case labels, and any code can reassign them at runtime.
     */
    public static int id7f0a0325 = 2131362597;
    public static int id7f0a0326 = 2131362598;
    /**
     * Named and hex-named entries share one number range; for example, homeText is 2131362599,
     * between 2131362598 and 2131362600.
     */
    public static int homeText = 2131362599;
    public static int id7f0a0328 = 2131362600;
    public static int id7f0a0329 = 2131362601;
    public static int id7f0a037f = 2131362687;
    public static int id7f0a039e = 2131362718;
    public static int ivOfflineImage = 2131362719;
    public static int sleepTagIcon = 2131363457;
    public static int id7f0a0682 = 2131363458;
    public static int topRoot = 2131363663;
    public static int id7f0a076d = 2131363693;
    public static int tvOffline = 2131363696;
    /**
     * Entries are not sorted by value. From here on the values drop below those above, so code
     * must not assume ascending order.
     */
    public static int batteryView = 2131362022;
    public static int btnHome = 2131362067;
    public static int btnLogin = 2131362068;
    public static int contentTypeIvIcon = 2131362200;
    public static int contentTypeTvShare = 2131362201;
    public static int contentTypeTvState = 2131362202;
    public static int contentTypeTvTitle = 2131362203;
    public static int deviceItemIvPic = 2131362287;
    public static int deviceItemIvState = 2131362288;
    public static int deviceItemTopRoot = 2131362289;
    public static int deviceItemTvName = 2131362290;
    public static int deviceRvIcon = 2131362294;
    public static int id7f0a020c = 2131362316;
    public static int deviceTypeTvShare = 2131362319;
    public static int id7f0a02c5 = 2131362501;
    public static int id7f0a031a = 2131362586;
    public static int id7f0a031b = 2131362587;
    public static int id7f0a031c = 2131362588;
    public static int id7f0a031d = 2131362589;
    public static int id7f0a031e = 2131362590;
    public static int id7f0a031f = 2131362591;
    public static int id7f0a0320 = 2131362592;
    public static int id7f0a0321 = 2131362593;
    public static int id7f0a0322 = 2131362594;
    public static int id7f0a0323 = 2131362595;
    public static int id7f0a0324 = 2131362596;
}
