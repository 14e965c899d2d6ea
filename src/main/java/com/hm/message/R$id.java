/*
 * Maps the view names used by this module's binding classes to integer resource IDs, one mutable
 * public static int per view. The bind methods read these fields at call time. Each value must
 * therefore match the ID that the inflated layout actually gives its view; otherwise the lookup
 * returns null and bind throws.
 */
package com.hm.message;

public final class R$id {
  public static int confirmBtnId = 2131362189;
  
  /**
   * Looked up as a MineButton by both ActivityLowPowerMsgDetailBinding and
   * ActivityMessageEventDetailsBinding.
   */
  public static int deleteBtnId = 2131362260;
  
  public static int eventDetectTvId = 2131362410;
  
  public static int eventTimeTvId = 2131362421;
  
  public static int eventTypeIvId = 2131362423;
  
  /**
   * Shared by FilterDeviceFragmentBinding and FilterEventTypeFragmentBinding, so both layouts must
   * give their RecyclerView this same ID.
   */
  public static int filterRVId = 2131362464;
  
  /**
   * Like messageEmptyRootId and messageToolbarId, this identifies the root of an included layout.
   * FragmentMessageBinding passes the view it finds to a nested binding's bind instead of storing
   * the view directly.
   */
  public static int messageCalendarViewId = 2131362920;
  
  public static int messageEmptyRootId = 2131362908;
  
  public static int messageLargeIvId = 2131362909;
  
  public static int messageMotionDetectionAcTvId = 2131362928;
  
  public static int messageMotionDetectionImageId = 2131362930;
  
  public static int messageMotionDetectionRvId = 2131362932;
  
  public static int messageMotionDetectionTimeAcTvId = 2131362933;
  
  public static int messagePlayerId = 2131362910;
  
  public static int messageToolbarId = 2131362937;
  
  /**
   * Each messageViewId field carries its own value as a name suffix; for example,
   * messageViewId2131362913 holds 2131362913. Changing a value therefore leaves a name that no
   * longer matches it.
   */
  public static int messageViewId2131362913 = 2131362913;
  
  public static int messageViewId2131362915 = 2131362915;
  
  public static int messageViewId2131362916 = 2131362916;
  
  public static int messageViewId2131362917 = 2131362917;
  
  public static int messageViewId2131362918 = 2131362918;
  
  public static int messageViewId2131362919 = 2131362919;
  
  public static int messageViewId2131362922 = 2131362922;
  
  public static int messageViewId2131362923 = 2131362923;
  
  public static int messageViewId2131362924 = 2131362924;
  
  public static int messageViewId2131362925 = 2131362925;
  
  public static int messageViewId2131362926 = 2131362926;
  
  public static int messageViewId2131362927 = 2131362927;
  
  public static int messageViewId2131362929 = 2131362929;
  
  public static int messageViewId2131362931 = 2131362931;
  
  public static int messageViewId2131362934 = 2131362934;
  
  public static int messageViewId2131362935 = 2131362935;
  
  public static int messageViewId2131362936 = 2131362936;
  
  public static int messageViewId2131362938 = 2131362938;
  
  public static int messageViewId2131362013 = 2131362013;
  
  public static int messageViewId2131362049 = 2131362049;
  
  public static int messageViewId2131362083 = 2131362083;
  
  public static int messageViewId2131363164 = 2131363164;
  
  public static int messageViewId2131362085 = 2131362085;
  
  public static int messageViewId2131363304 = 2131363304;
  
  public static int messageViewId2131362219 = 2131362219;
  
  public static int messageViewId2131363367 = 2131363367;
  
  public static int messageViewId2131363371 = 2131363371;
  
  public static int messageViewId2131362281 = 2131362281;
  
  public static int messageViewId2131362374 = 2131362374;
  
  public static int messageViewId2131363466 = 2131363466;
  
  public static int messageViewId2131362387 = 2131362387;
  
  public static int messageViewId2131363523 = 2131363523;
  
  public static int messageViewId2131362388 = 2131362388;
  
  public static int messageViewId2131362390 = 2131362390;
  
  public static int messageViewId2131363649 = 2131363649;
  
  public static int messageViewId2131363665 = 2131363665;
  
  public static int messageViewId2131363734 = 2131363734;
  
  public static int messageViewId2131363736 = 2131363736;
  
  public static int messageViewId2131362462 = 2131362462;
  
  public static int messageViewId2131363747 = 2131363747;
  
  public static int messageViewId2131362468 = 2131362468;
  
  public static int messageViewId2131362692 = 2131362692;
  
  public static int messageViewId2131362814 = 2131362814;
  
  public static int messageViewId2131362816 = 2131362816;
  
  public static int messageViewId2131362906 = 2131362906;
  
  public static int messageViewId2131362912 = 2131362912;
  
  public static int msgSystemNoticeArrowIVId = 2131363005;
  
  public static int msgSystemNoticeCloseIVId = 2131363006;
  
  /**
   * FragmentMessageBinding looks this up as a ConstraintLayout Group, so the ID must name a Group
   * element in the layout.
   */
  public static int msgSystemNoticeGroupId = 2131363007;
  
  public static int msgSystemNoticeTipId = 2131363008;
  
  public static int refreshLayoutId = 2131363247;
  
  public static int shareBtnId = 2131363442;
  
  /**
   * Shared by both activity detail bindings, and each of them expects a CustomTitleBar.
   */
  public static int titleBarId = 2131363646;
}
