/*
 * Empty final class in com.hm.home; it declares no style constants.
 */
package com.hm.home;

public final class R$style {
}
