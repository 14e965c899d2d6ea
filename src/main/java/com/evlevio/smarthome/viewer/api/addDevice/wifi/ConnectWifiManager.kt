/*
 * Connects the device to a Wi-Fi network by SSID and password, and polls Wi-Fi scans until a given
 * SSID appears. On Android 10 (Q) and later, connectWifi asks ConnectivityManager for a network
 * matching a WifiNetworkSpecifier, binds the process to the granted network and reports success
 * through a delayed main-thread post. On older versions it hands the connection to WifiUtils.link
 * and maps its status codes onto the callback. scanWifiList registers a WifiReceiver, turns Wi-Fi
 * on and starts doInback, which rescans until queryCurrentAPWifi finds the SSID or a shared
 * counter reaches 60. State lives on one lazily created instance plus companion flags shared with
 * WifiReceiver, and disconnect and unregisterWifiReceiver release what the two entry points set
 * up.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.WifiConnectCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum

import java.lang.reflect.Method
import java.util.Objects

/**
 * Singleton reached through getInstances. Its fields hold state from the latest connectWifi or
 * scanWifiList call, so a second call replaces the callback and ssid of the first.
 */
@Keep
class ConnectWifiManager private constructor() {
    /**
     * Set only by connectWifi. Until then isExsits returns null and scanWifiList skips
     * addNetworkSuggestions through the safe call.
     */
    private var wifiManager: WifiManager? = null

    /**
     * Used by the scanning path and fetched again on every poll in doInback.
     */
    private var mainWifi: WifiManager? = null

    private var ssid: String? = null

    /**
     * Created only on the pre-Q path. disconnect falls back to it whenever connectivityManager is
     * null.
     */
    private var wifiUtil: WifiUtils? = null
    /**
     * Guards gotoNextScreen so that repeated onAvailable calls within the 2 s delay post a single
     * success. It is cleared when that post runs or when disconnect cancels it.
     */
    private var isSuccess = false

    private var networkCallback: NetworkCallback? = null
    /**
     * Created lazily on the main looper by gotoNextScreen. disconnect clears its pending posts.
     */
    private var handler: Handler? = null

    private var callback: WifiConnectCallback? = null

