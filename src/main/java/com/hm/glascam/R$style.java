/*
 * Declares no members, so it offers no style identifiers to read.
 */
package com.hm.glascam;

public final class R$style {
}
