/*
 * Declares no fields or methods, so it offers no mipmap IDs.
 */
package com.hm.message;

public final class R$mipmap {
}
