/*
 * Declares no members, so it offers no string identifiers to read.
 */
package com.hm.glascam;

public final class R$string {
}
