/*
 * Runs the AP-mode setup of a device as one shared singleton: it polls the phone's current Wi-Fi
 * until it is on the device hotspot, waits for a P2P link to the device at that gateway, fetches
 * the device's Wi-Fi list, then sends the chosen credentials and bind code. State is kept in
 * fields across calls. gateIP is filled by the polling and read by the P2P listener and every
 * NativePass call. ipDeviceId is set only by a matching P2P event, and the list and send calls
 * need it. The expected order is pollCheckWifiSSID, startDirect, getAPDeviceWifiList,
 * sendWifiInfoToDevice, then release to reset.
 */
package com.hm.saas.activator.ap

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.pass.nativeimpl.NativePass
import com.hm.utils.CurrentWifiInfo
import com.hm.utils.HmLogUtils
import com.hm.utils.startTimer
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All callbacks and jobs are held in fields, so a later call replaces the listener given by an
 * earlier one.
 */
class HmNoSaasApActivatorManager private constructor() : IHMNoSaasApAddManager {

    companion object {
        /**
         * The lazy delegate builds the single instance on first access, so every caller shares the
         * same fields.
         */
        val instance: HmNoSaasApActivatorManager by lazy { HmNoSaasApActivatorManager() }
    }

    private val TAG = "HmApActivatorManager"

    /** 获取wifi列表的任务 */
    private var getWifiListTask: ITask? = null

    /** 发送wifi信息到设备的任务 */
    private var sendWifiInfoToDeviceTask: ITask? = null

    /** 轮询检查wifi任务 */
    private var checkWifiTimerJob: Job? = null

    /** 不获取wifi列表，不检查wifi信息，让连接AP方式 直连 */
    private var startDirect: Boolean = false

    /** 等待设备P2P */
    private var waitDeviceP2PJob: Job? = null

    /** 网关IP */
    private var gateIP: String = ""

    /** ipc设备id */
    private var ipDeviceId: String = ""

    /** ap的ssid关键词 */
    private var ssidKeyWord = "-AP"

    /** 检查wifi定时器多久一次 */
    private var checkWifiTimerTime = 2000L

    /** wifi检查回调 */
    private var checkWifiListener: IAPCheckWifiSSIDListener? = null

    /** 添加设备回调 */
    private var addDeviceListener: IAPNoSaasAddDeviceListener? = null

    /** 连接设备P2P的回调 */
    private var connectP2PCallback: IAPDeviceConnectCallback? = null

    private val taskList = mutableListOf<ITask>()

    /**
     * 取消检查wifi任务
     */
    private fun cancelCheckWifiTimer() {
        checkWifiTimerJob?.cancel()
        checkWifiTimerJob = null
    }

    private fun cancelWaitDeviceP2P() {
        waitDeviceP2PJob?.cancel()
        waitDeviceP2PJob = null
    }

    /**
     * 获取AP设备的wifi列表
     */
    override fun getAPDeviceWifiList(callback: IGetWiFiListCallback) {
        // ipDeviceId is only set once a P2P event matches the gateway, so this fails fast before
        // startDirect has connected.
        if (ipDeviceId.isEmpty()) {
            callback.onError(ErrorEnum.ERR.intValue())
            return
        }
        // Cancels any request still running, so only the newest callback gets a result.
        getWifiListTask?.cancelRequest()
        getWifiListTask = null

        HmLogUtils.i(TAG, "3.获取'AP设备'的wifi列表 ipDeviceId = $ipDeviceId")
        getWifiListTask = HmSdk.sdkInstance.newDeviceOperationInstance()
            .getWiFiList(ipDeviceId, object : IGetWiFiListCallback {
                override fun onError(errorCode: Int) {
                    HmLogUtils.i(TAG, "3.获取'AP设备'的wifi列表 onError = $errorCode")
                    callback.onError(errorCode)
                }

                override fun onSuccess(wifiList: MutableList<WiFiBean>?) {
                    // Drops null entries, blank SSIDs and any SSID starting with "Glascam" in any
                    // case. The log below counts the unfiltered list, so its size can be larger
                    // than what the caller receives.
                    val realWifiList = wifiList?.filterNotNull()?.filter { !it.wifiSSID.isNullOrBlank() && !it.wifiSSID.startsWith("Glascam", true) }
                    HmLogUtils.i(TAG, "3.获取'AP设备'的wifi列表 onSuccess size = ${wifiList?.size ?: 0}")
                    callback.onSuccess(realWifiList?.toMutableList())
                }
            })
    }

