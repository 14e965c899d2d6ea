/*
 * Lists the events that carry state and commands for the live-video screen, as one sealed class.
 * They cover the more-menu contents, signal, orientation, exit countdown, save results, recording,
 * title visibility, preset, night-mode and stream-list dialogs, low-power tips, and stream start
 * and stop. The stream start and init events bundle HMMediaRenderView callbacks, so whoever
 * receives them gets the hooks needed to drive the render view.
 */
package com.hm.mine.model

import android.graphics.Bitmap
import android.net.Uri

import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.hm.mine.utils.VideoStreamIndex
import com.hm.toolconfig.bean.EyesModeEntity
import com.hm.toolconfig.utils.StreamIndexData

sealed class LiveVideoEvent {

    class UpdateMoreLayout(val moreList: List<LiveVideoMoreItem>) : LiveVideoEvent()

    class SetNetInfo(val signal: Int) : LiveVideoEvent()

    class ChangeOrientation(val orientation: Int) : LiveVideoEvent()

    class ExitPageCountDown(val countDown: Int) : LiveVideoEvent()

    /**
     * Every field has a default. `isVideo` tells whether the saved result is a recording; the
     * bitmap and URI are nullable and may be absent.
     */
    class ShowSaveSuccessDialog(
        val bitmap: Bitmap? = null,
        val resUri: Uri? = null,
        val isVideo: Boolean = false
    ) : LiveVideoEvent()

    /**
     * When no mode is given, `currentMode` falls back to IRModeEnum.AUTO.
     */
    class UpdateMoreItem(
        val index: Int,
        val currentMode: IRModeEnum = IRModeEnum.AUTO
    ) : LiveVideoEvent()

    /**
     * `type` is a raw Int that is meant to be RECORD_START (0) or RECORD_STOP (1). `filePath` may
     * be omitted.
     */
    class RecordVideo(val type: Int, val filePath: String = "") : LiveVideoEvent() {
        companion object {
            const val RECORD_START = 0
            const val RECORD_STOP = 1
        }
    }

    class TitleUIChange(
        /** 是否竖屏状态*/
        val isPortrait: Boolean,
        /** 触发原因*/
        val operationAction: Int
    ) : LiveVideoEvent() {
        /**
         * VISIBLE (0) and GONE (8) match the values of Android's View.VISIBLE and View.GONE.
         * CLICK_ACTION (-1) differs from both, so `operationAction` can mark a click instead of a
         * visibility change.
         */
        companion object {
            const val VISIBLE = 0
            const val GONE = 0x08
            const val CLICK_ACTION = -0x01
        }
    }

    /**通知显示预设位置*/
    class ShowPresetDialog(
        /** 预设点数据*/
        val presetList: List<PresetBean>,
        /** 是否是拥有者，分享者没有删除预设点权限*/
        val isOwner: Boolean
    ) : LiveVideoEvent()

    class ShowNightModeDialog(val nightMode: List<EyesModeEntity>) : LiveVideoEvent()

    class SwitchStream(val stream: VideoStreamIndex) : LiveVideoEvent()

    class LandShowStreamListLayout(val streamIndexList: List<StreamIndexData>) : LiveVideoEvent()

    /**
     * The talk volume callback is required here, unlike the nullable callbacks in InitStreamEvent.
     */
    class StartRealTimeStream(
        val stream: VideoStreamIndex,
        val talkVolumeCallback: HMMediaRenderView.TalkVolumeCallback
    ) : LiveVideoEvent()

    object StopStream : LiveVideoEvent()

    /**
     * All three callbacks are nullable, so the receiver must handle any of them being missing.
     */
    class InitStreamEvent(
        val vrMode: VRMode,
        val streamChannelCreatedCallBack: HMMediaRenderView.StreamChannelCreatedCallback?,
        val firstVideoFrameShowCallback: HMMediaRenderView.FirstVideoFrameShowCallback?,
        val playCallback: HMMediaRenderView.PlayCallback?
    ) : LiveVideoEvent()

    object DismissLowPowerToast : LiveVideoEvent()

    object OnFirstVideoFrameShow : LiveVideoEvent()

    /**
     * 低电量提示UI控制
     */
    class LowPowerTip(val tipType: Int, val supportCharge: Boolean) : LiveVideoEvent()
}
