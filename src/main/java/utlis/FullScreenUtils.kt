/*
 * Decides from resources and window insets whether the screen is full-screen shaped or has a
 * cutout. isFullScreenDevice combines the height-to-width ratio with the system navigation-bar
 * flag. hasDisplayCutout needs an attached view.
 */
package utlis

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets

import androidx.annotation.RequiresApi

object FullScreenUtils {

    private fun getScreenRatio(context: Context): Float {
        val dm = context.resources.displayMetrics
        return dm.heightPixels.toFloat() / dm.widthPixels
    }



    private fun hasNavigationBar(context: Context): Boolean {
        val id: Int = context.resources
            .getIdentifier("config_showNavigationBar", "bool", "android")
        // If the framework boolean isn't found the id is 0, and the device counts as having no
        // navigation bar.
        return id > 0 && context.resources.getBoolean(id)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun hasDisplayCutout(view : View): Boolean {
        // rootWindowInsets is null while the view is detached, which reads as no cutout.
        val windowInsets: WindowInsets? = view.rootWindowInsets
        return windowInsets != null && windowInsets.displayCutout != null
    }

    /**
     * 是否全面屏设备
     */
    fun isFullScreenDevice(context: Context): Boolean {
        val ratio = getScreenRatio(context)
        val hasNavigationBar = hasNavigationBar(context)
        // Example: 2340×1080 gives about 2.17, so true either way. 1920×1080 gives about 1.78, so
        // true only when no navigation bar is reported.
        return ratio >= 1.86f || !hasNavigationBar
    }
}
