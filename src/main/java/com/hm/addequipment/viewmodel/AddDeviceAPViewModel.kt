/*
 * Drives adding a device over its access point through one IHMApAddManager taken from HmSdk,
 * reporting every outcome to callers through Kotlin lambdas with integer codes. initApConfig
 * releases and then initialises the manager behind a loading dialog, and releaseSdk frees it
 * again. checkoutConnectWifi polls the phone's Wi-Fi and, once that check passes, hands over to
 * startDirect to wait for the device. getDeviceScanApList fetches the networks the device sees,
 * and deviceConnectWifi sends credentials. The shared countDownTimer is started by
 * deviceConnectWifi and cancelled by each listener callback except addDeviceCountDown.
 */
package com.hm.addequipment.viewmodel

import android.content.Context
import android.os.CountDownTimer
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_TIMEOUT
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_SUCCESS_CODE
import com.hm.base.viewmodel.BaseViewModel
import com.hm.resourcesmodule.R
import com.hm.saas.activator.ap.IAPAddDeviceListener
import com.hm.saas.activator.ap.IAPCheckWifiSSIDListener
import com.hm.saas.activator.ap.IAPDeviceConnectCallback
import com.hm.saas.activator.ap.IHMApAddManager
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPopLoading
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import kotlin.random.Random
import com.lxj.xpopup.XPopup

class AddDeviceAPViewModel : BaseViewModel() {
    /**
     * Created once per view model, so initApConfig, releaseSdk and every request use the same
     * manager instance.
     */
    private val apManager : IHMApAddManager = HmSdk.getSdkInstance().newApAddManager()

    /**
     * Holds the timer from the latest startRandomCountdown call; it is set back to null only when
     * that timer finishes, not when it is cancelled.
     */
    internal var countDownTimer: CountDownTimer? = null


