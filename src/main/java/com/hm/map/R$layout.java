/*
 * Holds the layout ID that DialogMapBinding.inflate passes to the inflater.
 */
package com.hm.map;

public final class R$layout {
      public static int dialogMapLayoutId = 2131558611;
}
