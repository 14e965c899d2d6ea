/*
 * Test screen for adding a device over its own access point (AP). The screen drives the steps from
 * buttons and routes them through one shared apManager. btn2 starts watching the phone's Wi-Fi
 * network and opens the system Wi-Fi settings, then connects to the device directly once the check
 * succeeds. btn3 asks the device for the Wi-Fi networks it can see, and btn4 sends it network
 * credentials and reports how binding ends. btn5 removes a fixed device from its group, and
 * onDestroy releases the manager.
 */
package com.hm.addequipment.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.hm.HmSdk
import com.hm.addequipment.databinding.ActivityApTestBinding
import com.hm.pass.utils.DeviceNoticeHelper
import com.hm.saas.activator.ap.IAPAddDeviceListener
import com.hm.saas.activator.ap.IAPCheckWifiSSIDListener
import com.hm.saas.activator.ap.IAPDeviceConnectCallback
import com.hm.saas.activator.ap.IHMApAddManager
import com.hm.widget.toast.HmToast
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

class TestAPActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityApTestBinding

    /**
     * Created when the Activity is constructed, this single manager serves btn2, btn3 and btn4, so
     * the AP check, direct connection, Wi-Fi list and credentials all go through one instance
     * until onDestroy releases it.
     */
    val apManager: IHMApAddManager = HmSdk.sdkInstance.newApAddManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityApTestBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        mBinding.btn1.setOnClickListener {
            val deviceId = "12000101411f69d9"
            // The helper is only constructed with the fixed id and is not stored anywhere.
            DeviceNoticeHelper(deviceId)
        }

        mBinding.btn2.setOnClickListener {
            // Once the phone is on the device's AP, connect to the device directly
            apManager.pollCheckWifiSSID("-ap", object : IAPCheckWifiSSIDListener {
                // A false isSuccess does nothing, so startDirect is only reached after the check
                // reports success.
                override fun checkWifiSSID(ssid: String, gateIp: String, isSuccess: Boolean) {
                    if (isSuccess) {
                        // Only the connection callback is passed by name, so any other parameters
                        // of startDirect take their defaults.
                        apManager.startDirect(connectP2PCallback = object : IAPDeviceConnectCallback {
                            override fun onDeviceConnect(deviceId: String) {
                                HmToast.createToast("设备连接成功 deviceId = $deviceId")
                            }

                            override fun onTimeout() {
                                HmToast.createToast("设备连接超时")
                            }
                        })
                    }
                }
            })
            // System settings open right after polling starts, not after it ends, so the check
            // runs while the user switches to the device's network.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        mBinding.btn3.setOnClickListener {
            // The list comes back asynchronously, and a failure arrives as an error code in
            // onError.
            apManager.getAPDeviceWifiList(object : IGetWiFiListCallback {
                override fun onSuccess(wifiList: MutableList<WiFiBean>?) {
                    wifiList.toString()
                }

                override fun onError(errorCode: Int) {
                }
            })
        }

        mBinding.btn4.setOnClickListener {
            // Credentials are passed as literals. The listener can report a countdown, success
            // with both device and group ids, an error with a debug message, or that the device is
            // already bound to this account or to another owner.
            apManager.sendWifiInfoToDevice("example_2.4", "<WIFI_PASSWORD>", object : IAPAddDeviceListener {
                override fun addDeviceCountDown(remainSecond: Int) {

                }

                override fun addDeviceToGroupSuccess(deviceId: String, groupId: String) {
                    HmToast.createToast("Ap配网成功 - 牛逼~~ did = $deviceId")
                }

                override fun onError(errorCode: Int, debugMessage: String) {
                    HmToast.createToast("onError code = $errorCode")
                }

                override fun onAddedBySelf(deviceId: String) {
                    HmToast.createToast("被自己加了 --- did = $deviceId")
                }

                // The other owner's id and nickname are nullable and are interpolated into the
                // toast as they arrive.
                override fun onAddedByOther(deviceId: String, otherOwnerId: String?, otherNickName: String?) {
                    HmToast.createToast("谁他妈加老子设备 --- otherOwnerId = $otherOwnerId otherNickName = $otherNickName")
                }
            })
        }
        mBinding.btn5.setOnClickListener {
            var groupId = ""
            val queryDeviceFromServer =
                HmSdk.sdkInstance.newGroupManager().getDeviceList()
            queryDeviceFromServer.forEach {
                // The whole list is scanned without stopping, so if several entries match, the
                // last one's groupId wins. If none match, groupId keeps its initial value and is
                // still passed to removeDevice.
                if (it.deviceId == "12000101011ded34") groupId = it.groupId
            }
            // A new group manager instance is created for the removal, separate from the one used
            // for the lookup.
            HmSdk.sdkInstance.newGroupManager()
                .removeDevice(groupId, "12000101011ded34", object : IResultCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(errorCode: Int) {
                    }

                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here ends whatever the shared manager started from btn2 to btn4 when the
        // screen closes.
        apManager.release()
    }
}
