/*
 * Holds public static int layout ids for the web, prompt, refresh header and barcode scanner
 * layouts.
 */
package com.hm.common;

public final class R$layout {
    public static int activityCommonWebLayout = 2131558476;
    public static int alexaActivityLayout = 2131558544;
    public static int viewClassHeaderLayout = 2131558857;
    public static int zxingBarcodeScannerLayout = 2131558864;
}
