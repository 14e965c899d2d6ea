/*
 * Manages electronic fence regions on a device by passing requests to the native layer. Add,
 * change and delete each create a BaseTask. They give its startRequest a lambda that makes the
 * matching NativeCmd call, along with the caller's callback, and return that task to the caller.
 * The native call sits inside the lambda rather than running at once. Reading the current fence
 * setup calls NativeDevice at once and returns its FenceBean.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.api.IHMElectronicFenceManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum
import com.hm.pass.nativeimpl.NativeCmd
import com.hm.pass.nativeimpl.NativeDevice

class HMElectronicFenceManager : IHMElectronicFenceManager {
    override fun addFenceCoordinate(
        deviceId: String,
        fancePoints: List<FencePointBean>,
        direction: FenceDetectAbilityEnum,
        callback: IModifyfenceResult?
    ): ITask {
        return BaseTask().apply {
            // Unlike change and delete, this request reports through an IModifyfenceResult rather
            // than an IResultCallback.
            startRequest({
                NativeCmd.addFenceCoordinate(deviceId, direction.intValue(), fancePoints)
            }, callback)
        }
    }
    override fun changeFenceCoordinate(
        deviceId: String,
        regionId: Int,
        direction: FenceDetectAbilityEnum,
        fancePoints: List<FencePointBean>,
        callback: IResultCallback?
    ): ITask {
        return BaseTask().apply {
            startRequest({
                // A change names an existing region by regionId, and regionId comes before the
                // direction value, unlike in addFenceCoordinate.
                NativeCmd.changeFenceCoordinate(deviceId, regionId, direction.intValue(), fancePoints)
            }, callback)
        }
    }
    override fun delFenceCoordinate(
        deviceId: String,
        fanceInfos: List<FenceInfoBean>,
        callback: IResultCallback?
    ): ITask {
        return BaseTask().apply {
            startRequest({
                NativeCmd.delFenceCoordinate(deviceId, fanceInfos)
            }, callback)
        }
    }

    override fun getFenceInfo(deviceId: String): FenceBean {
        // This is synchronous, with no task or callback: the FenceBean comes straight back from
        // NativeDevice.
        return NativeDevice.getFenceInfo(deviceId)
    }

}
