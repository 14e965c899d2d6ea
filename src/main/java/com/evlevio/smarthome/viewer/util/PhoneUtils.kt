/*
 * Reports screen size in pixels and density-independent units, the status bar height, and whether
 * the device matches one of several vendor brands or a vendor OS. One lazily built instance is
 * shared through instance. No state is kept between calls, and every method is open, so a subclass
 * can replace it.
 */
package com.evlevio.smarthome.viewer.util

import android.content.Context
import android.os.Build
import java.util.Locale

open class PhoneUtils {

    companion object {
        /**
         * Built once on first access; the synchronized lazy mode gives concurrent first callers
         * the same object.
         */
        @JvmStatic
        val instance: PhoneUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PhoneUtils() }
    }

    open fun getScreenHeightDp(context: Context): Float {
        val density = context.resources.displayMetrics.density
        // Pixels are divided by density, with a non-positive density treated as 1 so there is no
        // division by zero. The added 0.5 stays in the Float, so 2340 px at density 3.0 returns
        // 780.5.
        return context.resources.displayMetrics.heightPixels / (if (density <= 0.0f) 1.0f else density) + 0.5f
    }

    open fun getScreenHeightInPx(context: Context): Int {
        // Reads the application context's metrics, while the dp variants read the metrics of the
        // context passed in.
        return context.applicationContext.resources.displayMetrics.heightPixels
    }

    open fun getScreenWidthDp(context: Context): Float {
        val density = context.resources.displayMetrics.density
        return context.resources.displayMetrics.widthPixels / (if (density <= 0.0f) 1.0f else density) + 0.5f
    }

    open fun getScreenWidthInPx(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.widthPixels
    }

    open fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the system dimen is absent, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(identifier)
    }

    open fun isHarmonyOs(): Boolean {
        return try {
            // Any throwable, including a missing class or method, is caught and yields false;
            // otherwise the text of the returned value is compared ignoring case.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            osBrand.toString().equals("harmony", true)
        } catch (throwable: Throwable) {
            false
        }
    }

    open fun isHuawei(): Boolean {
        // A null brand yields false. The comparison ignores case and accepts either of two brand
        // strings.
        return Build.BRAND?.let {
            it.lowercase(Locale.ROOT) == "huawei" || it.lowercase(Locale.ROOT) == "honor"
        } ?: false
    }

    open fun isLeTV(): Boolean {
        return Build.BRAND?.let {
            it.lowercase(Locale.ROOT) == "letv"
        } ?: false
    }

    open fun isMeizu(): Boolean {
        return Build.BRAND?.let {
            it.lowercase(Locale.ROOT) == "meizu"
        } ?: false
    }

    open fun isOPPO(): Boolean {
        return Build.BRAND?.let {
            it.lowercase(Locale.ROOT) == "oppo"
        } ?: false
    }

    open fun isSamsung(): Boolean {
        return Build.BRAND?.let {
            it.lowercase(Locale.ROOT) == "samsung"
        } ?: false
    }

    open fun isSmartisan(): Boolean {
        return Build.BRAND?.let {
            it.lowercase(Locale.ROOT) == "smartisan"
        } ?: false
    }

    open fun isVIVO(): Boolean {
        return Build.BRAND?.let {
            it.lowercase(Locale.ROOT) == "vivo"
        } ?: false
    }

    open fun isXiaomi(): Boolean {
        val brand = Build.BRAND ?: return false
        if (brand.isEmpty()) return false
        return brand.equals("xiaomi", true) || brand.equals("redmi", true)
    }
}