    /**
     * 获取当前连接的wifi信息
     */
    private val checkWifiAction: () -> Unit = {
        val wifiInfo = CurrentWifiInfo().invoke(ApplicationProxy.application)
        gateIP = wifiInfo.gateIp
        if (!startDirect) {
            val isSuccess = wifiInfo.ssid.lowercase().contains(ssidKeyWord) && wifiInfo.gateIp != "0.0.0.0"
            HmLogUtils.d("dhl", "isSuccess = $isSuccess ${wifiInfo.ssid} ${wifiInfo.gateIp}")
            checkWifiListener?.checkWifiSSID(wifiInfo.ssid, wifiInfo.gateIp, isSuccess)
        }
    }

    /**
     * 开启获取Wifi信息的定时器 轮询获取当前连接的wifi信息 检查ssid是否含有ssidKeyWord
     */
    override fun pollCheckWifiSSID(ssidKeyWord: String, checkWifiListener: IAPCheckWifiSSIDListener?) {
        // After an earlier startDirect, one immediate check replaces the timer. If the phone is
        // still on the hotspot, this reports success and stops here.
        if (startDirect) {
            val wifiInfo = CurrentWifiInfo().invoke(ApplicationProxy.application)
            val isWifiOK = wifiInfo.ssid.lowercase().contains(ssidKeyWord) && wifiInfo.gateIp != "0.0.0.0"

            HmLogUtils.i(TAG, "2_2.AP pollCheckWifiSSID 检查到已经开启过连接了 isWifiOK = $isWifiOK")
            if (isWifiOK) {
                checkWifiListener?.checkWifiSSID(wifiInfo.ssid, wifiInfo.gateIp, true)
                // Sets the AP mode flag back to 0 and drops the P2P listener, so the earlier
                // direct wait ends.
                NativePass.setApModeFlag(0, wifiInfo.gateIp)
                HmSdk.sdkInstance.unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
                return
            } else {
                // The phone has left the hotspot, so the code falls back to normal polling. While
                // startDirect is true, checkWifiAction would still update gateIP but would not
                // report.
                startDirect = false
            }
        }
        this.ssidKeyWord = ssidKeyWord
        HmLogUtils.i(TAG, "2_1.AP pollCheckWifiSSID 开启获取wifi信息的定时器")

        this.checkWifiListener = checkWifiListener
        cancelCheckWifiTimer()
        // Cancels any previous timer first, so only one poll runs every checkWifiTimerTime ms
        // (2000 ms by default) on the IO dispatcher.
        checkWifiTimerJob = CoroutineScope(Dispatchers.IO).startTimer(checkWifiTimerTime, checkWifiAction)
    }

    /**
     * Resets the fields so the next setup starts from scratch. It cancels both pending SDK tasks
     * and both coroutine jobs, and unregisters the P2P listener.
     */
    override fun release() {
        checkWifiListener = null
        connectP2PCallback = null
        gateIP = ""
        ssidKeyWord = "-ap"
        startDirect = false
        ipDeviceId = ""

        getWifiListTask?.cancelRequest()
        getWifiListTask = null
        sendWifiInfoToDeviceTask?.cancelRequest()
        sendWifiInfoToDeviceTask = null

        taskList.forEach {
            it.cancelRequest()
        }
        taskList.clear()

        cancelCheckWifiTimer()
        cancelWaitDeviceP2P()
        HmSdk.sdkInstance.unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
    }

    /**
     * 发送wifi信息给设备
     */
    override fun sendWifiInfoToDevice(ssid: String, password: String, bindCode: String, addDeviceListener: IAPNoSaasAddDeviceListener?) {
        HmLogUtils.i(TAG, "startConfig ipDeviceId = $ipDeviceId ssid: $ssid password = ****** bindCode = $bindCode")
        this.addDeviceListener = addDeviceListener

        // Any empty argument ends the flow before a request is made. The AP flag is still set back
        // to 0 for gateIP so the native side is not left in AP mode.
        if (ipDeviceId.isEmpty() || bindCode.isEmpty() || ssid.isEmpty() || password.isEmpty()) {
            NativePass.setApModeFlag(0, gateIP)
            addDeviceListener?.onError(
                ErrorEnum.ERR.intValue(),
                "Some parameters are null." + "deviceId = $ipDeviceId ssid = $ssid password = $password bindCode = $bindCode"
            )
            return
        }

        var language = Locale.getDefault().country
        if (null == language) {
            language = "CN"
        }
        // Cancels a request that is still pending, so a retry does not produce two results.
        sendWifiInfoToDeviceTask?.cancelRequest()
        sendWifiInfoToDeviceTask = null

        sendWifiInfoToDeviceTask =
            HmSdk.sdkInstance.newDeviceOperationInstance()
                .setDeviceWifiAndAddDevice(
                    ipDeviceId, ssid, password, bindCode, TimeZone.getDefault().id, language, object : IResultCallback {
                        override fun onSuccess() {
                            // Both outcomes set the AP mode flag back to 0 before notifying the
                            // listener.
                            NativePass.setApModeFlag(0, gateIP)
                            addDeviceListener?.sendWifiInfoSuccess()
                        }

                        override fun onError(errorCode: Int) {
                            NativePass.setApModeFlag(0, gateIP)
                            // The SDK errorCode is not passed on; the listener always receives
                            // ErrorEnum.ERR with a fixed message.
                            addDeviceListener?.onError(ErrorEnum.ERR.intValue(), "Failed to send wifi information, please re-configure the network")
                        }
                    })
    }

