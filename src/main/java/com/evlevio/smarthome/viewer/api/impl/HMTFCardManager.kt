/*
 * Handles a device's TF card. Formatting and info queries run as BaseTask requests whose results
 * come through callbacks, while the module read and the support check call NativeDevice
 * synchronously. isSupportTFCard is built on getTfCardModule.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.api.IHMTFCardManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.pass.bean.TFCardInfo
import com.hm.pass.callback.IGetTFCardInfoCallback
import com.hm.pass.nativeimpl.NativeCmd
import com.hm.pass.nativeimpl.NativeDevice

class HMTFCardManager : IHMTFCardManager {

    override fun formatDisk(
        deviceId: String,
        diskName: String?,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        // The timeout is set before startRequest so that it applies to this format request; the
        // other requests keep BaseTask's default.
        task.timeout = 600
        task.startRequest({
            // A null disk name is sent as an empty string.
            NativeCmd.formatDisk(deviceId, diskName ?: "")
        }, callback)
        return task
    }

    override fun getTFCardInfo(deviceId: String, callback: IGetTFCardInfoCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.getTFCardInfo(deviceId)
        }, callback)
        return task
    }

    override fun getTfCardModule(deviceId: String): TFCardInfo {
        return NativeDevice.getTfCardModule(deviceId)
    }

    override fun isSupportTFCard(deviceId: String): Boolean {
        // The card counts as supported only when storageAbility is positive; zero or negative
        // values return false.
        return getTfCardModule(deviceId).storageAbility > 0
    }
}
