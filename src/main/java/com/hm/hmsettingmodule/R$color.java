/*
 * Declares no members, so it offers no color identifiers to read.
 */
package com.hm.hmsettingmodule;

public final class R$color {
}
