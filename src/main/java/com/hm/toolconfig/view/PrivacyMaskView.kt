/*
 * Shows a black rectangle that the user can drag or resize inside the view, and reports it as four
 * corner points given as fractions of the view size. setData stores the caller's fractions in
 * mPoints and builds maskRectF in pixels. onMeasure re-derives maskRectF from those fractions
 * whenever the view is measured. Touch handling changes maskRectF directly: it either moves the
 * whole rect or moves one corner while the opposite edges stay fixed. onDraw paints the rect with
 * white L-shaped marks at its corners, getDetectPointData turns the current rect back into
 * fractions, and clearCanvas empties both the rect and the stored points.
 */
package com.hm.toolconfig.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.hm.base.BaseApp
import com.hm.pass.bean.DetectPoint
import com.hm.pass.bean.DetectPointDou
import com.hm.resourcesmodule.R
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * 隐私罩View
 */
class PrivacyMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * maskPaint fills the mask body and cornerPaint the corner marks; their colors are set once in
     * init.
     */
    private val maskPaint = Paint()
    private val cornerPaint = Paint()

    private val dp100 = BaseApp.app.resources.getDimension(R.dimen.value_text_max_width)
    /**
     * Side of the square placed by showDefMask, and the starting value of maskWidth and
     * maskHeight.
     */
    private val defMaskWH = dp100                           // 默认蒙层尺寸
    /**
     * Size that a whole-mask drag keeps; it is refreshed after setData, a measure, a corner drag
     * or showDefMask, and set to 0 by clearCanvas.
     */
    private var maskWidth = defMaskWH                       // 蒙层宽
    private var maskHeight = defMaskWH                      // 蒙层高

    /**
     * Measured size of this view, written in onMeasure; every fraction-to-pixel conversion
     * multiplies or divides by these, so they are 0 until the first measure.
     */
    private var parentWidth = 0                             // 父布局宽
    private var parentHeight = 0                            // 父布局高

    /**
     * Side of the square touch target at each corner, and the length of each arm of the drawn L
     * mark.
     */
    private val cornerWH = BaseApp.app.resources.getDimension(R.dimen.privacy_mask_corner_size) // 圆角与边框的组合尺寸
    /**
     * A corner drag keeps each side at least this long; for example, a 20px corner gives a 40px
     * minimum side.
     */
    private val minMaskWH = cornerWH * 2                            // 最小宽度
    /**
     * Thickness of each arm of a corner mark.
     */
    private val cornerBorWH = BaseApp.app.resources.getDimension(R.dimen.privacy_mask_border_size)      // 圆角边框尺寸

    private var maskRectF = RectF()                         // 蒙层的RectF
    /**
     * Copy of maskRectF taken on ACTION_DOWN; each move is computed from this snapshot plus the
     * total finger offset, not from the previous move.
     */
    private var downTempMaskRectF = RectF()                 // Down事件时的临时maskRectF

    /**
     * Finger position at ACTION_DOWN, the origin for deltaX and deltaY.
     */
    private var cornerDownX = 0f                            // 圆角Down时的x坐标
    private var cornerDownY = 0f                            // 圆角Down时的y坐标

    private var cornerDirection = 0                         // 圆角方向 0：左上，1：右上，2：左下，3：右下
    /**
     * True when the down landed outside all four corner targets, in which case moves drag the
     * whole mask instead of one corner.
     */
    private var moveMaskTag = false                         // 移动蒙层标志

    /**
     * Fractions of the view size in the order left-top, right-top, left-bottom, right-bottom; only
     * index 0 and index 3 are read to build the rect.
     */
    private val mPoints = mutableListOf<DetectPointDou>()       // 保存Point

    init {
        maskPaint.color = Color.BLACK
        cornerPaint.color = Color.WHITE
    }

    /**
     * Rebuilds maskRectF in pixels from the stored fractions and the current parent size, and does
     * nothing unless exactly four points are stored. For example, point 0 at (0.25, 0.5) and point
     * 3 at (0.75, 0.75) in a 1080x1920 view give the rect 270, 960, 810, 1440.
     */
    private fun checkData() {
        if (mPoints.isEmpty() || mPoints.size != 4) return

        // 计算maskRectF
        val left = (mPoints[0].x * parentWidth).toFloat()
        val top = (mPoints[0].y * parentHeight).toFloat()
        val right = (mPoints[3].x * parentWidth).toFloat()
        val bottom = (mPoints[3].y * parentHeight).toFloat()

        maskRectF = RectF(left, top, right, bottom)

        maskWidth = maskRectF.width()
        maskHeight = maskRectF.height()

        postInvalidate()
    }

    /**
     * 检查父布局边界
     */
    private fun checkParentBorder(newX: Float, newY: Float): Pair<Float, Float> {

        // Clamps a proposed top-left corner so the mask, at its current maskRectF size, stays
        // inside the view: first against 0, then against the parent size minus the mask size. For
        // example, in a 1080px-wide view, a 300px mask asked to move to x=900 gets x=780.
        var leftCheck = newX
        var topCheck = newY

        if (leftCheck < 0) {
            leftCheck = 0f
        }

        if (leftCheck > (parentWidth - maskRectF.width())) {
            leftCheck = parentWidth - maskRectF.width()
        }

        if (topCheck < 0) {
            topCheck = 0f
        }

        if (topCheck > (parentHeight - maskRectF.height())) {
            topCheck = parentHeight - maskRectF.height()
        }

        return leftCheck to topCheck
    }

    /**
     * 清除画布
     */
    fun clearCanvas() {
        // With mPoints also cleared, later measures have nothing to rebuild; the empty rect makes
        // onDraw draw nothing and getDetectPointData return an empty list.
        mPoints.clear()
        maskRectF = RectF()
        maskWidth = 0f
        maskHeight = 0f
        postInvalidate()
    }

    /**
     * Returns the current rect as four fractions of the view size, ordered left-top, right-top,
     * left-bottom, right-bottom, which matches the order setData reads. For example, left 270 in a
     * 1080px view becomes 0.25, and a rect with no area yields an empty list.
     */
    fun getDetectPointData(): List<DetectPointDou> {

        if (maskRectF.isEmpty) {
            return mutableListOf()
        }

        val points = mutableListOf<DetectPointDou>()

        points.add(DetectPointDou((maskRectF.left / parentWidth).toDouble(), (maskRectF.top / parentHeight).toDouble()))
        points.add(DetectPointDou((maskRectF.right / parentWidth).toDouble(), (maskRectF.top / parentHeight).toDouble()))
        points.add(DetectPointDou((maskRectF.left / parentWidth).toDouble(), (maskRectF.bottom / parentHeight).toDouble()))
        points.add(DetectPointDou((maskRectF.right / parentWidth).toDouble(), (maskRectF.bottom / parentHeight).toDouble()))

        return points
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A rect with no area, as before any data or after clearCanvas, draws nothing.
        if (maskRectF.isEmpty) {
            return
        }
        // 绘蒙层
        canvas.drawRect(maskRectF, maskPaint)

        // 绘制四个角
        // cornerWH ： 宽高
        // cornerBorWH ： 边框高宽

        val cornerList = mutableListOf<RectF>()

        // 左上角
        cornerList.add(RectF(maskRectF.left, maskRectF.top, maskRectF.left + cornerWH, maskRectF.top + cornerBorWH))
        cornerList.add(RectF(maskRectF.left, maskRectF.top, maskRectF.left + cornerBorWH, maskRectF.top + cornerWH))
        // 右上角
        cornerList.add(RectF(maskRectF.right - cornerWH, maskRectF.top, maskRectF.right, maskRectF.top + cornerBorWH))
        cornerList.add(RectF(maskRectF.right - cornerBorWH, maskRectF.top, maskRectF.right, maskRectF.top + cornerWH))
        // 左下角
        cornerList.add(RectF(maskRectF.left, maskRectF.bottom - cornerBorWH, maskRectF.left + cornerWH, maskRectF.bottom))
        cornerList.add(RectF(maskRectF.left, maskRectF.bottom - cornerWH, maskRectF.left + cornerBorWH, maskRectF.bottom))
        // 右下角
        cornerList.add(RectF(maskRectF.right - cornerWH, maskRectF.bottom - cornerBorWH, maskRectF.right, maskRectF.bottom))
        cornerList.add(RectF(maskRectF.right - cornerBorWH, maskRectF.bottom - cornerWH, maskRectF.right, maskRectF.bottom))

        // Each pair of bars meets at one mask corner to form an L: one bar is cornerWH long and
        // cornerBorWH thick along the top or bottom edge, and the other runs the same way along
        // the side.
        cornerList.forEach {
            canvas.drawRect(it, cornerPaint)
        }

    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Skipped on the first measure, when the old size is 0 and dividing by it gives no usable
        // fractions; in that case mPoints keeps whatever setData stored.
        if (parentWidth > 0 && parentHeight > 0 && !maskRectF.isEmpty) {
            mPoints.clear()
            mPoints.addAll(getDetectPointData())
        }

        parentWidth = measuredWidth
        parentHeight = measuredHeight

        // The rect is rebuilt from the stored fractions on every measure. Points set before
        // layout, when the parent size is still 0, get their real size here. The current mask
        // is stored as fractions first, so a dragged or resized mask keeps its place.
        checkData()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // A null event is passed to the base class unchanged.
        if (event == null) {
            return super.onTouchEvent(event)
        }

        // Only DOWN and MOVE are handled; UP and CANCEL fall through to return true and leave the
        // mask where the last move put it.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cornerDownX = event.x
                cornerDownY = event.y

                downTempMaskRectF = RectF(maskRectF)

                /**
                 * 四个角
                 */
                val topLeftRect =
                    RectF(maskRectF.left, maskRectF.top, maskRectF.left + cornerWH, maskRectF.top + cornerWH)

                val topRightRect =
                    RectF(maskRectF.right - cornerWH, maskRectF.top, maskRectF.right, maskRectF.top + cornerWH)

                val bottomLeftRect =
                    RectF(maskRectF.left, maskRectF.bottom - cornerWH, maskRectF.left + cornerWH, maskRectF.bottom)

                val bottomRightRect =
                    RectF(maskRectF.right - cornerWH, maskRectF.bottom - cornerWH, maskRectF.right, maskRectF.bottom)

                // Reset on every down, so a corner grab after a whole-mask drag does not keep
                // moving the whole mask.
                moveMaskTag = false

                // The hit squares are tested in the order top-left, top-right, bottom-left,
                // bottom-right, so the first match wins. A down anywhere else, including outside
                // the mask, selects whole-mask moving.
                when {
                    topLeftRect.contains(cornerDownX, cornerDownY) -> {
                        cornerDirection = 0
                    }

                    topRightRect.contains(cornerDownX, cornerDownY) -> {
                        cornerDirection = 1
                    }

                    bottomLeftRect.contains(cornerDownX, cornerDownY) -> {
                        cornerDirection = 2
                    }

                    bottomRightRect.contains(cornerDownX, cornerDownY) -> {
                        cornerDirection = 3
                    }

                    else -> {
                        moveMaskTag = true
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // With no snapshot area, as before any data or after clearCanvas, moves are
                // consumed but change nothing.
                if (downTempMaskRectF.isEmpty) {
                    return true
                }
                val deltaX = event.x - cornerDownX
                val deltaY = event.y - cornerDownY

                /**
                 * 左上角
                 */
                val leftTopX = downTempMaskRectF.left + deltaX
                val leftTopY = downTempMaskRectF.top + deltaY

                /**
                 * 右下角
                 */
                val rightBottomX = downTempMaskRectF.right + deltaX
                val rightBottomY = downTempMaskRectF.bottom + deltaY

                // Whole-mask move: the snapshot's top-left plus the offset is clamped into the
                // view, and the size comes from maskWidth and maskHeight, so the mask keeps its
                // size while it moves.
                if (moveMaskTag) {
                    val array = checkParentBorder(leftTopX, leftTopY)
                    maskRectF = RectF(
                        array.first,
                        array.second,
                        array.first + maskWidth,
                        array.second + maskHeight,
                    )
                    invalidate()
                    return true
                }

                // Corner resize changes only the two edges that meet at the dragged corner. Each
                // is clamped to the view edge on its outer side and to the opposite snapshot edge
                // minus minMaskWH on its inner side. For example, in case 0 with minMaskWH 40 and
                // a snapshot right of 500, dragging the left edge to 480 gives left 460.
                when (cornerDirection) {
                    0 -> {
                        // 左上角，对比左上
                        // 右下的minMaskWH
                        maskRectF.left = leftTopX.coerceAtLeast(0f).coerceAtMost(downTempMaskRectF.right - minMaskWH)

                        maskRectF.top = leftTopY.coerceAtLeast(0f).coerceAtMost(downTempMaskRectF.bottom - minMaskWH)
                    }

                    1 -> {

                        // 右上角，对比左下角
                        // 左下最小边距minMaskWH

                        maskRectF.right = rightBottomX.coerceAtLeast(downTempMaskRectF.left + minMaskWH)
                            .coerceAtMost(parentWidth.toFloat())

                        maskRectF.top = leftTopY.coerceAtLeast(0f).coerceAtMost(downTempMaskRectF.bottom - minMaskWH)
                    }

                    2 -> {

                        // 左下角，对比右上
                        // 右上最小边距minMaskWH

                        maskRectF.left = leftTopX.coerceAtLeast(0f).coerceAtMost(downTempMaskRectF.right - minMaskWH)

                        maskRectF.bottom = rightBottomY.coerceAtLeast(downTempMaskRectF.top + minMaskWH)
                            .coerceAtMost(parentHeight.toFloat())
                    }

                    3 -> {

                        // 右下角，对比左上
                        // 左上 最小边距 minMaskWH
                        // leftX ，leftY不变

                        maskRectF.right = rightBottomX.coerceAtLeast(downTempMaskRectF.left + minMaskWH)
                            .coerceAtMost(parentWidth.toFloat())

                        maskRectF.bottom = rightBottomY.coerceAtLeast(downTempMaskRectF.top + minMaskWH)
                            .coerceAtMost(parentHeight.toFloat())
                    }
                }

                // Refreshed so that a later whole-mask move keeps the resized size.
                maskWidth = maskRectF.width()
                maskHeight = maskRectF.height()

                invalidate()
            }
        }

        return true
    }

    /**
     * mPoints : lt -> rb
     */
    fun setData(points: List<DetectPoint>) {

        // Any list that is not exactly four points is ignored and the current mask stays.
        if (points.isEmpty() || points.size != 4) return

        mPoints.clear()
        points.forEach { p ->
            mPoints.add(
                DetectPointDou(
                    p.x.toDouble(),
                    p.y.toDouble(),
                )
            )
        }

        // 计算maskRectF
        val left = (mPoints[0].x * parentWidth).toFloat()
        val top = (mPoints[0].y * parentHeight).toFloat()
        val right = (mPoints[3].x * parentWidth).toFloat()
        val bottom = (mPoints[3].y * parentHeight).toFloat()

        // Before the first measure, parentWidth and parentHeight are 0, so this rect has no area;
        // onMeasure later rebuilds it from mPoints.
        maskRectF = RectF(left, top, right, bottom)
        maskWidth = maskRectF.width()
        maskHeight = maskRectF.height()

        postInvalidate()
    }

    fun showDefMask() {

        // Centers a square of the default size in the view; for example, a 1080x1920 view and a
        // 300px default give left 390 and top 810. mPoints is not written, so a later measure
        // keeps this rect only through the save step in onMeasure.
        val left = (parentWidth - defMaskWH) / 2f
        val top = (parentHeight - defMaskWH) / 2f

        maskRectF = RectF(
            left,
            top,
            left + defMaskWH,
            top + defMaskWH,
        )

        maskHeight = defMaskWH
        maskWidth = defMaskWH

        invalidate()
    }
}
