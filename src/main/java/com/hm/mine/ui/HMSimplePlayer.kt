/*
 * Wraps a player view with a status overlay to show one device's live stream. It moves the overlay
 * between loading, awaking, private, reconnect and hidden states. startLive is the entry point: it
 * binds the player to a device through initStream, then, by the device status, shows private,
 * wakes a sleeping device, or starts the real-time stream. The P2P listener registered in init and
 * the overlay's reconnect tap both call startLive again with the stored device id and stream
 * index. destroy unregisters the listener and releases the player.
 */
package com.hm.mine.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evlevio.smarthome.viewer.callback.HMMediaStatus
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.hm.HmSdk
import com.hm.video.databinding.VideoSimplePlayerBinding
import com.hm.video.player.MSPlayerView

class HMSimplePlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    IDeviceP2PStatusListener {

    /**
     * The binding is inflated without a parent and then added as this layout's child. The
     * reconnect callback reads deviceId only when tapped, so deviceId being declared later is
     * harmless.
     */
    private val mBinding = VideoSimplePlayerBinding.inflate(LayoutInflater.from(context)).apply {
        addView(root)
        videoStatusView.mStatusListener = object : VideoStatusListener{
            override fun onClickReConnect() {
                // An empty id means startLive has never run, so there is nothing to reconnect.
                if (deviceId.isNotEmpty()) {
                    startLive(deviceId, streamIndex)
                }
            }
        }
    }
    val playerView:MSPlayerView = mBinding.playerView

    private var deviceId = ""
    /**
     * Stored only when startLive actually starts a stream. A retry after a private or sleeping
     * branch reuses the previously stored value.
     */
    var streamIndex = 0
        private set
    /**
     * Run on the first video frame, before the overlay is hidden.
     */
    var onFirstVideoFrameShowCallback:Runnable? = null
        private set

    /**
     * The listener stays registered from construction until destroy().
     */
    init {
        HmSdk.sdkInstance.registerDeviceP2PStatusListener(this)
    }

    /**
     * Returns 0 for every device.
     */
    private fun defaultStreamIndex(deviceId: String) = 0

    /**
     * The player is re-initialised only when the device id changes, so repeated startLive calls
     * for the same device keep the existing media callback. Gesture PTZ and 3D position-line
     * dragging are switched off after each new init.
     */
    private fun initStream(deviceId: String) {
        if (this.deviceId != deviceId) {
            this.deviceId = deviceId
            playerView.initStream(deviceId, object : IHMMediaCallback {
                override fun onStreamChannelCreated() {
                }

                override fun onFirstVideoFrameShow() {
                    onFirstVideoFrameShowCallback?.run()
                    mBinding.videoStatusView.changeVideoStatusUI(VIDEO_STATUS_GONE)
                }

                // CONNECT_FAIL, EXCEED_LIMIT and PLAY_ERROR all switch the overlay to the
                // reconnect state. PLAY_END and TOKEN_INVALID leave it unchanged.
                override fun onMediaStatus(streamId: Int, status: HMMediaStatus) {
                    when (status) {
                        HMMediaStatus.PLAY_END -> {
                        }
                        HMMediaStatus.CONNECT_FAIL -> {
                            mBinding.videoStatusView.changeVideoStatusUI(VIDEO_STATUS_NEED_RECONNECT)
                            return
                        }
                        HMMediaStatus.EXCEED_LIMIT -> { //超过同一路流最大取流路数
                            mBinding.videoStatusView.changeVideoStatusUI(VIDEO_STATUS_NEED_RECONNECT)
                        }
                        HMMediaStatus.PLAY_ERROR -> { //内部播放错误
                            mBinding.videoStatusView.changeVideoStatusUI(VIDEO_STATUS_NEED_RECONNECT)
                            return
                        }
                        HMMediaStatus.TOKEN_INVALID -> {
                        }
                    }
                }
            })

            playerView.enableGesturePtz(false)
            playerView.enableDrag3DPosLine(false)
        }
    }

    fun destroy() {
        HmSdk.sdkInstance.unregisterDeviceP2PStatusListener(this)
        playerView.destroy()
    }

    /**
     * 连接状态改变时的回调
     */
    override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
        // Reacts only to a successful connection for the bound device. After a wake request, such
        // a success retries startLive, which starts the stream if the status is no longer SLEEP.
        if (this.deviceId.isNotEmpty() && deviceId == this.deviceId && p2pSuccess) {
            startLive(deviceId, streamIndex)
        }

    }
     /**
      * initStream runs first so that this.deviceId is set before P2P callbacks or reconnect taps
      * need it. isPrivate takes precedence over a sleeping device.
      */
     fun startLive(
        deviceId: String,
        streamIndex: Int = defaultStreamIndex(deviceId),
        isPrivate: Boolean = false
    ) {
        initStream(deviceId)
        val deviceStatus = HmSdk.sdkInstance.newDeviceConfigInstance().getCurrDeviceStatus(deviceId)
        if (isPrivate) {
            mBinding.videoStatusView.changeVideoStatusUI(VIDEO_STATUS_PRIVATE)
        } else if (deviceStatus == DeviceStatusEnum.SLEEP) {
            mBinding.videoStatusView.changeVideoStatusUI(VIDEO_STATUS_AWAKING)
            DeviceLowPowerAwakeHelper(deviceId).awakeDevice(false)
        } else {
            mBinding.videoStatusView.changeVideoStatusUI(VIDEO_STATUS_LOADING)
            this.streamIndex = streamIndex
            playerView.startRealTimeStream(streamIndex,null,null)
        }
    }

    /*
      停止直播
     */
    fun stopStream() {
        // Stops playback only; the overlay state and the P2P listener are left as they are.
        playerView.stopStream()
    }
}
