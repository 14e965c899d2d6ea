/*
 * Loads the device name from NetworkService once, at construction, into LiveData, and renames a
 * device through the SDK group manager, reporting the outcome as a status code.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.devicename.DeviceName
import com.hm.saas.api.IHMGroupManager
import com.hm.utils.HmLogUtils

class DeviceNameViewModel : BaseViewModel() {

    private val _deviceNameData = MutableLiveData<DeviceName>()
    val deviceNameData: MutableLiveData<DeviceName> get() = _deviceNameData

    /**
     * Created once per ViewModel and reused by every setDeviceName call.
     */
    private val groupManager: IHMGroupManager = HmSdk.getSdkInstance().newGroupManager()

    init {
        loadData()
    }

    private fun loadData() {

        val deviceName: DeviceName = NetworkService.getDeviceName()
        deviceNameData.value = deviceName

    }

    /**
     * Shows the loading dialog until the SDK callback arrives. Success is reported as 200 and
     * errors pass the SDK's own code through, so callers treat 200 as success.
     */
    fun setDeviceName(
        groupId: String,
        deviceId: String,
        deviceName: String,
        result: (status: Int) -> Unit
    ) {
        showLoadingDialog()
        groupManager.setDeviceName(groupId, deviceId, deviceName, object : IResultCallback {
            override fun onSuccess() {
                dismissLoadingDialog()
                HmLogUtils.d(TAG, "setDeviceName onSuccess")
                result.invoke(200)
            }

            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                HmLogUtils.d(TAG, "setDeviceName error code = $errorCode")
                result.invoke(errorCode)
            }
        })
    }

}
