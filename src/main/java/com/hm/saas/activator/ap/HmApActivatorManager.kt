/*
 * Drives adding a device over its own access-point network. It fetches a bind code, polls the
 * phone's Wi-Fi until the SSID contains a keyword, and waits for the device to come online over
 * P2P at the gateway address. It then lists the networks the device sees, sends the chosen one
 * with the bind code, waits for the binding result and places the device in a family group. The
 * singleton keeps each step's state in shared fields (bindCode, gateIP, ipDeviceId, startDirect),
 * so calls must come in order: init, pollCheckWifiSSID, startDirect, getAPDeviceWifiList,
 * sendWifiInfoToDevice. The binding result can arrive from a pushed bind listener or from
 * bind-code queries during a countdown, and an atomic flag lets only the first one through.
 * release cancels the stored tasks, timers and listeners and resets the fields.
 */
package com.hm.saas.activator.ap

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.hm.HmSdk
import com.hm.pass.nativeimpl.NativePass
import com.hm.saas.api.IHMGroupManager
import com.hm.saas.api.IHMUserInfoManager
import com.hm.saas.callback.IBindDeviceListener
import com.hm.saas.callback.ICreateGroupCallback
import com.hm.saas.callback.IGetBindCodeCallback
import com.hm.saas.callback.IQueryDeviceStatusListener
import com.hm.saas.constant.IDTypeEnum
import com.hm.utils.CurrentWifiInfo
import com.hm.utils.HmLogUtils
import com.hm.utils.startTimer
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single shared instance, created lazily on first access to instance; isRelease starts true, init
 * sets it false and release sets it true again.
 */
class HmApActivatorManager private constructor() : IHMApAddManager {
    companion object {
        val instance: HmApActivatorManager by lazy {
            HmApActivatorManager()
        }
        var isRelease = true
    }

    val TAG = "HmApActivatorManager"
    private val userManager: IHMUserInfoManager = HmSdk.getSdkInstance().newUserInfoManager()
    private val groupManager: IHMGroupManager = HmSdk.getSdkInstance().newGroupManager()

    /**
     * Becomes true in startDirect and false again in release or after a failed re-check in
     * pollCheckWifiSSID; while true, pollCheckWifiSSID checks once instead of polling and
     * checkWifiAction stops reporting.
     */
    private var startDirect = false
    var addDeviceListener: IAPAddDeviceListener? = null

    private var connectP2PCallback: IAPDeviceConnectCallback? = null
    private var checkWifiTimerJob: Job? = null
    private var checkWifiListener: IAPCheckWifiSSIDListener? = null
    private var waitDeviceP2PJob: Job? = null
    private var waitAddDeviceTimeoutJob: Job? = null
    private var groupId = ""
    private var bindCode = ""
    /**
     * Gateway of the phone's current Wi-Fi, rewritten on every poll tick by checkWifiAction; the
     * P2P listener ignores all reports while it is empty, so polling must have run before
     * startDirect.
     */
    var gateIP = ""
    private var ssidKeyWord = "Glascam-AP"
    /**
     * Device id confirmed over P2P at gateIP; while empty, getAPDeviceWifiList and
     * sendWifiInfoToDevice fail at once.
     */
    private var ipDeviceId = ""

    private var checkWifiTimerTime: Long = 2000 //每隔2秒取一次
    /**
     * Seconds left in the add-device countdown; startAddDeviceTimeout sets it to its count, and
     * release sets it to 120.
     */
    var waitAddDeviceSecond = 120
    /**
     * Query spacing for the countdown: a bind-code query runs whenever the seconds left are a
     * multiple of this value.
     */
    var queryDeviceStatus = 60

    private var getBindCodeTask: ITask? = null
    private var getWifiListTask: ITask? = null
    private var sendWifiInfoToDeviceTask: ITask? = null

    /**
     * Polling and group tasks, kept only so release can cancel them; nothing removes entries
     * before release.
     */
    private val taskList = mutableListOf<ITask>()

    /**
     * Set by the first binding result to reach checkBindDeviceResult, pushed or polled;
     * sendWifiInfoToDevice clears it before each new attempt.
     */
    private val bindResultHandled = AtomicBoolean(false)

