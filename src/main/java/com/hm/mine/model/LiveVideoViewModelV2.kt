/*
 * Drives a live camera page by turning UI actions into state updates and one-shot events for the
 * view, and by reacting to the video SDK's render callbacks and P2P status callbacks.
 * InitVideoInfo loads the device config from the SDKs, derives the capability flags, builds the
 * more-item list and asks the view to create the stream. StartRealTimeStream then starts the
 * stream, wakes the device or marks it offline, and onFirstVideoFrameShow re-enables the controls.
 * Recording, talking, the one-key alarm, the exit countdown and the title auto-hide each keep
 * their own fields and coroutine jobs, which onPause, onStateChanged and onDestroy stop. Methods
 * that read deviceId, camInfo or the other lateinit fields need InitVideoInfo's coroutine to have
 * run first.
 */
package com.hm.mine.model

import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.IHMDeviceConfigManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.PresetInfo
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.base.viewmodel.BaseFlowViewModel
import com.hm.mine.ui.VideoStatusListener
import com.hm.mine.ui.VIDEO_STATUS_AWAKING
import com.hm.mine.ui.VIDEO_STATUS_GONE
import com.hm.mine.ui.VIDEO_STATUS_LOADING
import com.hm.mine.ui.VIDEO_STATUS_NEED_RECONNECT
import com.hm.mine.ui.VIDEO_STATUS_PRIVATE
import com.hm.mine.ui.VIDEO_STATUS_VIDEO_OFFLINE
import com.hm.mine.utils.VideoStreamIndex
import com.hm.mine.utils.getStreamIndex
import com.hm.mine.utils.hasMultipleCamera
import com.hm.mine.utils.isJpegEncType
import com.hm.mine.utils.lowPowerPopList
import com.hm.mine.utils.lowPowerTipList
import com.hm.mine.utils.secondToHMS
import com.hm.pass.bean.LocationInfo
import com.hm.pass.net.PaasNetManager
import com.hm.pass.utils.FishDetectHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.EyesModeEntity
import com.hm.toolconfig.rocker.RockerView
import com.hm.toolconfig.rocker.SimpleShakeListener
import com.hm.toolconfig.utils.ConfigDeviceUtils
import com.hm.utils.HmLogUtils
import com.hm.utils.SaveUtils
import com.hm.utils.delay
import com.hm.utils.startTimer
import com.hm.video.player.renderer.MSScreenMode
import com.hm.widget.toast.HmToast
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as its own render, first-frame, play and stream-channel callback and as the P2P status
 * listener. InitStreamEvent and StartRealTimeStream hand this object to the view, so player
 * callbacks come straight back into this class.
 */
