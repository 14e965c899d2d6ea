package com.hm.login;

/**
 * Declares no fields, so no mipmap ID can be read here.
 */
public final class R$mipmap {
}