    /**
     * Non-null only while a Q+ network request is active. disconnect uses it to choose which
     * teardown to run.
     */
    private var connectivityManager: ConnectivityManager? = null
    fun connectWifi(
        ssid: String,
        password: String?,
        callback: WifiConnectCallback
    ) {
        this.callback = callback
        this.ssid = ssid
        wifiManager =
            ApplicationProxy.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Both sub-branches call the same method, so Q and every later level behave alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                android10andMoreVersionsWithoutOuterInternet(ssid, password)
            } else {
                //android11以上要做的处理
                android10andMoreVersionsWithoutOuterInternet(ssid, password)
            }
        } else {
            // Pre-Q path: the cipher type is looked up for the SSID before linking, and the result
            // arrives through the listener below.
            val cipherType: WifiAutoConnectManager.WifiCipherType = WifiAutoConnectManager.getCipherType(ssid)
            wifiUtil = WifiUtils()
            wifiUtil?.link(
                ssid,
                password,
                cipherType,
                object : OnWifiConnectStatusChangeListener() {
                    override fun onConnect(hmWifiInfo: HmWifiInfo?) {
                        Objects.toString(hmWifiInfo)
                    }

                    override fun onStatusChange(isConnected: Boolean, errorType: Int) {
                        // Only errorType -11 and -2 report failure and only 2 reports success. Any
                        // other code is ignored, so the callback may never fire for it.
                        when (errorType) {
                            -11 -> {
                                callback.onFail()
                            }
                            -2 -> {
                                callback.onFail()
                            }
                            2 -> {
                                callback.onSuccess()
                            }
                            else -> {}
                        }
                    }
                })
        }
    }

    /**
     * A null password becomes an empty WPA2 passphrase. Removing NET_CAPABILITY_INTERNET lets an
     * access point without internet access satisfy the request.
     */
    private fun android10andMoreVersionsWithoutOuterInternet(
        wifiSSID: String,
        wifiPassword: String?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //指定对应的SSID
            val wifiNetworkSpecifier: WifiNetworkSpecifier =
                WifiNetworkSpecifier.Builder()
                    .setSsid(wifiSSID)
                    .setWpa2Passphrase(
                        wifiPassword ?: ""
                    )
                    .build()
            val request: NetworkRequest =
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .build()
            connectivityManager =
                ApplicationProxy.getApplication().applicationContext
                    ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // onAvailable binds every socket of the process to the granted network, so traffic
            // goes to that access point instead of the default network. onLosing and onLost only
            // call super, so a later drop is not reported to the callback.
            networkCallback = object : NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    connectivityManager?.bindProcessToNetwork(network)
                    gotoNextScreen()
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    callback?.onFail()
                }
            }
            // The request stays active until disconnect unregisters it. The field keeps only the
            // latest callback object, so disconnect can unregister only that one.
            connectivityManager?.requestNetwork(request, networkCallback!!)
        }
    }

    /**
     * Pending success posts are cancelled and isSuccess is reset only if a handler exists. On the
     * Q+ path, binding to null restores the default network before the callback is unregistered
     * and both fields are cleared.
     */
    @SuppressLint("MissingPermission")
    fun disconnect() {
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            isSuccess = false
        }
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager!!.bindProcessToNetwork(null)
            if (connectivityManager != null) {
                connectivityManager!!.unregisterNetworkCallback((networkCallback)!!)
            }
            connectivityManager = null
            networkCallback = null
        } else {
            wifiUtil?.disconnect()
        }
    }

    /**
     * Marks the network as wired and reports success once, after a 2 s delay.
     */
    private fun gotoNextScreen() {
        // The network type is set here and again inside the delayed post.
        HMViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        if (!isSuccess) {
            isSuccess = true
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Example: onAvailable at 0 s posts this; a second onAvailable at 1 s finds isSuccess
            // true and posts nothing; at 2 s onSuccess fires and isSuccess resets.
            handler?.postDelayed({
                HMViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
                callback?.onSuccess()
                isSuccess = false
            }, 2000)
        }
    }

    /**
     * Non-null between scanWifiList and unregisterWifiReceiver. doInback registers it again on
     * every poll.
     */
    private var receiverWifi: WifiReceiver? = null

    /**
     * First removes any saved network or suggestion for curWifi and clears isScanWifi. On Q+ it
     * then adds an open suggestion for curWifi, which only happens if connectWifi has already set
     * wifiManager. The first poll runs after 1 s.
     */
    fun scanWifiList(curWifi: String, resuleCallback: IResultCallback) {
        removeWifiBySsid(curWifi)
        isScanWifi = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSuggestion: WifiNetworkSuggestion =
                WifiNetworkSuggestion.Builder()
                    .setSsid(curWifi)
                    .build()
            val wifiNetworkSuggestionList: MutableList<WifiNetworkSuggestion> = ArrayList()
            wifiNetworkSuggestionList.add(wifiNetworkSuggestion)
            wifiManager?.addNetworkSuggestions(wifiNetworkSuggestionList)
        }
        mainWifi = ApplicationProxy.getApplication().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        receiverWifi = WifiReceiver(curWifi, mainWifi!!, resuleCallback)
        // 注册接受者WifiReceiver
        ApplicationProxy.getApplication().registerReceiver(
            receiverWifi,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
        if (mainWifi != null && !mainWifi!!.isWifiEnabled) {
            mainWifi?.isWifiEnabled = true
        }

        doInback(curWifi, resuleCallback, 1000)
    }

    /**
     * Each poll runs on the main thread after `timing` ms. The first poll comes after 1000 ms and
     * every later one after 10000 ms, so the 60th poll, which gives up, runs about 1 + 59 × 10 =
     * 591 s after scanWifiList.
     */
    private fun doInback(
        curWifi: String,
        resuleCallback: IResultCallback,
        timing: Long
    ) {
        Handler(Looper.getMainLooper()).postDelayed({

            // Giving up also reports onSuccess, exactly as a match does, and resets the counter
            // for the next scan.
            if (++scanWifi >= 60) {
                scanWifi = 0
                isScanWifi = true
                removeWifiBySsid(curWifi)
                resuleCallback.onSuccess()
                return@postDelayed
            }

            mainWifi = ApplicationProxy.getApplication().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

            if(receiverWifi != null){
                ApplicationProxy.getApplication().registerReceiver(
                    receiverWifi,
                    IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                )
            }
            // startScan only requests a scan. queryCurrentAPWifi reads whatever results
            // WifiManager holds at that moment, which may come from an earlier scan.
            mainWifi?.startScan()

            // Polling continues only while no match has been flagged and the query returns false.
            // If receiverWifi is null, the comparison is null == false, so polling stops.
            if (!isScanWifi) {
                if (receiverWifi?.queryCurrentAPWifi() == false) {
                    doInback(curWifi, resuleCallback, 10000)
                }
            }
        }, timing)
    }

    /**
     * onReceive is empty, so broadcasts drive nothing. Matching happens only when doInback calls
     * queryCurrentAPWifi.
     */
    class WifiReceiver(curWifi: String, mainWifi: WifiManager, resuleCallback: IResultCallback) :
        BroadcastReceiver() {
        private var mainWifi: WifiManager? = null
        private var curWifi: String? = null
        private var resuleCallback: IResultCallback? = null

        init {
            this.mainWifi = mainWifi
            this.curWifi = curWifi
            this.resuleCallback = resuleCallback
        }

        override fun onReceive(c: Context?, intent: Intent?) {

        }
        /**
         * Uses a substring match, so curWifi "Cam" matches both "Cam_1234" and "MyCam". A null or
         * empty result list returns false. On a match it resets the shared counter, sets the flag
         * that stops doInback, removes the saved network and reports success.
         */
        fun queryCurrentAPWifi(): Boolean {
            val mWifiList: List<ScanResult>? = mainWifi?.scanResults
            if (mWifiList == null || mWifiList.isEmpty()) {
                return false
            }
            for (wifi:ScanResult in mWifiList){
                if (!TextUtils.isEmpty(curWifi) && !TextUtils.isEmpty(wifi.SSID)
                    && wifi.SSID.contains(curWifi!!)
                ) {
                    scanWifi = 0
                    isScanWifi = true
                    ConnectWifiManager.getInstances().removeWifiBySsid(curWifi!!)
                    resuleCallback?.onSuccess()
                    return true
                }
            }
            return false
        }
    }


    /**
     * 取消广播注册的WifiReceiver接受者
     *
     * @param context
     */
    fun unregisterWifiReceiver(context: Activity?) {
        if (receiverWifi != null) {
            // Unregisters from the application context. Nulling the field makes repeated calls
            // no-ops.
            ApplicationProxy.getApplication().unregisterReceiver(receiverWifi!!)
            receiverWifi = null
        }
    }

    /**
     * On Q+ it removes a suggestion built from the SSID with an empty passphrase. Only when the
     * returned status is 5 does it fall back to deleting configured networks.
     */
    private fun removeWifiBySsid(targetSsid: String) {
        val wifiManager: WifiManager =
            ApplicationProxy.getApplication().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSuggestion = WifiNetworkSuggestion.Builder()
                .setSsid(targetSsid)
                .setWpa2Passphrase("")
                .build()
            val wifiNetworkSuggestionList: MutableList<WifiNetworkSuggestion> = ArrayList()
            wifiNetworkSuggestionList.add(wifiNetworkSuggestion)

            val status = wifiManager.removeNetworkSuggestions(wifiNetworkSuggestionList)
            if (5 == status) {
                oldPhoneDeleteWifi(wifiManager, targetSsid)
            }
        } else {
            oldPhoneDeleteWifi(wifiManager, targetSsid)
        }
    }

    /**
     * Configured SSIDs are stored in double quotes, so the target is wrapped in quotes before
     * comparing. Each match is forgotten through reflection, then removed, then saved.
     */
    private fun oldPhoneDeleteWifi(
        wifiManager: WifiManager,
        targetSsid: String
    ) {
        val exsitsConfig = wifiManager.configuredNetworks

        for (config in exsitsConfig) {
            if (config.SSID == "\"$targetSsid\"") {
                forgetNetwork(wifiManager, config.networkId)
                wifiManager.removeNetwork(config.networkId)
                wifiManager.saveConfiguration()
            }
        }
    }

    /**
     * 根据 ssid 查询 wifi 是否已存在
     */
    @SuppressLint("MissingPermission")
    private fun isExsits(targetSsid: String?): WifiConfiguration? {
        // A null SSID is treated as empty. The method returns the first configured network whose
        // quoted SSID is equal, or null if wifiManager or the list is null.
        var targetSsid = targetSsid
        if (targetSsid == null) {
            targetSsid = ""
        }
        if (wifiManager == null) {
            return null
        }

        val existingConfigs: List<WifiConfiguration>? = wifiManager!!.configuredNetworks ?: return null
        for (existingConfig: WifiConfiguration? in existingConfigs!!) {
            if (existingConfig?.SSID.equals("\"$targetSsid\"")) {
                return existingConfig
            }
        }
        return null
    }

    private fun forgetNetwork(manager: WifiManager?, networkId: Int) {
        if (manager == null) {
            return
        }
        // WifiManager.forget is hidden, so it is called through reflection
        try {
            // Any exception from the lookup or the call is printed and swallowed, so
            // oldPhoneDeleteWifi still goes on to removeNetwork.
            val forget: Method =
                manager.javaClass.getDeclaredMethod("forget", Int::class.java, Class.forName("android.net.wifi.WifiManager\$ActionListener"))
            forget.isAccessible = true
            forget.invoke(manager, networkId, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null activity gives false. On API 33 and above only NEARBY_WIFI_DEVICES is checked; below
     * that, either coarse or fine location is enough.
     */
    fun checkLocationPermiss(context: Activity?): Boolean {
        if (context == null) {
            return false
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val nearbyPermission = (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED)
                return nearbyPermission
            }
            val coaPermission = (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
            val fiPermission = (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)

            var hasLocaPermiss = true
            if (!coaPermission && !fiPermission) {
                hasLocaPermiss = false
            }
            return hasLocaPermiss
        }
    }

    /**
     * isScanWifi and scanWifi live here because WifiReceiver is a nested class without access to
     * instance fields, yet both it and doInback must share them.
     */
    companion object {
        private var instances: ConnectWifiManager? = null
        private var isScanWifi: Boolean = false
        private var scanWifi = 0
        @JvmStatic
        fun getInstances(): ConnectWifiManager {
            if (instances == null) {
                synchronized(ConnectWifiManager::class.java) {
                    if (instances == null) {
                        instances = ConnectWifiManager()
                    }
                }
            }
            return instances!!
        }
    }

}
