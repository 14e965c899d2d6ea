/*
 * Empty holder class for color resource ids; it declares no fields.
 */
package com.hm.login;

public final class R$color {
}
