/*
 * Adds a device by its license through a chain of asynchronous SDK requests. First, a status
 * lookup by license decides whether the device is unowned, owned by the signed-in user, or owned
 * by someone else. Only the unowned case goes on to the family group request and then to adding
 * the device to that group. Each request handle is stored in taskList so that release can cancel
 * the chain, and addDevice calls release first, so a new add abandons any chain still running.
 * Every outcome is reported to the listener set by the latest addDevice call.
 */
package com.hm.saas.activator.license

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.saas.callback.ICreateGroupCallback
import com.hm.saas.callback.IQueryDeviceStatusListener
import com.hm.saas.constant.IDTypeEnum

class HMLicenseAddManager {

    private val TAG = "HMLicenseAddManager"

    /**
     * Handles of requests started by any step of the chain; the list is emptied only by release.
     */
    private val taskList = mutableListOf<ITask>()

    /**
     * Read once when the manager is constructed, and used later as the reference for the ownership
     * check in addDevice.
     */
    private val userId = HmSdk.getSdkInstance().newUserInfoManager().userId

    /**
     * All three steps' callbacks read this field when they fire, rather than capturing a listener
     * when they are created.
     */
    private var addDeviceListener: ILicenseAddDeviceListener? = null

    /**
     * Cancels every tracked request and forgets it; with nothing tracked it does nothing.
     */
    fun release() {
        taskList.forEach {
            it.cancelRequest()
        }
        taskList.clear()
    }

    fun addDevice(license: String, callback: ILicenseAddDeviceListener) {
        // Cancels the lookup and any follow-up steps from an earlier call before this one starts.
        release()
        this.addDeviceListener = callback
        val task = HmSdk.getSdkInstance().newUserInfoManager()
            .queryDeviceStatusById(
                IDTypeEnum.LICENSE,
                license,
                object : IQueryDeviceStatusListener {
                    override fun onError(errorCode: Int) {
                        ZJLog.i(TAG, "getDeviceStatusInfo onError errorCode = $errorCode")
                        addDeviceListener?.onError(errorCode)
                    }

                    override fun getDeviceStatusInfo(
                        errorCode: Int,
                        deviceId: String,
                        deviceStatus: DeviceStatusEnum,
                        ownerId: String,
                        nickName: String
                    ) {
                        ZJLog.i(
                            TAG,
                            "getDeviceStatusInfo onSuccess errorCode = " + errorCode
                                    + " deviceId = " + deviceId
                                    + " deviceStatus = " + deviceStatus
                                    + " ownerId = " + ownerId
                                    + " nickName = " + nickName
                        )
                        // An empty ownerId means no one has bound the device. Even then, the chain
                        // continues only when errorCode is 0 and a deviceId came back; otherwise
                        // errorCode is passed on as the error.
                        if (ownerId.isEmpty()) {
                            // 无主
                            if (errorCode == 0 && deviceId.isNotEmpty()) {
                                // 去检查设备是否有分享组
                                checkGroup(deviceId)
                            } else {
                                addDeviceListener?.onError(errorCode)
                            }
                        } else {
                            // 判断设备绑定者是否是当前用户
                            if (userId == ownerId) {
                                // 绑定者已经是当前用户
                                addDeviceListener?.onAddedBySelf(deviceId)
                            } else {
                                // 跳出提示语，绑定该设备者已经是其他用户
                                addDeviceListener?.onAddedByOther(deviceId, ownerId, nickName)
                            }
                        }
                    }

                }
            )
        // Tracked so that release can cancel the lookup.
        task.let { taskList.add(it) }
    }

    /**
     * 查询是否有分享组，如果没有则创建
     */
    private fun checkGroup(deviceId: String) {
        // Second step, reached only for an unowned device with a non-empty id; its success hands
        // the parent gid to the final step.
        val task = HmSdk.getSdkInstance().newGroupManager()
            .autoCreateFamilyGroup(object : ICreateGroupCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.i(TAG, "autoCreateFamilyGroup errorCode = $errorCode")
                    addDeviceListener?.onError(errorCode)
                }

                override fun onSuccess(parentGid: String?, parentGToken: String?) {
                    ZJLog.i(
                        TAG,
                        "autoCreateFamilyGroup onSuccess parentGid = $parentGid"
                    )
                    // A success without a group id becomes the GROUPNOTHERE error instead of
                    // continuing with a null or empty id.
                    if (parentGid.isNullOrEmpty()) {
                        addDeviceListener?.onError(ErrorEnum.GROUPNOTHERE.intValue())
                    } else {
                        deviceAddToGroup(parentGid, deviceId)
                    }
                }

            })
        // The returned handle may be null, and in that case this step cannot be cancelled by
        // release.
        task?.let { taskList.add(it) }
    }

    /**
     * 设备自动加入分享组
     */
    private fun deviceAddToGroup(gId: String, deviceId: String) {
        // Final step: on success, the listener receives both the device id and the group id from
        // the previous step.
        val task = HmSdk.getSdkInstance().newGroupManager()
            .addDeviceInGroup(
                gId,
                deviceId,
                "",
                object : IResultCallback {
                    override fun onSuccess() {
                        ZJLog.i(TAG, "addDeviceInGroup Success")
                        addDeviceListener?.addDeviceToGroupSuccess(deviceId, gId)
                    }

                    override fun onError(errorCode: Int) {
                        ZJLog.i(TAG, "addDeviceInGroup errorCode = $errorCode")
                        addDeviceListener?.onError(errorCode)
                    }
                }
            )
        taskList.add(task)
    }

}
