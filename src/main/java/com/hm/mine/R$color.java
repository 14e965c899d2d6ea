/*
 * Declares an empty final class with no fields or methods.
 */
package com.hm.mine;

public final class R$color {
}
