/*
 * Holds one public static, non-final drawable identifier for this package.
 */
package com.hm.hmsettingmodule;

public final class R$drawable {
  public static int settingDrawable = 2131231050;
}
