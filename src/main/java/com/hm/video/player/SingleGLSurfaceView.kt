/*
 * Shows one video channel on an OpenGL surface and turns touch gestures on it into zoom, pan,
 * camera PTZ moves, 3D positioning, track-block drags and inline picture-in-picture moves. The GL
 * work goes to a YPGLRender set up in initRender, and the hardware decoder is handed a Surface
 * built from that renderer's texture through decodeCallback. Each ACTION_DOWN takes a snapshot of
 * the enabled modes in checkTouchCondition, and that snapshot decides which handler owns the rest
 * of the gesture, in the priority inner video, 3D line, track block, zoom/PTZ. Zoom is kept in
 * currZoomVal and pushed to the renderer, and the pinch and pan handlers read and adjust the
 * renderer's matrix translation directly.
 */
package com.hm.video.player

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean
import com.evlevio.smarthome.viewer.callback.OnDecodeCallback
import com.evlevio.smarthome.viewer.callback.OnMergeHorMoveCallback
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.evlevio.smarthome.viewer.databinding.SingleGlSurfaceBinding
import com.evlevio.smarthome.viewer.ui.gl.CusGLSurfaceView
import com.evlevio.smarthome.viewer.ui.gl.GLRenderTypeEnum
import com.evlevio.smarthome.viewer.util.ScaleUtils
import com.hm.utils.delay
import com.hm.utils.roundTo1Decimal
import com.hm.video.player.decode.MSHardDecoder
import com.hm.video.player.renderer.OnSpecialClickListener
import com.hm.video.player.renderer.YPGLRender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 单路视频
 */
