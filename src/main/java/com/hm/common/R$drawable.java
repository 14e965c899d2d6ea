/*
 * Declares an empty final class with no drawable id fields.
 */
package com.hm.common;

public final class R$drawable {
}
