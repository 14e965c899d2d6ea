/*
 * Two static int fields holding style resource identifiers.
 */
package com.evlevio.smarthome.viewer;

public final class  R$style {
    public static int a = 2131951910;
    public static int b = 2131952771;
}
