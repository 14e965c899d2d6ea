/*
 * Declares non-final public static int fields and sets each one once in a static initializer when
 * the class is first initialized. Because the fields are not final, readers fetch the value at run
 * time instead of inlining it.
 */
package com.hm.mine;

public final class R$layout {
  public static int layout_7f0d004b;

  public static int layout_7f0d0065;

  public static int layout_7f0d0073;

  public static int layout_7f0d0074;

  public static int layout_7f0d0075;

  public static int layout_7f0d0088;

  public static int layout_7f0d008d;

  public static int layout_7f0d00a6;

  public static int layout_7f0d00e4;

  public static int layout_7f0d00e6;

  public static int layout_7f0d00ea;

  public static int layout_7f0d00ed;

  public static int layout_7f0d0164;

  public static int layout_7f0d0165;

  public static int layout_7f0d0166;

  public static int layout_7f0d0167;

  public static int layout_7f0d0168;

  public static int layout_7f0d01c1;

  static {
    // Values are assigned in ascending order, from 2131558475 up to 2131558849, matching the
    // declaration order above.
    layout_7f0d004b = 2131558475;

    layout_7f0d0065 = 2131558501;

    layout_7f0d0073 = 2131558515;

    layout_7f0d0074 = 2131558516;

    layout_7f0d0075 = 2131558517;

    layout_7f0d0088 = 2131558536;

    layout_7f0d008d = 2131558541;

    layout_7f0d00a6 = 2131558566;

    layout_7f0d00e4 = 2131558628;

    layout_7f0d00e6 = 2131558630;

    layout_7f0d00ea = 2131558634;

    layout_7f0d00ed = 2131558637;

    layout_7f0d0164 = 2131558756;

    layout_7f0d0165 = 2131558757;

    layout_7f0d0166 = 2131558758;

    layout_7f0d0167 = 2131558759;

    layout_7f0d0168 = 2131558760;

    layout_7f0d01c1 = 2131558849;
  }
}
