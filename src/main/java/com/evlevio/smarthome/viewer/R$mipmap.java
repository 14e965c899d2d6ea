/*
 * Five static int fields holding mipmap resource identifiers.
 */
package com.evlevio.smarthome.viewer;

public final class  R$mipmap {
    public static int a = 2131689505;
    public static int b = 2131689637;
    public static int c = 2131689638;
    public static int d = 2131689651;
    public static int e = 2131689652;
}
