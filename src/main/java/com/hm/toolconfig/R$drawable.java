/*
 * Declares no members, so there is nothing here to reference.
 */
package com.hm.toolconfig;

public final class R$drawable {
	}
