/*
 * Declares no fields, so it offers no identifiers to read.
 */
package com.evlevio.smarthome.viewer;

public final class  R$attr {
}
