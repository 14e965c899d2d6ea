/*
 * Shows a device's Wi-Fi networks and lets the user connect the device to one or rescan, then
 * returns the device's current Wi-Fi name to the caller. initView reads the device id, Wi-Fi name
 * and signal strength from the launching intent, builds the adapter, subscribes to view-model
 * events and then requests the initial data. Each connect or refresh tap first wakes the device
 * through awakeHelper and calls the view model only once the wake succeeds. Failures close the
 * connect popup or stop the refresh animation and show a toast. Both back paths return
 * deviceCurrentWifi under "deviceWifiState".
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.gyf.immersionbar.ImmersionBar
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.adapter.DeviceWifiAdapter
import com.hm.hmsettingmodule.databinding.ActivityDeivceWifiBinding
import com.hm.hmsettingmodule.viewmodel.DeviceWifiViewModel
import com.hm.hmsettingmodule.viewmodel.WifiEvent
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

class DeviceWifiActivity : BaseActivity<DeviceWifiViewModel, ActivityDeivceWifiBinding>() {
    var deviceWifiAdapter: DeviceWifiAdapter? = null
    var deviceId = ""
    private var deviceWifiName = ""
    private var deviceWifiSignalStrength = 0
    /**
     * Starts as the intent's "deviceWifiName" and is replaced by each RefreshCurrentWifi event,
     * becoming empty when that event has no current Wi-Fi; it is sent with every scan request and
     * returned on exit.
     */
    var deviceCurrentWifi = ""
    /**
     * Created in initView for deviceId and released in onDestroy; while it is null, connect and
     * refresh taps do nothing.
     */
    private var awakeHelper: DeviceLowPowerAwakeHelper? = null

    private fun initRecyclerViews(currentWifiName: String) {
        // The first lambda handles a connect request with the chosen network, password and signal
        // strength; the second handles a rescan.
        deviceWifiAdapter = DeviceWifiAdapter(this, { wifiName, password, signalStrength ->
            // 连接设备Wi-Fi
            awakeHelper?.awakeDevice(true, object : IResultCallback {
                override fun onSuccess() {
                    // setDeviceWifi reports a numeric code: 200 just closes the connect popup,
                    // while any other code closes it and shows the failure toast.
                    getMViewModel().setDeviceWifi(
                        deviceId,
                        wifiName,
                        password,
                        signalStrength
                    ) { result ->
                        if (result == 200) {
                            deviceWifiAdapter?.dismissConnectPop()
                        } else {
                            deviceWifiAdapter?.dismissConnectPop()
                            HmToast.createLoginToast(this@DeviceWifiActivity, getString(R.string.wifi_connect_failed))
                        }
                    }
                }

                override fun onError(errorCode: Int) {
                    deviceWifiAdapter?.dismissConnectPop()
                    HmToast.createLoginToast(this@DeviceWifiActivity, getString(R.string.wifi_connect_failed))
                }
            })

        }, {
            //刷新Wi-Fi
            awakeHelper?.awakeDevice(true, object : IResultCallback {
                override fun onSuccess() {
                    // The refresh animation stops whenever the scan callback fires, whatever its
                    // outcome, so the spinner never stays on after a completed request.
                    getMViewModel().getDeviceScanWifi(deviceCurrentWifi, deviceId) {
                        deviceWifiAdapter?.stopWifiRefreshAnimation()
                    }
                }

                override fun onError(errorCode: Int) {
                    deviceWifiAdapter?.stopWifiRefreshAnimation()
                    // A failed wake during refresh shows the same connect-failed message as a
                    // failed connection.
                    HmToast.createLoginToast(this@DeviceWifiActivity, getString(R.string.wifi_connect_failed))
                }
            })
        })
        getMViewBind().settingDeviceWifiRv.apply {
            // A one-column grid where every position spans one column, so the items lay out as a
            // plain vertical list.
            val manager = GridLayoutManager(context, 1).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        deviceWifiAdapter?.getItemViewType(position)
                        return 1
                    }

                }
                )
            }
            layoutManager = manager
            adapter = this@DeviceWifiActivity.deviceWifiAdapter
        }
    }

    private fun observeViewModel() {
        // InitWifiEvent hands the whole content to the adapter, RefreshWifi replaces only the
        // network list, and RefreshCurrentWifi updates the connected network and the name returned
        // on exit; a null content or list leaves the adapter unchanged.
        getMViewModel().handleEvent {
            when (it) {
                is WifiEvent.InitWifiEvent -> {
                    it.wifiContent?.apply {
                        deviceWifiAdapter?.setItem(this)
                    }
                }
                is WifiEvent.RefreshWifi -> {
                    it.wifiContent.wifiList?.let { wifiList ->
                        deviceWifiAdapter?.updateWifiList(
                            wifiList
                        )
                    }
                }
                is WifiEvent.RefreshCurrentWifi -> {
                    // When currentWifi is null both names become empty, but the adapter keeps its
                    // previous current entry because updateCurrentWifi is skipped.
                    deviceWifiName = it.wifiContent.currentWifi?.wifiName ?: ""
                    deviceCurrentWifi = it.wifiContent.currentWifi?.wifiName ?: ""
                    it.wifiContent.currentWifi?.let { currentWifi ->
                        deviceWifiAdapter?.updateCurrentWifi(
                            currentWifi
                        )
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        deviceWifiName = intent.getStringExtra("deviceWifiName") ?: ""
        // Both names start from the same extra; only deviceCurrentWifi is later sent back to the
        // caller.
        deviceCurrentWifi = intent.getStringExtra("deviceWifiName") ?: ""
        deviceWifiSignalStrength = intent.getIntExtra("signalStrength", 0)
        // The helper is bound to deviceId, so the id must be read from the intent first.
        awakeHelper = DeviceLowPowerAwakeHelper(deviceId);
        initRecyclerViews(deviceWifiName)
        // Subscribing before initWifiData lets events produced by the initial load reach the
        // adapter.
        observeViewModel()
        getMViewModel().initWifiData(
            deviceId,
            deviceWifiName,
            deviceWifiSignalStrength
        ) { result ->
            HmLogUtils.d("DeviceWifiActivity", "initWifiData result:$result")
            deviceWifiAdapter?.stopWifiRefreshAnimation()
        }
        // Mirrors onBackPressed: returns RESULT_OK with deviceCurrentWifi under "deviceWifiState"
        // and closes the screen.
        getMViewBind().settingDeviceTitleBar.setOnBackButtonClickListener {
            HmLogUtils.d("DeviceWifiActivity", "deviceCurrentWifi $deviceCurrentWifi")
            val intent = Intent();
            intent.putExtra("deviceWifiState", deviceCurrentWifi);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The result is always RESULT_OK, even when nothing changed, and may carry an empty name.
     */
    override fun onBackPressed() {
        HmLogUtils.d("DeviceWifiActivity", "deviceCurrentWifi $deviceCurrentWifi")
        val intent = Intent();
        intent.putExtra("deviceWifiState", deviceCurrentWifi);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Makes the window full screen with a transparent status bar, pads the title bar below it, and
     * switches the navigation bar icons to dark automatically.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 统一设置状态栏样式
        ImmersionBar.with(this).fullScreen(true).transparentStatusBar()
            .titleBar(getMViewBind().settingDeviceTitleBar).navigationBarColor(
                com.hm.resourcesmodule.R.color.system_bar_color
            ).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the wake helper after the base teardown so no further wake requests are made
        // for this device.
        awakeHelper?.release()
    }

    override fun useTranStatusBar(): View = getMViewBind().settingDeviceTitleBar
}
