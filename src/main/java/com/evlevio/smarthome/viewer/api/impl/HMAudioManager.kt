/*
 * Bridges audio operations to native code. The G711 encoders call NativeStreamer directly and
 * return its int result. The sound list, delete, download-notice and play requests each wrap one
 * NativeCmd call in a new BaseTask with the caller's callback and return that task. The short
 * overloads fill in defaults and delegate to the full ones. The buzzer audio type is read
 * synchronously from the device configuration rather than through a task.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.api.IHMAudioManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum
import com.evlevio.smarthome.viewer.constant.RingTypeEm
import com.hm.HmSdk
import com.hm.pass.nativeimpl.NativeCmd
import com.hm.pass.nativeimpl.NativeStreamer

class HMAudioManager : IHMAudioManager {
    /**
     * The boolean volume flag becomes 1 or 0 because the native encoder takes an int, and the
     * encoder's int result is returned unchanged.
     */
    override fun encodeG711a(inFrame: ByteArray, outFrame: ByteArray, volumeFlag: Boolean, volume: Int): Int {
        return NativeStreamer.encodeG711a(inFrame, outFrame, if (volumeFlag) 1 else 0, volume)
    }

    override fun encodeG711u(inFrame: ByteArray, outFrame: ByteArray, volumeFlag: Boolean, volume: Int): Int {
        return NativeStreamer.encodeG711u(inFrame, outFrame, if (volumeFlag) 1 else 0, volume)
    }

    override fun getSoundList(deviceId: String, callback: IGetSoundListCallback?): ITask {
        // Defaults the ring type to the prompt-tone value, then delegates to the three-argument
        // overload.
        return getSoundList(deviceId, RingTypeEm.PROMPT_TONE.intValue(), callback)
    }

    override fun encodeG711a(inFrame: ByteArray, outFrame: ByteArray): Int {
        // Defaults to flag off and volume 100, so the 100 is passed with the flag as 0.
        return encodeG711a(inFrame, outFrame, false, 100)
    }

    override fun encodeG711u(inFrame: ByteArray, outFrame: ByteArray): Int {
        return encodeG711u(inFrame, outFrame, false, 100)
    }

    override fun getSoundList(deviceId: String, ringType: Int, callback: IGetSoundListCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({ NativeCmd.getSoundList(deviceId) }, callback)
        return baseTask
    }

    override fun deleteSound(deviceId: String, soundName: String, callback: IResultCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({ NativeCmd.deleteSound(deviceId, soundName) }, callback)
        return baseTask
    }

    override fun getBuzzerAudioType(deviceId: String): AudioEncTypeEnum {
        // A fresh device config instance is created on each call, and valueOfInt maps its
        // audioEncAbility int to the enum.
        return AudioEncTypeEnum.valueOfInt(
            HmSdk.sdkInstance.newDeviceConfigInstance()
                .getDeviceAudioConfig(deviceId).audioEncAbility
        )
    }

    override fun noticeDevDownloadSoundFile(
        deviceId: String,
        fileId: String,
        fileName: String,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest(
            { NativeCmd.noticeDevDownloadSoundFile(deviceId, fileId, fileName) },
            callback
        )
        return baseTask
    }

    override fun playSound(deviceId: String, soundName: String, callback: IResultCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({ NativeCmd.playSound(deviceId, soundName) }, callback)
        return baseTask
    }
}
