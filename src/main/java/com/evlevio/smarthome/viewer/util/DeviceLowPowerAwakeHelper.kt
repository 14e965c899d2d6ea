/*
 * Wakes one low-power device remotely and can wait until the SDK reports it usable. awakeDevice
 * checks the device's awake ability, and when remote wake is supported it sends the wake request.
 * On success it either reports back at once or hands the callback to checkDeviceCanUse, which
 * polls the device status on a timer. The wake task and the poll job are kept in fields so that
 * release can cancel both.
 */
package com.evlevio.smarthome.viewer.util

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.utils.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 低功耗设备远程唤醒帮助类
 * 用法：
 *  1.在需要的地方做DeviceLowPowerAwakeHelper(deviceId).awakeDevice()
 *  2.在设备相关主界面OnDestroy阶段做release
 */
class DeviceLowPowerAwakeHelper(val deviceId: String) {
    /**
     * Remaining poll ticks, reset to 500 at the start of each wait.
     */
    private var lowPowerCount = 500
    private var awakeDeviceTask: ITask? = null
    private var waitCanUseJob: Job? = null
    private fun checkDeviceCanUse(callback: IResultCallback?) {
        lowPowerCount = 500
        // Cancelling the previous job keeps a single poll running when a wait is restarted.
        waitCanUseJob?.cancel()
        waitCanUseJob = CoroutineScope(Dispatchers.IO).startTimer(50) {
            if (lowPowerCount > 0) {
                lowPowerCount--
                val deviceState =
                    HMViewerSdk.getInstance().newDeviceConfigInstance().getCurrDeviceStatus(deviceId)
                // Success and timeout are posted to the main dispatcher, and the job then cancels
                // itself so the callback is called once.
                if (deviceState == DeviceStatusEnum.CANUSE) {
                    callback?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            it.onSuccess()
                        }
                    }
                    waitCanUseJob?.cancel()
                }
            } else {
                // After 500 ticks without CANUSE the wait ends with TIME_OUT.
                callback?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        it.onError(ErrorEnum.TIME_OUT.intValue())
                    }
                }
                waitCanUseJob?.cancel()
            }
        }
    }

    fun awakeDevice(waitCanUse: Boolean = true, callback: IResultCallback? = null) {
        // This status is only logged and does not affect which branch runs.
        val deviceState =
            HMViewerSdk.getInstance().newDeviceConfigInstance().getCurrDeviceStatus(deviceId)
        ZJLog.d("lowPowerConsumption", "deviceState = $deviceState")
        // An empty deviceId counts as NOT_SUPPORT. The check below is a bit test, so an ability
        // that has the REMOTE_AWAKE bit along with other bits still takes the wake branch.
        val awakeAbility =
            if (TextUtils.isEmpty(deviceId)) AwakeAbilityEnum.NOT_SUPPORT else HMViewerSdk.getInstance()
                .newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).getAwakeAbility()
        ((awakeAbility.intValue() and AwakeAbilityEnum.REMOTE_AWAKE.intValue())
                == AwakeAbilityEnum.REMOTE_AWAKE.intValue()).apply {
            when (this) {
                true -> {
                    awakeDeviceTask =
                        HMViewerSdk.getInstance().newDeviceOperationInstance()
                            .awakeLowPowerDevice(deviceId, object : IResultCallback {
                                override fun onSuccess() {
                                    if (waitCanUse) {
                                        checkDeviceCanUse(callback)
                                    } else {
                                        // On this path and on wake errors the callback is called
                                        // directly, not posted to the main dispatcher.
                                        callback?.onSuccess()
                                    }
                                }

                                override fun onError(errCode: Int) {
                                    callback?.onError(errCode)
                                }
                            })
                }
                else -> {
                    // Devices without remote wake are reported as successful without sending any
                    // request.
                    callback?.onSuccess()
                }
            }

        }
    }

    fun release() {
        awakeDeviceTask?.cancelRequest()
        waitCanUseJob?.cancel()
    }
}
