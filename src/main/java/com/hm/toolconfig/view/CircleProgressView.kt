/*
 * Draws a round progress ring: a track circle, an arc for the current percentage, and the
 * percentage text in the centre. setProgress clamps and stores the value and asks for a redraw;
 * onDraw then reads it. All three paints are built once in init, and both rings share one stroke
 * width.
 */
package com.hm.toolconfig.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.hm.resourcesmodule.R
import kotlin.jvm.JvmOverloads

class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private val textPaint: Paint

    private var progress: Int = 0
    /**
     * The 10dp width is converted to pixels once. It is both the stroke of both rings and the
     * inset used for the radius.
     */
    private val strokeWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
    )

    init {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.track)
            style = Paint.Style.STROKE
            // The label is needed because, inside apply, plain strokeWidth would mean the Paint's
            // own property.
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.progress)
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.progress)
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 24f, context.resources.displayMetrics
            )
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise 3.6 degrees per
     * percent, so 25 sweeps 90 degrees to three o'clock.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 获取控件尺寸
        val width = width.toFloat()
        val height = height.toFloat()
        val size = Math.min(width, height)
        // A stroke is centred on its path, so subtracting the full width leaves half a stroke of
        // margin; for a 200x300px view with a 30px stroke, the radius is 70 and the outer edge
        // sits 15px inside.
        val radius = size / 2 - strokeWidth
        val cx = width / 2
        val cy = height / 2

        // 确定绘制区域
        val rectF = RectF(cx - radius, cy - radius, cx + radius, cy + radius)

        // 绘制背景圆环（轨道）
        canvas.drawCircle(cx, cy, radius, backgroundPaint)

        // 绘制进度圆弧
        canvas.drawArc(rectF, -90f, progress * 3.6f, false, progressPaint)

        // 绘制进度文本
        val text = "$progress%"
        // Ascent is negative and descent positive, so this shifts the baseline until the glyphs
        // are centred on cy; ascent -22 and descent 6 give cy + 8.
        val textY = cy - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, cx, textY, textPaint)
    }

    fun setProgress(progress: Int) {
        // Clamping keeps the sweep within 0 to 360 degrees, so 150 draws as 100%.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }
}
