/*
 * Draws a horizontally scrollable 24-hour timeline whose centre marks the selected time of day,
 * with ticks, time labels and shaded record and event spans. Position is kept as touchLeft, a
 * negative pixel distance mirrored into scrollX. It converts to seconds at validXRange/86400
 * pixels per second, and onMeasure recomputes validXRange from the current level data and
 * lineSpacingRatio. onTouchEvent feeds touches to a ScaleGestureDetector, which changes level and
 * ratio and requests layout, and to a GestureDetector, whose drags and flings move touchLeft and
 * report times to OnTimePickerListener. openDownloadMode and closeDownloadMode bracket a mode that
 * pins level 5 and limits dragging to downloadMaxScrollSec around the entry time.
 */
package com.hm.ext.playback.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Scroller
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.MergeTime
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHMS
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.ext.playback.helper.DrawTimeLineData
import com.hm.ext.playback.helper.OnScaleLevelListener
import com.hm.ext.playback.helper.OnTimePickerListener
import com.hm.ext.playback.helper.getLineStep
import com.hm.utils.delay
import com.hm.utils.roundTo1Decimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Bounds for mScaleFactor. Its integer part becomes scaleLevel and its tenths become
 * lineSpacingRatio, so the range gives levels 1 to 6, with a ratio of at most 1.5 at level 6.
 */
private const val MIN_SCALE_FACTOR = 1f
private const val MAX_SCALE_FACTOR = 6.5f

/**
 * The content is wider than the screen by validXRange. Scrolling by abs(touchLeft) brings the
 * matching second under the centre line, because ticks start at half the screen width.
 */
class HorTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mViewPaint = Paint() //视图范围画笔
    private val mTimeLinePaint = Paint() //时间线画笔
    private val mTimeTextPaint = Paint() //文字画笔
    private val mTimeAreaRecordPaint = Paint() //画录像段时间区域画笔
    private val mTimeAreaEventPaint = Paint() //画事件段时间区域画笔

    // UI 尺寸定义
    private val screenWidth = ZJUtil.getScreenWidth(context) //屏幕宽度
    /**
     * Second 0 is drawn here, so at scrollX 0 midnight sits at the screen centre.
     */
    private val drawLineStartX = screenWidth / 2 //起始绘制点X
    private val drawAreaHeight = ApplicationProxy.application.resources.getDimension(R.dimen.pb_timeline_draw_height) //刻度线绘制区域高度
    /**
     * Set in onMeasure to screenWidth + validXRange, so that both 00:00 and 23:59:59 can be
     * scrolled to the centre.
     */
    private var currViewWidth = screenWidth //当前View宽度
    private val highLineHeight = ApplicationProxy.application.resources.getDimension(R.dimen.dimen_12dp).toInt() //长刻度线高度
    private val smallLineHeight = ApplicationProxy.application.resources.getDimension(R.dimen.sdk_download_text_margin).toInt() //短刻度线高度
    private val lineWidth = ApplicationProxy.application.resources.getDimension(R.dimen.sdk_timeline_tick_height).toInt() //刻度线宽度
    private val textSize = ApplicationProxy.application.resources.getDimension(R.dimen.dimen_12dp).toInt() //文字大小
    private val textY = ApplicationProxy.application.resources.getDimension(R.dimen.pb_timeline_text_y).toInt() //时间Y
    private val recordTop = ApplicationProxy.application.resources.getDimension(R.dimen.sdk_timeline_face_step).toInt() //录像top
    private val eventTop = ApplicationProxy.application.resources.getDimension(R.dimen.sdk_timeline_face_step).toInt() //事件top

    /**
     * Ranges over 1 to 6 and indexes drawTLList as scaleLevel - 1.
     */
    private var scaleLevel = 3 //默认缩放级别
    /**
     * Stretches the tick step within a level, from 1.0 up to 1.9, and multiplies both the drawn
     * tick spacing and validXRange.
     */
    private var lineSpacingRatio = 1f //刻度线缩放比例
    private val drawTLList = getTimeLineData() //绘制数据列表
    /**
     * The list is zero-based, so index 2 holds level 3, the default.
     */
    private var currDrawTLData = drawTLList[scaleLevel - 1] //从缩放级别1开始
    private var currTimeHMS = DateTimeHMS(0, 0, 0) //当前时间

    private var videoAreaList = mutableListOf<MergeTime>() //用于画[录像]段数据，time值为当天的秒数
    private var eventAreaList = mutableListOf<MergeTime>() //用于画[事件]段数据，time值为当天的秒数

    // 事件相关
    private var scaleDetector: ScaleGestureDetector? = null  //缩放回调
    private var moveDetector: GestureDetector? = null //时间轴滑动回调
    private var timePickerListener: OnTimePickerListener? = null //时间轴监听
    private var scaleLevelListener: OnScaleLevelListener? = null // 缩放级别监听
    /**
     * Starts equal to scaleLevel, so the pinch gesture begins from the current level rather than
     * from 0.
     */
    private var mScaleFactor = 0f // 缩放因子
    /**
     * Holds the last factor value that was acted on. It starts at 1, which makes the first pinch
     * step after creation always pass the change check.
     */
    private var downDecimal = 0f // 保存手势放大比例的小数位
    private var isScaling = false
    private var scroller: Scroller? = null

    private var touchStartX = 0 // 按下时的touchLeft
    /**
     * Always between -validXRange and 0 after a drag or fling. Its absolute value is the scrollX
     * that the view is scrolled to.
     */
    private var touchLeft = 0 // 当前滑动距离（负值）
    /**
     * Pixel length of the whole day at the current level and ratio. It stays 0 until the first
     * onMeasure, so time conversions before then give midnight.
     */
    private var validXRange = 0 // 刻度线可滑动的有效范围
    private var downX = 0f // 当前点击的X轴位置
    private var userTouch = false // 用户是否点击了时间轴

    // 用于在Scroller滚动结束后重置滚动状态
    private var scrollDelayJob: Job? = null
    private var isScrolling = false

    // 下載模式数据
    private var openDownload = false
    private var downloadWidth = 0 // 下载范围的长度
    private var downloadStartX = 0 // 下载范围开始位置
    /**
     * touchLeft bound nearest 0, the earliest time allowed in download mode; downloadMaxX is the
     * most negative bound, the latest time.
     */
    private var downloadMinX = 0 // 下载范围最小值
    private var downloadMaxX = 0 // 下载范围最大值
    private var downloadMaxScrollSec = 600 //下载模式，截取滑动范围的最大秒数
    private var downloadOriginHms = DateTimeHMS(0, 0, 0) //进入下载模式时的原始时间
    private var downloadMinHms = DateTimeHMS(0, 0, 0) // 下载模式时间下限
    private var downloadMaxHms = DateTimeHMS(0, 0, 0) // 下载模式时间上限
    var downloadStartHms = DateTimeHMS(0, 0, 0) //下载范围开始时间
    var downloadEndHms = DateTimeHMS(0, 0, 0) //下载范围结束时间

    init {
        currTimeHMS = DateTimeHMS(0, 0, 0)
        videoAreaList = mutableListOf()
        eventAreaList = mutableListOf()
        mTimeLinePaint.color = resources.getColor(R.color.pb_timeline_line)
        mTimeLinePaint.strokeWidth = lineWidth.toFloat()
        mTimeTextPaint.color = resources.getColor(R.color.pb_timeline_text)
        mTimeTextPaint.textSize = textSize.toFloat()
        mTimeAreaRecordPaint.color = resources.getColor(R.color.pb_timeline_record_area)
        mTimeAreaEventPaint.color = resources.getColor(R.color.sdk_timeline_time_text_light)
        mViewPaint.color = resources.getColor(R.color.pb_timeline_center_line)

        initScroll()
        initScaleDetector()

        mScaleFactor = scaleLevel.toFloat()
        downDecimal = 1f
        downloadMaxScrollSec = 600
        downloadOriginHms = DateTimeHMS(0, 0, 0)
        downloadMinHms = DateTimeHMS(0, 0, 0)
        downloadMaxHms = DateTimeHMS(0, 0, 0)
        downloadStartHms = DateTimeHMS(0, 0, 0)
        downloadEndHms = DateTimeHMS(0, 0, 0)
    }

    /**
     * 计算下载模式时间轴的绘制开始位置
     */
    private fun calDownloadStartX() {
        //把距离（分母） 转换为 时间（分子）
        val currStepRatio = validXRange / 86400f
        // Gives the touchLeft value of the entry time. For example, validXRange 8640 and an origin
        // of 36000 s give -3600.
        downloadStartX = -(Math.abs(downloadOriginHms.handleToSecond() * currStepRatio).toInt())
    }

    /**
     * Maps a scroll distance in pixels to a time of day. The two ends map exactly to 00:00:00 and
     * 23:59:59. In download mode, a touchLeft sitting on a clamp bound returns the precomputed
     * bound time, so pixel truncation cannot drift past it. Otherwise the seconds are distance
     * divided by pixels per second; for example, 3600 px with validXRange 8640 gives 36000 s,
     * which is 10:00:00.
     */
    private fun getTimeInfoByDistance(scrollDistance: Int): DateTimeHMS {
        var newTimeInfo = DateTimeHMS(0, 0, 0)
        when (scrollDistance) {
            0 -> {
                newTimeInfo = DateTimeHMS(0, 0, 0)
            }
            validXRange -> {
                newTimeInfo = DateTimeHMS(23, 59, 59)
            }
            else -> {
                if (openDownload) {
                    when (touchLeft) {
                        downloadMinX -> {
                            // 如果约束的下限相等，返回下限时间
                            newTimeInfo = downloadMinHms
                        }
                        downloadMaxX -> {
                            // 如果约束的上限相等，返回上限时间
                            newTimeInfo = downloadMaxHms
                        }
                        else -> {
                            val currStepRatio = validXRange / 86400f
                            val second = (scrollDistance / currStepRatio).toInt()
                            newTimeInfo = second.handleSecondToHMS()
                        }
                    }
                } else {
                    val currStepRatio = validXRange / 86400f
                    val second = (scrollDistance / currStepRatio).toInt()
                    newTimeInfo = second.handleSecondToHMS()
                }
            }
        }
        return newTimeInfo
    }

    /**
     * Builds one entry per level 1 to 6. smallStepSec is 86400 / smallLineCount, for example 30 s
     * at level 1 and 1440 s at level 5. The unscaled width is smallLineCount ticks times
     * getLineStep(), so higher levels give shorter timelines with coarser ticks.
     */
    private fun getTimeLineData(): List<DrawTimeLineData> {
        val timeLineData = mutableListOf<DrawTimeLineData>()
        for (index in 1..6) {
            val timeQuantum: Int // 长刻度线的时间间隔（秒）
            val smallLineCount: Int // 一天内短刻度线的个数
            val highLineInterval: Int // 长刻度线的间隔，每隔多少个小刻度线描绘一个高刻度线
            when (index) {
                1 -> {
                    timeQuantum = 14400
                    smallLineCount = 2880
                    highLineInterval = 5
                }
                2 -> {
                    timeQuantum = 7200
                    smallLineCount = 1440
                    highLineInterval = 5
                }
                3 -> {
                    timeQuantum = 3600
                    smallLineCount = 720
                    highLineInterval = 5
                }
                4 -> {
                    timeQuantum = 1800
                    smallLineCount = 300
                    highLineInterval = 6
                }
                5 -> {
                    timeQuantum = 600
                    smallLineCount = 60
                    highLineInterval = 10
                }
                else -> {
                    timeQuantum = 300
                    smallLineCount = 30
                    highLineInterval = 10
                }
            }
            val smallStepSec = 24 * 60 * 60 / smallLineCount
            // 刻度线绘制的总长度
            val timeLineWidth = smallLineCount * getLineStep()
            val drawTimeLineData = DrawTimeLineData(
                index,
                timeQuantum,
                highLineInterval,
                smallLineCount,
                smallStepSec,
                timeLineWidth
            )
            timeLineData.add(drawTimeLineData)
        }
        return timeLineData
    }

    /**
     * A positive downloadWidth means the centre moved later than the entry time, so the range runs
     * from origin to current. A negative one means it moved earlier, so it runs from current to
     * origin. At zero both ends are the origin. The result is pushed to the listener on every
     * call.
     */
    private fun handleDownloadData() {
        if (openDownload) {
            downloadWidth = Math.abs(touchLeft) - Math.abs(downloadStartX)
            if (downloadWidth < 0) {
                downloadStartHms = getTimeInfoByDistance(Math.abs(touchLeft))
                downloadEndHms = downloadOriginHms
            } else if (downloadWidth > 0) {
                downloadStartHms = downloadOriginHms
                downloadEndHms = getTimeInfoByDistance(Math.abs(touchLeft))
            } else {
                downloadStartHms = downloadOriginHms
                downloadEndHms = downloadOriginHms
            }
            timePickerListener?.onDownloadScroll(downloadWidth, downloadStartHms, downloadEndHms)
        }
    }

    /**
     * The "touch ended" notice goes out before the detector sees the up event. The onSingleTapUp
     * and onFling below both return false, so an up event normally falls through. It then commits
     * the current time with actionUP true; after a fling, that time is the fling target already
     * stored in touchLeft.
     */
    private fun handleGestureDetector(event: MotionEvent) {
        val isActionUp = (event.action == MotionEvent.ACTION_UP)
        // 抬起时通知触摸结束
        if (isActionUp) {
            timePickerListener?.onUserTouchTimeLine(false)
        }
        val touchEvent = moveDetector?.onTouchEvent(event) ?: false
        if (touchEvent) return
        if (isActionUp) {
            scrollDistanceToTime(true)
            userTouch = false
        }
    }

    /**
     * The swap only takes effect on the next measure pass, where onMeasure rebuilds validXRange
     * and re-centres currTimeHMS.
     */
    private fun handleScaleLevel() {
        scaleLevelListener?.onScaleLevel("等级->$scaleLevel 放大比例->$lineSpacingRatio")
        currDrawTLData = drawTLList[scaleLevel - 1]
        requestLayout()
    }

    private fun initScaleDetector() {
        context?.let { ctx ->
            scaleDetector = ScaleGestureDetector(
                ctx,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        // Amplifies each pinch step by 1.5; for example, a detector factor of 1.1
                        // becomes 1.15.
                        val scale = 1 + (detector.scaleFactor - 1) * 1.5f // 此处添加加速因子提升缩放灵敏度
                        mScaleFactor *= scale
                        // 将缩放因子限制在最小和最大缩放因子之间
                        mScaleFactor = mScaleFactor.coerceIn(MIN_SCALE_FACTOR, MAX_SCALE_FACTOR)
                        // Work happens only when the rounded factor changes, so small pinch jitter
                        // does not trigger relayouts.
                        val currDecimal = mScaleFactor.roundTo1Decimal()
                        if (downDecimal != currDecimal) {
                            val currInt = mScaleFactor.toInt()
                            downDecimal = currDecimal
                            // Only the tenths are kept. For example, a rounded factor of 3.4 gives
                            // ratio 1.4, and a pinch that crosses 4 yields ratio 1.0 at level 4.
                            lineSpacingRatio =
                                1f + (downDecimal - downDecimal.toInt()).roundTo1Decimal()
                            // The level comes from the unrounded factor, so it changes exactly
                            // when the factor crosses an integer.
                            if (scaleLevel != currInt) {
                                // 切换缩放级别
                                scaleLevel = currInt
                                handleScaleLevel()
                            } else {
                                // 同一个缩放级别的缩放动画
                                scaleLevelListener?.onScaleLevel("等级->$scaleLevel 放大比例->$lineSpacingRatio")
                                // 重新测量并绘制
                                requestLayout()
                            }
                        }
                        return true
                    }
                })
        }
    }

    private fun initScroll() {
        scroller = Scroller(context)
        moveDetector =
            GestureDetector(context, object : GestureDetector.OnGestureListener {
                override fun onShowPress(e: MotionEvent) {}
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                // Returning true here is what lets the detector go on to deliver scroll and fling
                // callbacks for this gesture.
                override fun onDown(e: MotionEvent): Boolean {
                    userTouch = true
                    timePickerListener?.onUserTouchTimeLine(true)
                    downX = e.x
                    // Stopping a running fling snaps touchLeft to the position actually shown,
                    // instead of the fling target, so the new drag starts from what the user sees.
                    if (scroller?.isFinished == false) {
                        scroller?.forceFinished(true)
                        touchLeft = -scrollX
                    }
                    // Anchor for onScroll, which adds the total finger offset from downX to this
                    // value rather than accumulating per-event deltas.
                    touchStartX = touchLeft

                    // 判斷是否是下載模式
                    if (openDownload) {
                        calDownloadStartX()

                        // 计算可滑动的范围
                        val currStepPX = (getLineStep() * lineSpacingRatio).toInt()
                        // At level 5 with 1440 s ticks, 600 s is 600/1440 of one tick step in
                        // pixels.
                        val downloadMaxSecDistance =
                            (downloadMaxScrollSec.toFloat() / currDrawTLData.smallStepSec * currStepPX).toInt()
                        // 从原点绘制的时间轴往左边滑动，左边的时间戳会更加小，所以 最小值 需要加上 相关距离
                        downloadMinX = downloadStartX + downloadMaxSecDistance
                        // 最大值 亦然
                        downloadMaxX = downloadStartX - downloadMaxSecDistance
                    }

                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Flinging is disabled in download mode, so there a range can only be adjusted
                    // by dragging.
                    if (openDownload) {
                        return false
                    }
                    // Velocity is in pixels per second. A tenth of it is used as the throw
                    // distance, so -3000 moves 300 px toward later times.
                    var newTouchLeft = touchLeft + (velocityX / 10).toInt()
                    if (openDownload) {
                        if (newTouchLeft > downloadMinX) {
                            newTouchLeft = downloadMinX
                        } else if (newTouchLeft < downloadMaxX) {
                            newTouchLeft = downloadMaxX
                        }
                    }
                    if (newTouchLeft > 0) {
                        newTouchLeft = 0
                    }
                    if (newTouchLeft < -validXRange) {
                        newTouchLeft = -validXRange
                    }
                    //根据假设的touchLeft与当前的滚动距离，修正绘制的距离 fix scrollDistance by touchLeft
                    if (touchLeft != newTouchLeft) {
                        touchLeft = newTouchLeft
                        // The target scrollX minus the current scrollX. The scroller animates over
                        // 500 ms and computeScroll applies each step.
                        val dx = Math.abs(touchLeft) - scrollX
                        if (dx != 0) {
                            // While true, onTouchEvent skips pinch handling. The job clears it 600
                            // ms later, just after the 500 ms animation, and any earlier pending
                            // reset is cancelled first so that a new fling restarts the window.
                            isScrolling = true
                            if (scrollDelayJob != null) scrollDelayJob?.cancel()
                            scrollDelayJob = null
                            scrollDelayJob = CoroutineScope(Dispatchers.Main).delay(600) {
                                isScrolling = false
                            }
                            scroller?.startScroll(scrollX, 0, dx, 0, 500)
                        }
                        invalidate()
                    }
                    return false
                }

                override fun onLongPress(e: MotionEvent) {
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Dragging right makes the offset positive, which moves touchLeft toward 0 and
                    // so toward earlier times.
                    val tempEventX = (e2.x - downX).toInt()
                    var tempTouchLeft = touchStartX + tempEventX
                    if (openDownload) {
                        if (tempTouchLeft > downloadMinX) {
                            tempTouchLeft = downloadMinX
                        } else if (tempTouchLeft < downloadMaxX) {
                            tempTouchLeft = downloadMaxX
                        }
                    }
                    when {
                        tempTouchLeft > 0 -> {
                            tempTouchLeft = 0
                        }
                        tempTouchLeft < -validXRange -> {
                            tempTouchLeft = -validXRange
                        }
                    }
                    // The listener and the scroll are updated only on an actual pixel change.
                    // Repeated move events at a clamp therefore report nothing new.
                    if (touchLeft != tempTouchLeft) {
                        touchLeft = tempTouchLeft
                        scrollDistanceToTime(false)
                        handleDownloadData()
                        scrollTo(Math.abs(touchLeft), 0)
                    }
                    return true
                }
            })
    }

    /**
     * Pass true only on a finished gesture, so listeners can tell live dragging from a final
     * selection.
     */
    private fun scrollDistanceToTime(actionUP: Boolean) {
        val scrollDistance = Math.abs(touchLeft)
        currTimeHMS = getTimeInfoByDistance(scrollDistance)
        timePickerListener?.onTimeChange(currTimeHMS, actionUP)
    }

    /**
     * 修改缩放级别
     */
    fun changeScaleLevel(level: Int) {
        // Out-of-range levels are ignored. A valid level resets the ratio to 1.0 and realigns
        // mScaleFactor, so the next pinch starts from that level.
        if (level in 1..6) {
            scaleLevel = level
            mScaleFactor = scaleLevel.toFloat()
            lineSpacingRatio = 1f
            handleScaleLevel()
        }
    }

    /**
     * 清除视频区域和事件区域
     */
    fun clearDrawAreaData() {
        videoAreaList.clear()
        eventAreaList.clear()
        invalidate()
    }

    /**
     * 退出下载模式
     */
    fun closeDownloadMode(): DateTimeHMS {
        // Returns the view to the time it had when download mode started, whatever range was
        // dragged.
        moveTimeLineWithSecond(downloadOriginHms.handleToSecond())
        openDownload = false
        return downloadOriginHms
    }

    override fun computeScroll() {
        super.computeScroll()
        // Drives the fling animation frame by frame until the scroller reports it has finished.
        if (scroller?.computeScrollOffset() == true) {
            scroller?.let { scrollTo(it.currX, it.currY) }
            invalidate()
        }
    }

    /**
     * 当前时间
     */
    val lastTimeHMS: DateTimeHMS
        get() = currTimeHMS

    /**
     * 通过时间移动时间轴
     */
    fun moveTimeLineWithSecond(second: Int) {
        // Does not notify the listener; it only moves the view. Because it depends on validXRange,
        // calling it before the first measure scrolls to 0, and onMeasure later re-applies
        // currTimeHMS.
        if (currTimeHMS.handleToSecond() != second) {
            currTimeHMS = second.handleSecondToHMS()
        }
        val currStepRatio = validXRange / 86400f
        // For example, 36000 s with validXRange 8640 gives 3600 px.
        val distance = Math.abs(second * currStepRatio).toInt()
        touchLeft = -distance
        scrollTo(distance, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制整个背景 或者 点击的背景色
        canvas.drawRect(
            0f, 0f,
            currViewWidth.toFloat(),
            drawAreaHeight,
            mViewPaint
        )
        val currStepPX = getLineStep() * lineSpacingRatio //当前缩放级别比例下, 每一个刻度的像素绘制距离
        val currStepSec = currDrawTLData.smallStepSec.toFloat() //获取刻度线 绘制最小间隔
        var refX = drawLineStartX.toFloat()  //确定绘制参数 将刻度线的起点对齐屏幕的中心点
        var refLW = 0
        // Draws one tick per smallStepSec across the day. A long, labelled tick appears every
        // largeStepCount ticks, starting with the label at 00:00.
        for (secondDraw in 0 until 86400 step (currDrawTLData.smallStepSec) ) {
            if (refLW == 0) {
                canvas.drawRect(
                    refX,
                    0f,
                    refX + lineWidth,
                    highLineHeight.toFloat(),
                    mTimeLinePaint
                )
                val timeText = secondDraw.handleSecondToHM().timeText
                // Shifts the label left by about a quarter of textSize per character, roughly
                // centring it on the tick. The shift uses integer arithmetic.
                canvas.drawText(timeText,
                    refX - timeText.length * textSize / 4,
                    textY.toFloat(),
                    mTimeTextPaint
                )
            } else {
                canvas.drawRect(
                    refX,
                    0f,
                    refX + lineWidth,
                    smallLineHeight.toFloat(),
                    mTimeLinePaint
                )
            }
            refX += currStepPX
            refLW += 1
            if (refLW == currDrawTLData.largeStepCount) {
                refLW = 0
            }
        }

        if (videoAreaList.isNotEmpty()) {
            videoAreaList.forEach {
                // Uses the same position formula as the ticks: centre plus seconds divided by
                // seconds per tick, times pixels per tick. For example, 3600 s with 120 s ticks
                // and a 10 px step lands 300 px right of the start.
                val drawSX = (drawLineStartX + it.startTime.handleToSecond() / currStepSec * (currStepPX))
                val drawEX = (drawLineStartX + it.endTime.handleToSecond() / currStepSec * (currStepPX))
                canvas.drawRect(
                    drawSX,
                    recordTop.toFloat(),
                    drawEX,
                    drawAreaHeight,
                    mTimeAreaRecordPaint
                )
            }
        }

        if (eventAreaList.isNotEmpty()) {
            eventAreaList.forEach {
                val drawSX = (drawLineStartX + it.startTime.handleToSecond() / currStepSec * (currStepPX))
                val drawEX = (drawLineStartX + it.endTime.handleToSecond() / currStepSec * (currStepPX))
                canvas.drawRect(
                    drawSX,
                    eventTop.toFloat(),
                    drawEX,
                    drawAreaHeight,
                    mTimeAreaEventPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 测算View的宽度 并且 设置间隔倍数与相应的尺寸（宽度为屏幕宽度加刻度线长度，高度使用已有）
        validXRange = (currDrawTLData.timeLineWidth * lineSpacingRatio).toInt()
        //View的实际宽度（看不到的和可以看到的）
        currViewWidth = (screenWidth + validXRange)
        setMeasuredDimension(currViewWidth, measuredHeight)
        // Keeps the same time under the centre line after a zoom changes the pixel scale.
        moveTimeLineWithSecond(currTimeHMS.handleToSecond())
        // Download bounds are pixel values, so they are recomputed for the new scale.
        if (openDownload) {
            calDownloadStartX()
            handleDownloadData()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // During download mode or a running fling, pinch input is ignored and only drags and
        // flings are processed.
        if (openDownload || isScrolling) {
            handleGestureDetector(event)
        } else {
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // 当检测到有两个以上的触点时，视为缩放手势的开始
                    if (event.pointerCount >= 2) {
                        isScaling = true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A non-scaling ACTION_UP is not announced here, because handleGestureDetector
                    // announces it itself.
                    if (isScaling || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                        timePickerListener?.onUserTouchTimeLine(false)
                    }
                    if (isScaling) {
                        // 当检测到ACTION_UP时，结束缩放手势的检测
                        isScaling = false
                        // Ending a pinch consumes the up event, so no time is committed with
                        // actionUP true.
                        return true
                    }
                }
            }

            // 处理缩放手势的逻辑
            scaleDetector?.onTouchEvent(event)

            // 如果当前正在进行缩放手势，则不进行滑动手势的处理
            if (!isScaling) {
                handleGestureDetector(event)
            }
        }
        return true
    }

    /**
     * changeScaleLevel only requests layout, so the time read below still uses the old touchLeft
     * and validXRange together and stays consistent.
     */
    fun openDownloadMode() {
        openDownload = true
        changeScaleLevel(5)

        val distanceS = getTimeInfoByDistance(Math.abs(touchLeft))
        currTimeHMS = distanceS
        // 保存进入下载模式时的原始时间
        downloadOriginHms = distanceS
        downloadStartHms = distanceS
        downloadEndHms = distanceS

        val currentSecond = distanceS.handleToSecond()
        // 截取最大/最小 SecondOfDay
        downloadMinHms = if (currentSecond - downloadMaxScrollSec < 0) {
            DateTimeHMS(0, 0, 0)
        } else if (currentSecond - downloadMaxScrollSec > 86399) {
            DateTimeHMS(23, 59, 59)
        } else {
            (currentSecond - downloadMaxScrollSec).handleSecondToHMS()
        }
        downloadMaxHms = if (currentSecond + downloadMaxScrollSec < 0) {
            DateTimeHMS(0, 0, 0)
        } else if (currentSecond + downloadMaxScrollSec > 86399) {
            DateTimeHMS(23, 59, 59)
        } else {
            (currentSecond + downloadMaxScrollSec).handleSecondToHMS()
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Cancels the pending reset of isScrolling so that it does not run after the view is
        // discarded.
        if (scrollDelayJob != null) scrollDelayJob?.cancel()
        scrollDelayJob = null
    }

    /**
     * Copies the given spans into the view's own list, so later changes to the caller's list do
     * not affect drawing.
     */
    fun setEventArea(areaList: List<MergeTime>) {
        eventAreaList.clear()
        eventAreaList.addAll(areaList)
        invalidate()
    }

    fun setRecordArea(recordAreaList: List<MergeTime>) {
        videoAreaList.clear()
        videoAreaList.addAll(recordAreaList)
        invalidate()
    }

    fun setScaleLevelListener(listener: OnScaleLevelListener) {
        scaleLevelListener = listener
        // Reports the current level at once, so a new listener starts out in sync.
        scaleLevelListener?.onScaleLevel("等级->$scaleLevel 放大比例->$lineSpacingRatio")
    }

    /**
     * 设置时间选取监听
     */
    fun setTimePickerListener(timePickerListener: OnTimePickerListener) {
        this.timePickerListener = timePickerListener
    }
}
