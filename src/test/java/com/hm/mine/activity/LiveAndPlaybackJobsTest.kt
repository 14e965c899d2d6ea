/*
 * Runs the live, SD-card playback, legacy playback and preset screens against FakeCameras. Before
 * each test, @Before logs in, registering first if the login answer is not 0. It then binds
 * CAM-LIVE by bind code into an auto-created family group as "Porch" and describes it as an open
 * PTZ camera with one 1920x1080 H265 stream. Tests act through clicks, view-model actions or raw
 * touch events, then check what the camera side recorded: settings calls, ShadowNativeMediaPlayer
 * stream keys, ShadowNativeStreamer audio counts, or files in the app cache. Waiting uses idle for
 * fixed rounds or waitFor for a named condition.
 */
package com.hm.mine.activity

import android.content.Intent
import android.Manifest
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.hm.base.utils.FileUtils
import com.hm.ext.playback.ui.PBPlayerView
import com.hm.ext.playback.helper.PlayBackVideoStatus
import com.hm.hmsettingmodule.activity.DevicePresetActivity
import host.ShadowNativeStreamer
import java.io.File
import org.robolectric.Shadows.shadowOf
import com.hm.hmsettingmodule.R as SettingR
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.saas.callback.ICreateGroupCallback
import com.hm.saas.callback.IGetBindCodeCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.bean.config.StreamBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.answer
import com.hm.waitFor
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.glascam.HmSDKHelper
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.hm.mine.model.LiveVideoAction
import com.hm.mine.utils.btnEnableUI
import com.hm.pass.utils.DownloadTimeLineVideoCallback
import com.hm.pass.utils.DownloadVideoHelper
import com.hm.mine.ui.VIDEO_STATUS_LOADING
import com.hm.mine.ui.VIDEO_STATUS_PRIVATE
import com.hm.mine.ui.HMSimplePlayer
import com.hm.mine.ui.VideoPTZDialog
import com.hm.mine.ui.VideoStatusView
import com.hm.resourcesmodule.R
import com.hm.toolconfig.rocker.RockerView
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import host.FakeCameras
import host.ShadowNativeMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.hm.sdk.playback.R as PlaybackR
import com.hm.video.R as VideoR

