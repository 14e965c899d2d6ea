/*
 * Declares an empty final class with no attribute id fields.
 */
package com.hm.common;

public final class R$attr {
}
