/*
 * Empty final class in com.hm.home; it declares no mipmap constants.
 */
package com.hm.home;

public final class R$mipmap {
}
