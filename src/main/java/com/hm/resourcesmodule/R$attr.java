/*
 * Declares an empty final class in this package with no members.
 */
package com.hm.resourcesmodule;

public final class R$attr {
}
