/*
 * Declares no fields or methods, so it offers no style IDs.
 */
package com.hm.message;

public final class R$style {
}
