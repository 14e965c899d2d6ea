/*
 * Empty final class that declares no fields, so nothing can be read from it.
 */
package com.hm.resourcesmodule;

public final class R$raw {
}
