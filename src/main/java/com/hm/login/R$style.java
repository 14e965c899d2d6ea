package com.hm.login;

/**
 * Declares no fields, so no style ID can be read here.
 */
public final class R$style {
}
