/*
 * Two static int fields holding animation resource identifiers.
 */
package com.evlevio.smarthome.viewer;

public final class  R$anim {
    public static int a = 2130772018;
    public static int b = 2130772019;
}
