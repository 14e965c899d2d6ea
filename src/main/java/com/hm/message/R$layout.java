/*
 * Holds the layout resource IDs that the binding classes pass to LayoutInflater.inflate, one per
 * layout.
 */
package com.hm.message;

public final class R$layout {
  public static int activityLowPowerMsgDetailLayoutId = 2131558512;
  
  public static int activityMessageEventDetailsLayoutId = 2131558514;
  
  public static int filterDeviceFragmentLayoutId = 2131558623;
  
  public static int filterEventTypeFragmentLayoutId = 2131558624;
  
  /**
   * Read by FragmentMessageBinding.inflate. A wrong value inflates a different layout, and bind
   * then fails on the first view it cannot find.
   */
  public static int fragmentMessageLayoutId = 2131558633;
  
  /**
   * As with the view IDs, each messageLayoutId field's name ends in its own value; for example,
   * messageLayoutId2131558712 is 2131558712.
   */
  public static int messageLayoutId2131558712 = 2131558712;
  
  public static int messageLayoutId2131558713 = 2131558713;
  
  public static int messageLayoutId2131558746 = 2131558746;
  
  public static int messageLayoutId2131558747 = 2131558747;
  
  public static int messageLayoutId2131558748 = 2131558748;
  
  public static int messageLayoutId2131558750 = 2131558750;
  
  public static int messageLayoutId2131558751 = 2131558751;
  
  public static int messageLayoutId2131558752 = 2131558752;
  
  public static int messageLayoutId2131558753 = 2131558753;
  
  public static int messageLayoutId2131558754 = 2131558754;
  
  public static int messageLayoutId2131558755 = 2131558755;
}
