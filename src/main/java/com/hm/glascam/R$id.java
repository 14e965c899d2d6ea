/*
 * Holds four public static int view identifiers; none are final, so any code may reassign them.
 */
package com.hm.glascam;

public final class R$id {
  public static int mainTableLayoutId = 2131362867;

  public static int mainViewPagerId = 2131362868;

  public static int tabIconId = 2131363567;

  public static int tabTitleId = 2131363568;
}
