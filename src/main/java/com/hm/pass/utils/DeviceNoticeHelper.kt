/*
 * Reads a device's event IoT record from the SDK, turns its JSON payload into a notice on/off flag
 * and a push interval, and writes edits back. initData fills the public fields, and saveNotice
 * wakes the device, stores a payload built from openFlag and pushInternal, then reruns initData.
 * Call initData before saveNotice, since the record's IoT id comes from it.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.google.gson.Gson
import com.hm.HmSdk

class DeviceNoticeHelper(private val deviceId: String = "") {

    var supportNotice: Boolean = false
    var openFlag: Boolean = false // true：报警通知 false：无报警通知
    private var eventIotInfo: InnerIoTBean? = null
    private val awakeHelper = DeviceLowPowerAwakeHelper(deviceId)
    var pushInternal = 1

    fun initData() {
        this.eventIotInfo = HmSdk.getSdkInstance().newIoTInstance().getInnerIotInfo(deviceId, AIIoTTypeEnum.EVENT)
        if (this.eventIotInfo == null) {
            supportNotice = false
        }
        // A payload that fails to parse falls back to a default NotifyBusInfo, and an unknown
        // pushFlag counts as CLOSE, so openFlag ends up false.
        eventIotInfo?.let {
            this@DeviceNoticeHelper.supportNotice = it.isSupportFlag
            val notifyBusInfo: NotifyBusInfo = try {
                Gson().fromJson(it.buss, NotifyBusInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                NotifyBusInfo()
            }
            val switch = try {
                PushTypeEnum.vauleOfInt(notifyBusInfo.pushFlag.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
                PushTypeEnum.CLOSE
            }
            this@DeviceNoticeHelper.openFlag = switch != PushTypeEnum.CLOSE
            this@DeviceNoticeHelper.pushInternal = notifyBusInfo.interval.toInt()
        }

    }

    fun saveNotice(callback: IResultCallback) {
        // Only PUSH_OPEN or CLOSE is ever written, so any other stored push type read as open is
        // saved back as PUSH_OPEN.
        val pptype = if (openFlag) PushTypeEnum.PUSH_OPEN else PushTypeEnum.CLOSE
        awakeHelper.awakeDevice(true, object : IResultCallback {
            override fun onSuccess() {
                // The write runs only after the device wakes; with no record loaded, the IoT id
                // sent is 0.
                HmSdk.getSdkInstance()
                    .newIoTInstance().setInIoTBuss(deviceId, AIIoTTypeEnum.EVENT, eventIotInfo?.ioTId ?: 0L, Gson().toJson(
                        NotifyBusInfo(
                            interval = pushInternal.toString(),
                            pushFlag = pptype.intValue().toString()
                        )
                    ), object : IResultCallback {
                    override fun onSuccess() {
                        // Re-reading after the write makes the fields match what the SDK now
                        // holds.
                        initData()
                        callback.onSuccess()
                    }

                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }

                })
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

        })
    }

}
