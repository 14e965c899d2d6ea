/*
 * Declares no members, so it offers no drawable identifiers to read.
 */
package com.hm.glascam;

public final class R$drawable {
}
