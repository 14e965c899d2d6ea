/*
 * Declares no members, so it offers no mipmap identifiers to read.
 */
package com.hm.hmsettingmodule;

public final class R$mipmap {
}
