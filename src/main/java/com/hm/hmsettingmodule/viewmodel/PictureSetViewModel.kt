/*
 * Loads a camera's picture-orientation options and applies a chosen flip through the viewer SDK,
 * reporting to the screen through PictureSetEvent values on a shared flow that the screen reads by
 * passing a handler to handleEvent. Applying a flip is a chain of callbacks. The rotate type is
 * set first. If the camera reports mirror ability, the mirror type is set next. Then the loading
 * dialog is dismissed, and either an UpgradePictureState event is emitted or the error code goes
 * to the caller's result lambda.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.HandleConfigItem
import com.hm.toolconfig.bean.lefttvrightitem.LeftTvRight
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.utils.HmLogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class PictureSetViewModel : BaseViewModel() {

    /**
     * With the default settings there is no replay and no buffer, so an event emitted before
     * handleEvent starts collecting is dropped.
     */
    private val _pictureData = MutableSharedFlow<PictureSetEvent>()
    val pictureData = _pictureData.asSharedFlow()
    private val hmSdk: IHMViewerSdk = HmSdk.sdkInstance
    /**
     * Synchronized because sendEvent can run on the IO dispatcher, from inside the load coroutine,
     * while the main thread also adds jobs.
     */
    private val mJobs: MutableList<Job> = Collections.synchronizedList(mutableListOf())

    /**
     * Holds only the latest load, so a new initPictureSetData call can cancel the one before it.
     */
    private var deviceOverJob: Job? = null

    private fun sendEvent(event: PictureSetEvent) {
        // Each emit runs in its own coroutine, so callers such as SDK callbacks don't have to
        // suspend.
        val sendEventJob = viewModelScope.launch {
            _pictureData.emit(event)
        }
        mJobs.add(sendEventJob)
    }

    /**
     * Every call adds another collector, so calling this twice runs action twice for each event.
     */
    fun handleEvent(action: (PictureSetEvent) -> Unit) {
        val pictureJob = viewModelScope.launch {
            pictureData.collect { action(it) }
        }
        mJobs.add(pictureJob)
    }

    fun initPictureSetData(deviceId: String) {
        if (deviceOverJob?.isCompleted == false) {
            deviceOverJob?.cancel()
        }
        // Runs the config lookup on the IO dispatcher in viewModelScope.
        deviceOverJob = viewModelScope.launch(Dispatchers.IO) {
            val pictureItem = mutableListOf<Any>()
            // Only handlePictureSet is used here, so the entity is empty and the item callback
            // does nothing.
            val leftTvRightItem = HandleConfigItem(ConfigItemEntity(), hmSdk) { _, _, _ -> }.handlePictureSet(deviceId)
            pictureItem.addAll(leftTvRightItem)
            val leftTvRight = LeftTvRight(leftTvRightItem)
            sendEvent(PictureSetEvent.ShowPictureView(leftTvRight))
        }
    }

    /**
     * inversionType is the label the user sees, compared against string resources. For example,
     * flip_vertical gives VERTICAL_DOWN with isUp false, so a camera with mirror ability also gets
     * MIRROR_ENABLE. Any label that matches neither resource is handled the same as
     * flip_horizontal.
     */
    fun setPictureDirection(deviceId: String, inversionType: String, result: (Int) -> Unit) {
        showLoadingDialog()
        var inversionTypeEnum: Int
        var isUp = false
        var hasMirrorAbility = false
        // 不支持镜像时 mirrorAbility 为 NOT_SUPPORT
        val ability = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId)
        hasMirrorAbility = ability.mirrorAbility != InversionTypeEnum.NOT_SUPPORT.intValue()
        if (inversionType == BaseApp.app.getString(R.string.flip_horizontal)) {
            isUp = true
            // The mirror is set on its own, in setMirrorType.
            inversionTypeEnum = InversionTypeEnum.VERTICAL_UP.intValue()
        } else if (inversionType == BaseApp.app.getString(R.string.flip_vertical)) {
            isUp = false
            inversionTypeEnum = InversionTypeEnum.VERTICAL_DOWN.intValue()
        } else {
            // 都不匹配时默认使用 VERTICAL_UP
            isUp = true
            inversionTypeEnum = InversionTypeEnum.VERTICAL_UP.intValue()
        }
        HmLogUtils.d(TAG, "setPictureDirection type:$inversionTypeEnum")
        // The camera info is read again here only to get camid, which both SDK calls need.
        val camid = hmSdk.newDeviceConfigInstance().getCameraInfo(deviceId).camid
        hmSdk.newDeviceOperationInstance().setCamInversionRotateType(
            deviceId,
            inversionTypeEnum,
            camid,
            object : IResultCallback {
                override fun onSuccess() {
                    // hasMirrorAbility为true,需要设置镜像
                    if (hasMirrorAbility) {
                        setMirrorType(
                            deviceId,
                            camid,
                            isUp,
                            object : IResultCallback {
                                override fun onSuccess() {
                                    onCamInversionSuccess(deviceId, inversionType)
                                }

                                override fun onError(error: Int) {
                                    onCamInversionFail(error, result)
                                }
                            })
                    } else {
                        onCamInversionSuccess(deviceId, inversionType)
                    }
                }

                override fun onError(error: Int) {
                    onCamInversionFail(error, result)
                }
            })
    }

    /**
     * In the code shown, result is called only on failure, with the SDK error code; on success the
     * screen learns the outcome only through the event flow.
     */
    fun onCamInversionFail(error: Int, result: (Int) -> Unit) {
        dismissLoadingDialog()
        HmLogUtils.d(TAG, "setPictureDirection onError $error")
        result(error)
    }

    /**
     * curInversionType is only logged; the emitted event carries the label that was requested, not
     * the value read back from the device.
     */
    fun onCamInversionSuccess(deviceId: String, inversionType: String) {
        HmLogUtils.d(TAG, "setPictureDirection onError onSuccess")
        dismissLoadingDialog()
        val curInversionType = HmSdk.sdkInstance.newDeviceConfigInstance()?.getCameraInfo(deviceId)?.curInversionType
        sendEvent(PictureSetEvent.UpgradePictureState(inversionType))
        HmLogUtils.d(TAG, "curInversionType = $curInversionType")
    }

    /**
     * isUp true gives MIRROR_DISABLE and false gives MIRROR_ENABLE.
     */
    private fun setMirrorType(deviceId: String, camid: Int, isUp: Boolean, resultCallback: IResultCallback) {
        val mirrorType = if (isUp) {
            InversionTypeEnum.MIRROR_DISABLE
        } else {
            InversionTypeEnum.MIRROR_ENABLE
        }
        HmSdk.sdkInstance.newDeviceOperationInstance().setCamMirrorRotateType(
            deviceId, mirrorType.intValue(), camid, resultCallback
        )
    }
}
