/*
 * Declares an empty final class with no fields, methods or initializer.
 */
package com.hm.mine;

public final class R$mipmap {
}
