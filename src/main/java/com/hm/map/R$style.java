/*
 * Declares no fields or methods, so it offers no style IDs to reference.
 */
package com.hm.map;

public final class R$style {
}