    private fun startRandomCountdown(success: (Int, String) -> Unit) {
        // 生成 6 到 12 秒之间的随机时间
        val countdownTimeInSeconds = Random.nextInt(6, 13) * 1000L
        // 使用随机时间创建 CountDownTimer 并开始倒计时
        countDownTimer?.cancel()
        // The previous timer is cancelled just above, so at most one timer runs at a time; ticks
        // every 1000 ms do nothing, only onFinish matters.
        countDownTimer = object : CountDownTimer(countdownTimeInSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // 倒计时完成后的操作
                countDownTimer = null
                // Reports code 203 with an empty device id.
                success(203,"")
            }
        }.start()
    }

    /**
     * 检查用户是否连接ap
     * @param result 返回用户连接的结果
     */
    fun checkoutConnectWifi(context: Context, result: (connectWifiCode: Int) -> Unit) {
        HmLogUtils.d(TAG,"checkoutConnectWifi")
        // Each checkWifiSSID callback decides the outcome from its isSuccess flag alone; ssid and
        // gateIp are only logged.
        apManager.pollCheckWifiSSID(checkWifiListener = object : IAPCheckWifiSSIDListener{
            override fun checkWifiSSID(ssid: String, gateIp: String, isSuccess: Boolean) {
                HmLogUtils.d(TAG,"checkWifiSSID ssid = ${ssid} gateIp = ${gateIp} isSuccess = ${isSuccess}")
                if (isSuccess) {
                    // On success the same result lambda is passed on, so a caller can receive 200
                    // or 1 from startDirect, or 404 from this method.
                    startDirect(context,result)
                } else {
                    result(404)
                }
            }
        })
    }

    // 模拟设备连接成功
    fun deviceConnectWifi(
        ssid: String,
        password: String,
        remainSecond: (second: Int) -> Unit,
        success: (code: Int, s: String) -> Unit,
        error: (error: Int) -> Unit
    ) {
        // The random timer is cancelled once the device replies. Before that, success can receive 203
        // with an empty id from the timer; addDeviceToGroupSuccess reports 200 with the device id.
        startRandomCountdown(success)
        apManager.sendWifiInfoToDevice(ssid, password, object : IAPAddDeviceListener{
            override fun addDeviceCountDown(remainSecond: Int) {
                HmLogUtils.d(TAG,"addDeviceCountDown remainSecond = ${remainSecond}")
            }

            override fun addDeviceToGroupSuccess(deviceId: String, groupId: String) {
                HmLogUtils.d(TAG,"addDeviceToGroupSuccess deviceId = ${deviceId} groupId = ${groupId}")
                countDownTimer?.cancel()
                success(ADD_SUCCESS_CODE,deviceId)
            }

            override fun onAddedByOther(
                deviceId: String,
                otherOwnerId: String?,
                otherNickName: String?
            ) {
                HmLogUtils.d(TAG,"onAddedByOther deviceId = ${deviceId} otherOwnerId = ${otherOwnerId} otherNickName = ${otherNickName}")
                countDownTimer?.cancel()
                error(ADD_OTHER_ADD)
            }

            override fun onAddedBySelf(deviceId: String) {
                HmLogUtils.d(TAG,"onAddedBySelf deviceId = ${deviceId}")
                countDownTimer?.cancel()
                error(ADD_BY_MYSELF)
            }

            override fun onError(errorCode: Int, debugMessage: String) {
                HmLogUtils.d(TAG,"onError code = ${errorCode} debugMessage = ${debugMessage}")
                countDownTimer?.cancel()
                // Error code 99999 becomes ADD_ERROR_TIMEOUT and any other code becomes
                // ADD_ERROR_OTHER; a toast with the raw code is shown after the error callback in
                // both cases.
                if (errorCode == 99999) {
                    error(ADD_ERROR_TIMEOUT)
                } else {
                    error(ADD_ERROR_OTHER)
                }
                HmToast.createToast("onError code = ${errorCode}")
            }

        })
    }

    /**
     * 获取设备扫出来的ap
     */
    fun getDeviceScanApList(deviceList:(wifiList:List<WiFiBean>)-> Unit,error:(code:Int) -> Unit){
        apManager.getAPDeviceWifiList(object : IGetWiFiListCallback{
            override fun onSuccess(wifiList: List<WiFiBean?>?) {
                // A null list calls neither lambda, so the caller gets no reply. Null entries are
                // dropped, e.g. [a, null, b] becomes [a, b].
                if (wifiList!=null) {
                    val nonNullWifiList: List<WiFiBean> = wifiList.filterNotNull()
                    deviceList(nonNullWifiList)
                }
                HmLogUtils.d(TAG,"getWifiList = ${wifiList}")
            }

            override fun onError(errorCode: Int) {
                error(errorCode)
                HmLogUtils.d(TAG,"getWifiList error = ${errorCode}")
            }

        })
    }

    /**
     * init sdk
     */
    fun initApConfig(initResult: (success: Boolean) -> Unit) {
        // The release comes first so that repeated calls do not init on top of an earlier init;
        // the loading dialog is dismissed on both outcomes.
        apManager.release()
        showLoadingDialog()
        apManager.init(object :IResultCallback{
            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG,"initApConfig onError errorCode = ${errorCode}")
                dismissLoadingDialog()
                initResult(false)

            }

            override fun onSuccess() {
                // On success initResult runs before the dialog is dismissed, the reverse of the
                // order in onError.
                initResult(true)
                HmLogUtils.d(TAG,"initApConfig onSuccess")
                dismissLoadingDialog()
            }

        })

    }

    /**
     * release sdk
     */
    fun releaseSdk() {
        apManager.release()
    }

    /**
     * start direct
     */
    fun startDirect(context: Context, result: (Int) -> Unit) {
        val createLooadingConfig = CenterPopConfig(
            content = context.getString(R.string.ap_connecting)
        )
        // autoDismiss is set and the dialog reference is kept, so both connect callbacks can close
        // it.
        val loadingDialog = XPopup.Builder(context).autoDismiss(true).asCustom(HmCenterPopLoading(context = context, config = createLooadingConfig)).show()
        // The value 30 is passed straight to the manager. A connected device yields 200 and
        // onTimeout yields 1; the device id is only logged.
        apManager.startDirect(30, object : IAPDeviceConnectCallback{
            override fun onDeviceConnect(deviceId: String) {
                HmLogUtils.d(TAG,"startDirect onDeviceConnect = ${deviceId}")
                loadingDialog.dismiss()
                result(200)
            }

            override fun onTimeout() {
                HmLogUtils.d(TAG,"startDirect onTimeout")
                loadingDialog.dismiss()
                result(1)
            }
        })
    }
}
