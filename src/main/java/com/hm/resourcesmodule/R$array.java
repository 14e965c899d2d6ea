/*
 * Exposes one non-final static integer ID, 0x7f03000b, under the name a.
 */
package com.hm.resourcesmodule;

public final class R$array {
  public static int a=0x7f03000b;
}
