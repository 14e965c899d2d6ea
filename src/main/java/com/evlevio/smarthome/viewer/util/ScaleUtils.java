/*
 * Converts sizes to pixels using the current display metrics.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;

/** dp and sp to pixels, and the screen width. */
public class ScaleUtils {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 7dp at density 1.5 is 10.5, plus
        // 0.5 gives 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
