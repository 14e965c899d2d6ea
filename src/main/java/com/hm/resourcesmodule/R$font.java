/*
 * Declares a final class in this package that declares no members.
 */
package com.hm.resourcesmodule;

public final class R$font {
}
