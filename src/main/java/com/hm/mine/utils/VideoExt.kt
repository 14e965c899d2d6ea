/*
 * Extension functions on the live-video screen binding switch it between three layouts by
 * rewriting ConstraintLayout params, visibility, icons and text colors: landscape full screen,
 * portrait with the video under the title bar, and portrait with the video filling everything
 * above the control bar. The three layout functions work on the same views, so each one sets every
 * anchor it relies on and clears with -1 (unset) the anchors the other modes add.
 * changeToPortraitV2 ends by calling checkPortraitPTZView, which measures the views once the new
 * layout has been applied. The remaining helpers read camera capabilities from CameraBean and the
 * viewer SDK, map a stream index, format seconds, open a gallery app and request audio focus.
 */
package com.hm.mine.utils

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.hm.base.BaseApp
import com.hm.pass.constant.CameraControlTypeEnum
import com.hm.resourcesmodule.R
import com.hm.sdk.playback.R.drawable as playbackDrawable
import com.hm.video.R as VideoR
import com.hm.video.databinding.ActivityLiveVideoV2Binding
import com.hm.video.player.MSPlayerView
import com.hm.video.player.renderer.MSScreenMode

/**
 * Values returned by getZoomMode: no zoom, more than one lens, or a single lens whose focal length
 * can vary.
 */
const val NONE_ZOOM_MODE = 0
const val DOUBLE_LENS_MODE = 1
const val PHYSICAL_ZOOM_MODE = 2

/**
 * These are top-level, so a single instance of each list lives for the whole process and is shared
 * by every caller.
 */
val lowPowerTipList = mutableListOf<String>()
val lowPowerPopList = mutableListOf<String>()

/**
 * Enabling restores only images and text colors. Click listeners that the disable branch replaced
 * stay as no-ops until the caller sets them again.
 */
