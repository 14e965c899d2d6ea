/*
 * Runs NVR channel, disk and storage operations through the native layer. Each asynchronous
 * operation builds a BaseTask. It passes startRequest a lambda holding one NativeCmd call, plus
 * the caller's callback, and returns that task. Config, storage and sub-device queries call
 * NativeDevice directly and return its result. setNVRIgnorePrompt returns the native Int result
 * without any task.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.api.IHMNVRManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.pass.nativeimpl.NativeCmd
import com.hm.pass.nativeimpl.NativeDevice

class HMNVRManager : IHMNVRManager {

    override fun bindNVRChannelList(deviceId: String, channelList: List<NvrChannelPairBean>?, callback: INVRBindSubDevCallback?): ITask? {
        return BaseTask().apply {
            this.startRequest({
                NativeCmd.bindNVRChannels(deviceId, channelList)
            }, callback)
        }
    }

    override fun exchangeChannel(deviceId: String?, channelA: Int, channelB: Int, callback: IResultCallback?): ITask? {
        // A null or empty deviceId yields a null result, and the callback is never handed to a
        // task. The inner return leaves the function directly.
        return if (deviceId.isNullOrEmpty()) {
            return null
        } else BaseTask().apply {
            // In this branch Kotlin smart-casts deviceId to non-null, because the isNullOrEmpty
            // contract guarantees it when it returns false.
            this.startRequest({
                NativeCmd.exchangeChannel(deviceId, channelA, channelB)
            }, callback)
        }
    }

    override fun formatNVRDisk(diskName: String, callback: IResultCallback?): ITask {
        return BaseTask().apply {
            this.startRequest({
                // There is no deviceId parameter here, so the id is the task's own deviceId
                // property, read through the apply receiver.
                NativeCmd.formatDisk(this.deviceId, diskName)
            }, callback)
        }
    }

    override fun getNvrChannelConfig(deviceId: String): NvrChannelConfigBean {
        return NativeDevice.getNvrChannelConfig(deviceId)
    }

    override fun getNvrStorage(deviceId: String): NvrStorageBean {
        return NativeDevice.getNvrStorage(deviceId)
    }

    override fun getSubDeviceInfoList(deviceId: String): List<NvrSubDevInfoBean> {
        return NativeDevice.getSubDeviceInfos(deviceId)
    }

    override fun searchNVRSubDeviceList(deviceId: String, durationSec: Int, callback: INVRSearchSubDevCallback?): ITask {
        return BaseTask().apply {
            this.startRequest({
                NativeCmd.searchNVRSubDevice(deviceId, durationSec)
            }, callback)
        }
    }

    override fun setNVRIgnorePrompt(deviceId: String, enType: Int): Int {
        // Returns the native command's Int result directly, with no task or callback.
        return NativeCmd.setNVRIngnorePrompt(deviceId, enType)
    }

    override fun setNVRStorage(deviceId: String, storage: NvrStorageBean?, callback: IResultCallback?): ITask? {
        return BaseTask().apply {
            this.startRequest({
                NativeCmd.setPeerStorage(deviceId, storage)
            }, callback)
        }
    }

    override fun unbindNVRChannel(deviceId: String, channelId: Int, callback: IResultCallback?): ITask {
        return BaseTask().apply {
            this.startRequest({
                // The channel is addressed as "<deviceId>_<channelId>"
                NativeCmd.unbindNVRChannels(deviceId + "_" + channelId)
            }, callback)
        }
    }

}
