/*
 * Declares an empty final class with no mipmap id fields.
 */
package com.hm.common;

public final class R$mipmap {
}