    /**
     * 第一步，获取BindCode
     */
    override fun init(callback: IResultCallback?) {
        isRelease = false
        ZJLog.i(TAG, "1.AP initActivator readyGetBindCode")
        // A repeated init cancels the earlier bind-code request before issuing a new one.
        getBindCodeTask?.cancelRequest()
        getBindCodeTask = null
        getBindCodeTask = userManager.getDeviceBindCode(
            2,
            "",
            object : IGetBindCodeCallback {
                override fun onSuccess(result: String?) {
                    // A null or empty code is reported as ERR and leaves bindCode as it was, so
                    // with no earlier code sendWifiInfoToDevice will refuse to run.
                    if (result.isNullOrEmpty()) {
                        ZJLog.i(TAG, "1.AP initActivator getBindCode Success but bindCode = NULL")
                        callback?.onError(ErrorEnum.ERR.intValue())
                    } else {
                        ZJLog.i(TAG, "1.AP initActivator getBindCode Success bindCode = $result")
                        bindCode = result
                        callback?.onSuccess()
                    }
                }

                override fun onError(errorCode: Int) {
                    ZJLog.i(TAG, "1.AP initActivator getBindCode error errorCode = $errorCode")
                    callback?.onError(errorCode)
                }
            })
    }

    /**
     * Receives P2P status for any device and accepts one only when the connection succeeded, the
     * id differs from the stored one, gateIP is known, and the native lookup for gateIP returns
     * that same id. On a match it stops the P2P timeout and Wi-Fi polling, unregisters itself,
     * stores the id and hands it to connectP2PCallback.
     */
    private val deviceP2PStatusListener = object : IDeviceP2PStatusListener {
        override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
            ZJLog.i(
                TAG,
                "2_2.AP 通过IP获取到Did onP2PStatus deviceId:" + deviceId + " ipDeviceId = " + ipDeviceId + " gateIP = " + gateIP + " p2pSuccess:" + p2pSuccess
            )
            if (p2pSuccess && deviceId?.isNotEmpty() == true && ipDeviceId != deviceId && gateIP.isNotEmpty()) {
                val tempIpDeviceId = com.hm.pass.nativeimpl.NativePass.getDeviceIdBySsid(gateIP)
                ZJLog.i(TAG, "2_2.AP 通过IP获取到Did tempIpDeviceId = $tempIpDeviceId   gateIP:$gateIP")
                if (null != tempIpDeviceId && tempIpDeviceId.isNotEmpty() && tempIpDeviceId == deviceId) {
                    ZJLog.i(TAG, "2_2.AP onDeviceConnect did = $deviceId")
                    cancelWaitDeviceP2P()
                    cancelCheckWifiTimer()
                    HMViewerSdk.getInstance().unregisterDeviceP2PStatusListener(this)
                    ipDeviceId = deviceId
                    connectP2PCallback?.onDeviceConnect(ipDeviceId)
                }
            }
        }
    }

    /**
     * 获取AP设备的无线列表
     */
    override fun getAPDeviceWifiList(callback: IGetWiFiListCallback) {
        // Needs a device connected through startDirect; otherwise ERR is reported with no request
        // made.
        if (ipDeviceId.isEmpty()) {
            callback.onError(ErrorEnum.ERR.intValue())
            return
        }
        getWifiListTask?.cancelRequest()
        getWifiListTask = null
        ZJLog.i(TAG, "3.获取'AP设备'的wifi列表 ipDeviceId = $ipDeviceId")
        getWifiListTask = HMViewerSdk.getInstance().newDeviceOperationInstance().getWiFiList(
            ipDeviceId,
            object : IGetWiFiListCallback {
                override fun onSuccess(result: List<WiFiBean>?) {
                    // Drops null entries, blank SSIDs and any SSID starting with "Glascam" in any
                    // letter case, e.g. ["Home", "", "GLASCAM-1"] becomes ["Home"]; a null result
                    // is passed on as null.
                    val filtered = result?.filterNotNull()?.filter {
                        !it.wifiSSID.isNullOrBlank() && !it.wifiSSID.startsWith("Glascam", true)
                    }
                    ZJLog.i(
                        TAG,
                        "3.获取'AP设备'的wifi列表 onSuccess size = " + (filtered?.size ?: 0)
                    )
                    callback.onSuccess(filtered)
                }

                override fun onError(errorCode: Int) {
                    ZJLog.i(TAG, "3.获取'AP设备'的wifi列表 onError = $errorCode")
                    callback.onError(errorCode)
                }
            })
    }


    /**
     * 首次配网前就去检查是否已经开启过Wifi连接,检测需要连接的SSID
     */
    override fun pollCheckWifiSSID(
        ssidKeyWord: String,
        checkWifiListener: IAPCheckWifiSSIDListener?
    ) {
        // After startDirect has run, the current Wi-Fi is checked once: on a match it reports
        // success, sets the AP mode flag to 0, drops the P2P listener and returns without starting
        // a timer.
        if (startDirect) {
            //如果首次配网前就去检查是否已经开启过Wifi连接，去连接设备设置参数
            val wifiInfo = CurrentWifiInfo()(ApplicationProxy.getApplication())
            val isWifiOK = wifiInfo.ssid.lowercase().contains(ssidKeyWord) && wifiInfo.gateIp != "0.0.0.0"
            ZJLog.i(
                TAG,
                "2_2.AP pollCheckWifiSSID 检查到已经开启过连接了 isWifiOK = $isWifiOK"
            )
            if (isWifiOK) {
                checkWifiListener?.checkWifiSSID(wifiInfo.ssid, wifiInfo.gateIp, true)
                NativePass.setApModeFlag(0, wifiInfo.gateIp)
                HMViewerSdk.getInstance()
                    .unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
                return
            }
            // A failed re-check clears startDirect and falls back to normal polling below.
            startDirect = false
        }
        this.ssidKeyWord = ssidKeyWord
        ZJLog.i(TAG, "2_1.AP pollCheckWifiSSID 开启获取wifi信息的定时器")
        this.checkWifiListener = checkWifiListener
        // The old polling timer is cancelled first, so only one runs at a time.
        cancelCheckWifiTimer()
        checkWifiTimerJob = CoroutineScope(Dispatchers.IO).startTimer(checkWifiTimerTime) {
            checkWifiAction()
        }
    }

    /**
     * 取消定时获取wifi信息的定时器
     */
    private fun cancelCheckWifiTimer() {
        checkWifiTimerJob?.cancel()
        checkWifiTimerJob = null
    }

    private val checkWifiAction = {
        val wifiInfo = CurrentWifiInfo()(ApplicationProxy.getApplication())
        gateIP = wifiInfo.gateIp
        if (!startDirect) {
            val isWifiOK =
                wifiInfo.ssid.lowercase().contains(ssidKeyWord) && wifiInfo.gateIp != "0.0.0.0"
            HmLogUtils.d("dhl", "isSuccess = $isWifiOK ${wifiInfo.ssid} ${wifiInfo.gateIp}")
            checkWifiListener?.checkWifiSSID(wifiInfo.ssid, wifiInfo.gateIp, isWifiOK)
        }
    }


    /**
     * 取消等待设备直接连接设备
     */
    private fun cancelWaitDeviceP2P() {
        waitDeviceP2PJob?.cancel()
        waitDeviceP2PJob = null
    }

    /**
     * 通过WiFi连接这边设备
     */
    override fun startDirect(
        waitDeviceP2PSecond: Int,
        connectP2PCallback: IAPDeviceConnectCallback?
    ) {
        this.connectP2PCallback = connectP2PCallback
        //如果之前有连接过 但是没连上
        if (startDirect) {
            if (ipDeviceId.isNotEmpty()) {
                connectP2PCallback?.onDeviceConnect(ipDeviceId)
                return
            }
            ZJLog.i(
                TAG,
                "2_2.AP startDirect 之前有连接过 但没成功 重新等待设备P2P打通 gateIP = $gateIP"
            )
            cancelWaitDeviceP2P()
            NativePass.setApModeFlag(0, gateIP)
            HMViewerSdk.getInstance().unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
            ipDeviceId = ""
        }
        ZJLog.i(
            TAG,
            "2_2.AP startDirect 注册设备监听 等待设备P2P打通 gateIP = $gateIP ipDeviceId = $ipDeviceId"
        )
        startDirect = true

        /**
         * 监听wifi设备的did上线
         */
        HMViewerSdk.getInstance().registerDeviceP2PStatusListener(deviceP2PStatusListener)
        // The AP mode flag is set to 1 for gateIP during the wait; the timeout and the later send
        // paths set it back to 0.
        NativePass.setApModeFlag(1, gateIP)
        cancelWaitDeviceP2P()
        // P2P timeout: with waitDeviceP2PSecond 30 it waits 30000 ms, then on the main thread
        // reports onTimeout and sets the flag to 0. The listener cancels this job on success, and
        // since the Main launch is its child, cancelling before the delay ends stops the timeout
        // too.
        waitDeviceP2PJob = CoroutineScope(Dispatchers.IO).launch {
            delay(waitDeviceP2PSecond * 1000L)
            launch(Dispatchers.Main) {
                ZJLog.i(TAG, "2_2.AP startDirect timeout ")
                connectP2PCallback?.onTimeout()
                NativePass.setApModeFlag(0, gateIP)
            }
        }
    }

    /**
     * 第4.1步，AP设备，发送Wifi配置
     */
    override fun sendWifiInfoToDevice(
        ssid: String,
        password: String,
        addDeviceListener: IAPAddDeviceListener?,
        timeoutSecond: Int
    ) {
        ZJLog.i(
            TAG,
            "startConfig ipDeviceId = $ipDeviceId ssid: $ssid password = *** bindCode = $bindCode"
        )
        this.addDeviceListener = addDeviceListener
        // All four values must be non-empty; otherwise the flag is cleared and the error is
        // reported before any listener is registered or anything is sent.
        if (ipDeviceId.isEmpty() || bindCode.isEmpty() || ssid.isEmpty() || password.isEmpty()) {
            NativePass.setApModeFlag(0, gateIP)
            addDeviceListener?.onError(
                ErrorEnum.ERR.intValue(),
                "Some parameters are null.deviceId = $ipDeviceId ssid = $ssid password = $password bindCode = $bindCode"
            )
            return
        }
        // Reset before the bind listener is registered, so a result from this attempt can be
        // handled.
        bindResultHandled.set(false)
        // The pushed bind result is one path to checkBindDeviceResult; the other is
        // queryDeviceByBindCode, driven by the countdown.
        NativeInternal.getInstance().addBindDeviceListener(bindDeviceCallback)
        var countryCode = Locale.getDefault().country
        if (countryCode == null) {
            countryCode = "CN"
        }
        sendWifiInfoToDeviceTask?.cancelRequest()
        sendWifiInfoToDeviceTask = null
        // The countdown starts just before the send is issued, not when it completes, so a send
        // that fails at once still stops it.
        startAddDeviceTimeout(timeoutSecond)
        // The send's success only clears the AP mode flag; whether the device was added is learned
        // later from the bind listener or polling. A failed send removes the bind listener, stops
        // the countdown and reports an error.
        sendWifiInfoToDeviceTask = HmSdk.getSdkInstance().newDeviceOperationInstance()
            .setDeviceWifiAndAddDevice(
                ipDeviceId,
                ssid,
                password,
                bindCode,
                TimeZone.getDefault().id,
                countryCode,
                object : IResultCallback {
                    override fun onSuccess() {
                        NativePass.setApModeFlag(0, gateIP)
                    }

                    override fun onError(errorCode: Int) {
                        NativePass.setApModeFlag(0, gateIP)
                        NativeInternal.getInstance().removeBindDeviceListener(bindDeviceCallback)
                        cancelWaitAddDeviceTimeout()
                        addDeviceListener?.onError(
                            ErrorEnum.ERR.intValue(),
                            "Failed to send wifi information, please re-configure the network"
                        )
                    }
                })
    }

    /**
     * 诸如AP设备发送了wifi配置信息，等待设备绑定的方式，采用轮询查询的机制，倒计时120秒
     */
    private fun startAddDeviceTimeout(count: Int = 120) {
        // Any earlier countdown is cancelled first, so it cannot keep decrementing the same
        // counter.
        cancelWaitAddDeviceTimeout()
        waitAddDeviceSecond = count
        waitAddDeviceTimeoutJob =
            CoroutineScope(Dispatchers.IO).startTimer(1000L, 1000L) {
                // Counter changes and listener calls run on the main thread. Trace with count 120
                // and queryDeviceStatus 60: the first tick gives 119; queries run at 60 and at 10;
                // at 0 no query runs, the listener sees 0, the flag is cleared, the timer stops
                // and TIME_OUT is reported.
                CoroutineScope(Dispatchers.Main).launch {
                    waitAddDeviceSecond--
                    if (waitAddDeviceSecond > 0) {
                        if (waitAddDeviceSecond % queryDeviceStatus == 0 || waitAddDeviceSecond == 10) {
                            queryDeviceByBindCode()
                        }
                    }
                    addDeviceListener?.addDeviceCountDown(waitAddDeviceSecond)
                    if (waitAddDeviceSecond == 0) {
                        NativePass.setApModeFlag(0, gateIP)
                        cancelWaitAddDeviceTimeout()
                        addDeviceListener?.onError(
                            ErrorEnum.TIME_OUT.intValue(),
                            "The device distribution network times out"
                        )
                    }
                }
            }

    }


    /**
     * 通过BindCode 来查询 Did是否已经绑定
     */
    fun queryDeviceByBindCode() {
        ZJLog.i(TAG, "4_2. AP queryDeviceByBindCode")
        // A non-empty device id for bindCode goes to checkBindDeviceResult; an empty id is only
        // logged, so the countdown keeps polling.
        val task = HmSdk.getSdkInstance().newUserInfoManager().queryDeviceStatusById(
            IDTypeEnum.BIND_CODE,
            bindCode, object : IQueryDeviceStatusListener {
                override fun getDeviceStatusInfo(
                    errorCode: Int, deviceId: String, deviceStatus: DeviceStatusEnum,
                    ownerId: String, nickName: String
                ) {
                    if (deviceId.isNotEmpty()) {
                        ZJLog.i(
                            TAG,
                            "4_2. AP queryDeviceByBindCode ---> checkBindDeviceResult errorCode = $errorCode deviceId = $deviceId deviceStatus = $deviceStatus ownerId = $ownerId nickName = $nickName"
                        )
                        checkBindDeviceResult(errorCode, deviceId, ownerId, nickName)
                    } else {
                        ZJLog.i(TAG, "4_2. AP queryDeviceByBindCode did = NULL")
                    }
                }

                override fun onError(errorCode: Int) {
                    // Query errors are dropped once a binding result has been handled, so a late
                    // failure cannot follow a reported outcome.
                    if (bindResultHandled.get()) return
                    addDeviceListener?.onError(
                        errorCode,
                        "queryDeviceStatusById Error Please refer to the document --> ErrorEnum.java or zj_err.h"
                    )
                }
            })
        taskList.add(task)
    }

    /**
     * 绑定设备监听
     */
    private val bindDeviceCallback = object : IBindDeviceListener {
        override fun onBindDeviceResult(
            result: String?,
            ownerId: String?,
            nickName: String?,
            did: String?,
            errorCode: Int
        ) {
            ZJLog.e(
                TAG,
                "4_2.AP onBindDeviceResult bindCode: $result, deviceId: $did,errorCode:$errorCode,ownerId:$ownerId"
            )
            // Only results carrying this attempt's bind code and a device id are passed on; all
            // others are ignored.
            if (result == bindCode && !did.isNullOrEmpty()) {
                ZJLog.i(
                    TAG,
                    "4_2.AP onBindDeviceResult ---> checkBindDeviceResult errorCode = $errorCode deviceId = $did ownerId = $ownerId nickName = $nickName"
                )
                checkBindDeviceResult(errorCode, did, ownerId, nickName)
            }
        }
    }

    /**
     * Shared end point of both result paths: compareAndSet lets only the first result through,
     * which then removes the bind listener and stops the countdown.
     */
    private fun checkBindDeviceResult(
        errorCode: Int,
        did: String,
        ownerId: String?,
        nickName: String?
    ) {
        if (!bindResultHandled.compareAndSet(false, true)) {
            return
        }
        NativeInternal.getInstance().removeBindDeviceListener(bindDeviceCallback)
        cancelWaitAddDeviceTimeout()
        // Branch order matters: ownership by the current user wins, then any other owner, then
        // plain success. E.g. SUCCESS with ownerId "u2" while the current user is "u1" reports
        // onAddedByOther and skips the group step; SUCCESS with an empty ownerId goes to
        // checkGroup.
        when {
            errorCode == ErrorEnum.ERR_EXIST.intValue() || ownerId == HmSdk.getSdkInstance()
                .newUserInfoManager().userId -> {
                addDeviceListener?.onAddedBySelf(did)
            }
            errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue() || !ownerId.isNullOrEmpty() -> {
                addDeviceListener?.onAddedByOther(did, ownerId, nickName)
            }
            errorCode == ErrorEnum.SUCCESS.intValue() -> {
                checkGroup(did)
            }
            else -> {
                addDeviceListener?.onError(
                    errorCode,
                    "checkBindDeviceResult Error Please refer to the document --> ErrorEnum.java or zj_err.h"
                )
            }
        }
    }

    /**
     * 配网成功后检查分组，如果没有需要创建
     */
    private fun checkGroup(did: String) {
        val task = groupManager.autoCreateFamilyGroup(object : ICreateGroupCallback {
            override fun onSuccess(parentGid: String?, parentGToken: String?) {
                ZJLog.i(
                    TAG,
                    "4_3_1.autoCreateFamilyGroup onSuccess parentGid = $parentGid parentGToken = $parentGToken"
                )
                // An empty group id ends the flow with GROUPNOTHERE; a non-empty one leads to
                // deviceAddToGroup.
                if (parentGid.isNullOrEmpty()) {
                    addDeviceListener?.onError(
                        ErrorEnum.GROUPNOTHERE.intValue(),
                        "checkGroup Error Please refer to the document --> ErrorEnum.java or zj_err.h"
                    )

                } else {
                    deviceAddToGroup(parentGid, did)
                }
            }

            override fun onError(errorCode: Int) {
                ZJLog.i(TAG, "4_3_1.autoCreateFamilyGroup errorCode = $errorCode")
                addDeviceListener?.onError(
                    errorCode,
                    "checkGroup Error Please refer to the document --> ErrorEnum.java or zj_err.h"
                )
            }
        })
        // A null task is not stored, since release only needs tasks it can cancel.
        if (null != task) {
            taskList.add(task)
        }
    }

    /**
     * 添加到组
     */
    private fun deviceAddToGroup(
        groupId: String,
        result: String
    ) {
        // result is the device id here; success reports it with the group id through
        // addDeviceToGroupSuccess, the last step of the flow.
        val task = groupManager.addDeviceInGroup(groupId, result,
            "", object : IResultCallback {
                override fun onSuccess() {
                    ZJLog.i(TAG, "4_3_3.addDeviceInGroup Success")
                    addDeviceListener?.addDeviceToGroupSuccess(result, groupId)
                }

                override fun onError(errorCode: Int) {
                    ZJLog.i(TAG, "4_3_3.addDeviceInGroup errorCode = $errorCode")
                    addDeviceListener?.onError(
                        errorCode,
                        "addDeviceInGroup Error Please refer to the document --> ErrorEnum.java or zj_err.h"
                    )
                }
            })
        taskList.add(task)

    }


    /**
     * 释放资源
     */
    override fun release() {
        // Clears the callbacks and per-attempt state; addDeviceListener is left as it is.
        checkWifiListener = null
        connectP2PCallback = null
        groupId = ""
        bindCode = ""
        gateIP = ""
        ssidKeyWord = "-ap"
        startDirect = false
        waitAddDeviceSecond = 120
        ipDeviceId = ""

        getBindCodeTask?.cancelRequest()
        getBindCodeTask = null
        getWifiListTask?.cancelRequest()
        getWifiListTask = null
        sendWifiInfoToDeviceTask?.cancelRequest()
        sendWifiInfoToDeviceTask = null

        // Cancels every polling and group task gathered since the last release, then empties the
        // list.
        taskList.forEach {
            it.cancelRequest()
        }
        taskList.clear()

        // Timers and both listeners are stopped last, and the viewer SDK's network type is set to
        // WIFI.
        cancelWaitAddDeviceTimeout()
        cancelCheckWifiTimer()
        cancelWaitDeviceP2P()
        HMViewerSdk.getInstance().unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
        NativeInternal.getInstance().removeBindDeviceListener(bindDeviceCallback)
        HMViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIFI.intValue())
        isRelease = true
    }

    /**
     * 取消等待添加设备
     */
    fun cancelWaitAddDeviceTimeout() {
        // Public so callers can stop the countdown; it does not remove the bind listener or clear
        // the AP mode flag.
        waitAddDeviceTimeoutJob?.cancel()
        waitAddDeviceTimeoutJob = null
    }

}
