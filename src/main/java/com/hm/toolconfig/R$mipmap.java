package com.hm.toolconfig;

/**
 * Declares no fields, so references to mipmap ids through this class do not compile.
 */
public final class R$mipmap {
	}
