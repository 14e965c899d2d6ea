/*
 * Declares no fields or methods, so it offers no drawable IDs.
 */
package com.hm.message;

public final class R$drawable {
}
