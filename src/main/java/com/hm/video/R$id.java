/*
 * Holds view resource ids as public static int fields. The fields are not final, so every read
 * fetches the field's current value at run time instead of a constant copied into the caller. The
 * named fields are the ids the binding classes pass to findChildViewById, one lookup per field.
 * When one of those children is absent, its id is the one that binding's bind reports in its
 * NullPointerException. The numbered fields carry their own value in their name.
 */
package com.hm.video;

public final class R$id {
    /**
     * backBtnId and cardTabId, together with cloudTabId below, are the first three lookups of
     * ActivityPlayBackVideoBinding.bind. playBackStatusViewId, timeLineRootId and titleLayoutId
     * complete its six.
     */
    public static int backBtnId = 2131362013;
    public static int cardTabId = 2131362119;
    /**
     * captureIvId is the first lookup in ActTestVideoBinding.bind, so a layout lacking it fails
     * there before any other child is checked.
     */
    public static int captureIvId = 2131362115;
    public static int cloudTabId = 2131362178;
    /**
     * fakeVideoRootId starts the ten-lookup chain in PlayBackStatusViewBinding.bind. That chain
     * also reads the two noMsg ids, openImmediatelyBtnId, the three status ids, videoLoadingBarId
     * and the two videoStatus ids.
     */
    public static int fakeVideoRootId = 2131362452;
    /**
     * ItemVideoMoreBinding looks up these four ids in the order count, gif, image, text, which
     * decides which id its error names when several are missing.
     */
    public static int moreCountTvId = 2131362993;
    public static int moreGifIvId = 2131362994;
    public static int moreIvId = 2131362996;
    public static int moreTvId = 2131363000;
    /**
     * muteBtnId, playerRootId, the start, stop and switch stream ids and talkBtn1Id complete the
     * seven lookups of ActTestVideoBinding.
     */
    public static int muteBtnId = 2131363035;
    public static int noMsgIvId = 2131363061;
    public static int noMsgTvId = 2131363062;
    public static int openImmediatelyBtnId = 2131363103;
    /**
     * playBackStatusViewId is read by ActivityPlayBackVideoBinding. playBackViewId is read by
     * ActivityTestPlaybackBinding, which pairs it with titleBarId.
     */
    public static int playBackStatusViewId = 2131363161;
    public static int playBackViewId = 2131363163;
    public static int playerRootId = 2131363174;
    public static int startStreamBtnId = 2131363511;
    public static int stopStreamBtnId = 2131363532;
    /**
     * streamTitleId is the single lookup of LandVideoStreamIndexItemBinding.bind, so its error
     * message can name no other id.
     */
    public static int streamTitleId = 2131363533;
    public static int switchStreamBtnId = 2131363560;
    /**
     * statusDescTvId, statusIvId and statusTitleTvId are looked up by PlayBackStatusViewBinding,
     * between openImmediatelyBtnId and videoLoadingBarId.
     */
    public static int statusDescTvId = 2131363520;
    public static int statusIvId = 2131363521;
    public static int statusTitleTvId = 2131363522;
    public static int talkBtn1Id = 2131363585;
    public static int timeLineRootId = 2131363626;
    public static int titleBarId = 2131363646;
    public static int titleLayoutId = 2131363648;
    public static int videoLoadingBarId = 2131363731;
    public static int videoStatusIvId = 2131363743;
    public static int videoStatusTitleId = 2131363744;
    /**
     * From here on each field is named after the value it starts with. The fields are not final,
     * so an assignment elsewhere would make a name and its value disagree.
     */
    public static int viewId2131362022 = 2131362022;
    public static int viewId2131362040 = 2131362040;
    public static int viewId2131362041 = 2131362041;
    public static int viewId2131362042 = 2131362042;
    public static int viewId2131362171 = 2131362171;
    public static int viewId2131362173 = 2131362173;
    public static int viewId2131362281 = 2131362281;
    public static int viewId2131362443 = 2131362443;
    public static int viewId2131362486 = 2131362486;
    public static int viewId2131362512 = 2131362512;
    public static int viewId2131362729 = 2131362729;
    public static int viewId2131362730 = 2131362730;
    public static int viewId2131362731 = 2131362731;
    public static int viewId2131362733 = 2131362733;
    public static int viewId2131362736 = 2131362736;
    public static int viewId2131362737 = 2131362737;
    public static int viewId2131362738 = 2131362738;
    public static int viewId2131362739 = 2131362739;
    public static int viewId2131362745 = 2131362745;
    public static int viewId2131362746 = 2131362746;
    public static int viewId2131362747 = 2131362747;
    public static int viewId2131362748 = 2131362748;
    public static int viewId2131362749 = 2131362749;
    public static int viewId2131362750 = 2131362750;
    public static int viewId2131362751 = 2131362751;
    public static int viewId2131362752 = 2131362752;
    public static int viewId2131362753 = 2131362753;
    public static int viewId2131362754 = 2131362754;
    public static int viewId2131362755 = 2131362755;
    public static int viewId2131362756 = 2131362756;
    public static int viewId2131362757 = 2131362757;
    public static int viewId2131362758 = 2131362758;
    public static int viewId2131362860 = 2131362860;
    public static int viewId2131362861 = 2131362861;
    public static int viewId2131362862 = 2131362862;
    public static int viewId2131362863 = 2131362863;
    public static int viewId2131362992 = 2131362992;
    public static int viewId2131362997 = 2131362997;
    public static int viewId2131362998 = 2131362998;
    public static int viewId2131362999 = 2131362999;
    public static int viewId2131363159 = 2131363159;
    public static int viewId2131363160 = 2131363160;
    public static int viewId2131363162 = 2131363162;
    public static int viewId2131363167 = 2131363167;
    public static int viewId2131363168 = 2131363168;
    public static int viewId2131363169 = 2131363169;
    public static int viewId2131363175 = 2131363175;
    public static int viewId2131363183 = 2131363183;
    public static int viewId2131363188 = 2131363188;
    public static int viewId2131363189 = 2131363189;
    public static int viewId2131363190 = 2131363190;
    public static int viewId2131363237 = 2131363237;
    public static int viewId2131363238 = 2131363238;
    public static int viewId2131363239 = 2131363239;
    public static int viewId2131363240 = 2131363240;
    public static int viewId2131363241 = 2131363241;
    public static int viewId2131363242 = 2131363242;
    public static int viewId2131363243 = 2131363243;
    public static int viewId2131363252 = 2131363252;
    public static int viewId2131363282 = 2131363282;
    public static int viewId2131363288 = 2131363288;
    public static int viewId2131363289 = 2131363289;
    public static int viewId2131363290 = 2131363290;
    public static int viewId2131363338 = 2131363338;
    public static int viewId2131363367 = 2131363367;
    public static int viewId2131363395 = 2131363395;
    public static int viewId2131363464 = 2131363464;
    public static int viewId2131363535 = 2131363535;
    public static int viewId2131363559 = 2131363559;
    public static int viewId2131363561 = 2131363561;
    public static int viewId2131363583 = 2131363583;
    public static int viewId2131363584 = 2131363584;
    public static int viewId2131363586 = 2131363586;
    public static int viewId2131363587 = 2131363587;
    public static int viewId2131363623 = 2131363623;
    public static int viewId2131363649 = 2131363649;
    public static int viewId2131363724 = 2131363724;
    public static int viewId2131363735 = 2131363735;
    public static int viewId2131363736 = 2131363736;
    public static int viewId2131363737 = 2131363737;
    public static int viewId2131363738 = 2131363738;
    public static int viewId2131363739 = 2131363739;
    public static int viewId2131363740 = 2131363740;
    public static int viewId2131363741 = 2131363741;
    public static int viewId2131363742 = 2131363742;
    public static int viewId2131363745 = 2131363745;
    public static int viewId2131363748 = 2131363748;
    public static int viewId2131363752 = 2131363752;
    public static int viewId2131363765 = 2131363765;
    public static int viewId2131363766 = 2131363766;
    public static int viewId2131363767 = 2131363767;
    public static int viewId2131363768 = 2131363768;
    public static int viewId2131363791 = 2131363791;
    public static int viewId2131363816 = 2131363816;
}
