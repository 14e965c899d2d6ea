/*
 * Declares an empty final class with no xml resource id fields.
 */
package com.hm.common;

public final class R$xml {
}
