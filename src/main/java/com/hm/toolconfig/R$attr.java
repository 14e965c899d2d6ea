/*
 * Declares no members, so it offers nothing to read or call.
 */
package com.hm.toolconfig;

public final class R$attr {
	}
