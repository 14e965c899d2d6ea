/*
 * Keeps a heartbeat going for one low-power device at a time by requesting its network info on a
 * repeating timer. startDeviceHeart records the device and restarts the timer. pauseDeviceHeart
 * stops the timer but keeps the device, and stopDeviceHeart also forgets it. resumeDeviceHeart
 * wakes the recorded device and restarts the timer. The registered listener can veto both start
 * and resume, and the id, job and task are guarded by the object's monitor.
 */
package com.evlevio.smarthome.viewer.util

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.utils.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *  低功耗设备心跳保持 订阅/停止
 */
object LowPowerDeviceHeartManager {
    private var heartJob: Job? = null
    private var currLowPowerDeviceId: String = ""
    private var netWorkTask: ITask? = null
    /**
     * Only the most recent network task is cancelled, because each tick overwrites netWorkTask.
     */
    private fun stopJob() {
        heartJob?.apply { cancel() }
        heartJob = null
        netWorkTask?.let {
            it.cancelRequest()
            netWorkTask = null
        }
    }

    interface OnDeviceHeartListener {
        /**
         * return true 正常进行心跳保持
         * return false 暂停心跳请求
         */
        fun canHeartExt(): Boolean
    }

    /**
     * Holds a single listener; registering another replaces it.
     */
    private var listener: OnDeviceHeartListener? = null

    fun registerOnDeviceHeartStatus(listener: OnDeviceHeartListener) {
        this.listener = listener
    }

    fun startDeviceHeart(deviceId: String?) {
        if (deviceId.isNullOrEmpty()) return
        synchronized(this) {
            // The id is recorded even when the listener vetoes, so a later resume can still use
            // it.
            if (currLowPowerDeviceId != deviceId) {
                currLowPowerDeviceId = deviceId
            }
            listener?.apply {
                if (canHeartExt().not()) {
                    stopJob()
                    return
                }
            }
            stopJob()
            // Each tick reads the id without the lock and starts a network-info request. Its
            // result is ignored, and only the sleep and disconnect errors are acted on.
            heartJob = CoroutineScope(Dispatchers.IO).startTimer(3000) {
                if (currLowPowerDeviceId.isEmpty()) {
                    stopDeviceHeart()
                    return@startTimer
                }
                netWorkTask =
                    HMViewerSdk.getInstance().newDeviceOperationInstance().getCurNetworkInfo(
                        currLowPowerDeviceId, object : ICurNetWorkCallback {
                            override fun onError(errCode: Int) {
                                if (errCode == ErrorEnum.LOW_POWER_DEVICE_SLEEP.intValue()
                                    || errCode == ErrorEnum.LOW_POWER_DEVICE_DISCONNECTED.intValue()
                                ) {
                                    // On sleep or disconnect, a new coroutine takes the object's
                                    // lock, stops the heartbeat and forgets the device.
                                    CoroutineScope(Dispatchers.IO).let {
                                        it.launch {
                                            synchronized(this@LowPowerDeviceHeartManager) {
                                                stopDeviceHeart()
                                                currLowPowerDeviceId = ""
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onSuccess(network: NetworkBean?) {
                            }
                        }
                    )
            }
        }
    }

    @Synchronized
    fun pauseDeviceHeart() {
        stopJob()
    }

    @Synchronized
    fun resumeDeviceHeart() {
        // Resume needs both the listener's consent and a recorded device; otherwise any running
        // timer is only stopped.
        if (listener?.canHeartExt() == false || currLowPowerDeviceId.isEmpty()) {
            stopJob()
            return
        }
        // The wake request's task is not kept. A wake error stops the heartbeat and clears the
        // device.
        HMViewerSdk.getInstance().newDeviceOperationInstance().awakeLowPowerDevice(
            currLowPowerDeviceId, object : IResultCallback {
                override fun onError(errCode: Int) {
                    stopDeviceHeart()
                }

                override fun onSuccess() {
                }
            }
        )
        stopJob()
        heartJob = CoroutineScope(Dispatchers.IO).startTimer(3000) {
            if (currLowPowerDeviceId.isEmpty()) {
                stopDeviceHeart()
                return@startTimer
            }
            netWorkTask =
                HMViewerSdk.getInstance().newDeviceOperationInstance().getCurNetworkInfo(
                    currLowPowerDeviceId, object : ICurNetWorkCallback {
                        override fun onError(errCode: Int) {
                            if (errCode == ErrorEnum.LOW_POWER_DEVICE_SLEEP.intValue()
                                || errCode == ErrorEnum.LOW_POWER_DEVICE_DISCONNECTED.intValue()
                            ) {
                                CoroutineScope(Dispatchers.IO).let {
                                    it.launch {
                                        // Unlike the start path, a sleep or disconnect here only
                                        // pauses, so the device stays recorded for the next
                                        // resume.
                                        pauseDeviceHeart()
                                    }
                                }
                            }
                        }

                        override fun onSuccess(network: NetworkBean?) {
                        }
                    }
                )
        }
    }

    @Synchronized
    fun stopDeviceHeart() {
        stopJob()
        currLowPowerDeviceId = ""
    }
}
