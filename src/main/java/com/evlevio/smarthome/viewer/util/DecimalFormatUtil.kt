/*
 * Builds DecimalFormat objects that print '.' as the decimal separator and round half up, either
 * new on each call or as one cached, pattern-based formatter held by the lazily created singleton.
 */
package com.evlevio.smarthome.viewer.util

import java.text.NumberFormat
import androidx.annotation.RequiresApi
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@RequiresApi(24)
class DecimalFormatUtil {
    companion object {
        @JvmStatic
        val instant: DecimalFormatUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DecimalFormatUtil()
        }
    }

    private var formater: DecimalFormat? = null
    
    fun getDecimalFromat(): DecimalFormat {
        // A new formatter is built on every call, with US number defaults and no pattern applied.
        val df: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        val symbols = DecimalFormatSymbols() //设置小数点格式 '.'
        symbols.decimalSeparator = '.'
        df.decimalFormatSymbols = symbols
        df.roundingMode = RoundingMode.HALF_UP
        return df
    }

    fun getDecimalFromat(pattern: String): DecimalFormat {
        // The pattern is applied only while the cache is empty, so every later call returns the
        // first formatter with its first pattern, whatever pattern is passed.
        if (formater == null) {
            formater = NumberFormat.getNumberInstance(Locale.CHINA) as DecimalFormat
            formater?.applyPattern(pattern)
            val symbols =
                DecimalFormatSymbols() //设置小数点格式 '.'
            symbols.decimalSeparator = '.'
            formater?.decimalFormatSymbols = symbols
            formater?.roundingMode = RoundingMode.HALF_UP
        }
        return formater!!
    }
}