@SuppressLint("ViewConstructor")
class SingleGLSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, val sharedHardData: Boolean, val onSpecialClickListener: OnSpecialClickListener? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflates the layout into this FrameLayout and attaches it, so the surface, border lines,
     * track block and 3D overlay are all children of this view.
     */
    private val mViewBind = SingleGlSurfaceBinding.inflate(LayoutInflater.from(context), this, true)
    val surfaceView: CusGLSurfaceView = mViewBind.surfaceView
    /**
     * The renderer draws into surfaceView, and sharedHardData is passed through so it knows
     * whether decoded frames come from a shared source instead of its own hardware texture.
     */
    val mRender = YPGLRender(surfaceView, sharedHardData)

    private var mDeviceId = ""
    var currCamId = 0
    /**
     * Stays -1 until initRender assigns a real index; logTag and toString show it as is.
     */
    var currIndex = -1

    //已释放时不再启动硬解
    private var isRelease = false

    /**
     * Set once the finger has moved at least 5 px on either axis from the down point, and used on
     * ACTION_UP to tell a tap from a drag.
     */
    private var moved = false
    //记录当前是否已经修改为嵌套子画面
    var innerVideo = false
    /**
     * Snapshot taken on ACTION_DOWN: true only when inner-video mode is on and a parent view
     * exists to clamp against.
     */
    private var handleInnerVideo = false
    //当前嵌套的子父画面的位置
    var parentView: View? = null
    /**
     * Target index passed in by saveVideoModeLayout; restoreVideoLayout puts it back to 0.
     */
    var innerVideoChangeIndex = 0
    /**
     * Parent size captured on the inner-video ACTION_DOWN and used as the bounds for dragging and
     * overlap avoidance.
     */
    private var parentWidth = 0
    private var parentHeight = 0

    /**
     * Margins captured on ACTION_DOWN; every move adds the total finger offset to these instead of
     * moving step by step.
     */
    private var initTopMargin = 0
    private var initRightMargin = 0

    //记录按下时的位置
    private var downX = 0f
    private var downY = 0f
    /**
     * Screen-relative down coordinates, used for inner-video drags because the view's own local
     * coordinates change as it moves.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    private var scaleDetector: ScaleGestureDetector? = null

    //硬解码回调
    val decodeCallback = object : OnDecodeCallback {
        // Returns false and starts nothing when this view is released or uses shared hardware
        // data. Otherwise it wraps the renderer's hardware SurfaceTexture in a Surface, starts the
        // decoder on it, and returns true whether or not a texture was available.
        override fun hardDecodeBeReady(hardDecoder: MSHardDecoder): Boolean {
            return if (isRelease || sharedHardData) {
                ZJLog.i(
                    logTag(),
                    "hardDecodeBeReady return isRelease = $isRelease sharedHardData = $sharedHardData"
                )
                false
            } else {
                val hardSurfaceTexture = mRender.getHardSurfaceTexture()
                ZJLog.i(logTag(), "hardSurface is NULL = ${hardSurfaceTexture == null}")
                hardSurfaceTexture?.let {
                    hardDecoder.startDecode(Surface(hardSurfaceTexture))
                }
                true
            }

        }

        override fun onWHChanged(width: Int, height: Int) {
        }

    }

    //是否可以处理合并横向的特殊处理，子框需要处理start值，模板需要处理子框的位置，放大把子框从start滑动百分比
    var enableDragTrackBlock = false
    //设置模板上的预览区域,默认不显示
    private var trackBlockView: View
    //模板上的模板块左边距
    private var trackBlockLeft = 0
    //模板上的模板块右边距
    private var trackBlockRight = 0
    //初始或者回调的中心块位置
    private var xStartPercent = 0f
    //当前是否可以移动模型块，依据down事件
    private var canMoveTrackBlock = false
    //是否主动进行的切换模板
    private var userMoveTrack = false
    //延时恢复userMoveTrack的任务
    private var userMoveTrackJob: Job? = null
    //特殊宽高比 < 0 不是特殊的不做任何处理
    var specialRatio = 0f
    //用来控制是否移动整个画面
    private var zoomCanMove = false

    /**
     * Holds the running track-block animation so clearTrackAnimSet can stop it before a new one
     * starts or the view is destroyed.
     */
    private var trackBlockAnimSet: AnimatorSet? = null
    var onXStartChanged: OnMergeHorMoveCallback? = null

    var isMergeHorSub = false
    private var enableSoftZoom = false
    private var canMoveToPTZ = false

    /**GL渲染用的变量*/
    private var mScaleFactor = 0f
    private var downDecimal = 0f

    init {
        //设置最外层布局的属性
        surfaceView.holder.setSizeFromLayout()
        // Requests an OpenGL ES 2.0 context with an RGBA 8-8-8-8 config, a 16-bit depth buffer and
        // no stencil buffer.
        surfaceView.setEGLContextClientVersion(2)
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        surfaceView.setZOrderOnTop(false)
        surfaceView.setZOrderMediaOverlay(false)

        // The callback resumes the GL thread when the surface is created and pauses it when the
        // surface is destroyed.
        surfaceView.holder.addCallback(SurfaceCallback())

        //合并横窗需要区分的参数
        specialRatio = -1f
        trackBlockView = mViewBind.trackBlock

        zoomCanMove = false

        // The pinch state starts at 1x; onScaleBegin reloads it from currZoomVal at the start of
        // every pinch.
        mScaleFactor = 1f
        downDecimal = mScaleFactor

        enableSoftZoom = true

        initScaleDetector()
    }


    override fun toString(): String {
        return "SingleGLSurfaceView(sharedHardData=$sharedHardData, currCamId=$currCamId, currIndex=$currIndex, innerVideo=$innerVideo)"
    }

    /**
     * 初始化渲染
     */
    fun initRender(deviceId: String, camId: Int, index: Int, minZoom: Float = 1.0f, support3DPosition: Boolean = false) {
        this.mDeviceId = deviceId
        this.currCamId = camId
        this.currIndex = index
        this.supportPtz = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId).isSupportPtz
        this.drag3DPosLine = support3DPosition
        this.minZoomVal = minZoom
        if (currZoomVal < minZoom) {
            currZoomVal = minZoom
        }
        mRender.setTag(camId, index)
        surfaceView.setRenderer(mRender)
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

    }

    /**
     * Clamps the proposed margins so the view stays inside the parent. For example, with
     * parentWidth 1000 and width 300, a right margin of 800 becomes 700 and a negative margin
     * becomes 0.
     */
    private fun checkParentBorder(rightMargin: Float, topMargin: Float): Pair<Float, Float> {
        //确保RIGHT在父BORDER里面
        val right = max(0f, rightMargin).coerceAtMost((parentWidth - width).toFloat())
        val top = max(0f, topMargin).coerceAtMost((parentHeight - height).toFloat())
        return Pair(right, top)
    }


    /**
     * 保存当前布局状态，便于恢复
     */
    fun saveVideoModeLayout(openInnerVideo: Boolean, whiteLineShowType: Int, pView: View? = null, innerToIndex: Int = 0) {
        innerVideo = openInnerVideo
        parentView = pView
        //单子框嵌套处理
        innerVideoChangeIndex = innerToIndex
        //如果是内嵌视频需要跳到更上面
        if (openInnerVideo) {
            surfaceView.setZOrderMediaOverlay(true)
            this@SingleGLSurfaceView.bringToFront()
        } else {
            surfaceView.setZOrderMediaOverlay(false)
        }

        mViewBind.topLine.visibility = if (whiteLineShowType and 0b0001 > 0) VISIBLE else GONE
        mViewBind.bottomLine.visibility = if (whiteLineShowType and 0b0010 > 0) VISIBLE else GONE
        mViewBind.leftLine.visibility = if (whiteLineShowType and 0b0100 > 0) VISIBLE else GONE
        mViewBind.rightLine.visibility = if (whiteLineShowType and 0b1000 > 0) VISIBLE else GONE
    }

    /**
     * Clears only the parent link and target index; innerVideo, the Z order and the border lines
     * keep the values set by saveVideoModeLayout.
     */
    fun restoreVideoLayout() {
        parentView = null
        innerVideoChangeIndex = 0
    }

    //要存储那些元素的矩阵将不能重合
    private var otherViewList: MutableList<View> = mutableListOf()
    //按下时确定是否处理3D定位
    private var handle3DPosLine = false
    //是否可以处理3D定位的特殊处理
    private var enableDrag3DPosLine = true
    private var drag3DPosLine = false
    private var canMove3DPosition = false
    private var threeDCenterView: View = mViewBind.threeDRoot
    private var threeDCenterIv: ImageView = mViewBind.threeDCenterIv
    private var threeBottomLine: View = mViewBind.threeDBottomLine
    private var threeTopLine: View = mViewBind.threeDTopLine
    private var threeLeftLine: View = mViewBind.threeDLeftLine
    private var threeRightLine: View = mViewBind.threeDRightLine
    //3D定位控件的自动隐藏任务
    private var hide3DPositionDisposable: Job? = null
    /**
     * The icon is a square whose side is taken from a dimension resource; it is used for both
     * width and height when laying out the icon.
     */
    private var centerIvWidth = ApplicationProxy.application.resources.getDimension(R.dimen.sdk_timeline_default_top_margin).toInt()
    //上次的3D定位后的值,初始化默认当前为没点击
    private var up3DXPercent = -1f
    private var up3DYPercent = -1f
    //3D定位控件是否已被自动隐藏
    private var isAutoHide3DPosition = false
    //设备是否支持ptz
    private var supportPtz = false
    private var enableGesturePtz = true

    //画面平移时上次的触摸位置
    private var tranLastX = 0f
    /**
     * Previous touch point during a pan, so translationRender applies only the change since the
     * last event.
     */
    private var tranLastY = 0f

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            surfaceView.onResume()
            ZJLog.i(logTag(), "surfaceCreated")
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            ZJLog.i(
                logTag(), "surfaceChanged"
            )
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            surfaceView.onPause()
            ZJLog.i( logTag(), "surfaceDestroyed")
        }
    }

    /**
     * 把3D定位中心图标放在画面中间
     */
    private fun _3DViewInMiddle() {
        // Centres the square icon. For example, a 1080x600 view with a 40 px icon gets left 520,
        // top 280, right 560 and bottom 320.
        val midWidth = centerIvWidth / 2
        val left = width / 2 - midWidth
        val right = left + centerIvWidth

        val top = height / 2 - midWidth
        val bottom = top + centerIvWidth
        threeDCenterIv.layout(left, top, right, bottom)
        layout3DPositionLines(midWidth)
    }


    /**
     * Centres the icon on the touch point but clamps it inside the view. For example, with a 40 px
     * icon, x = 10 gives left -10, which is clamped to 0, so right becomes 40.
     */
    private fun _3DViewInXY(x: Float, y: Float) {
        val midWidth = centerIvWidth / 2
        var left = (x - midWidth).toInt()
        var top = (y - midWidth).toInt()
        if (left < 0) {
            left = 0
        }
        if (top < 0) {
            top = 0
        }
        var right = left + centerIvWidth
        var bottom = top + centerIvWidth
        if (right > width) {
            right = width
            left = right - centerIvWidth
        }
        if (bottom > height) {
            bottom = height
            top = bottom - centerIvWidth
        }
        threeDCenterIv.layout(left, top, right, bottom)
        layout3DPositionLines(midWidth)
    }

    /**
     * Strict inequalities: a touch exactly on the icon's edge does not count as grabbing it.
     */
    private fun checkCanMove3DPosition(event: MotionEvent) {
        canMove3DPosition = (threeDCenterView.visibility == View.VISIBLE && event.x < threeDCenterIv.right && event.x > threeDCenterIv.left && event.y < threeDCenterIv.bottom && event.y > threeDCenterIv.top)
    }

    private fun reHide3DPositionView() {
        //取消之前的隐藏任务
        hide3DPositionDisposable?.cancel()
    }

    /**
     * Each call cancels the pending hide and restarts a 5000 ms timer, so continued dragging keeps
     * the crosshair visible. When the timer fires it hides the overlay and drops the grab state.
     */
    private fun hide3DPositionViewAfter5Second() {
        //取消之前的隐藏任务
        reHide3DPositionView()
        //开始一次隐藏
        hide3DPositionDisposable = CoroutineScope(Dispatchers.IO).delay(5000) {
            isAutoHide3DPosition = true
            canMove3DPosition = false
            threeDCenterView.visibility = GONE
        }
    }

    fun enableDrag3DPosLine(flag: Boolean) {
        this.enableDrag3DPosLine = flag
    }

    fun enableGesturePtz(flag: Boolean) {
        //是否允许手势旋转
        this.enableGesturePtz = flag
    }

    fun enableSoftZoom(flag: Boolean) {
        this.enableSoftZoom = flag
    }

    //重新显示3D定位控件
    private fun reset3DPositionView() {
        // Re-showing also restarts the 5 s auto-hide timer.
        isAutoHide3DPosition = false
        hide3DPositionViewAfter5Second()
        threeDCenterView.visibility = VISIBLE
        //判断为没有点击
        if (up3DXPercent >= 0 || up3DYPercent >= 0) {
            _3DViewInXY(up3DXPercent * width, up3DYPercent * height)
        } else {
            _3DViewInMiddle()
        }
        set3DPositionChildColor(canMove3DPosition)
    }

    //按选中状态设置中心图标和线条的颜色
    private fun set3DPositionChildColor(isSelected: Boolean) {
        if (isSelected) {
            threeDCenterIv.setImageResource(R.drawable.sdk_threed_center_down)
            threeTopLine.setBackgroundColor(Color.parseColor("#30A4FF"))
            threeBottomLine.setBackgroundColor(Color.parseColor("#30A4FF"))
            threeLeftLine.setBackgroundColor(Color.parseColor("#30A4FF"))
            threeRightLine.setBackgroundColor(Color.parseColor("#30A4FF"))
        } else {
            threeDCenterIv.setImageResource(R.drawable.sdk_threed_center_up)
            threeTopLine.setBackgroundColor(Color.WHITE)
            threeBottomLine.setBackgroundColor(Color.WHITE)
            threeLeftLine.setBackgroundColor(Color.WHITE)
            threeRightLine.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Draws a crosshair through the icon centre that reaches to the view edges and leaves a gap
     * where the icon sits. The line is 1 dp thick, and its half-width is forced to at least 1 px
     * so the offset never collapses; for example, a 3 px line uses a half-width of 1.
     */
    private fun layout3DPositionLines(centerIvWidthHalf: Int) {
        val lineWidth = ScaleUtils.dip2px(context, 1f)
        val tempHalfWidth = lineWidth / 2
        //至少要有1像素宽度
        val halfWidth = if (tempHalfWidth >= 1) tempHalfWidth else 1
        var left = threeDCenterIv.left + centerIvWidthHalf - halfWidth
        var right = left + lineWidth
        threeTopLine.layout(left, 0, right, threeDCenterIv.top)
        threeBottomLine.layout(left, threeDCenterIv.bottom, right, height)

        var top = threeDCenterIv.top + centerIvWidthHalf - halfWidth
        var bottom = top + lineWidth
        //左右两边的线，去掉中心图标直径长度
        threeLeftLine.layout(0, top, threeDCenterIv.left, bottom)
        threeRightLine.layout(threeDCenterIv.right, top, width, bottom)
    }

 //////////////////////////////////////////////////////////功能区////////////////////////////////////////////////////////////////////////

    /**
     * 修改内嵌的子画面时需要其他画面之间互斥，不挡住他
     */
    fun setOtherViews(otherViews: List<View>) {
        // Replaces the list rather than appending, so passing an empty list removes all overlap
        // constraints.
        this.otherViewList.clear()
        if (otherViews.isNotEmpty()) {
            otherViewList.addAll(otherViews)
        }
    }

    fun clearTrackAnimSet() {
        // Listeners are removed first, then the set and its children are cancelled and ended, and
        // the reference is dropped so the next animation starts from a fresh AnimatorSet.
        trackBlockAnimSet?.removeAllListeners()
        if (trackBlockAnimSet?.isRunning == true) {
            trackBlockAnimSet?.cancel()
        }
        trackBlockAnimSet?.childAnimations?.forEach {
            it.cancel()
        }
        trackBlockAnimSet?.end()
        trackBlockAnimSet = null
    }

    /**
     * 释放GL资源，清空状态
     */
    fun destroy() {
        // Stops the track animation and the pending userMoveTrack reset, then sets canDetach and
        // pauses the GL thread before releasing the renderer's resources.
        clearTrackAnimSet()
        userMoveTrackJob?.cancel()
        surfaceView.canDetach = true
        surfaceView.onPause()
        mRender.release()
    }

    /**
     * 处理设置特殊显示的模式的TrackBlock
     */
    fun setRootMergeHorParam(ratio: Float, xStartChanged: OnMergeHorMoveCallback) {
        this.specialRatio = ratio
        // A positive ratio turns on track-block dragging; the -1 set in init leaves it off.
        this.enableDragTrackBlock = ratio > 0f
        this.onXStartChanged = xStartChanged
    }

    /**
     * 将子集的start设置到自己，来自主框的回调
     */
    fun updateMergeHorParam(xStart: Float) {
        mRender.updateMergeHorParam(xStart)
    }

    /**
     * 同步更新模板位置，（主框放大拖动后，其他框的trackBlock随之移动， enable && visible
     */
    fun changeTrackBlockView(xPercent: Float) {
        // Skipped while the block is hidden or while the user has dragged it within the last 5 s,
        // so the user's own placement is not overridden. Otherwise it animates the block over 200
        // ms from the current xStartPercent to the target.
        if (trackBlockView.visibility == VISIBLE && !userMoveTrack) {
            clearTrackAnimSet()
            trackBlockAnimSet = AnimatorSet()
            val changeAnim = ValueAnimator()
            changeAnim.setFloatValues(xStartPercent, xPercent)
            changeAnim.addUpdateListener {
                val value = it.animatedValue as Float
                // Converts the fraction to pixels and keeps the block inside the view. For
                // example, with width 1000, a block width of 200 and a value of 0.9, left is 900
                // and right 1100, which is clamped to right 1000 and left 800.
                var left = (value * width).toInt()
                var right = left + trackBlockView.width
                if (left < 0) {
                    left = 0
                    right = trackBlockView.width
                }
                if (right > width) {
                    right = width
                    left = right - trackBlockView.width
                }
                trackBlockView.layout(left, trackBlockView.top, right, trackBlockView.bottom)
                xStartPercent = value
                //这里需要更新画面位置不用更改trackBlock
                onXStartChanged?.onXMove(value, true)
            }
            trackBlockAnimSet?.removeAllListeners()
            trackBlockAnimSet?.playTogether(changeAnim)
            trackBlockAnimSet?.duration = 200
            trackBlockAnimSet?.start()
        }
    }

    /**
     * Moves the block by the finger's offset from the down point, starting from the edges captured
     * on ACTION_DOWN, and clamps it to the view. It then reports the new left edge as a fraction
     * of the width; for example, left 250 of width 1000 gives 0.25.
     */
    private fun moveTrackBlockView(moveX: Float) {
        val translationX = moveX - downX
        var left = (trackBlockLeft + translationX).toInt()
        var right = (trackBlockRight + translationX).toInt()
        if (left < 0) {
            left = 0
            right = trackBlockView.width
        }
        if (right > width) {
            right = width
            left = right - trackBlockView.width
        }
        trackBlockView.layout(left, trackBlockView.top, right, trackBlockView.bottom)
        xStartPercent = left.toFloat() / width
        onXStartChanged?.onXMove(xStartPercent, true)
    }

    private fun resetUserMoveTrack() {
        userMoveTrackJob?.let {
            it.cancel()
        }
        // After 5000 ms of no further drags, synced updates from changeTrackBlockView are accepted
        // again.
        userMoveTrackJob = CoroutineScope(Dispatchers.IO).delay(5000) {
            userMoveTrack = false
        }
    }

    /**
     * Assumes the layout params are MarginLayoutParams and that parentView is non-null, which
     * handleInnerVideo guarantees on this path.
     */
    private fun touchInnerVideoDown(event: MotionEvent) {
        val layoutParams: MarginLayoutParams = layoutParams as MarginLayoutParams
        initTopMargin = layoutParams.topMargin
        initRightMargin = layoutParams.rightMargin

        parentWidth = parentView!!.width
        parentHeight = parentView!!.height
    }

    /**
     * The view is placed by its top and right margins, so a rightward finger move reduces the
     * right margin. Each candidate position is checked against every view in otherViewList, and
     * when one overlaps, the view is pushed past that view along the axis with the smaller
     * overlap.
     */
    private fun touchInnerVideoMove(event: MotionEvent) {
        val totalMoveX = event.rawX - downRawX
        val totalMoveY = event.rawY - downRawY

        val top = (initTopMargin + totalMoveY)
        val right = (initRightMargin + -totalMoveX)
        var checkPair = checkParentBorder(right, top)

        var right2 = checkPair.first
        var top2 = checkPair.second

        for (otherView in otherViewList) {
            // Turns the right margin back into a left edge. For example, with parentWidth 1000,
            // width 300 and right2 100, the rectangle spans 600 to 900.
            val rect1 = RectF(
                //计算当前的位置
                parentWidth - right2 - width, top2, parentWidth - right2, top2 + height
            )

            val rect2 = RectF(
                //OtherView 所在的位置
                otherView.left.toFloat(), otherView.top.toFloat(), otherView.right.toFloat(), otherView.bottom.toFloat()
            )

            // RectF.intersect also shrinks rect1 to the intersection, so the centre and size
            // comparisons below use that clipped rectangle.
            if (!rect1.intersect(rect2)) {
                continue
            }

            //根据交集在横向和纵向上的大小，选择重叠较小的方向进行避让
            val sumWidth = min(rect1.right, rect2.right) - max(rect1.left, rect2.left)
            val sumHeight = min(rect1.bottom, rect2.bottom) - max(rect1.top, rect2.top)

            if (sumWidth < sumHeight) {
                //横向重叠更小，在水平方向上避让
                right2 = if (rect1.centerX() > rect2.centerX()) {
                    //当前框偏右，右边放得下则放到右边，否则放到左边
                    if (parentWidth - rect2.right > width) {
                        // A right margin of parentWidth - rect2.right - width puts this view's
                        // left edge at the other view's right edge, and parentWidth - rect2.left
                        // puts its right edge at the other view's left edge.
                        parentWidth - rect2.right - width
                    } else {
                        parentWidth - rect2.left
                    }
                } else {
                    //当前框偏左，左边放得下则放到左边，否则放到右边
                    if (rect2.left > width) {
                        parentWidth - rect2.left
                    } else {
                        parentWidth - rect2.right - width
                    }
                }
            } else {
                //上或者下
                var sumTop = if (rect1.centerY() < rect2.centerY()) {
                    // If there is no room above the other view, the view goes below it; if there
                    // is room, it goes above. The opposite case puts the view below when there is
                    // room under the other view.
                    if (rect2.top <= height) {
                        rect2.bottom
                    } else {
                        rect2.top - height
                    }
                } else {
                    if (parentHeight - rect2.bottom > height) {
                        rect2.bottom
                    } else {
                        rect2.top - height
                    }
                }
                //不超出上下边界时才使用
                if (sumTop > 0f && sumTop < parentHeight)
                    top2 = sumTop
            }
        }

        val layoutParams: MarginLayoutParams = layoutParams as MarginLayoutParams
        layoutParams.topMargin = top2.toInt()
        layoutParams.rightMargin = right2.toInt()
        this.layoutParams = layoutParams
    }

    /**
     * Moves of under 10 px on both axes are ignored. Beyond that, the larger of dx and dy chooses
     * one of four directions. Every qualifying move event sends another start command, and the
     * stop command is sent on ACTION_UP.
     */
    private fun moveToPtz(event: MotionEvent) {
        if (abs(event.x - downX) < 10 && abs(event.y - downY) < 10) {
            return
        }

        val dx = event.x - downX
        val dy = event.y - downY

        val action: PTZCtrlTypeEnum = if (abs(dx) > abs(dy)) {
            //x比较大
            if (dx > 0) { PTZCtrlTypeEnum.RIGHT } else { PTZCtrlTypeEnum.LEFT }
        } else {
            //y比较大
            if (dy > 0) { PTZCtrlTypeEnum.DOWN } else { PTZCtrlTypeEnum.UP }
        }

        HMViewerSdk.getInstance().newPTZInstance().startCtrlPtz(mDeviceId, action, 360, 7, null)
    }

    private fun setPositionToDevice(event: MotionEvent) {
        up3DXPercent = event.x / width
        up3DYPercent = event.y / height
        // Sends the release point as whole percentages of the view size; for example, x = 540 in a
        // 1080 px view sends 50.
        HMViewerSdk.getInstance().newPTZInstance().startPeer3DPosition(mDeviceId, currCamId, (up3DXPercent * 100).toInt(), (up3DYPercent * 100).toInt(), null)
        set3DPositionChildColor(false)
    }

    /**
     * Runs only on ACTION_DOWN, so a change of zoom or mode in the middle of a gesture does not
     * switch handlers until the next press. Panning needs zoom above 1x with human tracking off,
     * and PTZ dragging needs exactly 1x.
     */
    private fun checkTouchCondition(event: MotionEvent) {
        handleInnerVideo = innerVideo && parentView != null
        handle3DPosLine = enableDrag3DPosLine && drag3DPosLine
        handleTrackBlock = enableDragTrackBlock && trackBlockView.visibility == VISIBLE
        zoomCanMove = !mHumanTrackFlag && currZoomVal > 1.0f
        canMoveToPTZ = supportPtz && enableGesturePtz && currZoomVal == 1.0f
    }

    private fun checkCanMoveTrackBlock(event: MotionEvent) {
        canMoveTrackBlock = (trackBlockView.visibility == VISIBLE && event.x < trackBlockView.right && event.x > trackBlockView.left && event.y < trackBlockView.bottom && event.y > trackBlockView.top)
    }

    //当前一直按下触发的flag
    private var handleTrackBlock = false

    /**
     * The scale detector receives non-down events only when no special drag mode owns the gesture,
     * and the down event itself is passed to it in the zoom branch below. onNormalClick fires on
     * every ACTION_UP, including the end of a drag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        val action = event.actionMasked
        if (action != MotionEvent.ACTION_DOWN && enableSoftZoom && !handleInnerVideo && !handle3DPosLine && !handleTrackBlock) {
            scaleDetector?.onTouchEvent(event)
        }

        if (action == MotionEvent.ACTION_UP) {
            onSpecialClickListener?.onNormalClick()
        }

        //在多指缩放中拦截掉框的重回delete和move事件
        if (scaleDetector?.isInProgress == true) {
            // While a pinch is in progress, the single-finger handlers below are skipped so a
            // pinch does not also pan, drag or rotate the camera.
            return super.onTouchEvent(event)
        }

        /**
         *确认当前触摸的行为，并保存参数
         */
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                checkTouchCondition(event)
                //获取相对屏幕的坐标，即以屏幕左上角为原点
                downRawX = event.rawX
                downRawY = event.rawY
                downX = event.x
                downY = event.y
                moved = false
                // Returning true on ACTION_DOWN claims the gesture so later move and up events
                // reach this view. Branches that fall through leave the result to the default View
                // handling.
                if (handleInnerVideo) {
                    // 只处理内嵌子框
                    touchInnerVideoDown(event)
                    return true
                } else if (handle3DPosLine) {
                    // A tap while the crosshair is auto-hidden only brings it back and checks for
                    // a grab; it does not send a position.
                    if (threeDCenterView.visibility == GONE) {
                        //如果是空置的状态时，再次点击重新排版设置
                        reset3DPositionView()
                        checkCanMove3DPosition(event)
                        return true
                    }
                    checkCanMove3DPosition(event)
                    if (canMove3DPosition) {
                        return true
                    }
                } else if (handleTrackBlock) {
                    trackBlockLeft = trackBlockView.left
                    trackBlockRight = trackBlockView.right
                    checkCanMoveTrackBlock(event)

                    //不开始拖动模板块，在拖动画面
                    if (canMoveTrackBlock) {
                        // Grabbing the block stops the pending reset and holds off synced updates
                        // from other views until 5 s after release.
                        userMoveTrackJob?.cancel()
                        userMoveTrack = true
                        return true
                    }
                    //如果画面区域和合并横框都处理自己的
                } else if (zoomCanMove || canMoveToPTZ || enableSoftZoom) {
                    if (enableSoftZoom) {
                        scaleDetector?.onTouchEvent(event)
                    }
                    tranLastX = downX
                    tranLastY = downY
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
                if ((abs(moveX - downX) >= 5) || (abs(moveY - downY) >= 5)) {
                    moved = true
                }
                if (handleInnerVideo) {
                    touchInnerVideoMove(event)
                    return true
                } else if (canMove3DPosition && handle3DPosLine) {
                    move3DPositionView(event.x, event.y)
                    return true
                } else if (canMoveTrackBlock && handleTrackBlock) {
                    moveTrackBlockView(moveX)
                    return true
                } else if (zoomCanMove) {
                    translationRender(event)
                } else if (canMoveToPTZ) {
                    moveToPtz(event)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    // canMove3DPosition is still true only if the icon was grabbed and not
                    // auto-hidden during the drag, so a drag that starts on the crosshair sends
                    // its end point to the device.
                    if (canMove3DPosition) {
                        setPositionToDevice(event)
                    } else if (canMoveTrackBlock && handleTrackBlock) {
                        //拖动模板块结束，5s无操作后恢复
                        resetUserMoveTrack()
                    } else if(canMoveToPTZ) {
                        HMViewerSdk.getInstance().newPTZInstance().stopCtrlPtz(mDeviceId, null)
                    }
                } else {
                    if (canMoveTrackBlock && handleTrackBlock) {
                        resetUserMoveTrack()
                    }
                    //如果没做任何移动，在这里判定是否打开内嵌关闭内嵌
                    if (handleInnerVideo) {
                        //在这里回调给父框
                        onSpecialClickListener?.onClickInnerVideo(this)
                        return true
                    }

                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 视频画面滑动移动代码
     */
    private fun translationRender(event: MotionEvent) {
        val tranx = event.getX() - tranLastX
        val trany = event.getY() - tranLastY

        //2 是GL的宽度
        val tranPercentX = (2 * tranx) / width
        val tranPercentY = (2 * trany) / height

        tranLastX = event.getX()
        tranLastY = event.getY()
        mRender.addTranslate(tranPercentX, tranPercentY)

        surfaceView.requestRender()
    }

    //默认值为1.0f
    private var minZoomVal = 1.0f
    //最大zoom为10.0f
    private var maxZoomVal = 10.0f
    /**
     * Current zoom shared by the pinch handler, panning and the PTZ checks; it stays within
     * minZoomVal and maxZoomVal through setGLZoom.
     */
    private var currZoomVal = 1.0f

    private fun move3DPositionView(moveX: Float, moveY: Float) {
        //重新开始五秒后隐藏
        hide3DPositionViewAfter5Second()
        threeDCenterView.visibility = VISIBLE
        _3DViewInXY(moveX, moveY)
        set3DPositionChildColor(true)
    }

    /**
     * Clamps to the configured range before storing and applying the zoom. For example, 12 becomes
     * 10, and 0.5 becomes 1 when the minimum is 1.
     */
    fun setGLZoom(zoom: Float) {
        val result = when {
            zoom < minZoomVal -> minZoomVal
            zoom > maxZoomVal -> maxZoomVal
            else -> zoom
        }
        currZoomVal = result
        mRender.setZoom(result)
    }

    fun getGLZoom(): Float {
        return currZoomVal
    }

    fun setGLZoomWithMiddle(zoom: Float) {
        setGLZoom(zoom)
        mRender.resetTranMiddle()
    }

    fun setGLZoomWithXY(zoom: Float, xf: Float, yf: Float) {
        setGLZoom(zoom)
        mRender.setTranslate(xf, yf)
    }

    /**
     * 人形跟踪标记位，开启时放大后不允许拖动画面，默认false
     */
    var mHumanTrackFlag = false
    /**
     * Enabling centres the picture at 2x, and disabling centres it at 1x; while the flag is on,
     * checkTouchCondition turns off panning.
     */
    fun setHumanTrackFlag(humanTrackFlag: Boolean) {
        mHumanTrackFlag = humanTrackFlag
        mRender.setHumanTrackFlag(mHumanTrackFlag)
        setGLZoomWithMiddle(if (humanTrackFlag) 2.0f else 1.0f)
    }

    /*******************************************************配置 YPGLRender************************************************************/

    fun setRenderAngle(angle: Int) {
        mRender.setAngle(angle)
    }

    fun setRenderType(renderType: GLRenderTypeEnum) {
        mRender.setRenderType(renderType)
    }

    fun setSubMergeHorParam(subFramePercent: Float = 1.0f) {
        // Marks this view as a merged-horizontal sub-frame and passes the frame share to the
        // renderer.
        this.isMergeHorSub = true
        mRender.setMergeHorSubFlag(true, subFramePercent)
    }

    fun showTrackBlock(isShow: Boolean) {
        trackBlockView.visibility = if (isShow) VISIBLE else GONE
    }

    /*********************************缩放根据分割类型，做处理************************/

    fun setSplitScreen(splitScreen: ScreenSplitBean, splitType: Int) {
        mRender.setSplitScreen(splitScreen, splitType)
    }

    private fun logTag(): String {
        // For example, camId 3 at index 0 gives "SingleGL_C3_I0".
        return "SingleGL_C$currCamId" + "_I$currIndex"
    }

    /*************************手势缩放处理************************/
    private fun initScaleDetector() {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Each pinch starts from the current zoom, so a pinch after setGLZoom continues
                // from the value that was set.
                mScaleFactor = currZoomVal
                downDecimal = currZoomVal
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Speeds up the gesture by 1.5 times its change; for example, a detector factor of
                // 1.1 multiplies the zoom by 1.15, taking 2.0 to 2.3. The result is clamped to the
                // range 1 to maxZoomVal.
                mScaleFactor *= 1 + (detector.scaleFactor - 1) * 1.5F
                mScaleFactor = mScaleFactor.coerceIn(1.0f, maxZoomVal)
                //保留小数点后一位
                val decimal = mScaleFactor.roundTo1Decimal()
                // Zoom and translation are applied only when the value rounded to one decimal
                // changes, which skips tiny pinch steps.
                if (downDecimal != decimal) {
                    downDecimal = decimal
                    //缩放比例，由于放大的是GL的坐标，缩放时先根据position 更改mtx 再修改translation

                    val pinchXPercent = 2 * (detector.focusX / width) - 1

                    val pinchYPercent = 1 - 2 * (detector.focusY / height)

                    val oldZoom = mRender.getCurrMtxZoom()

                    val oldTranX = mRender.getCurrTranX()
                    val oldTranY = mRender.getCurrTranY()

                    //新zoom与当前矩阵zoom的比值
                    val hXRatio = downDecimal / oldZoom

                    setGLZoom(downDecimal)

                    // Scales the focus point's distance from the old translation by the zoom
                    // ratio, so the content under the fingers stays still. For example, with a
                    // focus of 0, an old translation of 0.2 and a zoom going from 2 to 3, the
                    // ratio is 1.5 and the new translation is 0.3.
                    val newEndX = pinchXPercent - (pinchXPercent - oldTranX) * hXRatio
                    val newEndY = pinchYPercent - (pinchYPercent - oldTranY) * hXRatio

                    //以缩放中心点为基准平移
                    mRender.setTranslate(newEndX, newEndY)
                    surfaceView.requestRender()
                }
                return true
            }
        })
    }

}
