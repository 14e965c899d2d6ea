/*
 * Holds 101 view ids as public static int fields. Twelve have descriptive names, the same names
 * the binding classes in the databinding package read through R.id when bind looks up required
 * child views. The rest are named after their own hex value. The fields are not final, so each
 * read takes the current value at run time and none can be a switch case label.
 */
package com.hm.sdk.playback;

/**
 * Ids are declared in ascending numeric order and no value repeats. When a binding looks up an id
 * that is absent from the inflated layout, the lookup finds nothing and the binding throws.
 */
public final class R$id {
    public static int viewId7F0A00F6 = 0x7F0A00F6;

    public static int viewId7F0A00F7 = 0x7F0A00F7;

    public static int viewId7F0A0100 = 0x7F0A0100;

    public static int viewId7F0A011F = 0x7F0A011F;

    public static int viewId7F0A0120 = 0x7F0A0120;

    public static int viewId7F0A0121 = 0x7F0A0121;

    public static int viewId7F0A0122 = 0x7F0A0122;

    public static int viewId7F0A0126 = 0x7F0A0126;

    public static int viewId7F0A0127 = 0x7F0A0127;

    /**
     * DialogDownloadVideoBinding.bind looks this id up first, so a layout lacking it is reported
     * under this id before any other missing view.
     */
    public static int cancelBtnId = 0x7F0A013B;

    public static int viewId7F0A0143 = 0x7F0A0143;

    public static int viewId7F0A0145 = 0x7F0A0145;

    public static int viewId7F0A0146 = 0x7F0A0146;

    public static int viewId7F0A015F = 0x7F0A015F;

    public static int viewId7F0A0160 = 0x7F0A0160;

    public static int viewId7F0A0161 = 0x7F0A0161;

    /**
     * HmPbSpeedLayoutBinding.bind checks this id first and expects an ImageView.
     */
    public static int closeBtnId = 0x7F0A017B;

    public static int viewId7F0A0180 = 0x7F0A0180;

    public static int viewId7F0A0181 = 0x7F0A0181;

    public static int viewId7F0A01AB = 0x7F0A01AB;

    public static int viewId7F0A0226 = 0x7F0A0226;

    public static int viewId7F0A0228 = 0x7F0A0228;

    public static int viewId7F0A0229 = 0x7F0A0229;

    public static int viewId7F0A022A = 0x7F0A022A;

    public static int viewId7F0A022B = 0x7F0A022B;

    public static int viewId7F0A022C = 0x7F0A022C;

    public static int viewId7F0A022D = 0x7F0A022D;

    public static int viewId7F0A022E = 0x7F0A022E;

    public static int viewId7F0A022F = 0x7F0A022F;

    public static int viewId7F0A0230 = 0x7F0A0230;

    public static int viewId7F0A0231 = 0x7F0A0231;

    public static int downloadingTvId = 0x7F0A0235;

    public static int viewId7F0A0246 = 0x7F0A0246;

    public static int viewId7F0A026C = 0x7F0A026C;

    public static int viewId7F0A026D = 0x7F0A026D;

    public static int viewId7F0A026F = 0x7F0A026F;

    public static int viewId7F0A0272 = 0x7F0A0272;

    public static int viewId7F0A0273 = 0x7F0A0273;

    public static int viewId7F0A0275 = 0x7F0A0275;

    public static int viewId7F0A027A = 0x7F0A027A;

    public static int viewId7F0A027D = 0x7F0A027D;

    public static int viewId7F0A032B = 0x7F0A032B;

    public static int viewId7F0A03A9 = 0x7F0A03A9;

    public static int viewId7F0A03AB = 0x7F0A03AB;

    public static int viewId7F0A03AC = 0x7F0A03AC;

    public static int viewId7F0A03AD = 0x7F0A03AD;

    public static int viewId7F0A03AE = 0x7F0A03AE;

    public static int viewId7F0A03AF = 0x7F0A03AF;

    public static int viewId7F0A03B0 = 0x7F0A03B0;

    public static int viewId7F0A03B3 = 0x7F0A03B3;

    public static int viewId7F0A03B4 = 0x7F0A03B4;

    public static int viewId7F0A03B5 = 0x7F0A03B5;