    /**
     * 直连设备P2P
     */
    override fun startDirect(waitDeviceP2PSecond: Int, connectP2PCallback: IAPDeviceConnectCallback?) {
        this.connectP2PCallback = connectP2PCallback
        // On a repeat call after success, the known device id is reported at once without waiting
        // again.
        if (startDirect) {
            if (ipDeviceId.isNotEmpty()) {
                connectP2PCallback?.onDeviceConnect(ipDeviceId)
                return
            } else {
                HmLogUtils.i(TAG, "2_2.AP startDirect 之前有连接过 但没成功 重新等待设备P2P打通 gateIP = $gateIP")
                // A previous attempt did not connect, so its timeout, flag and listener are
                // cleared before a fresh wait.
                cancelWaitDeviceP2P()
                NativePass.setApModeFlag(0, gateIP)
                HmSdk.sdkInstance.unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
                ipDeviceId = ""
            }
        }
        HmLogUtils.i(TAG, "2_2.AP startDirect 注册设备监听 等待设备P2P打通 gateIP = $gateIP ipDeviceId = $ipDeviceId")
        // The flag must be set before polling sees it, since checkWifiAction stops reporting and
        // pollCheckWifiSSID switches to its one-shot check.
        startDirect = true
        HmSdk.sdkInstance.registerDeviceP2PStatusListener(deviceP2PStatusListener)
        // Sets the AP mode flag to 1 for the current gateway while the P2P wait runs; the success,
        // timeout and error paths set it back to 0.
        NativePass.setApModeFlag(1, gateIP)

        cancelWaitDeviceP2P()
        waitDeviceP2PJob = CoroutineScope(Dispatchers.IO).launch {
            // Converts seconds to milliseconds; for example, 30 gives a 30000 ms wait. The
            // listener cancels this job when the device connects in time.
            delay(waitDeviceP2PSecond * 1000L)
            // The timeout callback and the flag reset run on the main dispatcher.
            launch(Dispatchers.Main) {
                HmLogUtils.i(TAG, "2_2.AP startDirect timeout ")
                connectP2PCallback?.onTimeout()
                NativePass.setApModeFlag(0, gateIP)
            }
        }
    }

    /**
     * Accepts only a successful P2P event for a new, non-empty device id.
     */
    private val deviceP2PStatusListener = object : IDeviceP2PStatusListener {
        override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
            HmLogUtils.i(TAG, "2_2.AP onP2PStatus deviceId:$deviceId ipDeviceId = $ipDeviceId gateIP = $gateIP p2pSuccess:$p2pSuccess")
            if (p2pSuccess && !deviceId.isNullOrEmpty() && ipDeviceId != deviceId) {
                if (gateIP.isNotEmpty()) {
                    // Looks up the device id that NativePass associates with the gateway IP, so a
                    // P2P event from some other device is ignored.
                    val tempIpDeviceId = NativePass.getDeviceIdBySsid(gateIP)
                    HmLogUtils.i(TAG, "2_2.AP 通过IP获取到Did tempIpDeviceId = $tempIpDeviceId")
                    if (tempIpDeviceId != null && tempIpDeviceId.isNotEmpty() && tempIpDeviceId == deviceId) {
                        HmLogUtils.i(TAG, "2_2.AP onDeviceConnect did = $deviceId")
                        // Stops the timeout and the Wi-Fi polling, and unregisters itself, before
                        // storing the id, so the connect callback fires at most once per wait.
                        cancelWaitDeviceP2P()
                        cancelCheckWifiTimer()
                        HmSdk.sdkInstance.unregisterDeviceP2PStatusListener(this)
                        ipDeviceId = deviceId
                        connectP2PCallback?.onDeviceConnect(ipDeviceId)
                    }
                }
            }
        }
    }
}
