/*
 * Adds the device-adding screens to a shared route table. load() receives a map from path strings
 * to activity classes and puts 21 entries into it, each under a distinct "/add_device/..." key.
 * The service map it also receives is left untouched. The map is mutable, so an entry another
 * module puts under the same key replaces the one set here, or is replaced by it, depending on
 * load order.
 */
package com.hm.addequipment

import androidx.appcompat.app.AppCompatActivity

import com.hm.addequipment.activity.AddDeviceApCountdownActivity
import com.hm.addequipment.activity.AddDeviceApNetWordActivity
import com.hm.addequipment.activity.AddDeviceApSelectWifiActivity
import com.hm.addequipment.activity.AddDeviceBLECountDownActivity
import com.hm.addequipment.activity.AddDeviceBLESearchActivity
import com.hm.addequipment.activity.AddDeviceBLEWifiActivity
import com.hm.addequipment.activity.AddDeviceEntranceActivity
import com.hm.addequipment.activity.AddDeviceErrorActivity
import com.hm.addequipment.activity.AddDeviceInstallActivity
import com.hm.addequipment.activity.AddDeviceQrCountDownActivity
import com.hm.addequipment.activity.AddDeviceStepActivity
import com.hm.addequipment.activity.AddedSuccessfullyActivity
import com.hm.addequipment.activity.CaptureActivity
import com.hm.addequipment.activity.QrSelectWifiActivity
import com.hm.addequipment.activity.ScanQRCodeActivity
import com.hm.addequipment.activity.SetUpFishActivity
import com.hm.addequipment.activity.SetUpPIRActivity
import com.hm.addequipment.activity.SetUpPowerModeActivity
import com.hm.addequipment.activity.TestAPActivity
import com.hm.addequipment.activity.TestBTActivity
import com.hm.addequipment.activity.TestQRActivity
import com.hm.base.jump.IJumpModule

import service.ThirdLoginService

class AddEquipmentJumpModule : IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        // Keys are case-sensitive: the QR test route below uses "test_QR", not "test_qr".
        jumpMap["/add_device/test_ap_activity"] = TestAPActivity::class.java

        jumpMap["/add_device/test_bt_activity"] = TestBTActivity::class.java

        jumpMap["/add_device/test_QR_activity"] = TestQRActivity::class.java

        // The "launch" path opens the entrance screen, so the key and class names differ.
        jumpMap["/add_device/add_device_launch_activity"] = AddDeviceEntranceActivity::class.java

        jumpMap["/add_device/add_device_step_activity"] = AddDeviceStepActivity::class.java

        // "select_wifi" is the AP-mode Wi-Fi picker, while the QR flow's Wi-Fi picker sits under
        // "qr_connect".
        jumpMap["/add_device/add_device_select_wifi_activity"] = AddDeviceApSelectWifiActivity::class.java

        jumpMap["/add_device/add_device_search_bt_activity"] = AddDeviceBLESearchActivity::class.java

        jumpMap["/add_device/scan_qr_code_activity"] = ScanQRCodeActivity::class.java

        jumpMap["/add_device/add_device_qr_connect_activity"] = QrSelectWifiActivity:: class.java

        jumpMap["/add_device/add_device_qr_down_activity"] = AddDeviceQrCountDownActivity::class.java

        jumpMap["/add_device/set_up_fish"] = SetUpFishActivity::class.java

        jumpMap["/add_device/set_up_power_mode"] = SetUpPowerModeActivity::class.java

        jumpMap["/add_device/set_up_pir"] = SetUpPIRActivity::class.java

        // "add_device_ap_activity" leads to the AP network screen, and the plain "countdown" key
        // below is the AP countdown, apart from the BT and QR countdown keys.
        jumpMap["/add_device/add_device_ap_activity"] = AddDeviceApNetWordActivity::class.java

        jumpMap["/add_device/add_device_countdown_activity"] = AddDeviceApCountdownActivity::class.java

        jumpMap["/add_device/add_device_success_activity"] = AddedSuccessfullyActivity::class.java

        jumpMap["/add_device/add_device_error_activity"] = AddDeviceErrorActivity::class.java

        jumpMap["/add_device/add_device_bt_countdown_activity"] = AddDeviceBLECountDownActivity::class.java

        jumpMap["/add_device/add_device_bt_wifi_activity"] = AddDeviceBLEWifiActivity::class.java

        jumpMap["/add_device/add_device_install_guide_activity"] = AddDeviceInstallActivity::class.java

        // The capture screen is registered apart from "scan_qr_code", so each path opens its own
        // activity.
        jumpMap["/add_device/capture_activity"] = CaptureActivity::class.java

    }
}
