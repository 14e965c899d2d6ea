/*
 * Provides null-safe numeric conversions, dp and sp pixel extensions, and formatting of epoch
 * milliseconds as dates. Null input maps to zero, and unparseable text falls back to 0. toSafeLong
 * and toSafeInt go through toSafeDouble, so decimal text is truncated. Each date call builds its
 * own SimpleDateFormat with the Chinese locale and the default time zone.
 */
package com.hm.base.utils.ex

import com.hm.base.BaseApp
import com.hm.base.utils.DensityUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Int?.toSafe(): Int {
    return this ?: 0
}

fun Long?.toSafe(): Long {
    return this ?: 0L
}

/**
 * Uses the app-wide context from BaseApp. Int and Double values are converted to Float before the
 * conversion.
 */
inline val Int.dp: Int get() = DensityUtils.dp2px(BaseApp.app,this.toFloat())
inline val Float.dp: Int get() = DensityUtils.dp2px(BaseApp.app,this)
inline val Double.dp: Int get() = DensityUtils.dp2px(BaseApp.app,this.toFloat())

inline val Int.sp: Int get() = DensityUtils.sp2px(BaseApp.app,this.toFloat())
/**
 * Returns Float, but the value is sp2px's whole-pixel Int result.
 */
inline val Float.sp: Float get() = DensityUtils.sp2px(BaseApp.app,this).toFloat()
inline val Double.sp: Int get() = DensityUtils.sp2px(BaseApp.app,this.toFloat())

/**
 * Integer text is parsed exactly; other text goes through Double, so "12.9" gives 12, and null or non-numeric text gives 0.
 */
fun String?.toSafeLong(): Long {
    return this?.toLongOrNull() ?: this.toSafeDouble().toLong()
}

fun String?.toSafeDouble(): Double {
    return this?.toDoubleOrNull() ?: 0.0
}

fun String?.toSafeFloat(): Float {
    return this?.toFloatOrNull() ?: 0f
}
fun String?.toSafeInt(): Int {
    // "3.7" gives 3 and non-numeric text gives 0, while values outside the Int range are clamped
    // by Double.toInt.
    return this.toSafeDouble().toInt()
}



fun Long.formatTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(pattern, Locale.CHINA).format(Date(this))
}

fun Long?.formatTimeOrEmpty(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    // Null, zero and negative times all give an empty string instead of a formatted date.
    return if (this == null || this <= 0)
        ""
    else
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(this))
}

fun Long?.formatPointTimeOrEmpty(pattern: String = "yyyy.MM.dd HH:mm:ss"): String {
    return formatTimeOrEmpty(pattern)
}

/**
 * Unlike the OrEmpty variants, null becomes 0 here, so it formats the epoch start in the default
 * time zone.
 */
fun Long?.toFormat(): String {
    val format = "yyyy-MM-dd"
    return SimpleDateFormat(format, Locale.CHINA).format(Date(this.toSafe()))
}
