/*
 * Holds three public static, non-final int layout identifiers for this package.
 */
package com.hm.glascam;

public final class R$layout {
  public static int activityMainLayout = 2131558513;

  public static int contentLayout = 2131558534;

  public static int tabLayoutItemLayout = 2131558844;
}
