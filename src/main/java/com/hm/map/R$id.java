/*
 * Holds the view IDs that DialogMapBinding.bind looks up, one public static int per view.
 */
package com.hm.map;

public final class R$id {
      public static int closeIvId = 2131362172;
  
      public static int gpsSignalTvId = 2131362522;
  
      public static int gpsTitleId = 2131362523;
  
      public static int mapViewId = 2131362871;
  
      public static int refreshIvId = 2131363246;
}
