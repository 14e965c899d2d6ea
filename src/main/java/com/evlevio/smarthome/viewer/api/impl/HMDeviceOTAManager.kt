/*
 * Sends firmware-update commands as BaseTask requests and reconciles update checks with the
 * upgrade state kept in NativeInternal. When checkDevFirmwareVersion sees an update is needed, it
 * records the announced version in upGradeVersionMap. On a later NO_UPDATE answer, it compares the
 * device's reported version with that record and checks upGradeStatusMap, so an upgrade still in
 * progress is reported as UPDATING. getDeviceUpGrade reads the same status map, and listener
 * registration is passed on to HmSdk.
 */
package com.evlevio.smarthome.viewer.api.impl

import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.IHMDeviceOTAManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.UpGradeStatusBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum
import com.hm.HmSdk
import com.hm.pass.nativeimpl.NativeCmd
import request.StartRequestAction

class HMDeviceOTAManager : IHMDeviceOTAManager {

    /**
     * The caller's callback is wrapped, so the result can be adjusted before it is delivered;
     * errors are forwarded untouched.
     */
    override fun checkDevFirmwareVersion(deviceId: String, callback: ICheckVersionCallback?): ITask? {
        return BaseTask().apply {
            startRequest(
                {
                    NativeCmd.checkVersion(deviceId)
                },
                object : ICheckVersionCallback {
                    override fun onError(errorCode: Int) {
                        callback?.onError(errorCode)
                    }

                    override fun onSuccess(updateMode: UpdateModeEnum?, version: String?, descUrl: String?) {
                        var newUpdateMode = updateMode;
                        var newWarerVersion = version
                        // If the recorded version equals the device's current version, the upgrade
                        // is done and the answer passes through unchanged. Otherwise a missing
                        // version is filled from the record, and a DOWNLOADING, DOWNLOADED or
                        // UPGRADING status turns the mode into UPDATING. Example: recorded 2.0,
                        // device reports 1.0, status DOWNLOADING gives UPDATING.
                        if (updateMode == UpdateModeEnum.NO_UPDATE) {
                            // 刷新本地版本，判断是否已经升完级了
                            val upGradeVersionMap = NativeInternal.getInstance().upGradeVersionMap
                            //本地版本号
                            val localWarerVersion = HmSdk.sdkInstance.newDeviceConfigInstance().getDeviceInfo(deviceId).deviceVersion;
                            //记录的升级版本号
                            var upGradeWarerVersion = ""
                            // Stays false when there is no record for the device, so the status
                            // map is still checked in that case.
                            var hasNewWarerVersion = false
                            if(upGradeVersionMap.containsKey(deviceId)){
                                upGradeWarerVersion = upGradeVersionMap[deviceId].toString()
                                hasNewWarerVersion = TextUtils.equals(localWarerVersion,upGradeWarerVersion)
                            }
                            //获取的新版本和当前状态判断
                            if(!hasNewWarerVersion){
                                if(TextUtils.isEmpty(newWarerVersion)){
                                    newWarerVersion = upGradeWarerVersion;
                                }
                                //查看升级状态判断是否升级
                                val upGradeStatusMap = NativeInternal.getInstance().upGradeStatusMap;
                                if(upGradeStatusMap.containsKey(deviceId)){
                                    val bean = upGradeStatusMap[deviceId];
                                    if (bean != null) {
                                        val updateStatus = bean.updateStatus
                                        if ((updateStatus ==UpdateStatusEnum.DOWNLOADING) || (updateStatus ==UpdateStatusEnum.DOWNLOADED) || (updateStatus ==UpdateStatusEnum.UPGRADING)){
                                            newUpdateMode = UpdateModeEnum.UPDATING
                                        }
                                    }
                                }
                            }
                        } else if(updateMode == UpdateModeEnum.NEED_UPDATE){
                            // Stores the announced version so a later NO_UPDATE check can tell
                            // whether the device has reached it; empty versions are not stored.
                            if(!TextUtils.isEmpty(newWarerVersion)){
                                NativeInternal.getInstance().updateUpGradeVersion(deviceId,newWarerVersion)
                            }
                        }
                        // Only mode and version may differ from what the check returned; descUrl
                        // always passes through as received.
                        callback?.onSuccess(newUpdateMode, newWarerVersion, descUrl)
                    }

                })
        }
    }

    /**
     * An empty id returns an empty string without querying the SDK.
     */
    override fun getDeviceFirmwareVersion(deviceId: String): String {
        if (deviceId.isEmpty()) {
            return "";
        }
        return HmSdk.sdkInstance.newDeviceConfigInstance().getDeviceInfo(deviceId).deviceVersion
    }

    /**
     * Never returns null: a missing entry, or one holding null, yields a newly constructed
     * UpGradeStatusBean.
     */
    override fun getDeviceUpGrade(deviceId: String): UpGradeStatusBean {
        val upGradeStatusMap = NativeInternal.getInstance().upGradeStatusMap
        val containsKey = upGradeStatusMap.containsKey(deviceId)
        if(containsKey){
            return upGradeStatusMap[deviceId] ?: UpGradeStatusBean()
        }
        return UpGradeStatusBean()
    }

    /**
     * Pairs with unregisterUpgradeStatusListener; both pass the listener on to HmSdk.
     */
    override fun registerUpgradeStatusListener(listener: IUpgradeProgressListener) {
        HmSdk.sdkInstance.registerUpgradeStatusListener(listener)
    }


    /**
     * The Int from NativeCmd.startUpgrade is what onStartRequest returns to startRequest, and the
     * caller's callback is handed over unchanged.
     */
    override fun startUpgrade(deviceId: String, callback: IResultCallback?): ITask? {
        return BaseTask().apply {
            startRequest(
                object:StartRequestAction{
                    override fun onStartRequest(): Int {
                        return NativeCmd.startUpgrade(deviceId)
                    }

                }
                , callback)
        }
    }

    /**
     * Same request pattern as startUpgrade, but it sends NativeCmd.stopUpgrade.
     */
    override fun stopUpgrade(deviceId: String, callback: IResultCallback?): ITask? {
        return BaseTask().apply {
            startRequest(
                object:StartRequestAction{
                    override fun onStartRequest(): Int {
                        return NativeCmd.stopUpgrade(deviceId)
                    }

                }, callback)
        }
    }

    override fun unregisterUpgradeStatusListener(listener: IUpgradeProgressListener) {
        HmSdk.sdkInstance.unregisterUpgradeStatusListener(listener)
    }
}
