/*
 * Declares one reassignable public static int field, animA, with a fixed value.
 */
package com.hm.toolconfig;

public final class R$anim {
	   public static int animA = 2130772016;
	}
