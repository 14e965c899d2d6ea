/*
 * Darkens everything around a centred square and outlines that square in white, over the camera
 * preview. The square is recomputed from the current width and height on each draw, and
 * drawViewfinder only asks for that redraw.
 */
package zxing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws the scan frame over the camera preview: the outside darkened, a square frame in the
 * middle.
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The mask colour carries an alpha part, so the preview still shows through the darkened area.
     */
    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // Two density-independent pixels in screen pixels, for example 6 px at density 3.
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun drawViewfinder() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The side is two thirds of the shorter side: a 1080x1920 view gives 720, with left 180
        // and top 600.
        val size = minOf(width, height) * 2 / 3
        val left = ((width - size) / 2).toFloat()
        val top = ((height - size) / 2).toFloat()
        val right = left + size
        val bottom = top + size
        val w = width.toFloat()
        val h = height.toFloat()
        // The four strips tile the outside of the frame without overlap: top and bottom span the
        // full width, and the sides only span from top to bottom.
        canvas.drawRect(0f, 0f, w, top, maskPaint)
        canvas.drawRect(0f, bottom, w, h, maskPaint)
        canvas.drawRect(0f, top, left, bottom, maskPaint)
        canvas.drawRect(right, top, w, bottom, maskPaint)
        canvas.drawRect(left, top, right, bottom, framePaint)
    }
}
