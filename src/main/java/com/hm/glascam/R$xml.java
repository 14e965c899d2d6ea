/*
 * Declares no members, so it offers no xml identifiers to read.
 */
package com.hm.glascam;

public final class R$xml {
}