/** The live and playback screens of a device of the logged-in account, with the camera stand-in behind the SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LiveAndPlaybackJobsTest {
    private val deviceId = "CAM-LIVE"


    /**
     * Alternates looper runs with 20 ms sleeps so results posted a little later still get to run;
     * the default of 20 rounds sleeps about 400 ms.
     */
    private fun idle(times: Int = 20) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** Logs in with the fake cloud and binds the camera into the account's family group. */
    @Before
    fun loginWithOneCamera() {
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does (still out of the build)
        MMKV.initialize(BaseApp.getApp())
        // HmSdk must be built before any manager is taken from sdkInstance below.
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        val users = HmSdk.sdkInstance.newUserInfoManager()
        val email = "live@example.com"
        // A non-zero login answer is taken to mean there is no account yet. The account is then
        // registered and logged in once, and later tests log straight in.
        if (answer { users.loginByAccount(email, AccountTypeEnum.EMAIL, "Secret123", it) } != 0) {
            assertEquals(0, answer { users.registerAccountWithEmail(email, "Secret123", it) })
            assertEquals(0, answer { users.loginByAccount(email, AccountTypeEnum.EMAIL, "Secret123", it) })
        }
        // Set by the callback during the looper run just below; the callback's error branch leaves
        // it unchanged.
        var bindCode = ""
        users.getDeviceBindCode(2, "", object : IGetBindCodeCallback {
            override fun onSuccess(code: String?) { bindCode = code ?: "" }
            override fun onError(errorCode: Int) {}
        })
        ShadowLooper.idleMainLooper()
        // FakeCameras ties the bind code to deviceId, which puts the camera under the logged-in
        // account.
        FakeCameras.registerWithBindCode(bindCode, deviceId)
        var groupId = ""
        val groups = HmSdk.sdkInstance.newGroupManager()
        groups.autoCreateFamilyGroup(object : ICreateGroupCallback {
            override fun onSuccess(id: String?, name: String?) { groupId = id ?: "" }
            override fun onError(errorCode: Int) {}
        })
        ShadowLooper.idleMainLooper()
        // "Porch" is the device name the live screen later shows in deviceNameTv.
        assertEquals(0, answer { groups.addDeviceInGroup(groupId, deviceId, "Porch", it) })
        // What this camera reports about itself: an open camera with PTZ and one 1080p stream.
        FakeCameras.of(deviceId).apply {
            device.deviceType = DeviceTypeEnum.CAMERA
            cam(0).apply {
                // With this flag false, the live view goes to the private status instead; the
                // privacy test clears it.
                isCameraOpenFlag = true
                isSupportPtz = true
                // streamCount matches the single entry in streamerList.
                streamCount = 1
                streamerList = listOf(StreamBean().apply {
                    streamId = 0
                    videoParam = VideoParamBean().apply { encodeType = VideoEncTypeEnum.H265; videoWidth = 1920; videoHeight = 1080 }
                })
            }
        }
    }

    private fun openLive(): ActivityController<LiveVideoActivityV2> {
        val intent = Intent(BaseApp.getApp(), LiveVideoActivityV2::class.java).putExtra("deviceId", deviceId)
        // setup runs create, start and resume; idle then lets the posted connection work settle.
        val controller = Robolectric.buildActivity(LiveVideoActivityV2::class.java, intent).setup()
        idle()
        return controller
    }

    /** Opens the live view and waits until the camera's first frame is decoded and shown. */
    private fun openLiveShowingFrames(): LiveVideoActivityV2 {
        val activity = openLive().get()
        waitFor("first frame") { activity.mViewModel.state.value.videoInitStatus == -1 }
        return activity
    }

    @Test
    fun liveViewShowsTheCamerasFirstFrame() {
        val activity = openLive().get()
        // Stream keys read "live:<deviceId>" for live video and "record:<deviceId> <start>" for
        // playback, as the asserts in this class match them.
        assertTrue(ShadowNativeMediaPlayer.streams.values.contains("live:$deviceId"))
        assertEquals("Porch", activity.mViewBind.deviceNameTv.text.toString())
        waitFor("first frame") { activity.mViewModel.state.value.videoInitStatus == -1 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCaptureSavesThePictureTheCameraSent() {
        // Capture writes to storage, so the permission is granted before the screen asks for it.
        shadowOf(BaseApp.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = openLiveShowingFrames()
        activity.mViewBind.landScreenShotBtn.performClick()
        waitFor("saved") { activity.mViewBind.captureIv.drawable is BitmapDrawable }
        val picture = (activity.mViewBind.captureIv.drawable as BitmapDrawable).bitmap
        // The centre pixel is sampled; an opaque, non-black value rules out a blank or transparent
        // capture.
        val pixel = picture.getPixel(picture.width / 2, picture.height / 2)
        assertTrue(Color.alpha(pixel) == 255 && pixel != Color.BLACK) // the camera's colour, not an empty picture
    }

    @Test
    fun aRecordingWritesTheStreamToAVideoFile() {
        shadowOf(BaseApp.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = openLiveShowingFrames()
        activity.mViewBind.recordVideoBtn.performClick()
        // Half a second of wall time lets frames reach the recorder between the start and stop
        // clicks.
        Thread.sleep(500)
        idle()
        activity.mViewBind.recordVideoBtn.performClick()
        // Recordings are looked up under Care/app_cache/local/video, and only a non-empty .mp4
        // counts.
        val videos = FileUtils.createCacheFile(BaseApp.app, "Care/app_cache/local/video")
        waitFor("video file") { videos.listFiles()!!.any { it.name.endsWith(".mp4") && it.length() > 0 } }
    }

    @Test
    fun talkSendsThePhonesSoundToTheCamera() {
        shadowOf(BaseApp.getApp()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openLiveShowingFrames()
        activity.mViewModel.dispatchAction(LiveVideoAction.StartSimplexTalk)
        // A device with no entry in heard counts as 0.
        waitFor("talk heard") { (ShadowNativeStreamer.heard[deviceId] ?: 0) > 0 }
        activity.mViewModel.dispatchAction(LiveVideoAction.StopTalk)
    }

    @Test
    fun aPresetIsAddedWithThePictureOfTheView() {
        val intent = Intent(BaseApp.getApp(), DevicePresetActivity::class.java).putExtra("deviceId", deviceId)
        val activity = Robolectric.buildActivity(DevicePresetActivity::class.java, intent).setup().get()
        // The status view sits somewhere in the player's tree, so all() flattens it and the first
        // VideoStatusView is taken; it turns GONE once frames show.
        val status = activity.findViewById<HMSimplePlayer>(SettingR.id.videoRenderRoot).all().filterIsInstance<VideoStatusView>().first()
        waitFor("first frame") { status.visibility == View.GONE }
        activity.findViewById<View>(SettingR.id.presetBtn).performClick()
        val camera = FakeCameras.of(deviceId)
        waitFor("preset added") { camera.settings["addPtzPresetPointWithZ"] != null }
        // settings maps each camera call name to its argument list, which is read here by
        // position.
        val added = camera.settings["addPtzPresetPointWithZ"]!!
        assertEquals(1, added[1])
        assertTrue((added[3] as String).startsWith("ptz-")) // the picture's id in the cloud
    }

    @Test
    fun eachPresetOfTheLiveSheetTurnsTheCameraToIt() {
        // Both presets have empty picture ids; only their ids and names matter to the clicks
        // below.
        FakeCameras.of(deviceId).presets.presetList =
            listOf(PresetBean().apply { presetId = 1; name = "Gate"; picId = "" }, PresetBean().apply { presetId = 2; name = "Door"; picId = "" })
        val activity = openLive().get()
        activity.mViewModel.dispatchAction(LiveVideoAction.ClickPreset)
        idle()
        // Door is clicked before Gate, so each wait sees the target id change from the previous
        // click.
        for ((name, id) in listOf("Door" to 2, "Gate" to 1)) {
            val row = activity.window.decorView.all().filterIsInstance<TextView>().first { it.text.toString() == name }
            (row.parent as View).performClick()
            waitFor("turned to $name") { FakeCameras.of(deviceId).settings["ctrlPtzToPresetPoint"]?.get(1) == id }
        }
    }

    /**
     * Pre-order flattening: the view itself first, then each child's subtree in child order.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun ptzRockerPressSendsTheMoveAndItsStop() {
        val activity = openLive().get()
        // The PTZ sheet is shown directly through XPopup with the activity's view model, not
        // through a screen button.
        XPopup.Builder(activity).asCustom(VideoPTZDialog(activity, activity.mViewModel)).show()
        idle()
        // last() takes the last rocker in tree order, the one in the popup just shown.
        val rocker = activity.window.decorView.all().filterIsInstance<RockerView>().last()
        // Laying it out at 300x300 puts its centre at (150,150), where the touch starts; without a
        // layout its size would be zero.
        rocker.layout(0, 0, 300, 300)
        fun touch(action: Int, x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            rocker.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 150f, 150f)
        // Moving 130 px straight up from the centre is expected to produce a startCtrlPtz with
        // deviceId, UP and 360.
        touch(MotionEvent.ACTION_MOVE, 150f, 20f)
        idle()
        val camera = FakeCameras.of(deviceId)
        assertEquals(listOf(deviceId, PTZCtrlTypeEnum.UP.intValue(), 360), camera.settings["startCtrlPtz"])
        touch(MotionEvent.ACTION_UP, 150f, 20f)
        idle()
        // Lifting the finger sends a stop that carries only the device id.
        assertEquals(listOf(deviceId), camera.settings["stopCtrlPtz"])
    }

    @Test
    fun nightModeChosenFromLiveIsWhatTheCameraThenReports() {
        FakeCameras.of(deviceId).apply {
            dnSet.uiSupportFlag = 1
            dnSet.uiIrCutType = 3 // full colour or infrared
            // Starting in IR makes choosing full colour an actual change.
            cam(0).curIRWorkMode = IRModeEnum.IR
        }
        val activity = openLive().get()
        activity.mViewModel.dispatchAction(LiveVideoAction.ClickNightMode)
        idle()
        val fullColour = activity.getString(R.string.night_effect_color)
        val row = activity.window.decorView.all().first { it is TextView && it.text.toString() == fullColour }
        // Climbs from the label to the nearest ancestor with a click listener, which is the option
        // row.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        // The mode is read back through the SDK's device config rather than the UI.
        assertEquals(IRModeEnum.FULLCOLOR, HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId).curIRWorkMode)
    }

    /** Opens SD-card playback on a card holding one ten-minute record from 08:00 today; gives the screen and the day. */
    private fun openPlaybackOfOneRecord(): Pair<PlayBackActivityV2, String> {
        // The GMT date string keys the records and is returned, so tests can match stream keys
        // against it.
        val today = ZJUtil.date2StringGMT("yyyy-MM-dd")
        FakeCameras.of(deviceId).apply {
            // All three flags set to 1 mark the card as usable.
            tfCard.storageAbility = 1; tfCard.storageStatus = 1; sdStatus = 1
            localRecords[today] = mutableListOf(RecordBean().apply { startTime = "$today 08:00:00"; endTime = "$today 08:10:00" })
        }
        val intent = Intent(BaseApp.getApp(), PlayBackActivityV2::class.java).putExtra("deviceId", deviceId)
        val activity = Robolectric.buildActivity(PlayBackActivityV2::class.java, intent).setup().get()
        return activity to today
    }

    @Test
    fun clipDownloadFromTheSdCardTimelineRunsToItsEnd() {
        val (activity, _) = openPlaybackOfOneRecord()
        // Twice the usual rounds, so playback has loaded before the download mode opens.
        idle(40)
        activity.findViewById<View>(PlaybackR.id.downloadItem).performClick()
        // The user drags the time line to pick the clip's range.
        val timeLine = activity.findViewById<View>(PlaybackR.id.horTimeLineView)
        fun drag(action: Int, x: Float) {
            val t = SystemClock.uptimeMillis()
            timeLine.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
        drag(MotionEvent.ACTION_DOWN, 300f)
        // Drags leftward from x=300 in 20 px steps: 280, 260 and so on to 100, ten moves in all.
        for (x in 280 downTo 100 step 20) drag(MotionEvent.ACTION_MOVE, x.toFloat())
        drag(MotionEvent.ACTION_UP, 100f)
        idle()
        activity.findViewById<View>(PlaybackR.id.downloadConfirmBtn).performClick()
        idle(40)
        // The range the user picked holds part of the record: its frames are downloaded to a video file.
        val downloads = FileUtils.createFile(BaseApp.app, "Care/app_cache/download/record")
        // Only a finished file counts: a non-empty .mp4 outside any temp path, searched through
        // subfolders with walk().
        waitFor("downloaded") { downloads.walk().any { it.name.endsWith(".mp4") && "temp" !in it.path && it.length() > 0 } }
    }

    @Test
    fun aDownloadOfNoEventsLeavesTheNextClipDownloadFree() {
        val today = ZJUtil.date2StringGMT("yyyy-MM-dd")
        FakeCameras.of(deviceId).localRecords[today] = mutableListOf(RecordBean().apply { startTime = "$today 08:00:00"; endTime = "$today 08:10:00" })
        var failure: String? = null
        var progress = 0
        val helper = DownloadVideoHelper(BaseApp.app, deviceId, object : DownloadTimeLineVideoCallback {
            override fun onDownloadSuccess(mergeCompleteVideoDir: String, fileArray: Array<File>) {}
            override fun onDownloadFail(errorCode: Int, msg: String) { failure = msg }
            override fun onProgress(percent: Int) { progress = percent }
        })
        helper.setTimeLineMode(1002)
        // A download of an empty event list comes first; the clip download after it must still run
        // to the end with no failure message.
        helper.downloadVideo(emptyList())
        helper.downloadVideo("$today 08:00:00", "$today 08:01:00")
        // The wait ends on full progress or on any failure, and the assert below requires that
        // failure stayed null.
        waitFor("clip downloaded") { progress >= 100 || failure != null }
        helper.onDestroy()
        assertEquals(null, failure)
    }

    @Test
    fun playbackPlaysTheRecordOnTheSdCard() {
        val (activity, today) = openPlaybackOfOneRecord()
        val player = activity.findViewById<PBPlayerView>(PlaybackR.id.pbPlayerView)
        waitFor("playing") { player.videoUIStatus == PlayBackVideoStatus.PLAYING }
        // The playback stream key must start with the record's date and the hour 08:, the hour of
        // the one record on the card.
        assertTrue(ShadowNativeMediaPlayer.streams.values.any { it.startsWith("record:$deviceId $today 08:") })
    }

    @Test
    fun aCameraInPrivacyModeOpensNoStreamAndOffersToLeaveIt() {
        FakeCameras.of(deviceId).cam(0).isCameraOpenFlag = false
        ShadowNativeMediaPlayer.streams.clear() // streams earlier tests of this run left open
        val activity = openLive().get()
        assertEquals(VIDEO_STATUS_PRIVATE, activity.mViewModel.state.value.videoInitStatus)
        // none() confirms that no live stream was opened for this device.
        assertTrue(ShadowNativeMediaPlayer.streams.values.none { it == "live:$deviceId" })
        // The owner may switch the camera back on from the status view.
        activity.findViewById<View>(VideoR.id.closePrivateBtn).performClick()
        idle()
        // Clicking the button must leave the SDK reporting the camera as open again.
        assertTrue(HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId).isCameraOpenFlag)
    }

    @Test
    fun legacyPlaybackOpensByItsRouteOnTheSdCardTimeline() {
        FakeCameras.of(deviceId).apply { tfCard.storageAbility = 1; tfCard.storageStatus = 1; sdStatus = 1 }
        HmSDKHelper.instance.initJump() // the app's routes, as MyApplication registers them
        // build turns the route string into an intent; the assert below checks that it names
        // PlayBackVideoActivity.
        val intent = JumpManager.instance.build("/video/play_back_activity").putExtra("deviceId", deviceId)
        val activity = Robolectric.buildActivity(PlayBackVideoActivity::class.java, intent).setup().get()
        idle()
        assertEquals(PlayBackVideoActivity::class.java.name, intent.component?.className)
        // The status view inflates as the binding declares it; with a usable card it steps aside for the timeline.
        assertEquals(View.GONE, activity.mViewBind.playBackStatusView.visibility)
        assertTrue(activity.mViewBind.timeLineRoot.getChildAt(0) is HMTimeLineView)
    }

    @Test
    fun soundOffWithTheControlsOnShowsTheLandscapeSoundOffIcon() {
        val binding = openLive().get().mViewBind
        binding.btnEnableUI(true, false)
        // createdFromResId tells which drawable resource the icon was set from.
        assertEquals(PlaybackR.drawable.ic_land_sound_off, shadowOf(binding.landPlaySoundIv.drawable).createdFromResId)
    }

    @Test
    fun legacyPlaybackOfASleepingCameraThatDoesNotWakeStopsWaking() {
        val camera = FakeCameras.of(deviceId)
        camera.workMode.uiAwakeAbility = AwakeAbilityEnum.REMOTE_AWAKE.intValue()
        FakeCameras.setOnline(deviceId, false) // asleep, and no wake request reaches it
        idle()
        // finally restores the awake ability and the online state, since FakeCameras state carries
        // into later tests of the same run.
        try {
            val intent = Intent(BaseApp.getApp(), PlayBackVideoActivity::class.java).putExtra("deviceId", deviceId)
            val activity = Robolectric.buildActivity(PlayBackVideoActivity::class.java, intent).setup().get()
            idle()
            // The wake request times out at once instead of after its 30 seconds.
            val tasks = NativeInternal::class.java.getDeclaredField("taskMap").apply { isAccessible = true }.get(NativeInternal.getInstance()) as Map<*, *>
            tasks.values.forEach { (it as BaseTask).timeout = 1 }
            val title = activity.mViewBind.playBackStatusView.findViewById<TextView>(VideoR.id.statusTitleTv)
            // The status title appears once waking is given up, and it must carry the offline
            // text.
            waitFor("waking given up") { title.visibility == View.VISIBLE }
            assertEquals(activity.getString(R.string.video_status_device_offline), title.text.toString())
        } finally {
            camera.workMode.uiAwakeAbility = 0
            FakeCameras.setOnline(deviceId, true)
            idle()
        }
    }

    @Test
    fun legacyPlaybackOfAnOfflineCameraSaysItIsOffline() {
        // The camera is offline before the screen opens, so the status must show at once; finally
        // brings it back online for later tests.
        FakeCameras.setOnline(deviceId, false)
        idle()
        try {
            val intent = Intent(BaseApp.getApp(), PlayBackVideoActivity::class.java).putExtra("deviceId", deviceId)
            val activity = Robolectric.buildActivity(PlayBackVideoActivity::class.java, intent).setup().get()
            idle()
            val title = activity.mViewBind.playBackStatusView.findViewById<TextView>(VideoR.id.statusTitleTv)
            assertEquals(View.VISIBLE, activity.mViewBind.playBackStatusView.visibility)
            assertEquals(View.VISIBLE, title.visibility)
            assertEquals(activity.getString(R.string.video_status_device_offline), title.text.toString())
        } finally {
            FakeCameras.setOnline(deviceId, true)
            idle()
        }
    }
}
