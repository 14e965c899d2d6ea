/*
 * Declares an empty final class with no members at all.
 */
package com.hm.mine;

public final class R$drawable {
}
