/*
 * Holds public static int layout ids for the toast layout and the two centered loading layouts.
 */
package com.hm.basecommon;

public final class R$layout {
    public static int baseToastLayout = 2131558553;
    public static int hmLoadingBigCenterLayout = 2131558660;
    public static int hmLoadingCenterLayout = 2131558661;
}
