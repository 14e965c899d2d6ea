/*
 * Hosts one OpenGL surface view per camera of a device, plus extra views for human tracking or a
 * split image, inside an inflated scrolling container, and passes all stream control on to
 * MSStreamManager. initStream stores the device id, and initData loads the player ability and
 * camera count. When the camera count changes, initData rebuilds the views through
 * checkDeviceCamCount, which applies a default screen mode and hands the view list to the stream
 * manager. setVideoMode copies the creation-order list into a display-order list and lays it out
 * by orientation and mode, while taps on inner videos swap entries and lay out again.
 * captureVideoImages gathers one bitmap per camera id under a one-second timeout.
 */
package com.hm.video.player

import android.app.Application
import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.keyIterator

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.FirstVideoFrameShowCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.PlayCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.StreamChannelCreatedCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.TalkVolumeCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.TimeStampChangedCallback
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean
import com.evlevio.smarthome.viewer.callback.HMMediaStatus
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener
import com.evlevio.smarthome.viewer.callback.OnMergeHorMoveCallback
import com.evlevio.smarthome.viewer.callback.VideoRateLisener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.databinding.MsPlayerBinding
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.gl.GLRenderTypeEnum
import com.evlevio.smarthome.viewer.ui.gl.GLRenderTypeEnum.FIT_AUTO_HEIGHT
import com.evlevio.smarthome.viewer.ui.gl.GLRenderTypeEnum.FIT_CENTER
import com.evlevio.smarthome.viewer.ui.gl.GLRenderTypeEnum.FIT_REAL_WIDTH
import com.evlevio.smarthome.viewer.ui.gl.GLRenderTypeEnum.FIT_XY
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.bean.MSPlayerAbility
import com.hm.video.player.renderer.InnerVideoBind
import com.hm.video.player.renderer.MSScreenMode
import com.hm.video.player.renderer.OnAngleChangedCallback
import com.hm.video.player.renderer.OnCaptureBitmapCallback
import com.hm.video.player.renderer.OnCaptureBitmapListCallback
import com.hm.video.player.renderer.OnSpecialClickListener
import com.hm.video.player.renderer.swap
import com.hm.video.player.stream.MSStreamManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The device id may come from the constructor or from initStream, and no surfaces exist until
 * initData runs with a non-empty id and builds them.
 */
class MSPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private var mDeviceId: String = ""
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "MSPlayerView"

    /**
     * Read once from the application resources; it is used as the right margin of inner videos and
     * as the gap between inner videos stacked on the same main view.
     */
    private val dp_12 = ApplicationProxy.getApplication().resources.getDimension(R.dimen.dimen_12dp).toInt()

    /**
     * Inflated with attachToParent set to false, so the init block must add the root to this view
     * itself.
     */
    private val mViewBind = MsPlayerBinding.inflate(LayoutInflater.from(context), this, false)

    private val scrollView = mViewBind.root

    /**
     * Container that receives every surface view; the surfaces use ConstraintLayout params, while
     * this view's own params are cast to FrameLayout.LayoutParams.
     */
    private val rootView = mViewBind.rootView

    /**
     * Stays null until setVideoMode runs with at least one surface, and the layout helpers may
     * overwrite it when they fall back to a default mode.
     */
    private var mScreenMode: MSScreenMode? = null

    private val streamManager = MSStreamManager()

    /**
     * Runs both when the container itself is clicked and when a surface reports a normal click.
     */
    private var rootClickListener: Runnable? = null

    /**
     * Holds the running capture so that a second captureVideoImages call is ignored and destroy
     * can cancel it.
     */
    private var captureJob: Job? = null

    /*****************************begin variable for init step********************************************/

    private var cameraCount = 0

    /**
     * Surfaces in creation order; creation index i maps to view id player_surface_i, and the
     * stream manager receives this same list.
     */
    internal val originSurfaceList = mutableListOf<SingleGLSurfaceView>()

    /**
     * Display order for the current mode; inner-video taps swap its entries, and setVideoMode
     * resets it to a copy of originSurfaceList.
     */
    private val changedSurfaceList = mutableListOf<SingleGLSurfaceView>()

    /**
     * Only read by the portrait SINGLE_SCREEN layout, where it hides the secondary surfaces
     * instead of placing them as inner videos.
     */
    private var hideHumanTrack = false

    /**
     * 当前界面方向
     */
    private var currOrientation = resources.configuration.orientation

    /**
     * 保存横屏和竖屏模式下 设备是否显示内部画面
     * true 显示
     * false 不显示
     */
    private var showInnerVideo = true

    /**
     * 根据当前屏幕方向来适配宽高
     */
    private var adaptiveWH = if (currOrientation == ORIENTATION_PORTRAIT) {
        // Fixed at construction and never recomputed on orientation change. For example, 1080
        // gives a portrait surface of 1080 x 607 (1080 / 16 * 9 = 607.5, truncated) and an inner
        // surface of 270 x 151.
        ZJUtil.getScreenWidth(ApplicationProxy.getApplication())
    } else {
        ZJUtil.getScreenHeight(ApplicationProxy.getApplication())
    }

    /**
     * 竖屏状态对应的画面宽度
     */
    val porSurfaceWidth = adaptiveWH

    /**
     * 画面高度 = 外部画面宽高比为 16 : 9
     * 竖屏状态对应的画面高度
     */
    val porSurfaceHeight = (porSurfaceWidth / 16f * 9f).toInt()

    /**
     * 内部画面是外部画面的1 / 4
     * 竖屏状态对应的画面宽度
     */
    private val porInnerSurfaceWidth = porSurfaceWidth / 4

    /**
     * 内部画面是外部画面的1 / 4
     * 竖屏状态对应的画面高度
     */
    private val porInnerSurfaceHeight = porSurfaceHeight / 4

    /*****************************end variable for init step********************************************/

    private var scrollMaxHeight = -1

    /**
     * Starts as a default instance and is replaced by initData once a device id is known.
     */
    private var playerAbility: MSPlayerAbility

    /**
     * Adds the inflated layout and routes clicks on the empty container to the same listener that
     * surfaces use.
     */
    init {
        addView(scrollView)
        rootView.setOnClickListener {
            rootClickListener?.run()
        }
        playerAbility = MSPlayerAbility()
    }

    /**
     * initData runs first, so when the surfaces are rebuilt they are already registered with the
     * stream manager before its initStream call.
     */
    fun initStream(deviceId: String, timeoutMillSec: Long, threadSpeed: Int, streamCreateCB: StreamChannelCreatedCallback?, firstFrameShowCB: FirstVideoFrameShowCallback?, playCB: PlayCallback?) {
        mDeviceId = deviceId
        initData()
        streamManager.initStream(deviceId, timeoutMillSec, threadSpeed, streamCreateCB, firstFrameShowCB, playCB)
    }

    /**
     * Plain pass-through to the stream manager; the overloads below that take only a start time
     * forward an empty end time.
     */
    fun startCloudOrCardStream(startTime: String, endTime: String, timeStampChangedCallback: TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener? = null) {
        streamManager.startCloudOrCardStream(startTime, endTime, timeStampChangedCallback, onCreateStreamListener)
    }

    fun startCloudStream(startTime: String, endTime: String, timeStampChangedCallback: TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener? = null) {
        streamManager.startCloudStream(startTime, endTime, timeStampChangedCallback, onCreateStreamListener)
    }

    fun startRecordStream(startTime: String, endTime: String, timeStampChangedCallback: TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener? = null) {
        streamManager.startRecordStream(startTime, endTime, timeStampChangedCallback, onCreateStreamListener)
    }

    /**
     * reverse selects the playback direction and videoSpeed the rate; both are passed on
     * unchanged.
     */
    fun startStreamPlayScale(reverse: Boolean, videoSpeed: Double) {
        streamManager.startStreamPlayScale(reverse, videoSpeed)
    }

    fun startCloudOrCardStream(startTime: String, timeStampChangedCallback: TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener? = null) {
        startCloudOrCardStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    fun startCloudStream(startTime: String, timeStampChangedCallback: TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener? = null) {
        startCloudStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    fun startRecordStream(startTime: String, timeStampChangedCallback: TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener? = null) {
        startRecordStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    fun startStreamPlayScale(videoSpeed: Double) {
        streamManager.startStreamPlayScale(false, videoSpeed)
    }

    /**
     * Uses a 15000 ms timeout and a thread speed of 40.
     */
    fun initStream(deviceId: String, streamCreateCB: StreamChannelCreatedCallback?, firstFrameShowCB: FirstVideoFrameShowCallback?, playCB: PlayCallback?) {
        initStream(deviceId, 15000, 40, streamCreateCB, firstFrameShowCB, playCB)
    }

    /**
     * Turns the three separate callbacks into a single IHMMediaCallback, mapping play results to
     * HMMediaStatus values on the main thread.
     */
    fun initStream(deviceId: String, timeoutMillSec: Long, threadSpeed: Int, mediaCallback: IHMMediaCallback?) {
        mDeviceId = deviceId
        initData()
        streamManager.initStream(deviceId, timeoutMillSec, threadSpeed, {
            mediaCallback?.onStreamChannelCreated() }, {
            mediaCallback?.onFirstVideoFrameShow() }) { streamId, vodType, errorCode ->
            CoroutineScope(Dispatchers.Main).launch {
                mediaCallback?.run {
                    // The checks run in order, so a CLOSE vodType reports PLAY_END whatever the
                    // error code is. For example, a TIME_OUT error with a non-CLOSE type gives
                    // CONNECT_FAIL.
                    when {
                        vodType == VODTypeEnum.CLOSE -> {
                            onMediaStatus(streamId, HMMediaStatus.PLAY_END)
                        }
                        errorCode == ErrorEnum.TIME_OUT.intValue() -> {
                            onMediaStatus(streamId, HMMediaStatus.CONNECT_FAIL)
                        }
                        errorCode == ErrorEnum.ERR_FULL.intValue() -> {
                            onMediaStatus(streamId, HMMediaStatus.EXCEED_LIMIT)
                        }
                        errorCode == ErrorEnum.TOKEN_INVALID.intValue() -> {
                            onMediaStatus(streamId, HMMediaStatus.TOKEN_INVALID)
                        }
                        else -> {
                            // A SUCCESS code reports nothing unless the type is TEARDOWN, which
                            // falls through to PLAY_ERROR, as does any error code not matched
                            // above.
                            if (errorCode == ErrorEnum.SUCCESS.intValue() && vodType != VODTypeEnum.TEARDOWN) return@launch
                            onMediaStatus(streamId, HMMediaStatus.PLAY_ERROR)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same defaults as the other short overload: 15000 ms and a thread speed of 40.
     */
    fun initStream(deviceId: String, mediaCallBack: IHMMediaCallback) {
        initStream(deviceId, 15000, 40, mediaCallBack)
    }

    /**
     * Suspends until the renderer calls back. A null bitmap makes the non-null assertion throw
     * inside runCatching, so the coroutine resumes with that failure; if the callback never fires,
     * only the caller's timeout ends the wait.
     */
    private suspend fun captureVideoImage(view: SingleGLSurfaceView): Pair<Int, Bitmap> = suspendCoroutine {
        view.mRender.captureBitmap(object : OnCaptureBitmapCallback {
            override fun captureBitmap(bitmap: Bitmap?) {
                it.resumeWith(runCatching { Pair(view.currCamId, bitmap!!) })
            }
        })
    }

    /**
     * Used for SPECIAL_POR_SCREEN: the container and scrolling root match the parent width (-1),
     * the container wraps its content height (-2), and only the first surface in creation order is
     * sized and shown here.
     */
    private fun changeScreenPortraitMode() {
        val sl = scrollView.layoutParams
        sl.width = -1
        sl.height = -1
        scrollView.layoutParams = sl

        val rl = rootView.layoutParams as FrameLayout.LayoutParams
        rl.width = -1
        rl.height = -2
        rootView.layoutParams = rl

        changedSurfaceList.clear()
        changedSurfaceList.addAll(originSurfaceList)

        if (originSurfaceList.isNotEmpty()) {
            val subView = originSurfaceList[0]
            subView.id
            subView.restoreVideoLayout()
            val lp = (subView.layoutParams as ConstraintLayout.LayoutParams).also { resetAllAttr(it) }
            lp.width = -1
            lp.height = -1
            subView.layoutParams = lp
            subView.visibility = View.VISIBLE
            subView.saveVideoModeLayout(false, 0)
            subView.setRenderType(FIT_AUTO_HEIGHT)
        }
    }

    /**
     * Builds the camera order with the main camera id first, followed by every other id below
     * cameraCount. For example, a count of 3 with main id 1 gives [1, 0, 2]; a main id outside
     * that range is added on top, giving cameraCount + 1 entries.
     */
    private fun checkDeviceCamCount() {
        val camList = arrayListOf<Int>()
        val camIdMain = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraID(mDeviceId, true).apply {
            camList.add(this)
        }
        (0 until cameraCount).forEach {
            if (it != camIdMain) {
                camList.add(it)
            }
        }

        // Merge devices get exactly two surfaces, both on camera 0, at indexes 0 and 1, and the
        // rest of camList is not used.
        if (playerAbility.mergeHorMultiStream) {
            val rootView = createAndAddSurfaceView(0, 0, true)
            rootView.setSubMergeHorParam(playerAbility.mergeHorSubPercent)

            val subView = createAndAddSurfaceView(0, 1, true)
            subView.enableSoftZoom(false)
            // A drag by the user on the second view moves the first view's merge position; a move
            // not made by the user only updates the second view's track block.
            subView.setRootMergeHorParam(playerAbility.mergeHorRatio, object : OnMergeHorMoveCallback {
                override fun onXMove(xStartPercent: Float, fromUser: Boolean) {
                    if (fromUser) {
                        rootView.updateMergeHorParam(xStartPercent)
                    } else {
                        subView.changeTrackBlockView(xStartPercent)
                    }
                }
            })
        } else {
            var i = 0

            // i is the creation index. The else-if chain gives one role per index: human track on
            // index 0, fake three-camera split on index 1, otherwise a 3D-position check on index
            // 1 for multi-camera devices.
            camList.forEach {
                var supportHumanTrack = false
                var support3DPosition = false
                var splitBean: ScreenSplitBean? = null

                if (playerAbility.supportHumanTrack && i == 0) {
                    supportHumanTrack = true
                } else if (playerAbility.fakeThreeCamDevice && i == 1) {
                    splitBean = playerAbility.fakeThreeSplitBean
                    supportHumanTrack = true
                } else if (playerAbility.hasMultipleCamera && i == 1) {
                    support3DPosition = DeviceAbilityTools.support3DPosition(mDeviceId, it)
                }

                val surfaceView = createAndAddSurfaceView(it, i, supportHumanTrack, support3DPosition = support3DPosition)

                /**
                 * 也有是三焦设备 没分屏能力
                 */
                if (splitBean != null) {
                    surfaceView.setSplitScreen(splitBean, 0)
                }

                i++
            }

            // Adds one more view on the main camera with minimum zoom 2 and soft zoom disabled,
            // marked as the human-track view; supportZoom reports false for it.
            if (playerAbility.supportHumanTrack) {
                createAndAddSurfaceView(camList[0], i, true, minZoom = 2f).apply {
                    enableSoftZoom(false)
                    setHumanTrackFlag(true)
                }
                i++
            }

            // Shows the second part (1) of the same split bean on camera camList[1]; the regular
            // view for that camera was given part 0 above.
            if (playerAbility.fakeThreeCamDevice) {
                createAndAddSurfaceView(camList[1], i, true).apply {
                    playerAbility.fakeThreeSplitBean?.run {
                        setSplitScreen(this, 1)
                    }
                }
            }
        }

        // Applies the default mode for the current orientation; any other orientation value leaves
        // the views without a layout.
        when (currOrientation) {
            ORIENTATION_PORTRAIT -> {
                setVideoMode(MSScreenMode.SINGLE_SCREEN)
            }
            ORIENTATION_LANDSCAPE -> {
                setVideoMode(MSScreenMode.LAND_SINGLE_SCREEN)
            }
        }
        streamManager.setSurfaceList(originSurfaceList)
    }

    /**
     * Creates a view, gives it a placeholder portrait size and an id by creation index,
     * initialises its renderer, and appends it to both originSurfaceList and the container. Index
     * 0 and any index outside 1..9 all map to player_surface_0.
     */
    private fun createAndAddSurfaceView(camId: Int, index: Int, sharedHardData: Boolean = true, minZoom: Float = 1f, support3DPosition: Boolean = false): SingleGLSurfaceView {
        val surfaceView = SingleGLSurfaceView(context, null, sharedHardData, object : OnSpecialClickListener {
            // Swaps the clicked view's display position with its innerVideoChangeIndex; views not
            // in the display list are ignored.
            override fun onClickInnerVideo(subView: SingleGLSurfaceView) {
                val subIndex = subView.innerVideoChangeIndex
                val rootIndex = changedSurfaceList.indexOf(subView)
                if (rootIndex > -1) {
                    this@MSPlayerView.swapInnerVideo(rootIndex, subIndex)
                }
            }

            override fun onNormalClick() {
                this@MSPlayerView.rootClickListener?.run()
            }
        }).apply {
            // Every layout method casts these params back to ConstraintLayout.LayoutParams, so they must stay of that type.
            layoutParams = ConstraintLayout.LayoutParams(porSurfaceWidth, porSurfaceHeight)
            id = when(index) {
                1 -> R.id.player_surface_1
                2 -> R.id.player_surface_2
                3 -> R.id.player_surface_3
                4 -> R.id.player_surface_4
                5 -> R.id.player_surface_5
                6 -> R.id.player_surface_6
                7 -> R.id.player_surface_7
                8 -> R.id.player_surface_8
                9 -> R.id.player_surface_9
                else -> R.id.player_surface_0
            }
            initRender(mDeviceId, camId, index, minZoom, support3DPosition)
        }
        originSurfaceList.add(surfaceView)
        rootView.addView(surfaceView)
        return surfaceView
    }

    /**
     * Returns 1 when index is at or beyond the number of surfaces.
     */
    fun getSoftZoomScale(index: Int = 0): Float {
        return if (index < originSurfaceList.size) {
            originSurfaceList[index].getGLZoom()
        } else {
            1f
        }
    }

    /**
     * Places two views side by side under the main view, each half the portrait width and half the
     * portrait height (540 x 303 for a 1080-wide screen), and returns that row height.
     */
    private fun horizontalVideoLayout(mainSurfaceId: Int, leftSurfaceView: SingleGLSurfaceView, rightSurfaceView: SingleGLSurfaceView): Int {
        val itemHeight = porSurfaceHeight / 2

        leftSurfaceView.restoreVideoLayout()
        leftSurfaceView.layoutParams = (leftSurfaceView.layoutParams as ConstraintLayout.LayoutParams).also { resetAllAttr(it) }.apply {
            leftToLeft = 0
            topToBottom = mainSurfaceId
            width = porSurfaceWidth / 2
            height = itemHeight
        }
        leftSurfaceView.visibility = View.VISIBLE
        leftSurfaceView.saveVideoModeLayout(false, 9)

        rightSurfaceView.restoreVideoLayout()
        rightSurfaceView.layoutParams = (rightSurfaceView.layoutParams as ConstraintLayout.LayoutParams).also { resetAllAttr(it) }.apply {
            rightToRight = 0
            topToBottom = mainSurfaceId
            width = porSurfaceWidth / 2
            height = itemHeight
        }
        rightSurfaceView.visibility = View.VISIBLE
        rightSurfaceView.saveVideoModeLayout(false, 1)
        rightSurfaceView.setRenderType(FIT_CENTER)
        rightSurfaceView.showTrackBlock(false)
        return itemHeight
    }

    /**
     * Does nothing until a device id is set. The ability is always refreshed, but the views are
     * destroyed and rebuilt only when the camera count, clamped to at least 1, differs from the
     * previous one.
     */
    private fun initData() {
        if (mDeviceId.isEmpty()) return
        playerAbility = DeviceAbilityTools.getMSPlayerAbility(mDeviceId)
        var newCameraCount = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraConfig(mDeviceId).cameraCount
        if (newCameraCount < 1) {
            newCameraCount = 1
        }

        if (cameraCount != newCameraCount) {
            cameraCount = newCameraCount
            originSurfaceList.forEach {
                it.destroy()
                rootView.removeView(it)
            }
            originSurfaceList.clear()
            changedSurfaceList.clear()
            checkDeviceCamCount()
        }
    }

    /**
     * Deals inner views to main views in reverse order and wraps round. For example, with 2 main
     * views and 3 inner views, inner 0 goes to main 1, inner 1 to main 0, and inner 2 wraps back
     * to main 1 and is stacked below inner 0.
     */
    private fun innerVideoLayout(innerWidth: Int, innerHeight: Int, innerSurfaceList: List<SingleGLSurfaceView>, porSurfaceList: List<SingleGLSurfaceView>) {
        val rootSize = porSurfaceList.size
        var index = 0
        val bindViewSparse = SparseArray<InnerVideoBind>()
        innerSurfaceList.forEach {

            it.id

            if (index >= rootSize) {
                index = 0
            }

            // Last main view first; index resets to 0 once it passes the number of main views.
            val innerCamIndex = rootSize - 1 - index
            if (bindViewSparse.indexOfKey(innerCamIndex) >= 0) {
                // Each further inner view on the same main view moves down by one inner height
                // plus dp_12 from the previous one's top margin.
                bindViewSparse.get(innerCamIndex).also { bind ->
                    bind.topMargin += (dp_12 + innerHeight)
                    bind.bindViews.add(it)
                    bindViewSparse.put(innerCamIndex, bind)
                }
            } else {
                bindViewSparse.put(innerCamIndex, InnerVideoBind(dp_12).apply {
                    bindViews.add(it)
                })
            }

            val rootSurfaceView = porSurfaceList[innerCamIndex]
            it.restoreVideoLayout()
            // Anchors the view to the top-right corner of its main view and uses the stacked top
            // margin and a right margin of dp_12.
            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).also { it -> resetAllAttr(it) }.apply {
                width = innerWidth
                height = innerHeight
                topToTop = rootSurfaceView.id
                rightToRight = rootSurfaceView.id
                topMargin = bindViewSparse.get(innerCamIndex).topMargin
                rightMargin = dp_12
            }
            // Honours the last setInnerVideoVisibility call, so a new layout does not bring back
            // hidden inner videos.
            it.visibility = if (showInnerVideo) View.VISIBLE else View.GONE
            it.saveVideoModeLayout(true, 15, rootSurfaceView, innerCamIndex)
            it.setRenderType(FIT_CENTER)
            it.showTrackBlock(false)

            index++
        }

        // Inner views that share a main view each receive the list of their siblings; a lone inner
        // view receives none.
        bindViewSparse.keyIterator().forEach {
            val bind = bindViewSparse[it]
            if (bind != null && bind.bindViews.size > 1) {
                for (bindView in bind.bindViews) {
                    val list = mutableListOf<View>()
                    list.addAll(bind.bindViews)
                    list.remove(bindView)
                    bindView.setOtherViews(list)
                }
            }
        }

    }

    /**
     * Lays the views out as a grid over the real display size. columnCount = min(size, column) and
     * rowCount = ceil(size / column), at least 1. For example, 3 views in 2 columns on 2400 x 1080
     * give 2 rows of 1200 x 540 cells, with the third view alone at row 1, column 0.
     */
    private fun landscapeHorizontalLayout(horSurfaceList: List<SingleGLSurfaceView>, column: Int, renderType: GLRenderTypeEnum = FIT_CENTER) {
        val outMetrics = DisplayMetrics()
        val windowManager = ApplicationProxy.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        val distanceWidth = outMetrics.widthPixels
        val distanceHeight = outMetrics.heightPixels

        val subSize = horSurfaceList.size
        val columnCount = if (subSize < column) subSize else column
        val rowFloat = ceil(subSize.toFloat() / column)
        val rowCount = if (rowFloat < 1f) 1 else rowFloat.toInt()
        val itemWidth = distanceWidth / columnCount
        val itemHeight = distanceHeight / rowCount

        for (row in 0 until rowCount) {
            // This loop variable shadows the column parameter; the row count above was already
            // computed from the parameter.
            for (column in 0 until columnCount) {
                var subIndex = row * columnCount + column
                if (subIndex >= subSize) break

                val surfaceView: SingleGLSurfaceView = horSurfaceList[subIndex]
                surfaceView.id
                surfaceView.restoreVideoLayout()
                surfaceView.layoutParams = (surfaceView.layoutParams as ConstraintLayout.LayoutParams).also { resetAllAttr(it) }.apply {
                    width = itemWidth
                    height = itemHeight
                    // The first row is pinned to the parent top as a packed chain (style 2) with
                    // bias 0; later rows hang below the view in the same column of the row above.
                    if (row == 0) {
                        verticalChainStyle = 2
                        verticalBias = 0f
                        topToTop = 0
                    } else {
                        topToBottom = horSurfaceList[(row - 1) * columnCount + column].id
                    }

                    if (row == (rowCount - 1)) {
                        bottomMargin = itemHeight
                    } else {
                        // The bottom links to the view below in the same column, or to the parent
                        // when that cell is empty.
                        val mb = (row + 1) * columnCount + column
                        if (mb < subSize) {
                            bottomToTop = horSurfaceList[mb].id
                        } else {
                            bottomToBottom = 0
                        }
                    }

                    if (column == 0) {
                        horizontalChainStyle = 2
                        horizontalBias = 0f
                        leftToLeft = 0
                    } else {
                        leftToRight = horSurfaceList[subIndex - 1].id
                    }

                    if (column == (columnCount - 1)) {
                        rightToRight = 0
                    } else {
                        // Only used to look up the right neighbour; the incremented value is not
                        // read after this block.
                        subIndex++
                        if (subIndex < subSize) {
                            rightToLeft = horSurfaceList[subIndex].id
                        } else {
                            rightToRight = 0
                        }
                    }
                }
                surfaceView.visibility = View.VISIBLE
                // Bit flags passed to the view: 2 when a row lies below it and 8 when a column
                // lies to its right.
                var floatFlag = 0
                if (row < rowCount - 1) {
                    floatFlag += 2
                }
                if (column < columnCount - 1) {
                    floatFlag += 8
                }
                surfaceView.saveVideoModeLayout(false, floatFlag)
                surfaceView.setRenderType(renderType)
                surfaceView.showTrackBlock(false)
            }
        }

    }

    /**
     * Fills the parent in both directions and centres the container before choosing one of three
     * layouts.
     */
    private fun landscapeVideoModeLayout(surfaceList: List<SingleGLSurfaceView>) {
        val sl = scrollView.layoutParams
        sl.width = -1
        sl.height = -1
        scrollView.layoutParams = sl

        val rl = rootView.layoutParams as FrameLayout.LayoutParams
        rl.width = -1
        rl.height = -1
        rl.gravity = Gravity.CENTER
        rootView.layoutParams = rl

        if (mScreenMode == MSScreenMode.LAND_SINGLE_SCREEN) {
            // innerHeight is computed as the 9:16 height, but the two values are passed to
            // innerVideoLayout swapped, so each inner view is wider than tall. For example, 1080
            // gives innerWidth 270 and innerHeight 480, laid out as 480 wide by 270 tall.
            val innerWidth = adaptiveWH / 4
            val innerHeight: Int = (innerWidth / 9f * 16).toInt()

            val porSubList = ArrayList<SingleGLSurfaceView>()
            porSubList.add(surfaceList[0])
            landscapeHorizontalLayout(porSubList, 1)

            innerVideoLayout(innerHeight, innerWidth, surfaceList.subList(1, surfaceList.size), porSubList)
            return
        }

        // In merge mode only LAND_MERGE_HOR_SINGLE_SCREEN is handled here. Any other mode switches
        // to LAND_SINGLE_SCREEN and lays out again from creation order, which reaches the first
        // branch and returns.
        if (playerAbility.mergeHorMultiStream && surfaceList.size == 2) {
            when (mScreenMode) {
                MSScreenMode.LAND_MERGE_HOR_SINGLE_SCREEN -> {
                    originSurfaceList[0].visibility = View.GONE
                    val porSubList = ArrayList<SingleGLSurfaceView>()
                    porSubList.add(originSurfaceList[1])
                    originSurfaceList[1].setGLZoomWithMiddle(1f)
                    landscapeHorizontalLayout(porSubList, 1, FIT_REAL_WIDTH)
                }
                else -> {
                    mScreenMode = MSScreenMode.LAND_SINGLE_SCREEN
                    landscapeVideoModeLayout(originSurfaceList)
                }
            }
            return
        }

        // Every other mode uses a two-column grid of all given views.
        landscapeHorizontalLayout(surfaceList, 2)
    }

    /**
     * Stacks the views top to bottom at full portrait width and returns the sum of their heights.
     * With checkSpecialRatio, a positive ratio sets height = width / ratio; for example, ratio 2
     * on a 1080-wide screen gives 540.
     */
    private fun portraitVerticalLayout(verticalSurfaceList: List<SingleGLSurfaceView>, checkSpecialRatio: Boolean = false, renderType: GLRenderTypeEnum = FIT_XY): Int {
        var totalHeight = 0
        val size = verticalSurfaceList.size
        for (i in 0 until size) {
            val surfaceView = verticalSurfaceList[i]
            surfaceView.id
            val specialRatio = surfaceView.specialRatio
            surfaceView.restoreVideoLayout()
            surfaceView.layoutParams = (surfaceView.layoutParams as ConstraintLayout.LayoutParams).also { resetAllAttr(it) }.apply {
                if (checkSpecialRatio && specialRatio > 0f) {
                    width = porSurfaceWidth
                    height = (porSurfaceWidth / specialRatio).toInt()
                } else {
                    width = porSurfaceWidth
                    height = porSurfaceHeight
                }

                if (i == 0) {
                    this.topToTop = 0
                } else {
                    topToBottom = verticalSurfaceList[i - 1].id
                }
                leftToLeft = 0
                rightToRight = 0
            }
            totalHeight += surfaceView.layoutParams.height
            surfaceView.visibility = View.VISIBLE
            // Flag 2 marks every view that has another view below it.
            surfaceView.saveVideoModeLayout(false, if (i != verticalSurfaceList.size - 1) 2 else 0)
            surfaceView.setRenderType(renderType)
            surfaceView.showTrackBlock(false)
        }
        return totalHeight
    }

    /**
     * The branches are checked in order: SINGLE_SCREEN, DOUBLE_SCREEN with at least 2 views, and
     * TRIANGULAR with exactly 3 views come before the merge branch, so a merge device in
     * DOUBLE_SCREEN takes the plain double layout. Any other case stacks all views.
     */
    private fun portraitVideoModeLayout(surfaceList: List<SingleGLSurfaceView>) {
        val innerWidth = porInnerSurfaceWidth
        val innerHeight = porInnerSurfaceHeight
        val totalHeight: Int
        if (mScreenMode == MSScreenMode.SINGLE_SCREEN && surfaceList.isNotEmpty()) {
            val porSubList = ArrayList<SingleGLSurfaceView>()
            porSubList.add(surfaceList[0])
            totalHeight = portraitVerticalLayout(porSubList)

            val innerList = surfaceList.subList(1, surfaceList.size)
            // When the human-track view is hidden, the secondary views are only made GONE and keep
            // their previous layout params.
            if (hideHumanTrack) {
                innerList.forEach {
                    it.visibility = View.GONE
                }
            } else {
                innerVideoLayout(innerWidth, innerHeight, innerList, porSubList)
            }
        } else if (mScreenMode == MSScreenMode.DOUBLE_SCREEN && surfaceList.size >= 2) {
            val porSubList = surfaceList.subList(0, 2)
            totalHeight = portraitVerticalLayout(porSubList)
            val innerList = surfaceList.subList(2, surfaceList.size)
            innerVideoLayout(innerWidth, innerHeight, innerList, porSubList)
        } else if (mScreenMode == MSScreenMode.TRIANGULAR && surfaceList.size == 3) {
            val porSubList = ArrayList<SingleGLSurfaceView>()
            porSubList.add(surfaceList[0])
            val mainHeight = portraitVerticalLayout(porSubList)
            totalHeight = horizontalVideoLayout(surfaceList[0].id, surfaceList[1], surfaceList[2]) + mainHeight
        } else if (playerAbility.mergeHorMultiStream && surfaceList.size == 2) {
            when (mScreenMode) {
                MSScreenMode.POR_MERGE_HOR_SINGLE_SCREEN -> {
                    originSurfaceList[0].visibility = View.GONE
                    val porSubList = ArrayList<SingleGLSurfaceView>()
                    porSubList.add(originSurfaceList[1])
                    originSurfaceList[1].setGLZoomWithMiddle(1f)
                    totalHeight = portraitVerticalLayout(porSubList, renderType = FIT_REAL_WIDTH)
                }
                MSScreenMode.POR_MERGE_HOR_DOUBLE_SCREEN -> {
                    // Both merge views are stacked, using each view's special ratio for its height
                    // when the ratio is set.
                    totalHeight = portraitVerticalLayout(originSurfaceList, true)
                    originSurfaceList[1].run {
                        setGLZoomWithMiddle(1f)
                        showTrackBlock(true)
                    }
                }
                else -> {
                    // Other modes fall back to SINGLE_SCREEN and lay out again from creation
                    // order; the return skips the sizing below, because the recursive call does
                    // it.
                    mScreenMode = MSScreenMode.SINGLE_SCREEN
                    portraitVideoModeLayout(originSurfaceList)
                    return
                }
            }
        } else {
            totalHeight = portraitVerticalLayout(surfaceList)
        }

        // The container takes the exact stacked height. The scrolling root shows at most
        // scrollMaxHeight when one is set; for example, a total of 1214 with a maximum of 800
        // gives 800.
        val rl = rootView.layoutParams as FrameLayout.LayoutParams
        rl.height = totalHeight
        rl.gravity = 0
        rootView.layoutParams = rl

        val sl = scrollView.layoutParams
        sl.height = if (scrollMaxHeight > 0) {
            scrollMaxHeight.coerceAtMost(totalHeight)
        } else {
            totalHeight
        }
        scrollView.layoutParams = sl
    }

    /**
     * Clears every constraint, margin, chain style and bias that an earlier mode may have set (-1
     * means unset in ConstraintLayout), so that old anchors do not combine with new ones. Width,
     * height and the left margin are not touched here.
     */
    private fun resetAllAttr(clp: ConstraintLayout.LayoutParams) {
        clp.topToTop = -1
        clp.topToBottom = -1
        clp.bottomToBottom = -1
        clp.bottomToTop = -1
        clp.leftToLeft = -1
        clp.leftToRight = -1
        clp.rightToRight = -1
        clp.rightToLeft = -1
        clp.topMargin = 0
        clp.rightMargin = 0
        clp.bottomMargin = 0
        clp.verticalChainStyle = 0
        clp.horizontalChainStyle = 0
        clp.verticalBias = 0.5f
        clp.horizontalBias = 0.5f
    }

    /**
     * Out-of-range indexes are ignored.
     */
    fun setSoftZoomScale(scale: Float, index: Int = 0) {
        if (index < originSurfaceList.size) {
            originSurfaceList[index].setGLZoomWithMiddle(scale)
        }
    }

    fun startRealTimeStream(streamIndex: Int, talkVolumeCB: TalkVolumeCallback? = null, onCreateStreamListener: OnCreateStreamListener? = null) {
        streamManager.startRealTimeStream(streamIndex, talkVolumeCB, onCreateStreamListener)
    }

    /**
     * False for the human-track view and for any index at or beyond the number of surfaces.
     */
    fun supportZoom(index: Int = 0): Boolean {
        return if (index < originSurfaceList.size) {
            !originSurfaceList[index].mHumanTrackFlag
        } else false
    }

    /**
     * Works on the display list, so the swapped order lasts until setVideoMode resets it.
     */
    private fun swapInnerVideo(fromIndex: Int, toIndex: Int) {
        changedSurfaceList.swap(fromIndex, toIndex)
        if (currOrientation == ORIENTATION_PORTRAIT) {
            portraitVideoModeLayout(changedSurfaceList)
        } else {
            landscapeVideoModeLayout(changedSurfaceList)
        }
    }

    fun activateVoice(application: Application) {
        streamManager.activateVoice(application)
    }

    /**
     * Runs the capture on the IO dispatcher and delivers the result on the main thread; calls made
     * while a capture is still active are dropped.
     */
    fun captureVideoImages(captureBitmapCB: OnCaptureBitmapListCallback) {
        if (captureJob?.isActive == true) return

        captureJob = CoroutineScope(Dispatchers.IO).launch {
            captureVideoImagesKT().also {
                this.launch(Dispatchers.Main) {
                    captureBitmapCB.onCaptureBitmaps(it)
                }
            }
        }
    }

    /**
     * Captures one bitmap per distinct camera id, and the first view in creation order wins, so
     * views sharing a camera, such as the human-track or merge views, are captured once. A timeout
     * or any failed capture discards partial results and returns an empty array.
     */
    suspend fun captureVideoImagesKT(): SparseArray<Bitmap> {
        return try {
            flow {
                val sparseArray = SparseArray<Bitmap>()
                // Covers the whole loop, so all captures together must finish within 1000 ms.
                withTimeout(1000) {
                    originSurfaceList.forEach {
                        if (sparseArray.indexOfKey(it.currCamId) < 0) {
                            val pair = captureVideoImage(it)
                            sparseArray.put(pair.first, pair.second)
                        }
                    }
                    emit(sparseArray)
                }
            }.first()
        } catch (e: Exception) {
            e.printStackTrace()
            SparseArray()
        }
    }

    /**
     * Destroys every surface but leaves them in the lists and the container, then cancels any
     * running capture and releases the stream manager.
     */
    fun destroy() {
        originSurfaceList.forEach {
            it.destroy()
        }
        captureJob?.cancel()
        captureJob = null
        streamManager.release()
    }

    /**
     * 控制是否允许开启拖动3D定位线功能
     */
    fun enableDrag3DPosLine(flag: Boolean) {
        originSurfaceList.forEach {
            it.enableDrag3DPosLine(flag)
        }
    }

    /**
     * 控制是否允许手势操作
     */
    fun enableGesturePtz(flag: Boolean) {
        originSurfaceList.forEach {
            it.enableGesturePtz(flag)
        }
    }

    fun getCurrStreamId() = streamManager.mStreamId

    /**
     * LAND_TILE_SCREEN has no branch of its own in landscapeVideoModeLayout and is laid out by the
     * two-column grid.
     */
    fun getLandSupportScreenMode(): MutableList<MSScreenMode> {
        val modeList = mutableListOf<MSScreenMode>()
        modeList.add(MSScreenMode.LAND_SINGLE_SCREEN)
        if (playerAbility.fakeThreeCamDevice) {
            modeList.add(MSScreenMode.LAND_TILE_SCREEN)
        }
        return modeList
    }

    /**
     * Merge devices offer only DOUBLE_SCREEN. Otherwise SINGLE_SCREEN is always offered,
     * DOUBLE_SCREEN is added for human-track or multi-camera devices, and VERTICAL_SORT is added
     * above two cameras, plus TRIANGULAR for fake three-camera devices or exactly three cameras.
     */
    fun getPorSupportScreenMode(): MutableList<MSScreenMode> {
        val modeList = mutableListOf<MSScreenMode>()
        if (playerAbility.mergeHorMultiStream) {
            modeList.add(MSScreenMode.DOUBLE_SCREEN)
            return modeList
        }

        modeList.add(MSScreenMode.SINGLE_SCREEN)

        if (playerAbility.supportHumanTrack || playerAbility.hasMultipleCamera) {
            modeList.add(MSScreenMode.DOUBLE_SCREEN)
        }

        if (cameraCount > 2) {
            modeList.add(MSScreenMode.VERTICAL_SORT)
            if (playerAbility.fakeThreeCamDevice or (cameraCount == 3)) {
                modeList.add(MSScreenMode.TRIANGULAR)
            }
        }

        return modeList
    }

    /**
     * Counts every surface, including the extra human-track and split views, not only the cameras.
     */
    fun getSubFrameViewSize() = originSurfaceList.size

    /**
     * Only records the new orientation, and only portrait or landscape; no layout runs, so
     * setVideoMode has to be called afterwards to change the layout.
     */
    fun orientationChanged(orientation: Int) {
        if (currOrientation == orientation) {
            return
        }
        when (orientation) {
            ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE -> {
                currOrientation = orientation
            }
            else -> {
            }
        }
    }

    fun pauseRecordStream() {
        streamManager.pauseRecordStream()
    }

    fun resumeRecordStream() {
        streamManager.resumeRecordStream()
    }

    /**
     * Takes effect only on a single-camera device with human tracking, and only at the next
     * portrait SINGLE_SCREEN layout.
     */
    fun setHideHumanTrackSurface(isHide: Boolean) {
        hideHumanTrack = cameraCount == 1 && playerAbility.supportHumanTrack && isHide
    }

    /**
     * 设置子画面是否显示
     */
    fun setInnerVideoVisibility(show: Boolean) {
        showInnerVideo = show
        originSurfaceList.forEach {
            if (it.innerVideo)
                it.visibility = if (showInnerVideo) View.VISIBLE else View.GONE
        }
    }

    /**
     * 仅竖屏状态_生效
     * 当-1时 表示未设置最大高度 scrollView高度根据内容决定
     * 其余任何 表示设置的最大高度 scrollView高度在此基础上不超过最大值
     */
    fun setMaxHeightForScroll(maxHeight: Int) {
        // Clears the limit in landscape or for a negative value. Otherwise it only shrinks the
        // current height at once; a taller content height is capped at the next portrait layout.
        if (maxHeight < 0 || currOrientation != ORIENTATION_PORTRAIT) {
            scrollMaxHeight = -1
        } else {
            scrollMaxHeight = maxHeight
            val sl = scrollView.layoutParams
            if (sl.height > maxHeight) {
                sl.height = maxHeight
                scrollView.layoutParams = sl
            }
        }
    }

    fun setOnAngleChangedCallback(callback: OnAngleChangedCallback?) {
        streamManager.angleChangedCallback = callback
    }

    fun setOnVideoClickListener(onClick: Runnable) {
        rootClickListener = onClick
    }

    /**
     * 对渲染角度进行设置
     */
    fun setRenderAngle(angle: Int) {
        // Applies the same angle to every surface, including the extra views.
        if (originSurfaceList.isNotEmpty()) {
            originSurfaceList.forEach {
                it.setRenderAngle(angle)
            }
        }
    }

    fun setSmoothMode(openFlag: Boolean) {
        streamManager.smoothMode = openFlag
    }

    /**
     * Does nothing, not even store the mode, until surfaces exist. Otherwise it resets the display
     * order to creation order, which discards earlier inner-video swaps, and lays out for the
     * current orientation.
     */
    fun setVideoMode(screenMode: MSScreenMode) {
        if (originSurfaceList.isNotEmpty()) {
            mScreenMode = screenMode

            /**
             * 仅在特殊竖屏模式时 内容填满ScrollView
             */
            scrollView.isFillViewport = screenMode == MSScreenMode.SPECIAL_POR_SCREEN

            // The copy is made before layout because the layout and swap paths index into
            // changedSurfaceList.
            changedSurfaceList.clear()
            changedSurfaceList.addAll(originSurfaceList)
            when (currOrientation) {
                ORIENTATION_PORTRAIT -> if (mScreenMode == MSScreenMode.SPECIAL_POR_SCREEN) {
                    changeScreenPortraitMode()
                } else {
                    portraitVideoModeLayout(originSurfaceList)
                }
                ORIENTATION_LANDSCAPE -> {
                    landscapeVideoModeLayout(originSurfaceList)
                }
            }
        }
    }

    fun setVideoRateListener(videoRateListener: VideoRateLisener) {
        streamManager.videoRateListener = videoRateListener
    }

    /**
     * Success and failure are reported through the listener and the runnable passed to the stream
     * manager.
     */
    fun startLocalRecord(filePath: String?, onSuccess: IRecordMP4Listener?, onFail: Runnable?) {
        streamManager.startLocalRecord(filePath, onSuccess, onFail)
    }

    fun startMute() {
        streamManager.startMute()
    }

    fun startTalk() {
        streamManager.startTalk()
    }

    fun stopLocalRecord() {
        streamManager.stopLocalRecord()
    }

    fun stopMute() {
        streamManager.stopMute()
    }

    fun stopStream() {
        streamManager.stopStream()
    }

    fun stopTalk() {
        streamManager.stopTalk()
    }

    /**
     * The stream index is passed on unchanged; the surfaces and layout stay as they are.
     */
    fun switchStream(streamIndex: Int) {
        streamManager.switchStream(streamIndex)
    }

}
