/*
 * Converts between dp, sp and pixels using the context's display metrics, and reads the screen
 * size from the window manager's default display.
 */
package com.hm.base.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

/**
 * 尺寸转换工具类
 */
object DensityUtils {
    fun dp2px(context: Context, dpVal: Float): Int {
        // applyDimension multiplies by density and the result is rounded to nearest, e.g. 10dp at
        // density 2.75 gives 27.5, rounded to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.resources.displayMetrics))
    }

    fun dp2pxf(context: Context, dpVal: Float): Float {
        // Gives the same rounded pixel count as dp2px, only as a Float, so fractions are dropped.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.resources.displayMetrics)).toFloat()
    }

    fun getScreenHeight(context: Context): Int {
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        // If there is no default display the metrics are never filled, so the height returned is
        // 0.
        display?.getMetrics(outMetrics)

        return outMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        // Same null-display case as above, giving a width of 0.
        display?.getMetrics(outMetrics)

        return outMetrics.widthPixels
    }

    fun px2dp(context: Context, pxVal: Float): Float {
        val scale = context.resources.displayMetrics.density
        return pxVal / scale
    }

    fun px2sp(context: Context, pxVal: Float): Float {
        // Uses the same density as px2dp, e.g. 30px at density 3 gives 10.
        return pxVal / context.resources.displayMetrics.density
    }

    fun sp2px(context: Context, spVal: Float): Int {
        // Sp conversion also applies the user's font scale before rounding to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.resources.displayMetrics))
    }
}
