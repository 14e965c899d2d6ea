/*
 * Measures text with a fresh Paint on each call: measureTextBounds takes an sp size converted
 * through the display metrics, while measureTextWidth takes pixels directly.
 */
package com.hm.base.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue

class TextMeasurementUtil(private val context: Context) {

    // 将sp值转换为px值
    private fun spToPx(sp: Float): Float {
        // Scales by the user's font scale as well as density, e.g. 14sp at scaled density 3 gives
        // 42px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        )
    }


    /**
     * 测量文字的边界矩形
     * @param text 要测量的文本
     * @param textSizeSp 文字大小（单位：sp）
     * @param typeface 字体（null时使用默认字体）
     * @return 文字的边界矩形
     */
    fun measureTextBounds(
        text: String,
        textSizeSp: Float,
        typeface: Typeface? = null
    ): Rect {
        val paint = Paint().apply {
            this.textSize = spToPx(textSizeSp)
            // Paint keeps its default typeface when none is given.
            typeface?.let { this.typeface = it }
        }
        val textRect = Rect()
        // Bounds are the tight box around the drawn glyphs relative to the baseline, so top is
        // usually negative.
        paint.getTextBounds(text, 0, text.length, textRect)
        return textRect
    }

    /**
     * 测量文字宽度（文本前后各加一个空格）
     * @param text 要测量的文本
     * @param textSizePx 文字大小（单位：px）
     * @param typeface 字体（null时使用默认字体）
     * @return 文字宽度
     */
    fun measureTextWidth(
        text: String,
        textSizePx: Float,
        typeface: Typeface? = null
    ): Float {
        val paint = Paint().apply {
            this.textSize = textSizePx
            typeface?.let { this.typeface = it }
        }
        // The width includes one space advance on each side of the text.
        return paint.measureText(" $text ")
    }
}