fun ActivityLiveVideoV2Binding.btnEnableUI(enable: Boolean, soundSwitch: Boolean) {
    if (enable) {
        recordVideoIv.setImageResource(R.drawable.ic_record_video)
        recordVideoTv.setTextColor(BaseApp.app.getColor(R.color.text_enable))
        playSoundTv.setTextColor(BaseApp.app.getColor(R.color.text_enable))
        talkBg.setBackgroundResource(R.drawable.bg_talk)
        talkIv.setImageResource(R.drawable.ic_talk)
        landTalkBtn.setImageResource(R.drawable.ic_land_talk)
        landScreenShotBtn.setImageResource(playbackDrawable.ic_portrait_screenshot_able)
        landRecordVideoBtn.setImageResource(R.drawable.ic_land_record_video)
        // The sound icon follows soundSwitch in both branches, so the user still sees the mute
        // state while the buttons are disabled.
        val res = if (soundSwitch) playbackDrawable.ic_land_sound_on else playbackDrawable.ic_land_sound_off
        landPlaySoundIv.setImageResource(res)
        playSoundIv.setImageResource(if (soundSwitch) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
    } else {
        // An empty listener leaves the view clickable but makes a tap do nothing.
        recordVideoBtn.setOnClickListener {  }
        recordVideoIv.setImageResource(R.drawable.ic_record_video_disable)
        recordVideoTv.setTextColor(BaseApp.app.getColor(R.color.text_disable))
        playSoundBtn.setOnClickListener { }
        playSoundTv.setTextColor(BaseApp.app.getColor(R.color.text_disable))
        talkBtn.setOnClickListener { }

        talkBg.setBackgroundResource(R.drawable.bg_talk_disable)
        // The talk icon is the same in both states; only the background shows that it is disabled.
        talkIv.setImageResource(R.drawable.ic_talk)
        landTalkBtn.setOnClickListener { }
        landTalkBtn.setImageResource(R.drawable.ic_land_talk_disable)
        landScreenShotBtn.setOnClickListener { }
        landScreenShotBtn.setImageResource(playbackDrawable.ic_land_screenshot_unable)
        landRecordVideoBtn.setOnClickListener { }
        landRecordVideoBtn.setImageResource(R.drawable.ic_land_record_video_disable)
        landPlaySoundIv.setOnClickListener { }
        val res = if (soundSwitch) R.drawable.ic_land_sound_on_clicked else R.drawable.ic_land_sound_off_clicked
        landPlaySoundIv.setImageResource(res)
        playSoundIv.setImageResource(if (soundSwitch) R.drawable.ic_sound_on_disable else R.drawable.ic_sound_off_disable)
    }
}


/**
 * 全屏模式
 */
fun ActivityLiveVideoV2Binding.changeToLandScape(saveSuccessWidth:Int) {
    // Clearing every vertical anchor together with MATCH_PARENT size lets the video fill the
    // parent, whatever anchors a portrait mode left behind.
    val render = videoRenderRoot
    val cpLp = (render.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        topToBottom = -1
        topToTop = -1
        bottomToTop = -1
        topMargin = 0
    }
    render.layoutParams = cpLp
    // Hides the portrait title, controls and popups and shows the landscape top bar.
    bottomControlRoot.visibility = View.GONE
    videoTitleRoot.visibility = View.GONE
    videoLandZTopRoot.visibility = View.VISIBLE
    porPopRoot.visibility = View.GONE
    landSwitchVideoStreamLayout.visibility = View.GONE
    porFullSwitchVideoStreamBtn.visibility = View.GONE
    fishWaterGroup.visibility = View.GONE

    // Pins the recording timer to the top of the video, using the landscape top margin.
    val recordLp = (recordTimeRoot.layoutParams as ConstraintLayout.LayoutParams).apply {
        val c_id = VideoR.id.video_render_root
        topToTop =  c_id
        topMargin = BaseApp.app.resources.getDimension(R.dimen.record_time_land_margin_top).toInt()
    }
    recordTimeRoot.layoutParams = recordLp

    saveSuccessLayout.setBackgroundResource(playbackDrawable.ic_savesuccess_bg)

    // In landscape the tip takes the width the caller passes and sits at the bottom-right of the
    // video, unlike the full-width strip used in portrait.
    val tipLp = (saveSuccessLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = saveSuccessWidth
        bottomMargin = BaseApp.app.resources.getDimension(R.dimen.save_success_land_margin_bottom).toInt()
        bottomToBottom = VideoR.id.video_render_root
        rightToRight = VideoR.id.video_render_root
    }
    saveSuccessLayout.layoutParams = tipLp
}

/**
 * 竖屏模式
 */
fun ActivityLiveVideoV2Binding.changeToPortraitV2(
    playerView: MSPlayerView?,
    signalStrength: Int,
    hasFishData: Boolean,
    supportPtz: Boolean
) {
    val resource = BaseApp.app.resources
    // A null playerView yields null modes, so isSingleScreen is false.
    val screenModes = playerView?.getPorSupportScreenMode();
    // True only when the player reports exactly one portrait mode and that mode is SINGLE_SCREEN.
    val isSingleScreen = screenModes != null && !screenModes.isNullOrEmpty() && screenModes.size == 1 && screenModes[0] == MSScreenMode.SINGLE_SCREEN;
    val render = videoRenderRoot
    val cpLp = (render.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The extra top margin applies only to a single-screen camera without PTZ. Otherwise the
        // video sits directly under the title bar.
        if (isSingleScreen && !supportPtz) {
            topMargin = BaseApp.app.resources.getDimension(R.dimen.video_render_margin_top).toInt()
        } else {
            topMargin = 0
        }
        // Anchors the video below the title and unsets the parent-top and above-control-bar
        // anchors that changeToScreenPortrait sets.
        topToBottom = VideoR.id.video_title_root
        topToTop = -1
        bottomToTop = -1
    }
    render.layoutParams = cpLp
    bottomControlRoot.visibility = View.VISIBLE
    videoTitleRoot.visibility = View.VISIBLE
    videoLandZTopRoot.visibility = View.GONE
    porPopRoot.visibility = View.VISIBLE
    landSwitchVideoStreamLayout.visibility = View.GONE
    porFullSwitchVideoStreamBtn.visibility = View.GONE

    backBtn.setImageResource(R.drawable.ic_back)
    settingIv.setImageResource(R.drawable.ic_setting)
    videoRateTv.setTextColor(resource.getColor(R.color.text_primary))
    deviceNameTv.setTextColor(resource.getColor(R.color.text_primary))
    wifiIv.visibility = View.VISIBLE
    // Thresholds: 72 and above is high, 32–71 is middle, 1–31 is low, and 0 or below hides the
    // icon. For example, 50 fails the >71 test, passes >31 and shows the middle icon.
    if (signalStrength > 71) {
        wifiIv.setImageResource(R.drawable.ic_wifi_signal_high)
    } else if (signalStrength > 31) {
        wifiIv.setImageResource(R.drawable.ic_wifi_signal_middle)
    } else if (signalStrength > 0) {
        wifiIv.setImageResource(R.drawable.ic_wifi_signal_low)
    } else {
        wifiIv.visibility = View.GONE
    }

    // Lays the water readings out in one row below the video: temperature label, its value,
    // quality label, its value. Each anchor is chained to the view before it, and the -1 values
    // undo the column layout of full-screen portrait.
    val topLp = (waterTemperatureTv.layoutParams as ConstraintLayout.LayoutParams).apply {
        topToBottom = VideoR.id.video_render_root
        topToTop = -1
        topMargin = BaseApp.app.resources.getDimension(R.dimen.water_temperature_margin_top).toInt()
    }
    waterTemperatureTv.layoutParams = topLp

    val tv1Lp = (waterTemperatureValue.layoutParams as ConstraintLayout.LayoutParams).apply {
        topToTop = VideoR.id.water_temperature_tv
        leftToRight = VideoR.id.water_temperature_tv
        leftToLeft = -1
        topToBottom = -1
        leftMargin = resource.getDimension(R.dimen.water_value_margin_start).toInt()
    }
    waterTemperatureValue.layoutParams = tv1Lp
    val tv2Lp = (waterQualityTv.layoutParams as ConstraintLayout.LayoutParams).apply {
        leftToRight = VideoR.id.water_temperature_value
        topToTop = VideoR.id.water_temperature_tv
        leftToLeft = -1
        topMargin = 0
        topToBottom = -1
    }
    waterQualityTv.layoutParams = tv2Lp
    val tv2LLp = (waterQualityValue.layoutParams as ConstraintLayout.LayoutParams).apply {
        topToTop = VideoR.id.water_quality_tv
        leftToRight = VideoR.id.water_quality_tv
        leftToLeft = -1
        topToBottom = -1
        leftMargin = resource.getDimension(R.dimen.water_value_margin_start).toInt()
    }
    waterQualityValue.layoutParams = tv2LLp

    waterTemperatureTv.textSize = 14f
    waterTemperatureTv.setTextColor(resource.getColor(R.color.text_secondary))

    waterTemperatureValue.textSize = 14f
    waterTemperatureValue.setTextColor(resource.getColor(R.color.text_primary))

    waterQualityTv.textSize = 14f
    waterQualityTv.setTextColor(resource.getColor(R.color.text_secondary))

    waterQualityValue.textSize = 14f
    waterQualityValue.setTextColor(resource.getColor(R.color.text_primary))

    // This only ever shows the group. When hasFishData is false the group keeps its previous
    // visibility, which is GONE after landscape.
    if (hasFishData) {
        fishWaterGroup.visibility = View.VISIBLE
    }

    val recordLp = (recordTimeRoot.layoutParams as ConstraintLayout.LayoutParams).apply {
        val c_id = VideoR.id.video_render_root
        topToTop =  c_id
        topMargin = resource.getDimension(R.dimen.record_time_margin_top).toInt()
    }
    recordTimeRoot.layoutParams = recordLp

    // A plain color replaces the drawable background that landscape sets.
    saveSuccessLayout.setBackgroundColor(BaseApp.app.getColor(R.color.save_success_bg))

    val tipLp = (saveSuccessLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        bottomMargin = 0
        bottomToBottom = VideoR.id.video_render_root
    }
    saveSuccessLayout.layoutParams = tipLp
    // Must run after the params above are assigned, because it measures the resulting positions.
    checkPortraitPTZView(playerView)
}

/**
 * 竖屏模式，视频铺满控制栏以上区域
 */
fun ActivityLiveVideoV2Binding.changeToScreenPortrait(
    signalStrength: Int,
    hasFishData: Boolean,
    currAngle: Int
) {
    val resource = BaseApp.app.resources
    val render = videoRenderRoot
    // A height of 0 with top bound to the parent (id 0) and bottom bound above the control bar
    // stretches the video across all the space between them.
    val cpLp = (render.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = 0
        topMargin = 0
        topToBottom = -1
        topToTop = 0
        bottomToTop = VideoR.id.bottom_control_root
    }
    render.layoutParams = cpLp
    bottomControlRoot.visibility = View.VISIBLE
    videoTitleRoot.visibility = View.VISIBLE
    // The portrait popup is hidden, and the stream switch is reached through the full-screen
    // button instead.
    porPopRoot.visibility = View.GONE

    videoLandZTopRoot.visibility = View.GONE
    landSwitchVideoStreamLayout.visibility = View.GONE
    porFullSwitchVideoStreamBtn.visibility = View.VISIBLE
    // White icons and text are used because the title bar now sits over the video.
    backBtn.setImageResource(R.drawable.ic_back_white)
    settingIv.setImageResource(R.drawable.ic_setting_white)
    videoRateTv.setTextColor(resource.getColor(R.color.text_white))
    deviceNameTv.setTextColor(resource.getColor(R.color.text_white))
    wifiIv.visibility = View.VISIBLE
    if (signalStrength > 71) {
        wifiIv.setImageResource(R.drawable.ic_wifi_signal_high_white)
    } else if (signalStrength > 31) {
        wifiIv.setImageResource(R.drawable.ic_wifi_signal_middle_white)
    } else if (signalStrength > 0) {
        wifiIv.setImageResource(R.drawable.ic_wifi_signal_low_white)
    } else {
        wifiIv.visibility = View.GONE
    }

    // Overlays the readings on the video as a column: each value sits under its label, and the
    // quality label starts again at the parent's left edge below the temperature value.
    val topLp = (waterTemperatureTv.layoutParams as ConstraintLayout.LayoutParams).apply {
        topToTop = VideoR.id.video_render_root
        topMargin = BaseApp.app.resources.getDimension(R.dimen.water_temperature_full_margin_top).toInt()
    }
    waterTemperatureTv.layoutParams = topLp

    val tv1Lp = (waterTemperatureValue.layoutParams as ConstraintLayout.LayoutParams).apply {
        leftToRight = -1
        leftToLeft = VideoR.id.water_temperature_tv
        topToTop = -1
        topToBottom = VideoR.id.water_temperature_tv
        leftMargin = 0
    }
    waterTemperatureValue.layoutParams = tv1Lp

    val tv2Lp = (waterQualityTv.layoutParams as ConstraintLayout.LayoutParams).apply {
        leftToRight = -1
        topToTop = -1
        leftToLeft = 0
        topToBottom = VideoR.id.water_temperature_value
        topMargin = BaseApp.app.resources.getDimension(R.dimen.water_quality_full_margin_top).toInt()
    }
    waterQualityTv.layoutParams = tv2Lp

    val tv2ValLp = (waterQualityValue.layoutParams as ConstraintLayout.LayoutParams).apply {
        leftToRight = -1
        leftToLeft = VideoR.id.water_quality_tv
        topToTop = -1
        topToBottom = VideoR.id.water_quality_tv
        leftMargin = 0
    }
    waterQualityValue.layoutParams = tv2ValLp

    waterTemperatureTv.textSize = 14f
    waterTemperatureTv.setTextColor(resource.getColor(R.color.text_white))

    // Values are drawn at 16sp, larger than their 14sp labels, which is not the case in the row
    // layout.
    waterTemperatureValue.textSize = 16f
    waterTemperatureValue.setTextColor(resource.getColor(R.color.text_white))

    waterQualityTv.textSize = 14f
    waterQualityTv.setTextColor(resource.getColor(R.color.text_white))

    waterQualityValue.textSize = 16f
    waterQualityValue.setTextColor(resource.getColor(R.color.text_white))

    if (hasFishData) {
        fishWaterGroup.visibility = View.VISIBLE
    }
    val recordLp = (recordTimeRoot.layoutParams as ConstraintLayout.LayoutParams).apply {
        val c_id = VideoR.id.video_render_root
        topToTop = c_id
        topMargin = resource.getDimension(R.dimen.record_time_full_margin_top).toInt()
    }
    recordTimeRoot.layoutParams = recordLp

    saveSuccessLayout.setBackgroundColor(BaseApp.app.getColor(R.color.save_success_bg))

    val tipLp = (saveSuccessLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        bottomMargin = 0
        bottomToBottom = VideoR.id.video_render_root
    }
    saveSuccessLayout.layoutParams = tipLp
}

/**
 * 根据控制栏与视频框之间的间距调整摇杆大小和 PTZ 弹框位置
 */
fun ActivityLiveVideoV2Binding.checkPortraitPTZView(playerView: MSPlayerView?) {
    // post defers the measuring until after the pending layout pass, so the global rects reflect
    // the params set just before the call.
    bottomControlRoot.post {
        val controllerRect = Rect()
        bottomControlRoot.getGlobalVisibleRect(controllerRect)
        // 控制栏顶部位置
        val controllerHeight = controllerRect.top
        val videoRect = Rect()
        videoRenderRoot.getGlobalVisibleRect(videoRect)
        // 控制栏与视频框之间的间距
        val distance = (controllerHeight - videoRect.bottom).toFloat()
        if (distance > 0) {
            // 默认摇杆大小
            var dp100 = BaseApp.app.resources.getDimension(R.dimen.rocker_size).toInt()
            val layoutParams = videoRockerView.layoutParams
            // When the gap is smaller than rocker_max_space, the rocker is sized to the gap minus
            // 10 px. For example, a gap of 150 makes it 140×140. A gap of zero or less leaves its
            // size unchanged.
            if (distance < BaseApp.app.resources.getDimension(R.dimen.rocker_max_space)) {
                // 间距不足时按间距缩小摇杆
                dp100 = (distance - 10).toInt()
            }
            layoutParams.apply {
                width = dp100
                height = dp100
            }
            videoRockerView.layoutParams = layoutParams
        }
        val porPopLp = (porPopRoot.layoutParams as ConstraintLayout.LayoutParams)
        // With a gap, the popup is anchored to the video's bottom. Without one, it is anchored
        // above the control bar. Each branch unsets the other anchor.
        if (distance > 0) {
            porPopLp.bottomToBottom = VideoR.id.video_render_root
            porPopLp.bottomToTop = -1
        } else {
            porPopLp.bottomToTop = VideoR.id.bottom_control_root
            porPopLp.bottomToBottom = -1
        }
        porPopRoot.layoutParams = porPopLp
        // The scroll limit is the span from the video's top to the control bar's top.
        playerView?.setMaxHeightForScroll(controllerHeight - videoRect.top)
    }

}


/**
 * Index 0, 1 and 2 map to FHD, HD and SD. Any other value, including a negative one, falls back to
 * HD.
 */
fun getStreamIndex(index: Int): VideoStreamIndex {
    return when (index) {
        0 -> VideoStreamIndex.FHD
        1 -> VideoStreamIndex.HD
        2 -> VideoStreamIndex.SD
        else -> VideoStreamIndex.HD
    }
}

/**
 * A null or empty lens list, or a single lens with equal min and max focal length, gives
 * NONE_ZOOM_MODE. For example, min 1 and max 4 give PHYSICAL_ZOOM_MODE, while two lenses give
 * DOUBLE_LENS_MODE before any focal length is checked.
 */
fun CameraBean.getZoomMode(): Int {
    if (lensList != null && !lensList.isNullOrEmpty()) {
        if(lensList.size > 1) {
            return DOUBLE_LENS_MODE
        } else {
            if (lensList[0].minfocalLength < lensList[0].maxfocalLength) return PHYSICAL_ZOOM_MODE
        }
    }
    return NONE_ZOOM_MODE
}

/**
 * An empty receiver returns false without calling the SDK. Otherwise the receiver is passed to two
 * separate new config instances, and the result is true only when there is more than one camera
 * and the control type is HM_VIEWER_CAMCONTROL_ALL.
 */
fun String.hasMultipleCamera(): Boolean {
    if (this.isEmpty()) return false
    val camCount = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraCount(this)
    val ctrlType = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraControlType(this)
    return camCount > 1 && ctrlType == CameraControlTypeEnum.HM_VIEWER_CAMCONTROL_ALL
}

/**
 * Only the first lens decides the result. A null or empty list defaults to NORMAL and gives false.
 */
fun CameraBean.isFishCamera(): Boolean {
    var lensType = CamLensTypeEnum.NORMAL
    if (lensList != null && !lensList.isNullOrEmpty()) {
        lensType = CamLensTypeEnum.valueOfInt(lensList[0].lensType)
    }
    return lensType == CamLensTypeEnum.LENS_360 || lensType == CamLensTypeEnum.LENS_720 || lensType == CamLensTypeEnum.NO_CROP360
}

/**
 * Returns false for a null or empty list or a null first entry. Otherwise only the first
 * streamer's encode type is compared with JPEG.
 */
fun CameraBean.isJpegEncType(): Boolean {
    if (null == streamerList || streamerList.isNullOrEmpty() || streamerList[0] == null) {
        return false
    }
    return streamerList[0].videoParam.encodeType == VideoEncTypeEnum.JPEG
}


/**
 * Starts the main activity of an app in the gallery category. If no such app is installed,
 * startActivity throws ActivityNotFoundException.
 */
fun jumpToPhotoAlbum(context: Context) {
    val intent = Intent()
    intent.action = Intent.ACTION_MAIN
    intent.addCategory(Intent.CATEGORY_APP_GALLERY)
    context.startActivity(intent)
}

/**
 * Requests transient focus on the music stream with no focus listener, which asks other players to
 * pause. The deprecated overload is why the warning is suppressed, and the request's result is
 * ignored.
 */
@Suppress("deprecation")
fun Context.pauseMusic() {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    audioManager.requestAudioFocus(
        null,
        AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
    )
}

/**
 * 秒转时分秒
 */
fun Int.secondToHMS(): String {
    // Each part is zero-padded to two digits. Hours are not capped, so 360000 gives "100:00:00".
    // For example, 3725 gives hours 1 and remainder 125, minutes 2 and seconds 5, so the result is
    // "01:02:05".
    val temp: Int = this % 3600
    var hh: String = (this / 3600).toString()
    if (hh.toInt() < 10) {
        hh = "0$hh"
    }
    var mm: String = (temp / 60).toString()
    if (mm.toInt() < 10) {
        mm = "0$mm"
    }
    var ss: String = (temp % 60).toString()
    if (ss.toInt() < 10) {
        ss = "0$ss"
    }
    return "$hh:$mm:$ss"
}
