/*
 * Declares an empty final class with no color id fields.
 */
package com.hm.basecommon;

public final class R$color {
}
