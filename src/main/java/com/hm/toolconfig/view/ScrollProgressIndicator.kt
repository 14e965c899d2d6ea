/*
 * Draws a thin rounded track with one filled bar growing from the left edge and one from the right
 * edge, each sized as a fraction of the width. The fractions come either from setProgress or,
 * after attachRecyclerView, from a scroll listener. That listener maps the list position to one of
 * three fixed states: at the start, at the end or in between. onMeasure takes the width from the
 * parent and the height from progressHeight, and detaching from the window removes the scroll
 * listener.
 */
package com.hm.toolconfig.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hm.resourcesmodule.R
import kotlin.ranges.coerceIn

/**
 * 自定义滚动进度指示器
 * 支持绑定RecyclerView，叠加显示，手动进度设置
 */
class ScrollProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The paints hold copies of the color fields, so any color change has to go through
     * initPaints.
     */
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 进度高度（px）
    private var progressHeight = getDp(4f)

    // 圆角半径（px）
    private var cornerRadius = getDp(2f)

    // 颜色配置
    private var leftColor: Int = 0
    private var rightColor: Int = 0
    private var backgroundColor: Int = 0

    // 当前进度 (0-1)
    private var leftProgress = 0f
    private var rightProgress = 0f

    // 绑定的RecyclerView（如果有）
    private var attachedRecyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {

        // Both bars use the same thumb color by default, and the track uses a separate color.
        leftColor = ContextCompat.getColor(context, R.color.scroll_indicator_thumb)
        rightColor = ContextCompat.getColor(context, R.color.scroll_indicator_thumb)
        backgroundColor = ContextCompat.getColor(context, R.color.scroll_indicator_track)

        initPaints()
    }

    /**
     * Converts dp to px by screen density; for example, at density 3, 4dp becomes 12px.
     */
    private fun getDp(dp: Float) = dp * context.resources.displayMetrics.density

    private fun initPaints() {
        leftPaint.apply {
            color = leftColor
            style = Paint.Style.FILL
        }

        rightPaint.apply {
            color = rightColor
            style = Paint.Style.FILL
        }

        backgroundPaint.apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
    }

    /**
     * 绑定RecyclerView并开始自动进度更新
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        // Removing the old listener first leaves only one listener active, on the newest view.
        detachRecyclerView() // 先解绑旧的

        attachedRecyclerView = recyclerView

        scrollListener = object : RecyclerView.OnScrollListener() {
            // The listener ignores dx and dy and rereads the visible positions on each scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateProgress()
            }
        }

        // After registering, the first update is posted so it runs once pending layout has placed
        // the items.
        recyclerView.addOnScrollListener(scrollListener!!)

        // 初始更新
        post { updateProgress() }
    }

    /**
     * 解绑RecyclerView
     */
    fun detachRecyclerView() {
        attachedRecyclerView?.let { rv ->
            scrollListener?.let { listener ->
                rv.removeOnScrollListener(listener)
            }
        }
        attachedRecyclerView = null
        scrollListener = null
    }

    /**
     * 更新进度（基于RecyclerView滚动状态）
     */
    private fun updateProgress() {
        // Requires a LinearLayoutManager and an adapter; without them the progress is left as it
        // is.
        val rv = attachedRecyclerView ?: return
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        val adapter = rv.adapter ?: return
        val itemCount = adapter.itemCount

        // An empty list shows the in-between state.
        if (itemCount <= 0) {
            setProgress(0.25f, 0.25f)
            return
        }

        // These return RecyclerView.NO_POSITION when nothing is visible, which matches neither end
        // and so gives the in-between state.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // When every item fits on screen, both flags are true and the top state wins.
        val isAtTop = firstVisible == 0
        val isAtBottom = lastVisible == itemCount - 1

        when {
            isAtTop -> setProgress(0.5f, 0f)     // 滑到顶部，显示左半一半长度
            isAtBottom -> setProgress(0f, 0.5f)  // 滑到底部，显示右半一半长度
            else -> setProgress(0.25f, 0.25f)   // 中间状态，各显示四分之一
        }
    }

    /**
     * 手动设置进度
     * @param left 左侧进度长度 (0-1)
     * @param right 右侧进度长度 (0-1)
     */
    fun setProgress(left: Float, right: Float) {
        // Clamped to 0..1 so neither bar extends past the width.
        leftProgress = left.coerceIn(0f, 1f)
        rightProgress = right.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * 设置三个颜色
     * @param leftColor 左侧进度颜色
     * @param rightColor 右侧进度颜色
     * @param backgroundColor 背景颜色
     */
    fun setColors(leftColor: Int, rightColor: Int, backgroundColor: Int) {
        this.leftColor = leftColor
        this.rightColor = rightColor
        this.backgroundColor = backgroundColor

        initPaints()
        invalidate()
    }

    /**
     * 设置圆角半径（px）
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    /**
     * 设置进度高度（px）
     */
    fun setProgressHeight(height: Float) {
        // Calls requestLayout rather than only invalidate, because onMeasure reads progressHeight.
        progressHeight = height
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example for a 400px width: at the top, the left bar covers 0..200; at the bottom, the
        // right bar covers 200..400. In between, the left bar covers 0..100, the right bar
        // 300..400, and the equal-progress branch fills 100..300.
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // 绘制背景
        val backgroundRect = RectF(0f, 0f, width, height)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制左侧进度
        val leftWidth = width * leftProgress
        val rightStart = width - width * rightProgress

        // A zero fraction skips its bar entirely, so no zero-width rect is drawn.
        if (leftProgress > 0) {
            val leftRect = RectF(0f, 0f, leftWidth, height)
            canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, leftPaint)
        }

        // 绘制右侧进度
        if (rightProgress > 0) {
            val rightRect = RectF(rightStart, 0f, width, height)
            canvas.drawRoundRect(rightRect, cornerRadius, cornerRadius, rightPaint)
        }

        // 如果两个进度相等，用左侧颜色绘制中间区域
        if (leftProgress > 0 && rightProgress > 0 && leftProgress == rightProgress) {
            // 绘制0.5宽度的中间部分
            val centerStart = width * 0.25f
            val centerRect = RectF(centerStart, 0f, centerStart + width * 0.5f, height)
            canvas.drawRoundRect(centerRect, cornerRadius, cornerRadius, leftPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the width spec's size whatever its mode and ignores the height spec;
        // setMeasuredDimension is required because super is not called.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = progressHeight.toInt()
        setMeasuredDimension(width, height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the scroll listener, whose anonymous object refers back to this view, from the
        // RecyclerView.
        detachRecyclerView()
    }
}
