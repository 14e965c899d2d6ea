/*
 * Holds public static int view ids for the web screen, the confirm and refuse prompt screen, the
 * refresh header and the barcode scanner surface. The fields are not final, so any code that can
 * see them could reassign them.
 */
package com.hm.common;

public final class R$id {
    public static int accountBindPromptTvId = 2131361854;
    public static int backBtnId = 2131362013;
    public static int confirmBtnId = 2131362189;
    public static int gifRefreshIvId = 2131362519;
    public static int iconIvId = 2131362653;
    public static int loadingDescTvId = 2131362810;
    public static int loadingFailGroupId = 2131362811;
    public static int loadingFailRootId = 2131362812;
    public static int obtainSkillsPermissionTvId = 2131363089;
    public static int obtainSkillsTvId = 2131363090;
    public static int progressId = 2131363212;
    public static int refusalBtnId = 2131363249;
    public static int reloadBtnId = 2131363251;
    public static int rightBtnId = 2131363260;
    public static int srlClassicsArrowId = 2131363501;
    public static int srlClassicsCenterId = 2131363502;
    public static int srlClassicsProgressId = 2131363503;
    public static int srlClassicsTitleId = 2131363504;
    public static int titleBarId = 2131363646;
    public static int titleTvId = 2131363649;
    public static int webViewId = 2131363778;
    public static int webViewPbId = 2131363779;
    public static int zxingBarcodeSurfaceId = 2131363820;
}