class LiveVideoViewModelV2 :
    BaseFlowViewModel<LiveVideoState, LiveVideoEvent, LiveVideoAction>(LiveVideoState()),
    HMMediaRenderView.TalkVolumeCallback,
    HMMediaRenderView.FirstVideoFrameShowCallback,
    HMMediaRenderView.PlayCallback,
    HMMediaRenderView.StreamChannelCreatedCallback,
    IDeviceP2PStatusListener {
    override val TAG = "LiveVideoVM"
    /**
     * Created once per view model and used for the infrared, buzzer-ability and night-type
     * lookups; other lookups in this class create fresh config instances from the SDKs each time.
     */
    private val deviceManager: IHMDeviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance()
    /**
     * Assigned only inside initVideoInfo's coroutine. Reading it, or camInfo, deviceInfo and
     * ptzPresetInfo below, before that coroutine has run throws
     * UninitializedPropertyAccessException, which includes joystick use and every device request.
     */
    private lateinit var deviceId: String
    private lateinit var camInfo: CameraBean
    private lateinit var deviceInfo: DeviceBean
    private lateinit var ptzPresetInfo: PresetInfo
    /**
     * Starts as ONLINE and is replaced by the SDK's status in initVideoInfo and on each P2P
     * notification for this device; StartRealTimeStream chooses its branch from it.
     */
    private var deviceStatus: DeviceStatusEnum = DeviceStatusEnum.ONLINE
    private var deviceType: DeviceTypeEnum = DeviceTypeEnum.CAMERA
    /**
     * True for a positive energy type, except type 3 while on external supply. Together with
     * isEnergyDevice and isVideoPlay it gates the exit countdown actions.
     */
    private var canShowBattery = false
    private var isEnergyDevice = false
    private lateinit var deviceAwakeHelper: DeviceLowPowerAwakeHelper
    private var hasMultipleCamera = false
    private var isNightVision = false
    private var supportHumanRegionAbility = false
    private val nightList = mutableListOf<EyesModeEntity>()
    /**
     * Stays UNKNOWN until initVideoInfo, which maps NOT_SUPPORT and UNKNOWN to DUPLEX.
     * clickSoundBtn lets the sound toggle during a talk only when this is DUPLEX.
     */
    private var voicePlayAbility = VoicePlayAbilityEnum.UNKNOWN
    /**
     * Handle of the pending GPS query. It is disposed before a new query starts and on pause or
     * destroy, so at most one query is pending.
     */
    private var queryGPSInfoDisposable: Disposable? = null
    /**
     * True when the camera reports more than one stream. When false, every stream start uses FHD
     * whatever index was saved, and SwitchStreamIndex only shows a toast.
     */
    var supportSwitchStreamIndex = false
    private var alarmOpen = false
    /**
     * Sound state saved when a talk starts and restored by stopTalk; the sound button also writes
     * here during a duplex talk, so the user's choice survives the talk.
     */
    private var talkingSoundSwitch = false
    /**
     * Mirrors the camera's open flag. While it is false the stream start shows the privacy status,
     * no network query runs, and play timeouts do not ask for a reconnect.
     */
    var cameraOpenFlag = true
    /**
     * Wi-Fi signal strength from the last network query; -1 while a query is pending, when the
     * network is not Wi-Fi, or when the query failed.
     */
    var mSignalStrength = -1
    /**
     * Last orientation from ChangeOrientation; the title timers check it both before and after
     * their delay.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT
    var groupId = ""
    /**
     * The same object that sits in the more list, so countdown and open-flag changes made here
     * show up when the view redraws position oneKeyAlarmIndex.
     */
    private var oneKeyAlarmMoreItem: LiveVideoMoreItem? = null
    private var recordJob: Job? = null
    /**
     * True until the first initVideoInfo finishes, so the low-power tip check runs only on that
     * first pass and not on re-inits after privacy or P2P changes.
     */
    private var firstInitVideoInfo = true
    var isOwner = true
    private var fishDetectHelper: FishDetectHelper? = null
    private var delayWaterInfoJob: Job? = null
    private var waterInfoTask: ITask? = null
    var supportFakeThreeScreenMode = false
    /**
     * Title auto-hide jobs; each start cancels the previous job, and the joystick also cancels the
     * landscape one.
     */
    private var portraitDelayJob: Job? = null
    private var landscapeDelayJob: Job? = null
    private var alarmTimer: Job? = null
    private var exitPageJob: Job? = null
    /**
     * Ticks elapsed on the exit countdown; closeExitTimer resets it to 0.
     */
    private var currExitCounter = 0
    /**
     * Path of the recording in progress, set by startRecordVideo and cleared by recordOver after
     * it tries to save the file.
     */
    private var recordVideoPath = ""
    var supportPtz = false
    var supportFishFunction = false
    /**
     * Position of the alarm item in the more list, or -1 when the device has no alarm item. It is
     * shifted whenever the PTZ item is inserted or removed in front of it.
     */
    private var oneKeyAlarmIndex = -1
    /**
     * Buzzer duration read after each successful alarm toggle; alarmCountDown counts down from it
     * once per timer tick.
     */
    private var alarmDuration = 30
    private var alarmCountDown = 30
    /**
     * Position of the night vision item in the more list, or -1 without night vision; it is
     * adjusted together with oneKeyAlarmIndex.
     */
    private var nightVisionPosition = -1
    var supportChangeLandSM = false
    var supportChangeScreenMode = false
    var supportDoubleScreenMode = false
    var supportGPS = false
    private var lowPowerTipJob: Job? = null
    /**
     * A value of 1 formats the water temperature in Celsius; any other value converts it to
     * Fahrenheit. The fish helper supplies it once detection starts.
     */
    private var waterTemperatureUnit = 1
    private var recordSecond = 0
    /**
     * Length of the exit countdown in ticks: resetExitTimer sends 14 down to 0 and then stops.
     */
    private val exitMaxSecond = 15
    var isMergeHorMultiStream: Boolean = false
    var is4GDevice: Boolean = false

    /**
     * Set by the first video frame and cleared by onPause, offline or sleep. It suppresses
     * reconnect prompts while playing and gates the exit timer and the CANUSE re-init.
     */
    var isVideoPlay = false

    /**
     * The reconnect button on the status overlay re-runs the stream start action.
     */
    val videoStatusBtnClickListener: VideoStatusListener = object : VideoStatusListener {
        override fun onClickReConnect() {
            dispatchAction(LiveVideoAction.StartRealTimeStream())
        }
    }

    val shakeListener: SimpleShakeListener = object : SimpleShakeListener() {
        // Refuses joystick input while the state reports the PTZ as moving.
        override fun canShake(): Boolean {
            return !state.value.ptzMoving
        }

        override fun onShakeDirection(direction: RockerView.Direction) {
            shakeDirectionChange(direction)
        }

        // Releasing the joystick stops the pan-tilt motion and restarts the landscape title
        // auto-hide timer.
        override fun onShakeFinish() {
            HMViewerSdk.getInstance().newPTZInstance().stopCtrlPtz(deviceId, null)
            checkLandScapeZTopStatus(true)
        }

        override fun onShakeStart() {
            super.onShakeStart()
            // Touching the joystick in landscape cancels the pending title auto-hide, so the title
            // stays visible while steering.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE && landscapeDelayJob != null) {
                landscapeDelayJob?.cancel()
            }
        }
    }

    /**
     * A tap on the video tells the view which orientation's title to toggle, tagged as a click so
     * it can be told apart from the timed hide.
     */
    val onMediaClick = Runnable {
        sendEvent(LiveVideoEvent.TitleUIChange(orientation == Configuration.ORIENTATION_PORTRAIT, LiveVideoEvent.TitleUIChange.CLICK_ACTION))
    }

    /**
     * Single entry point for UI actions. Each branch updates state, sends a one-shot event to the
     * view, or calls one of the helpers below.
     */
    override fun dispatchAction(action: LiveVideoAction) {
        when (action) {
            is LiveVideoAction.InitVideoInfo -> {
                // The controls stay disabled until onFirstVideoFrameShow sets liveUIEnable back to
                // true.
                updateState { copy(liveUIEnable = false) }
                // Registers before loading so that onP2PStatus can react for this device;
                // onDestroy removes the registration.
                HMViewerSdk.getInstance().registerDeviceP2PStatusListener(this)
                initVideoInfo(action)
            }

            is LiveVideoAction.ChangeOrientation -> {
                orientation = action.orientation
                sendEvent(LiveVideoEvent.ChangeOrientation(orientation))
            }

            is LiveVideoAction.StartRealTimeStream -> {
                // A non-resume start chooses a video status from the privacy flag and the device
                // status. A resume start only restarts the stream for an online or usable device,
                // using the saved stream index, and leaves the visible status as it was.
                if (!action.isFromResume) {
                    // Example: a closed camera gives PRIVATE and sends no stream event. ONLINE or
                    // CANUSE sends the start event and shows LOADING. SLEEP wakes the device and
                    // shows AWAKING. Any other status shows OFFLINE.
                    val status = if (!cameraOpenFlag) {
                        VIDEO_STATUS_PRIVATE
                    } else {
                        when (deviceStatus) {
                            DeviceStatusEnum.ONLINE, DeviceStatusEnum.CANUSE -> {
                                sendEvent(
                                    LiveVideoEvent.StartRealTimeStream(
                                        state.value.streamIndex,
                                        this
                                    )
                                )
                                VIDEO_STATUS_LOADING
                            }

                            DeviceStatusEnum.SLEEP -> {
                                // The stream start is sent only from the wake success callback;
                                // the error callback only logs, and later status changes reach
                                // onP2PStatus.
                                deviceAwakeHelper.awakeDevice(
                                    false,
                                    object : IResultCallback {
                                        override fun onSuccess() {
                                            HmLogUtils.i(TAG, "awakeDevice success wait P2PNotify")
                                            sendEvent(
                                                LiveVideoEvent.StartRealTimeStream(
                                                    state.value.streamIndex,
                                                    this@LiveVideoViewModelV2
                                                )
                                            )
                                        }

                                        override fun onError(errorCode: Int) {
                                            HmLogUtils.i(
                                                TAG,
                                                "awakeDevice error wait P2PNotify errorCode = $errorCode"
                                            )
                                        }
                                    })
                                VIDEO_STATUS_AWAKING
                            }

                            else -> {
                                VIDEO_STATUS_VIDEO_OFFLINE
                            }
                        }
                    }
                    updateState { copy(videoInitStatus = status) }
                } else {
                    if (deviceStatus == DeviceStatusEnum.ONLINE || deviceStatus == DeviceStatusEnum.CANUSE) {
                        // The saved index is stored per device under streamId followed by the
                        // device id and defaults to FHD. Example: a camera with one stream ignores
                        // the saved value and gets FHD.
                        val streamIndex = getStreamIndex(
                            MMKV.defaultMMKV().getInt("streamId$deviceId", VideoStreamIndex.FHD.index)
                        )
                        val no = if (supportSwitchStreamIndex) {
                            streamIndex
                        } else {
                            VideoStreamIndex.FHD
                        }
                        if (no != state.value.streamIndex) {
                            updateState { copy(streamIndex = no) }
                        }
                        sendEvent(LiveVideoEvent.StartRealTimeStream(no, this))
                    }
                }
                // Both paths publish the PTZ and stream-switch capabilities to the view and
                // disable the controls until the next first frame.
                updateState {
                    copy(
                        liveStreamInitStatus = LiveStreamInitStatus(
                            supportPtz, supportSwitchStreamIndex
                        ),
                        liveUIEnable = false
                    )
                }
            }

            is LiveVideoAction.SwitchStreamIndex -> {
                // Single-stream cameras get a toast and no state change.
                if (!supportSwitchStreamIndex) {
                    Toast.makeText(BaseApp.app, getString(R.string.stream_switch_unsupported), Toast.LENGTH_SHORT).show()
                    return
                }
                val streamIndex = getStreamIndex(action.index)
                // Disables the controls while the new stream starts; onFirstVideoFrameShow enables
                // them again.
                updateState {
                    copy(
                        streamIndex = streamIndex,
                        talking = state.value.talking,
                        liveUIEnable = false
                    )
                }
                sendEvent(LiveVideoEvent.SwitchStream(streamIndex))
            }

            is LiveVideoAction.VideoCapture -> {
                captureVideo(action.captureFun)
            }

            is LiveVideoAction.ChangeScreenMode -> {
            }

            is LiveVideoAction.ChangeLandScreenMode -> {
                updateState { copy(landScreenMode = action.videoScreenMode) }
            }

            is LiveVideoAction.ChangePorScreenMode -> {
                // Rewrites the screen-mode item (clickType 7) to match the new portrait mode,
                // saves the mode for the device, and adds or removes the PTZ item (clickType 8),
                // which goes with VERTICAL_SORT.
                val videoScreenMode = action.videoScreenMode
                var moreImg = -1
                var removeGridPosition = -1
                val finalMoreList = state.value.moreList
                // The list held in state is changed in place, so the view redraws the changed item
                // from the index sent in UpdateMoreItem.
                finalMoreList.forEachIndexed { index, liveVideoMoreItem ->
                    if (liveVideoMoreItem.clickType == 7) {
                        if (videoScreenMode == MSScreenMode.SINGLE_SCREEN) {
                            liveVideoMoreItem.moreTitle = getString(R.string.screen_mode_single)
                            liveVideoMoreItem.moreImageRes = R.drawable.ic_more_single_screen
                            liveVideoMoreItem.moreUnEnableImageRes = R.drawable.ic_more_single_screen_disabled
                        } else if (videoScreenMode == MSScreenMode.DOUBLE_SCREEN) {
                            liveVideoMoreItem.moreTitle = getString(R.string.screen_mode_double)
                            liveVideoMoreItem.moreImageRes = R.drawable.ic_more_double_screen
                            liveVideoMoreItem.moreUnEnableImageRes = R.drawable.ic_more_double_screen_disabled
                        } else if (videoScreenMode == MSScreenMode.TRIANGULAR) {
                            liveVideoMoreItem.moreTitle = getString(R.string.more_triangular_screen)
                            liveVideoMoreItem.moreImageRes = R.drawable.ic_more_triangular_screen
                            liveVideoMoreItem.moreUnEnableImageRes = R.drawable.ic_more_triangular_screen_disabled
                        } else {
                            liveVideoMoreItem.moreTitle = getString(R.string.screen_mode_vertical)
                            liveVideoMoreItem.moreImageRes = R.drawable.ic_more_vertical_sort
                            liveVideoMoreItem.moreUnEnableImageRes = R.drawable.ic_more_vertical_sort_disabled
                        }
                        moreImg = index
                    } else if (liveVideoMoreItem.clickType == 8) {
                        removeGridPosition = index
                    }
                }
                if (moreImg > -1) {
                    sendEvent(LiveVideoEvent.UpdateMoreItem(moreImg))
                }
                // Saved under the device id followed by eVMode; defaultPorMSScreenMode reads it on
                // the next init.
                MMKV.defaultMMKV().putInt(deviceId + "eVMode", videoScreenMode.type)
                // Example: with the list capture, alarm, mode and the alarm at 1, switching to
                // VERTICAL_SORT inserts PTZ at 0 and the alarm moves to 2. Switching away again
                // removes PTZ from 0 and moves the alarm back to 1.
                if (videoScreenMode == MSScreenMode.VERTICAL_SORT && removeGridPosition == -1) {
                    finalMoreList.add(
                        0,
                        LiveVideoMoreItem(
                            BaseApp.app.getString(R.string.more_ptz),
                            R.drawable.ic_more_ptz,
                            R.drawable.ic_more_ptz_disabled,
                            isEnable = true,
                            clickType = 8
                        )
                    )
                    // Every tracked position moves up by one after the insert at 0; the removal
                    // branch moves down only the positions behind the removed slot.
                    if (nightVisionPosition >= 0) nightVisionPosition++
                    if (oneKeyAlarmIndex >= 0) oneKeyAlarmIndex++
                } else if (removeGridPosition > -1) {
                    finalMoreList.removeAt(removeGridPosition)
                    if (nightVisionPosition > removeGridPosition) nightVisionPosition--
                    if (oneKeyAlarmIndex > removeGridPosition) oneKeyAlarmIndex--
                }
                updateState { copy(porScreenMode = videoScreenMode) }
                sendEvent(LiveVideoEvent.UpdateMoreLayout(finalMoreList))
            }

            is LiveVideoAction.ShowDialog -> {
            }

            is LiveVideoAction.ClickBtn -> {
                // Button clicks arrive as string tags; talkBtn and unknown tags do nothing in this
                // branch.
                when (action.type) {
                    "talkBtn" -> {

                    }

                    "soundBtn" -> {
                        clickSoundBtn()
                    }

                    "recordVideo" -> {
                        // The same button starts a recording or stops the running one, depending
                        // on recordingVideo.
                        if (!state.value.recordingVideo) {
                            startRecordVideo()
                        } else {
                            stopRecordVideo()
                        }
                    }

                    "moreBtn" -> {
                        updateState { copy(morePackUp = !state.value.morePackUp) }
                    }

                    else -> {

                    }
                }
            }

            is LiveVideoAction.CheckTitleStatus -> {
                // Showing a title starts its auto-hide timer; hiding it cancels that timer.
                if (action.isPortrait) {
                    checkPortraitTitleStatus(action.titleShow)
                } else {
                    checkLandScapeZTopStatus(action.titleShow)
                }
            }

            LiveVideoAction.CheckDuplexTalk -> {
                checkDuplexTalk()
            }

            is LiveVideoAction.StartSimplexTalk -> {
                startTalk(false)
            }

            LiveVideoAction.StopTalk -> {
                stopTalk()
            }

            LiveVideoAction.ShowVideoStreamListDialog -> {
                // Only multi-stream cameras get the stream list, built from the device id and the
                // current stream index, for the landscape layout.
                if (supportSwitchStreamIndex) {
                    val dataStreamList = ConfigDeviceUtils.getStreamIndexDataList(
                        deviceId,
                        state.value.streamIndex.index
                    )
                    sendEvent(LiveVideoEvent.LandShowStreamListLayout(dataStreamList))
                }
            }

            is LiveVideoAction.ChangePrivateMode -> {
                changePrivateMode(action.openCam)
            }

            is LiveVideoAction.RefreshMore -> {
                refreshMoreLayout(action.enable)
            }

            is LiveVideoAction.ClickAlarm -> {
                clickAlarm()
            }

            is LiveVideoAction.ClickPreset -> {
                // The preset action opens the six-slot preset dialog through clickPrivateBtn.
                clickPrivateBtn()
            }

            is LiveVideoAction.ClickCheckout -> {
                clickCheckoutBtn()
            }

            is LiveVideoAction.ClickNightMode -> {
                clickNightMode()
            }

            LiveVideoAction.ResetExitPageTimer -> {
                // The exit countdown runs only for an energy device that shows a battery while
                // video plays. ResetExitPageTimer restarts it from the full count, and
                // CloseExitPageTimer stops it.
                if (isEnergyDevice && canShowBattery && isVideoPlay) {
                    resetExitTimer()
                }
            }

            LiveVideoAction.CloseExitPageTimer -> {
                if (isEnergyDevice && canShowBattery && isVideoPlay) {
                    closeExitTimer()
                }
            }
        }
    }

    /**
     * Finishes a recording: after half a second it clears the recording flag and timer text, stops
     * the timer, copies the file at recordVideoPath into the album, and offers the success dialog
     * when the copy returns a uri.
     */
    fun recordOver() {
        viewModelScope.launch {
            delay(500)
            updateState { copy(recordingVideo = false, recordingTime = "00:00:00") }
            recordJob?.cancel()
            recordSecond = 0
            val uri = SaveUtils.saveVideoToAlbum(BaseApp.app, recordVideoPath)
            if (uri != null) {
                sendEvent(
                    LiveVideoEvent.ShowSaveSuccessDialog(
                        null, uri, true
                    )
                )
            }
            // Cleared whether or not the save produced a uri.
            recordVideoPath = ""
        }
    }

    /**
     * Runs CaptureVideoAction in viewModelScope, so it is cancelled with the view model;
     * captureFun supplies the frame bitmaps.
     */
    private fun captureVideo(captureFun: () -> List<Bitmap>) {
        viewModelScope.launch {
            CaptureVideoAction(captureFun, this@LiveVideoViewModelV2).capture()
        }
    }

    /**
     * Asks the device to open or close the camera. Before opening, onPause stops recording and
     * talking. On success the recording is stopped and InitVideoInfo reloads everything, which
     * re-reads the open flag. On error a toast shows and nothing reloads.
     */
    private fun changePrivateMode(camOpenFlag: Boolean) {
        showLoadingDialog()
        if (camOpenFlag) {
            onPause()
        }
        HmSdk.getSdkInstance().newDeviceOperationInstance().setCamOpenFlag(deviceId,
            camOpenFlag,
            0,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoadingDialog()
                    HmToast.createToast(getString(R.string.ptz_reset_failed))
                }

                override fun onSuccess() {
                    stopRecordVideo()
                    dispatchAction(LiveVideoAction.InitVideoInfo(deviceId))
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Portrait mode for a fresh init: single screen without a device id or without double-screen
     * support, otherwise the saved eVMode type, or DOUBLE_SCREEN when none was saved (-1).
     * Example: a saved VERTICAL_SORT type brings back the vertical layout and, in initVideoInfo,
     * its PTZ item.
     */
    private fun defaultPorMSScreenMode(): MSScreenMode {
        if (deviceId.isEmpty()) {
            return MSScreenMode.SINGLE_SCREEN
        }
        return if (supportDoubleScreenMode) {
            val eVM = MMKV.defaultMMKV().getInt(deviceId + "eVMode", -1)
            if (eVM > -1) {
                MSScreenMode.valueOfInt(eVM)
            } else {
                MSScreenMode.DOUBLE_SCREEN
            }
        } else {
            MSScreenMode.SINGLE_SCREEN
        }
    }

    /**
     * The duplex button toggles: a running talk stops; otherwise a duplex talk starts with sound
     * on.
     */
    private fun checkDuplexTalk() {
        if (state.value.talking) {
            stopTalk()
        } else {
            startTalk(true)
        }
    }

    private fun checkLandScapeZTopStatus(landTitleShow: Boolean) {
        if (landTitleShow) {
            startLandscapeTitleTimer()
        } else {
            landscapeDelayJob?.cancel()
        }
    }

    /**
     * Shows a low-power tip for energy devices that are not on external supply. A level of 10 or
     * less sends code 1; a level of 11 to 20 sends code 0 and dismisses it after 3 seconds. A
     * device id already in the matching list gets no tip again.
     */
    private fun checkLowPowerTip() {
        if (isEnergyDevice) {
            val instance = HmSdk.getSdkInstance().newDeviceConfigInstance()
            val batteryInfo = instance.getBatteryInfo(deviceId)
            if (!batteryInfo.isPowerSupply()) {
                val powerLevel = batteryInfo.powerLevel
                // True for any positive energy type other than 3; it goes to the view with the
                // tip.
                val isBeanPV =
                    batteryInfo.energyType > 0 && batteryInfo.energyType != 3
                if (powerLevel <= 10) {
                    if (!lowPowerPopList.contains(deviceId)) {
                        lowPowerPopList.add(deviceId)
                        sendEvent(LiveVideoEvent.LowPowerTip(1, isBeanPV))
                    }
                } else if (powerLevel <= 20) {
                    if (!lowPowerTipList.contains(deviceId)) {
                        lowPowerTipList.add(deviceId)
                        sendEvent(LiveVideoEvent.LowPowerTip(0, isBeanPV))
                        // Kept so that onStateChanged can cancel the delayed dismiss on pause or
                        // destroy.
                        lowPowerTipJob =
                            CoroutineScope(Dispatchers.IO).delay(3000) {
                                sendEvent(LiveVideoEvent.DismissLowPowerToast)
                            }
                    }
                }
            }
        }
    }

    private fun checkPortraitTitleStatus(titleShow: Boolean) {
        if (titleShow) {
            startPortraitTitleTimer()
        } else {
            portraitDelayJob?.cancel()
        }
    }

    /**
     * Toggles the one-key alarm on the device. Local state flips only in the success callback, so
     * a failed request leaves the item and timer unchanged.
     */
    private fun clickAlarm() {
        HmLogUtils.i("DHL"," clickAlarm alarmOpen = $alarmOpen")
        showLoadingDialog()
        HmSdk.getSdkInstance().newIoTInstance()
            .setOneKeyAlarmStatus(deviceId, !alarmOpen, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoadingDialog()
                    HmToast.createToast(getString(R.string.save_failed))
                }

                override fun onSuccess() {
                    dismissLoadingDialog()
                    alarmOpen = !alarmOpen
                    val instance = HmSdk.getSdkInstance().newDeviceConfigInstance()
                    // The duration is read from the buzzer module on each toggle, so a changed
                    // duration applies from the next toggle.
                    alarmDuration = instance.getBuzzerModule(deviceId).duration
                    alarmCountDown = alarmDuration
                    refreshOneKeyAlarm(alarmOpen, alarmDuration)
                    if (alarmOpen) {
                        openAlarmTimer()
                    } else {
                        closeAlarmTimer()
                    }
                    HmLogUtils.i("DHL", "clickAlarm onSuccess alarmOpen = $alarmOpen")
                }

            })
    }

    /**
     * Starts PTZ self-calibration and reports the result as a toast; both callbacks close the
     * loading dialog.
     */
    private fun clickCheckoutBtn() {
        showLoadingDialog()
        val instance = HMViewerSdk.getInstance().newPTZInstance()
        instance.setPTZSelfCheck(deviceId, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.i(TAG, "PTZ_calibration_fail" + " errorCode " + errorCode)
                dismissLoadingDialog()
                HmToast.createToast(getString(R.string.ptz_calibration_failed))
            }

            override fun onSuccess() {
                HmLogUtils.i(TAG, "PTZ_onSuccess")
                dismissLoadingDialog()
                HmToast.createToast(getString(R.string.ptz_calibration_success))
            }
        })
    }

    /**
     * Refreshes which entry is checked from the camera's current IR mode before showing the
     * dialog, because nightList was built at init and may be stale.
     */
    private fun clickNightMode() {
        val manager = HmSdk.getSdkInstance().newDeviceConfigInstance()
        updateNightListSelect(manager.getCameraInfo(deviceId).curIRWorkMode)
        sendEvent(LiveVideoEvent.ShowNightModeDialog(nightList))
    }

    /**
     * Shows the six preset slots from initPresetList together with isOwner.
     */
    private fun clickPrivateBtn() {
        val data = initPresetList()
        sendEvent(
            LiveVideoEvent.ShowPresetDialog(data, isOwner)
        )
    }

    /**
     * Toggles sound. During a talk only duplex devices may toggle, and the new value is also
     * stored as the one stopTalk restores. Example: sound off, duplex talk starts with sound on,
     * user mutes; both flags are now false, so sound stays off after the talk.
     */
    private fun clickSoundBtn() {
        val newSwitch = !state.value.soundSwitch
        if (state.value.talking) {
            if (voicePlayAbility != VoicePlayAbilityEnum.DUPLEX) {
                return
            }
            talkingSoundSwitch = newSwitch
        }
        updateState { copy(soundSwitch = newSwitch) }
    }

    private fun closeAlarmTimer() {
        alarmTimer?.cancel()
        alarmTimer = null
    }
    /**
     * Stops the exit countdown and zeroes the counter, so the next start counts from the full
     * length again.
     */
    private fun closeExitTimer() {
        exitPageJob?.cancel()
        exitPageJob = null
        currExitCounter = 0
    }
    /**
     * Moves the PTZ to a preset; result receives 0 on success or the SDK error code on failure.
     */
    fun changePreset(presetId: Int, result: (Int) -> Unit) {
        val instance = HmSdk.getSdkInstance().getPresetInstance()
        instance.ctrlPtzToPresetPoint(deviceId, presetId, object : IResultCallback {
            override fun onSuccess() {
                result.invoke(0)
            }

            override fun onError(errorCode: Int) {
                result.invoke(errorCode)
            }
        })
    }

    /**
     * Queries the device's GPS position when GPS is supported, disposing any earlier query that is
     * still running. Without GPS support neither callback is called.
     */
    fun getGPSLocation(onSuccess: (LocationInfo) -> Unit, onFailure: () -> Unit) {
        if (supportGPS) {
            if ((queryGPSInfoDisposable != null) && !queryGPSInfoDisposable!!.isDisposed) {
                queryGPSInfoDisposable?.dispose()
                queryGPSInfoDisposable = null
            }
            queryGPSInfoDisposable = PaasNetManager().queryGPSInfo(deviceId, onSuccess) {
                onFailure.invoke()
            }
        }
    }

    /**
     * Maps the IR mode to a pair of drawables, the plain icon first and the _land variant second;
     * any mode other than AUTO and FULLCOLOR gets the night icons.
     */
    fun getIRModeIcons(curIRWorkMode: IRModeEnum): Pair<Int, Int> {
        return when (curIRWorkMode) {
            IRModeEnum.AUTO -> Pair(R.drawable.ic_ir_auto, R.drawable.ic_ir_auto_land)
            IRModeEnum.FULLCOLOR -> Pair(R.drawable.ic_ir_full_color, R.drawable.ic_ir_full_color_land)
            IRModeEnum.IR -> Pair(R.drawable.ic_ir_night, R.drawable.ic_ir_night_land)
            else -> Pair(R.drawable.ic_ir_night, R.drawable.ic_ir_night_land)
        }
    }

    /**
     * Polls the fish water info. Each successful reply updates waterInfo and schedules the next
     * query 60 seconds later, after cancelling any pending one. A failed query schedules no
     * further poll.
     */
    private fun fishLoopWaterInfo() {
        delayWaterInfoJob?.cancel()
        PaasNetManager().queryFishEnvInfo(deviceId, { fishInfo ->
            val currWaterTemperature = fishInfo.CurWaterTemperature
            // Example: unit 1 and a reading of 23.456 give 23.46°C; any other unit formats the
            // converted value with °F.
            val temperature = if (waterTemperatureUnit == 1) {
                String.format("%.2f°C", currWaterTemperature)
            } else {
                String.format("%.2f°F", celsiusToFahrenheit(currWaterTemperature))
            }
            // The label comes from the raw reading before any unit conversion, by the first bound
            // it falls under: 150.0, 250.0, 350.0 or 500.0, with anything higher getting the hot
            // label.
            val temperatureTitle = when {
                currWaterTemperature < 150.0 -> BaseApp.app.getString(R.string.water_temperature_low)
                currWaterTemperature < 250.0 -> BaseApp.app.getString(R.string.water_temperature_cool)
                currWaterTemperature < 350.0 -> BaseApp.app.getString(R.string.water_temperature_warm)
                currWaterTemperature < 500.0 -> BaseApp.app.getString(R.string.water_temperature_very_warm)
                else -> BaseApp.app.getString(R.string.water_temperature_hot)
            }
            val waterInfo = WaterInfo(temperature, temperatureTitle)
            updateState { copy(waterInfo = waterInfo) }
            delayWaterInfoJob = CoroutineScope(Dispatchers.IO).delay(60 * 1000) {
                fishLoopWaterInfo()
            }
        }, {

        })
    }

    /**
     * Rebuilds nightList from the infrared cut type. Type 3 gives full colour and IR, type 1 gives
     * auto only, and any other value gives auto, full colour and IR. Each entry is checked, with
     * its selected image, when it equals the camera's current IR mode.
     */
    private fun initNightDate(nightMode: Int) {
        val manager = HmSdk.getSdkInstance().newDeviceConfigInstance()
        val irWorkMode = manager.getCameraInfo(deviceId).curIRWorkMode
        nightList.clear()
        when (nightMode) {
            3 -> {
                val nightAuto = IRModeEnum.FULLCOLOR
                val image1a: Int = if (nightAuto == irWorkMode) R.drawable.ic_eyes_mode_color_selected else R.drawable.ic_eyes_mode_color
                val title1a: String = BaseApp.app.getString(R.string.night_effect_color)
                val subtitle1a: String = BaseApp.app.getString(R.string.night_mode_color_desc)
                val eyesModeEntity1a = EyesModeEntity(
                    image1a, title1a, subtitle1a, nightAuto == irWorkMode, nightAuto
                )
                val nightEye = IRModeEnum.IR
                val image2a: Int = if (nightEye == irWorkMode) R.drawable.ic_eyes_mode_ir_selected else R.drawable.ic_eyes_mode_ir
                val title2a: String = BaseApp.app.getString(R.string.night_effect_ir)
                val subtitle2a: String = BaseApp.app.getString(R.string.night_mode_ir_desc)
                val eyesModeEntity2a = EyesModeEntity(
                    image2a, title2a, subtitle2a, nightEye == irWorkMode, nightEye
                )
                nightList.addAll(listOf(eyesModeEntity1a, eyesModeEntity2a))
            }

            1 -> {
                val nightAuto = IRModeEnum.AUTO
                val image1: Int = if (nightAuto == irWorkMode) R.drawable.ic_eyes_mode_auto_selected else R.drawable.ic_eyes_mode_auto
                val title1: String = BaseApp.app.getString(R.string.night_mode_auto)
                val subtitle1: String = BaseApp.app.getString(R.string.night_mode_auto_desc)
                val eyesModeEntity1 = EyesModeEntity(
                    image1, title1, subtitle1, nightAuto == irWorkMode, nightAuto
                )
                nightList.addAll(listOf(eyesModeEntity1))
            }

            else -> {
                val nightAuto = IRModeEnum.AUTO
                val image1a: Int = if (nightAuto == irWorkMode) R.drawable.ic_eyes_mode_auto_selected else R.drawable.ic_eyes_mode_auto
                val title1a: String = BaseApp.app.getString(R.string.night_mode_auto)
                val subtitle1a: String = BaseApp.app.getString(R.string.night_mode_auto_desc)
                val eyesModeEntity1a = EyesModeEntity(
                    image1a, title1a, subtitle1a, nightAuto == irWorkMode, nightAuto
                )
                val nightEye = IRModeEnum.FULLCOLOR
                val image2a: Int = if (nightEye == irWorkMode) R.drawable.ic_eyes_mode_color_selected else R.drawable.ic_eyes_mode_color
                val title2a: String = BaseApp.app.getString(R.string.night_effect_color)
                val subtitle2a: String = BaseApp.app.getString(R.string.night_mode_color_desc)
                val eyesModeEntity2a = EyesModeEntity(
                    image2a, title2a, subtitle2a, nightEye == irWorkMode, nightEye
                )
                val irEye = IRModeEnum.IR
                val image3a: Int = if (irEye == irWorkMode) R.drawable.ic_eyes_mode_ir_selected else R.drawable.ic_eyes_mode_ir
                val title3a: String = BaseApp.app.getString(R.string.night_effect_ir)
                val subtitle3a: String = BaseApp.app.getString(R.string.night_mode_ir_desc)
                val eyesModeEntity3a = EyesModeEntity(
                    image3a, title3a, subtitle3a, irEye == irWorkMode, irEye
                )
                nightList.addAll(listOf(eyesModeEntity1a, eyesModeEntity2a, eyesModeEntity3a))
            }
        }
    }

    /**
     * Builds six slots for preset ids 1 to 6, puts each device preset into the slot for its id,
     * and reverses the list so that id 6 comes first. Example: device preset 3 goes into slot 2
     * and ends at position 3 after the reversal; ids outside 1 to 6 are dropped.
     */
    private fun initPresetList(): List<PresetBean> {
        val presetData = mutableListOf<PresetBean>()
        for (i in 0 until 6) {
            PresetBean().apply {
                setPresetId(i + 1)
                setName("")
                presetData.add(this)
            }
        }
        val data = HmSdk.getSdkInstance().getPresetInstance().getPresetList(deviceId)
        data.map {
            Pair(it.presetId - 1, it)
        }.filter {
            (0..5).contains(it.first)
        }.forEach { pair ->
            pair.second.apply { setPresetId(pair.first + 1) }
            presetData[pair.first] = pair.second
        }
        presetData.reverse()
        return presetData
    }

    /**
     * Loads identity, ownership, config beans, capability flags, status, stream index and the more
     * list inside viewModelScope, then publishes the state and asks the view to create the stream.
     * It runs on first show and again after privacy and P2P changes.
     */
    private fun initVideoInfo(action: LiveVideoAction.InitVideoInfo) {
        viewModelScope.launch {
            this@LiveVideoViewModelV2.deviceId = action.deviceId
            deviceAwakeHelper = DeviceLowPowerAwakeHelper(deviceId)
            val groupManager = HmSdk.getSdkInstance().newGroupManager()
            groupId =
                groupManager.querySaasDevice(deviceId)?.groupId ?: ""
            val currentGroup = groupManager.queryGroup(groupId)
            // The owner flag decides whether the privacy item is added and is passed to the preset
            // dialog; a missing group gives a null owner id for the comparison.
            isOwner =
                currentGroup?.ownerId == HmSdk.getSdkInstance().newUserInfoManager().userId
            deviceInfo = HMViewerSdk.getInstance().newDeviceConfigInstance()
                .getDeviceInfo(deviceId)
            camInfo = HMViewerSdk.getInstance().newDeviceConfigInstance()
                .getCameraInfo(deviceId)
            ptzPresetInfo = HMViewerSdk.getInstance().newDeviceConfigInstance()
                .getPtzPresetInfo(deviceId)
            isNightVision = deviceManager.getInfraredLampInfo(deviceId).uiSupportFlag == 1
            deviceType = deviceInfo.deviceType
            supportSwitchStreamIndex = camInfo.streamCount > 1
            supportHumanRegionAbility = camInfo.humanRegionAbility == 1
            hasMultipleCamera = deviceId.hasMultipleCamera()
            cameraOpenFlag = camInfo.isCameraOpenFlag
            supportDoubleScreenMode = deviceId.supportDoubleScreenMode()
            isEnergyDevice = HmSdk.getSdkInstance().newDeviceConfigInstance()
                .getLowPowerWorkModeInfo(deviceId).supportAwake()
            // Copied before the fish check below can switch supportDoubleScreenMode off, so it
            // keeps the device's own value.
            supportFakeThreeScreenMode = supportDoubleScreenMode
            voicePlayAbility = deviceManager.getBuzzerModule(deviceId).getVoicePlayAbilityEnum()
            // From here on, an unknown or unsupported playback ability is treated as DUPLEX.
            if (voicePlayAbility == VoicePlayAbilityEnum.NOT_SUPPORT || voicePlayAbility == VoicePlayAbilityEnum.UNKNOWN) {
                voicePlayAbility = VoicePlayAbilityEnum.DUPLEX
            }
            supportPtz = camInfo.isSupportPtz
            supportFishFunction = DeviceAbilityTools.isOpenFishInspection(deviceId)
            if (supportFishFunction) {
                fishDetectHelper = FishDetectHelper(deviceId)
                supportDoubleScreenMode = false
            }
            isMergeHorMultiStream = DeviceAbilityTools.isMergeHorMultiStream(deviceId)
            // Portrait mode switching needs double-screen support without merged horizontal
            // streams; landscape switching additionally needs no human-region ability.
            supportChangeScreenMode = supportDoubleScreenMode && !isMergeHorMultiStream
            supportChangeLandSM = supportChangeScreenMode && !supportHumanRegionAbility
            supportGPS = DeviceAbilityTools.isOpenGPSService(deviceId) && !BaseApp.isForeign()
            is4GDevice = DeviceAbilityTools.is4GDevice(deviceId)
            deviceStatus = HmSdk.getSdkInstance().newDeviceConfigInstance()
                .getCurrDeviceStatus(deviceId)
            // The network query runs only while the camera is open.
            if (cameraOpenFlag) {
                requestDeviceNet()
            }

            val rv = MMKV.defaultMMKV().getInt("streamId$deviceId", VideoStreamIndex.FHD.index)
            val streamIndex = getStreamIndex(rv)
            // Example: a saved HD-style index on a camera with streamCount 1 is replaced by FHD.
            val finalStreamIndex = if (supportSwitchStreamIndex) {
                streamIndex
            } else {
                VideoStreamIndex.FHD
            }
            val list = mutableListOf<LiveVideoMoreItem>()
            // The privacy item (clickType 2) is added only for owners of non-energy devices.
            // Offline devices get the offline icons and a disabled item; otherwise the icon
            // follows the open flag.
            if (isOwner && !isEnergyDevice) {
                list.add(
                    LiveVideoMoreItem(
                        BaseApp.app.getString(R.string.more_privacy),
                        if (deviceStatus == DeviceStatusEnum.OFFLINE) R.drawable.ic_more_privacy_offline else if (cameraOpenFlag) R.drawable.ic_more_privacy_off else R.drawable.ic_more_privacy_on,
                        if (deviceStatus == DeviceStatusEnum.OFFLINE) R.drawable.ic_more_privacy_offline_disabled else if (cameraOpenFlag) R.drawable.ic_more_privacy_off_disabled else R.drawable.ic_more_privacy_on,
                        deviceStatus != DeviceStatusEnum.OFFLINE,
                        clickType = 2
                    )
                )
            }
            // The night vision item (clickType 6) uses the icons for the current IR mode and
            // starts disabled; nightList for the dialog is built at the same time.
            if (isNightVision) {
                val irWorkMode = HmSdk.getSdkInstance().newDeviceConfigInstance()
                    .getCameraInfo(deviceId).curIRWorkMode
                val (nightVisionIcon, unEnableNightVisionIcon) = getIRModeIcons(irWorkMode)
                list.add(
                    LiveVideoMoreItem(
                        BaseApp.app.getString(R.string.night_vision),
                        nightVisionIcon,
                        unEnableNightVisionIcon,
                        isEnable = false,
                        clickType = 6
                    )
                )
                initNightDate(deviceManager.getInfraredLampInfo(deviceId).uiIrCutType)
                // These indices are taken at insertion time. The VERTICAL_SORT item inserted at
                // index 0 further down is added after them and shifts them by one.
                nightVisionPosition = list.size - 1
            }
            // Capture, alarm, screen-mode, PTZ, preset and self-check items are added disabled,
            // and refreshMoreLayout enables them later; GPS is added enabled.
            list.add(
                LiveVideoMoreItem(
                    BaseApp.app.getString(R.string.more_capture),
                    R.drawable.ic_more_capture,
                    R.drawable.ic_more_capture_disabled,
                    isEnable = false,
                    clickType = 1
                )
            )
            val buzzerModule = HmSdk.getSdkInstance().newDeviceConfigInstance()
                .getBuzzerModule(deviceId)
            // Any non-zero click ability adds the alarm item and records its position.
            val isSupportAlarm = buzzerModule.clickAlarmAbility != 0
            if (isSupportAlarm) {
                oneKeyAlarmMoreItem = LiveVideoMoreItem(
                    BaseApp.app.getString(R.string.more_alarm),
                    R.drawable.ic_more_alarm,
                    R.drawable.ic_more_alarm_disabled,
                    false,
                    R.mipmap.ic_more_alarm_active,
                    clickType = 3
                )
                list.add(oneKeyAlarmMoreItem!!)
                oneKeyAlarmIndex = list.size - 1
            }
            // Merged horizontal streams fix the portrait mode; otherwise the saved or default mode
            // from defaultPorMSScreenMode applies.
            val portraitScreenMode = if (isMergeHorMultiStream) {
                MSScreenMode.POR_MERGE_HOR_DOUBLE_SCREEN
            } else {
                defaultPorMSScreenMode()
            }
            if (supportChangeScreenMode) {
                // The screen-mode item shows the current mode. The merged double mode shares the
                // double-screen look, and any other mode uses the vertical-sort look.
                val item = when (portraitScreenMode) {
                    MSScreenMode.SINGLE_SCREEN -> {
                        LiveVideoMoreItem(
                            getString(R.string.screen_mode_single),
                            R.drawable.ic_more_single_screen,
                            R.drawable.ic_more_single_screen_disabled,
                            isEnable = false,
                            clickType = 7
                        )
                    }

                    MSScreenMode.DOUBLE_SCREEN, MSScreenMode.POR_MERGE_HOR_DOUBLE_SCREEN -> {
                        LiveVideoMoreItem(
                            getString(R.string.screen_mode_double),
                            R.drawable.ic_more_double_screen,
                            R.drawable.ic_more_double_screen_disabled,
                            isEnable = false,
                            clickType = 7
                        )
                    }

                    MSScreenMode.TRIANGULAR -> {
                        LiveVideoMoreItem(
                            getString(R.string.more_triangular_screen),
                            R.drawable.ic_more_triangular_screen,
                            R.drawable.ic_more_triangular_screen_disabled,
                            isEnable = false,
                            clickType = 7
                        )
                    }

                    else -> LiveVideoMoreItem(
                        getString(R.string.screen_mode_vertical),
                        R.drawable.ic_more_vertical_sort,
                        R.drawable.ic_more_vertical_sort_disabled,
                        isEnable = false,
                        clickType = 7
                    )
                }
                list.add(item)
            }
            // Example: with night vision at 0 and the alarm at 2, both become 1 and 3 once the PTZ
            // item goes in front.
            if (portraitScreenMode == MSScreenMode.VERTICAL_SORT) {
                list.add(
                    0,
                    LiveVideoMoreItem(
                        BaseApp.app.getString(R.string.more_ptz),
                        R.drawable.ic_more_ptz,
                        R.drawable.ic_more_ptz_disabled,
                        isEnable = false,
                        clickType = 8
                    )
                )
                if (nightVisionPosition >= 0) nightVisionPosition++
                if (oneKeyAlarmIndex >= 0) oneKeyAlarmIndex++
            }
            if (ptzPresetInfo.isSupportPreset) {
                list.add(
                    LiveVideoMoreItem(
                        BaseApp.app.getString(R.string.more_preset),
                        R.drawable.ic_more_preset,
                        R.drawable.ic_more_preset_disabled,
                        isEnable = false,
                        clickType = 4
                    )
                )
            }
            if (supportPtz) {
                list.add(
                    LiveVideoMoreItem(
                        BaseApp.app.getString(R.string.more_self_check),
                        R.drawable.ic_more_self_check,
                        R.drawable.ic_more_self_check_disabled,
                        isEnable = false,
                        clickType = 5
                    )
                )
            }
            if (supportGPS) {
                list.add(
                    LiveVideoMoreItem(
                        "GPS",
                        R.drawable.ic_more_gps,
                        R.drawable.ic_more_gps_disabled,
                        isEnable = true,
                        clickType = 10
                    )
                )
            }
            val manager = HmSdk.getSdkInstance().newDeviceConfigInstance()
            val powerInfo = manager.getBatteryInfo(deviceId)
            val manager1 = HmSdk.getSdkInstance().newGroupManager()
            // Falls back to the default device name when the group has none; updateDeviceName
            // repeats this on resume.
            val groupDeviceName = manager1.getGroupDeviceName(deviceId).let {
                if (it.isNullOrEmpty()) {
                    BaseApp.app.getString(R.string.device_name_default)
                } else {
                    it
                }
            }
            val isPowerSupply = powerInfo.isPowerSupply()
            val energyType = powerInfo.energyType
            // Example: energy type 3 on supply hides the battery; type 3 on battery, or any other
            // positive type, shows it.
            canShowBattery = energyType > 0
            if (canShowBattery && energyType == 3 && isPowerSupply) {
                canShowBattery = false
            }
            // Landscape starts at single screen (merged or plain) whatever the portrait choice,
            // and the more list goes into state so later actions can edit it in place.
            updateState {
                copy(
                    deviceName = groupDeviceName,
                    deviceStatus = this@LiveVideoViewModelV2.deviceStatus,
                    porScreenMode = portraitScreenMode,
                    landScreenMode = if (isMergeHorMultiStream) {
                        MSScreenMode.LAND_MERGE_HOR_SINGLE_SCREEN
                    } else {
                        MSScreenMode.LAND_SINGLE_SCREEN
                    },
                    streamIndex = finalStreamIndex,
                    voicePlayAbility = this@LiveVideoViewModelV2.voicePlayAbility,
                    moreList = list,
                    batteryInfo = powerInfo
                )
            }
            // This object fills three of the view-side callback slots, so render events come back
            // here.
            sendEvent(
                LiveVideoEvent.InitStreamEvent(
                    VRMode.None,
                    this@LiveVideoViewModelV2,
                    this@LiveVideoViewModelV2,
                    this@LiveVideoViewModelV2
                )
            )
            sendEvent(LiveVideoEvent.UpdateMoreLayout(list))
            // Runs before the flag is cleared, so a later InitVideoInfo skips the low-power check.
            onFirstInitVideoInfo()
            firstInitVideoInfo = false
        }
    }

    private fun onFirstInitVideoInfo() {
        if (!firstInitVideoInfo) {
            return
        }
        checkLowPowerTip()
    }

    /**
     * Replaces any running alarm countdown with a fresh one. Each tick lowers alarmCountDown,
     * copies it into the alarm item and redraws that item; at 0 the item is reset to closed and
     * the timer stops. Example: a duration of 30 sends 29 down to 0.
     */
    private fun openAlarmTimer() {
        closeAlarmTimer()
        alarmTimer = CoroutineScope(Dispatchers.IO).startTimer(1000, 1000) {
            val countDown = --alarmCountDown
            oneKeyAlarmMoreItem?.countDown = countDown
            sendEvent(LiveVideoEvent.UpdateMoreItem(oneKeyAlarmIndex))
            if (alarmCountDown <= 0) {
                refreshOneKeyAlarm(false, alarmDuration)
                closeAlarmTimer()
                alarmOpen = false
            }
        }
    }

    /**
     * Starts water polling only for fish devices, after the helper's detection setup succeeds; the
     * unit comes from the helper and defaults to 1 (Celsius).
     */
    private fun readyLoopWaterInfo() {
        if (supportFishFunction) {
            fishDetectHelper?.initDetect(object : IResultCallback {
                override fun onSuccess() {
                    waterTemperatureUnit = fishDetectHelper?.showUnit ?: 1
                    fishLoopWaterInfo()
                }

                override fun onError(errorCode: Int) {

                }
            })
        }
    }

    /**
     * Sets every more item to the given enabled state, except that privacy (2) and GPS (10) are
     * only switched on, so refreshMoreLayout(false) leaves them as they are. The list in state is
     * changed in place and then republished.
     */
    private fun refreshMoreLayout(isEnable: Boolean = false) {
        val finalMoreList = state.value.moreList
        var index: Int
        finalMoreList.forEachIndexed { i, liveVideoMoreItem ->
            index = i
            if (liveVideoMoreItem.clickType != 2 && liveVideoMoreItem.clickType != 10) {
                finalMoreList[index].isEnable = isEnable
            } else {
                if (isEnable) {
                    finalMoreList[index].isEnable = true
                }
            }
        }
        updateState { copy(moreList = finalMoreList) }
        sendEvent(LiveVideoEvent.UpdateMoreLayout(finalMoreList))
    }

    /**
     * Resets the signal strength, then queries the device's current network. Only Wi-Fi replies
     * are sent to the view; other network types only reset the field, and a failure sends -1.
     */
    private fun requestDeviceNet() {
        mSignalStrength = -1
        val manager = HmSdk.getSdkInstance().newDeviceOperationInstance()
        manager.getCurNetworkInfo(deviceId, object : ICurNetWorkCallback {
            override fun onSuccess(netWorkInfo: NetworkBean?) {
                netWorkInfo?.run {
                    if (netType == NetWorkTypeEnum.WIFI) {
                        mSignalStrength = signalStrength
                        sendEvent(LiveVideoEvent.SetNetInfo(signalStrength))
                    } else {
                        mSignalStrength = -1
                    }
                }
            }

            override fun onError(errorCode: Int) {
                mSignalStrength = -1
                sendEvent(LiveVideoEvent.SetNetInfo(-1))
            }
        })
    }

    /**
     * Restarts the exit countdown. Each tick adds one to the counter and sends exitMaxSecond minus
     * the counter, so the view sees 14, 13 and so on down to 0, and at 0 the timer closes itself.
     */
    private fun resetExitTimer() {
        closeExitTimer()
        exitPageJob = CoroutineScope(Dispatchers.IO).startTimer(1000) {
            currExitCounter++
            val currCountDown = exitMaxSecond - currExitCounter
            sendEvent(LiveVideoEvent.ExitPageCountDown(currCountDown))
            if (currCountDown == 0) {
                closeExitTimer()
            }
        }
    }

    /**
     * Maps joystick directions to PTZ commands, with any other direction mapped to UNKNOWN; the
     * motion continues until onShakeFinish sends stopCtrlPtz.
     */
    private fun shakeDirectionChange(direction: RockerView.Direction) {
        val ptzCtrl = when (direction) {
            RockerView.Direction.DIRECTION_UP -> PTZCtrlTypeEnum.UP
            RockerView.Direction.DIRECTION_DOWN -> PTZCtrlTypeEnum.DOWN
            RockerView.Direction.DIRECTION_LEFT -> PTZCtrlTypeEnum.LEFT
            RockerView.Direction.DIRECTION_RIGHT -> PTZCtrlTypeEnum.RIGHT
            else -> PTZCtrlTypeEnum.UNKNOWN
        }
        HMViewerSdk.getInstance().newPTZInstance().startCtrlPtz(deviceId,
            ptzCtrl,
            360,
            10,
            null)
    }

    /**
     * Restarts the landscape auto-hide. It schedules only in landscape, and after the delay it
     * hides the title only if the page is still in landscape.
     */
    private fun startLandscapeTitleTimer() {
        landscapeDelayJob?.cancel()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeDelayJob = CoroutineScope(Dispatchers.IO).launch {
                delay(5000)    //延时5秒
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    sendEvent(LiveVideoEvent.TitleUIChange(false,
                        LiveVideoEvent.TitleUIChange.GONE))
                }
            }
        }
    }

    /**
     * Portrait counterpart of the landscape timer, with the same check before and after the delay.
     */
    private fun startPortraitTitleTimer() {
        portraitDelayJob?.cancel()
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitDelayJob = CoroutineScope(Dispatchers.IO).launch {
                delay(5000)    //延时5秒
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    sendEvent(LiveVideoEvent.TitleUIChange(true,
                        LiveVideoEvent.TitleUIChange.GONE))
                }
            }
        }
    }

    /**
     * Counts whole seconds from 0 and publishes the formatted time on each tick, after cancelling
     * any earlier timer.
     */
    private fun startRecordTimer() {
        recordSecond = 0
        recordJob?.cancel()
        recordJob = CoroutineScope(Dispatchers.IO).startTimer(1000) {
            recordSecond++
            updateState { copy(recordingTime = recordSecond.secondToHMS()) }
        }
    }

    /**
     * Names the file after the current millisecond time in the local video cache folder, adding
     * _jpeg for JPEG-encoded cameras, as in <millis>_jpeg.mp4. The view receives the start event
     * with that path, and the state and timer start at zero. Without an SD card only a toast is
     * shown.
     */
    private fun startRecordVideo() {
        if (FileUtils.checkSDCard()) {
            val isJpegEnc = camInfo.isJpegEncType()
            recordVideoPath =
                "${FileUtils.createCacheFile(BaseApp.app,
                    "Care/app_cache/local/video").absolutePath}/${System.currentTimeMillis()}${
                    if (isJpegEnc) {
                        "_jpeg"
                    } else {
                        ""
                    }
                }.mp4"
            sendEvent(LiveVideoEvent.RecordVideo(LiveVideoEvent.RecordVideo.RECORD_START, recordVideoPath))
            updateState { copy(recordingVideo = true, recordingTime = "00:00:00") }
            startRecordTimer()
        } else {
            Toast.makeText(BaseApp.app, "未查询到SD卡", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Saves the sound state for stopTalk, then marks talking; a duplex talk turns sound on and a
     * simplex talk turns it off.
     */
    private fun startTalk(isDuplexTalk: Boolean) {
        talkingSoundSwitch = state.value.soundSwitch
        updateState { copy(talking = true, soundSwitch = isDuplexTalk) }
    }

    /**
     * Sends the stop event to the view first; recordOver then saves the file after its delay.
     */
    private fun stopRecordVideo() {
        sendEvent(LiveVideoEvent.RecordVideo(LiveVideoEvent.RecordVideo.RECORD_STOP))
        recordOver()
    }

    private fun stopTalk() {
        updateState { copy(talking = false, soundSwitch = talkingSoundSwitch) }
    }

    private fun updateDeviceName() {
        val manager = HmSdk.getSdkInstance().newGroupManager()
        val groupDeviceName = manager.getGroupDeviceName(deviceId).let {
            if (it.isNullOrEmpty()) {
                BaseApp.app.getString(R.string.device_name_default)
            } else {
                it
            }
        }
        updateState { copy(deviceName = groupDeviceName) }
    }

    /**
     * Matches entries by title, so it relies on initNightDate using the same string resources;
     * entries with other titles are left untouched.
     */
    private fun updateNightListSelect(selectMode: IRModeEnum) {
        nightList.forEach {
            when (it.getTitle()) {
                BaseApp.app.getString(R.string.night_mode_auto) -> {
                    it.setChecked(selectMode == IRModeEnum.AUTO)
                    it.setImg(if (it.isChecked()) R.drawable.ic_eyes_mode_auto_selected else R.drawable.ic_eyes_mode_auto)
                }

                BaseApp.app.getString(R.string.night_effect_color) -> {
                    it.setChecked(selectMode == IRModeEnum.FULLCOLOR)
                    it.setImg(if (it.isChecked()) R.drawable.ic_eyes_mode_color_selected else R.drawable.ic_eyes_mode_color)
                }

                BaseApp.app.getString(R.string.night_effect_ir) -> {
                    it.setChecked(selectMode == IRModeEnum.IR)
                    it.setImg(if (it.isChecked()) R.drawable.ic_eyes_mode_ir_selected else R.drawable.ic_eyes_mode_ir)
                }
            }
        }
    }

    /**
     * Handles notifications for this device only, and re-reads the status from the SDK instead of
     * using p2pSuccess. CANUSE re-initialises only when no video is playing; OFFLINE or SLEEP
     * clears play, re-initialises and tells the view to stop the stream.
     */
    override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
        if (TextUtils.equals(deviceId, this.deviceId)) {
            deviceStatus =
                HmSdk.getSdkInstance().newDeviceConfigInstance().getCurrDeviceStatus(this.deviceId)
            HmLogUtils.i(TAG,
                "LiveVM onP2PStatus -- did = $deviceId p2pSuccess = $p2pSuccess errCode = $errorCode")
            when (deviceStatus) {
                DeviceStatusEnum.CANUSE -> {
                    if (!isVideoPlay) {
                        dispatchAction(LiveVideoAction.InitVideoInfo(this.deviceId))
                    }
                }

                DeviceStatusEnum.OFFLINE, DeviceStatusEnum.SLEEP -> {
                    isVideoPlay = false
                    dispatchAction(LiveVideoAction.InitVideoInfo(this.deviceId))
                    sendEvent(LiveVideoEvent.StopStream)
                }

                else -> {

                }
            }
        }
    }

    /**
     * The page stops showing video: a running recording is finished and saved, a talk is ended,
     * and the next first frame counts as a new start.
     */
    fun onPause() {
        if (state.value.recordingVideo) stopRecordVideo()
        if (state.value.talking) stopTalk()
        isVideoPlay = false
    }

    /**
     * Removes the P2P registration made by InitVideoInfo and cancels the timers and polling jobs;
     * the exit timer and the GPS query are stopped in onStateChanged.
     */
    fun onDestroy() {
        HMViewerSdk.getInstance().unregisterDeviceP2PStatusListener(this)
        portraitDelayJob?.cancel()
        landscapeDelayJob?.cancel()
        recordJob?.cancel()
        closeAlarmTimer()
        delayWaterInfoJob?.cancel()
        waterInfoTask?.cancelRequest()
    }

    /**
     * The first frame marks play as started, hides the status overlay, enables the controls and
     * starts water polling for fish devices.
     */
    override fun onFirstVideoFrameShow() {
        isVideoPlay = true
        sendEvent(LiveVideoEvent.OnFirstVideoFrameShow)
        updateState { copy(videoInitStatus = VIDEO_STATUS_GONE, liveUIEnable = true) }
        readyLoopWaterInfo()
    }

    /**
     * A timeout before any frame, with the camera open, switches the status to the reconnect
     * prompt; other errors, and timeouts during play, leave the status as it is.
     */
    override fun onPlayState(streamId: Int, vodType: VODTypeEnum?, error: Int) {
        if (!isVideoPlay && error == ErrorEnum.TIME_OUT.intValue() && cameraOpenFlag) {
            updateState { copy(videoInitStatus = VIDEO_STATUS_NEED_RECONNECT) }
        }
    }

    override fun onProgressChange(progress: Int) {

    }

    /**
     * Resume re-reads the device name. Pause and destroy stop the exit countdown, cancel the
     * pending low-power dismiss and dispose the GPS query.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                updateDeviceName()
            }

            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> {
                closeExitTimer()
                lowPowerTipJob?.cancel()
                if ((queryGPSInfoDisposable != null) && !queryGPSInfoDisposable!!.isDisposed) {
                    queryGPSInfoDisposable?.dispose()
                    queryGPSInfoDisposable = null
                }
            }

            else -> {

            }
        }
    }

    override fun onStreamChannelCreated() {

    }

    /**
     * Updates the alarm item only when it exists and has a position. The countdown is reset to the
     * duration only when opening, and the view redraws that index.
     */
    fun refreshOneKeyAlarm(openFlag: Boolean, alarmDuration: Int) {
        if (oneKeyAlarmMoreItem != null) {
            if (oneKeyAlarmIndex >= 0) {
                oneKeyAlarmMoreItem?.openFlag = openFlag
                if (openFlag) {
                    oneKeyAlarmMoreItem?.countDown = alarmDuration
                }
                sendEvent(LiveVideoEvent.UpdateMoreItem(oneKeyAlarmIndex))
            }
        }
    }

    /**
     * Sets the camera's IR mode. result runs on both outcomes, and only success redraws the night
     * vision item with the new mode.
     */
    fun setNightMode(irMode: IRModeEnum, result: () -> Unit) {
        showLoadingDialog()
        val instance = HmSdk.getSdkInstance().newDeviceOperationInstance()
        instance.setCamIRMode(deviceId, irMode, camInfo.camid, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(R.string.save_failed))
                result.invoke()
                dismissLoadingDialog()
            }

            override fun onSuccess() {
                result.invoke()
                dismissLoadingDialog()
                sendEvent(LiveVideoEvent.UpdateMoreItem(nightVisionPosition, irMode))
            }
        })
    }
}
