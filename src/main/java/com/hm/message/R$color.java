/*
 * Holds a single color resource ID in a mutable public static field.
 */
package com.hm.message;

public final class R$color {
      public static int colorResource = 2131100512;
}
