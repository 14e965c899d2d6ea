/*
 * Declares an empty final class with no drawable id fields.
 */
package com.hm.basecommon;

public final class R$drawable {
}
