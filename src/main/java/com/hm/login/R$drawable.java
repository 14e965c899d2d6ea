/*
 * Empty holder class for drawable resource ids; it declares no fields.
 */
package com.hm.login;

public final class R$drawable {
}
