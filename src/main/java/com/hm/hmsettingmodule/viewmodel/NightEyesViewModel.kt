/*
 * Reads a device's night-vision settings into LiveData and applies an infrared mode to the
 * device's camera. loadData sets the value directly, so it must be called on the main thread.
 * setNightMode looks up the camera id from the device config, then sends the mode with a loading
 * dialog around the request.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.nighteyes.data.NightEyesContent
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast

class NightEyesViewModel : BaseViewModel(){

    private val _contentTypeData = MutableLiveData<NightEyesContent>()
    val contentTypeData: MutableLiveData<NightEyesContent> get() = _contentTypeData

    fun loadData(deviceId: String) {

        val nightEyesNetWorkINfo = NetworkService.getNightEyesNetWorkINfo(deviceId)

        // LiveData value assignment requires the main thread.
        contentTypeData.value = nightEyesNetWorkINfo
    }

    fun setNightMode(deviceId: String,irMode:IRModeEnum,result:()->Unit) {
        val deviceConfigInstance = HMViewerSdk.getInstance().newDeviceConfigInstance()
        val cameraInfo: CameraBean = deviceConfigInstance.getCameraInfo(deviceId)

        showLoadingDialog()
        // The camera id comes from the config lookup, so the mode is applied to that camera of the
        // device.
        HmSdk.getSdkInstance().newDeviceOperationInstance().setCamIRMode(deviceId,irMode,cameraInfo.camid,object : IResultCallback {
            override fun onError(errorCode: Int) {
                // result runs on both failure and success, so the caller can refresh its view
                // either way.
                result()
                dismissLoadingDialog()
                HmToast.createToast(BaseApp.getApp().getString(R.string.save_failed))
            }
            override fun onSuccess() {
                result()
                dismissLoadingDialog()
            }
        })
    }
}
