/*
 * Declares an empty final class with no style id fields.
 */
package com.hm.basecommon;

public final class R$style {
}
