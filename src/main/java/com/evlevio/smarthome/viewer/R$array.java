/*
 * Two static int fields holding array resource identifiers.
 */
package com.evlevio.smarthome.viewer;

public final class  R$array {
    public static int a = 2130903040;
    public static int b = 2130903047;
}
