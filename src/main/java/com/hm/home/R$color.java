/*
 * Empty final class in com.hm.home; it declares no color constants.
 */
package com.hm.home;

public final class R$color {
}