    public static int viewId7F0A03B6 = 0x7F0A03B6;

    public static int viewId7F0A03B7 = 0x7F0A03B7;

    public static int viewId7F0A03B8 = 0x7F0A03B8;

    public static int viewId7F0A03C5 = 0x7F0A03C5;

    public static int viewId7F0A03D1 = 0x7F0A03D1;

    /**
     * Bound as a plain View, so any view type carrying this id satisfies
     * DialogDownloadVideoBinding.
     */
    public static int lineViewId = 0x7F0A03E7;

    /**
     * Must resolve to an ImageView. Another view type under this id makes the typed assignment in
     * bind throw ClassCastException.
     */
    public static int loadingIvId = 0x7F0A03FD;

    public static int viewId7F0A0480 = 0x7F0A0480;

    public static int viewId7F0A0481 = 0x7F0A0481;

    public static int viewId7F0A0482 = 0x7F0A0482;

    public static int viewId7F0A04B3 = 0x7F0A04B3;

    public static int viewId7F0A04F5 = 0x7F0A04F5;

    public static int viewId7F0A04F6 = 0x7F0A04F6;

    public static int viewId7F0A051F = 0x7F0A051F;

    public static int viewId7F0A0542 = 0x7F0A0542;

    public static int viewId7F0A0543 = 0x7F0A0543;

    public static int viewId7F0A0544 = 0x7F0A0544;

    /**
     * Last of the five ids DialogDownloadVideoBinding requires. It is reported as missing only
     * when the four checked before it are all present.
     */
    public static int percentTvId = 0x7F0A054D;

    public static int viewId7F0A055D = 0x7F0A055D;

    public static int viewId7F0A0560 = 0x7F0A0560;

    public static int viewId7F0A0567 = 0x7F0A0567;

    public static int popTitleId = 0x7F0A056F;

    public static int viewId7F0A0575 = 0x7F0A0575;

    /**
     * HmPbSpeedLayoutBinding requires a RecyclerView under this id and checks it last of its three
     * ids.
     */
    public static int recyclerViewId = 0x7F0A05AD;

    public static int viewId7F0A05C1 = 0x7F0A05C1;

    public static int viewId7F0A05D8 = 0x7F0A05D8;

    public static int viewId7F0A05D9 = 0x7F0A05D9;

    public static int viewId7F0A05DA = 0x7F0A05DA;

    public static int viewId7F0A05E9 = 0x7F0A05E9;

    public static int viewId7F0A0627 = 0x7F0A0627;

    /**
     * HmPbSpeedItemBinding checks this ImageView first, ahead of titleId.
     */
    public static int selectTagIvId = 0x7F0A062B;

    public static int viewId7F0A0699 = 0x7F0A0699;

    public static int viewId7F0A06C0 = 0x7F0A06C0;

    public static int viewId7F0A06C1 = 0x7F0A06C1;

    public static int viewId7F0A06C2 = 0x7F0A06C2;

    /**
     * The only id HmPbLandSpeedItemBinding requires.
     */
    public static int streamTitleId = 0x7F0A06CD;

    public static int viewId7F0A06E7 = 0x7F0A06E7;

    public static int viewId7F0A072A = 0x7F0A072A;

    public static int viewId7F0A072E = 0x7F0A072E;

    public static int viewId7F0A072F = 0x7F0A072F;

    /**
     * HmPbSpeedItemBinding checks this TextView id second.
     */
    public static int titleId = 0x7F0A073D;

    public static int viewId7F0A0748 = 0x7F0A0748;

    /**
     * The only id HmPlayBackEventTypeItemBinding requires. That binding's root is a FrameLayout,
     * not a ConstraintLayout.
     */
    public static int typeTvId = 0x7F0A077B;

    public static int viewId7F0A0793 = 0x7F0A0793;

    public static int viewId7F0A0798 = 0x7F0A0798;

    public static int viewId7F0A079F = 0x7F0A079F;

    public static int viewId7F0A07A0 = 0x7F0A07A0;

    public static int viewId7F0A07A1 = 0x7F0A07A1;

    public static int viewId7F0A07A8 = 0x7F0A07A8;
}
