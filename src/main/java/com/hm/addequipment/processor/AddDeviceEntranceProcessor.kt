/*
 * Drives the add-device entrance screen's layout states and checks whether location and Bluetooth
 * permissions are granted and whether the Bluetooth, GPS and Wi-Fi switches are on. The binding
 * extensions switch between states by toggling the tip, permission and re-search views. Three of
 * them also move manualAddTitleTv below whichever view stays visible, by rewriting its top
 * constraint and margin. The checks query the system each time they are called and store nothing.
 */
package com.hm.addequipment.processor

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.addequipment.R
import com.hm.addequipment.databinding.ActivityAddDeviceEntranceBinding
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R as ResourcesR

const val OPEN_WIFI_SWITCH = 0

const val OPEN_BLUE_TOOTH_SWITCH = 1

const val OPEN_BLUE_TOOTH_CONNECT_PERMISSION = 2

const val OPEN_BLUE_TOOTH_SCAN_PERMISSION = 3

/**
 * Shows every tip view with the given text. reSearchBtn is hidden only when the text equals the
 * current localized bluetooth_permission_needed string, so callers must pass exactly that resource
 * string to get that case.
 */
fun ActivityAddDeviceEntranceBinding.setAutoTipsTv(
    tipsTv: String
) {
    noPermissionGroup.visibility = View.GONE
    searchDeviceTipsTv.visibility = View.VISIBLE
    checkPermissionTipsRoot.visibility = View.VISIBLE
    checkPermissionTipsTv.visibility = View.VISIBLE
    checkPermissionTipsIv.visibility = View.VISIBLE
    searchDeviceTipsIv.visibility = View.VISIBLE
    searchDeviceSubTipsTv.visibility = View.VISIBLE
    if (tipsTv == BaseApp.app.getString(ResourcesR.string.bluetooth_permission_needed)) {
        reSearchBtn.visibility = View.GONE
    } else {
        reSearchBtn.visibility = View.VISIBLE
    }
    checkPermissionTipsTv.text = tipsTv
    // The params are changed and then assigned back so the view picks up the new layout. The cast
    // throws if the parent is not a ConstraintLayout.
    val param = (manualAddTitleTv.layoutParams as ConstraintLayout.LayoutParams)
    // getDimension returns pixels as a float, and toInt truncates it.
    param.topMargin = BaseApp.app.resources.getDimension(ResourcesR.dimen.manual_add_title_top_margin).toInt()
    param.topToBottom = R.id.reSearchBtn
    manualAddTitleTv.layoutParams = param

}

/**
 * Hides the tip views but leaves reSearchBtn and the title's constraint as the previous state set
 * them.
 */
fun ActivityAddDeviceEntranceBinding.hideAutoHideOpenPermission() {
    noPermissionGroup.visibility = View.GONE
    searchDeviceTipsTv.visibility = View.GONE
    checkPermissionTipsRoot.visibility = View.GONE
    checkPermissionTipsTv.visibility = View.GONE
    checkPermissionTipsIv.visibility = View.GONE
    searchDeviceTipsIv.visibility = View.GONE
    searchDeviceSubTipsTv.visibility = View.GONE
}

/**
 * Keeps only the search icon, the sub-tip and the re-search button. The title is anchored under
 * the sub-tip using the keyboard_lift_height margin.
 */
fun ActivityAddDeviceEntranceBinding.showAutoHideOpenPermission() {
    noPermissionGroup.visibility = View.GONE
    searchDeviceTipsTv.visibility = View.GONE
    checkPermissionTipsTv.visibility = View.GONE
    checkPermissionTipsRoot.visibility = View.GONE
    checkPermissionTipsIv.visibility = View.GONE
    searchDeviceTipsIv.visibility = View.VISIBLE
    searchDeviceSubTipsTv.visibility = View.VISIBLE
    reSearchBtn.visibility = View.VISIBLE
    val param = (manualAddTitleTv.layoutParams as ConstraintLayout.LayoutParams)
    param.topMargin = BaseApp.app.resources.getDimension(ResourcesR.dimen.keyboard_lift_height).toInt()
    param.topToBottom = R.id.searchDeviceSubTipsTv
    manualAddTitleTv.layoutParams = param
}

/**
 * This is the only function here that changes manualAddTitleTv's visibility. The others only move
 * it, so after this call the title stays hidden.
 */
fun ActivityAddDeviceEntranceBinding.hideAutoShow() {
    noPermissionGroup.visibility = View.GONE
    searchDeviceTipsTv.visibility = View.GONE
    checkPermissionTipsRoot.visibility = View.GONE
    checkPermissionTipsTv.visibility = View.GONE
    checkPermissionTipsIv.visibility = View.GONE
    searchDeviceTipsIv.visibility = View.GONE
    searchDeviceSubTipsTv.visibility = View.GONE
    reSearchBtn.visibility = View.GONE
    manualAddTitleTv.visibility = View.GONE
}

/**
 * Shows only the no-permission group and anchors the title under openPermissionBtn.
 */
fun ActivityAddDeviceEntranceBinding.hideAutoShowOpenPermission() {
    noPermissionGroup.visibility = View.VISIBLE
    searchDeviceTipsTv.visibility = View.GONE
    checkPermissionTipsRoot.visibility = View.GONE
    checkPermissionTipsTv.visibility = View.GONE
    checkPermissionTipsIv.visibility = View.GONE
    searchDeviceTipsIv.visibility = View.GONE
    searchDeviceSubTipsTv.visibility = View.GONE
    reSearchBtn.visibility = View.GONE
    val param = (manualAddTitleTv.layoutParams as ConstraintLayout.LayoutParams)
    param.topMargin = BaseApp.app.resources.getDimension(ResourcesR.dimen.manual_add_title_top_margin).toInt()
    param.topToBottom = R.id.openPermissionBtn
    manualAddTitleTv.layoutParams = param
}

/**
 * Only coarse location is checked, so a fine-location grant alone is not examined here.
 */
fun isOpenLocationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        ApplicationProxy.application,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S). On older versions it does
 * not apply and is reported as granted.
 */
fun isOpenBTConnectPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ContextCompat.checkSelfPermission(
            ApplicationProxy.application,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

fun isOpenBTScanPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ContextCompat.checkSelfPermission(
            ApplicationProxy.application,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

/**
 * The adapter is null on a device without Bluetooth, which counts as off.
 */
fun isOpenBluetooth(): Boolean {
    val bluetoothManager =
        BaseApp.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val bluetoothAdapter = bluetoothManager.adapter
    return when {
        bluetoothAdapter == null -> {
            false
        }
        bluetoothAdapter.isEnabled -> {
            true
        }
        else -> {
            false
        }
    }
}

/**
 * The cast is nullable, so a missing service yields false. Only the GPS provider is consulted.
 */
fun isOpenSystemGPS(): Boolean {
    val locationManager =
        BaseApp.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
}

/**
 * Unlike the GPS check, this cast is non-null, so a missing Wi-Fi service throws instead of
 * returning false.
 */
fun isOpenSystemWifi(): Boolean {
    val wifiManager =
        BaseApp.app.getSystemService(Context.WIFI_SERVICE) as WifiManager //获取wifi信息的关键
    return wifiManager.isWifiEnabled //是否开启成功的判断条件
}
