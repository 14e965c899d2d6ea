/*
 * Guides the user through turning on Bluetooth, Wi‑Fi, GPS and the related runtime permissions,
 * mostly from the permission list dialog. showPermissionListDialog sends each tapped item type to
 * a helper that opens a system settings screen or requests a permission. An item is removed only
 * when a permission request reports allGranted. Settings screens opened here never remove items;
 * their results go to the calling Activity. The location permission check and the GPS prompt can
 * also be called on their own.
 */
package com.hm.addequipment.utlis

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hm.addequipment.processor.OPEN_BLUE_TOOTH_CONNECT_PERMISSION
import com.hm.addequipment.processor.OPEN_BLUE_TOOTH_SCAN_PERMISSION
import com.hm.addequipment.processor.OPEN_BLUE_TOOTH_SWITCH
import com.hm.addequipment.processor.OPEN_WIFI_SWITCH
import com.hm.addequipment.processor.PermissionSwitchData
import com.hm.addequipment.processor.isOpenSystemWifi
import com.hm.addequipment.ui.AddPermissionListDialog
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

object PermissionUtils {
    /**
     * Log tag used by the location-permission callback.
     */
    internal const val TAG = "PermissionUtils"


    /**
     * 检查权限
     *
     * @param context 是一个Activity的上下文对象
     * @param permissionName 是需要检查的权限名称
     * @param success 是一个无参数的lambda函数，用于在权限被授予后执行特定的操作
     */
    private fun checkPermissionNoPop(
        context: Activity,
        permissionName: String,
        success: () -> Unit
    ) {

        // Only the granted callback is supplied, so success runs only when allGranted is true. A
        // partial grant or a denial calls nothing and leaves the caller without a result.
        XXPermissions.with(context)
            .permission(permissionName)
            .request { permissions, allGranted ->
                if (allGranted) {
                    success()
                }
            }
    }

    /*
    * 开启蓝牙
    * */
    private fun handleBluetoothSwitch(context: Activity) {
        // A null adapter means the device has no Bluetooth, so only a toast is shown. If the
        // adapter is already enabled the method does nothing.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        if (adapter == null) {
            val message = context.getString(R.string.bluetooth_not_supported)
            HmToast.createToast(message)
            return
        }
        // 检查蓝牙是否开启
        if (!adapter.isEnabled) {
            // On Android 12 and above, SCAN is requested first and CONNECT only once SCAN is
            // granted. The prompt needs both, since jumpToBlueTooth returns early without CONNECT.
            // Older versions send the enable request directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                checkPermissionNoPop(context, permissionName = Manifest.permission.BLUETOOTH_SCAN) {
                    checkPermissionNoPop(
                        context,
                        permissionName = Manifest.permission.BLUETOOTH_CONNECT
                    ) {
                        jumpToBlueTooth(context)
                    }
                }
            } else {
                jumpToBlueTooth(context)
            }
        }
    }

    /**
     * 跳转到蓝牙
     */
    private fun jumpToBlueTooth(context: Activity) {
        // On Android 12 and above, ACTION_REQUEST_ENABLE requires BLUETOOTH_CONNECT, so without it this returns silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Shows the system Bluetooth enable prompt. The outcome is delivered to the Activity's
        // onActivityResult with request code 1003, and nothing in this object reads it.
        val enabler = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        context?.startActivityForResult(enabler, 1003)
    }


    /*
    * 跳转到gps
    * */
    internal fun jumpToOpenGPS(context: Activity) {
        // Uses plain startActivity, so no result comes back; the user switches GPS on in the
        // settings screen.
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        context.startActivity(intent)
    }

    /*
    * 跳到打开wifi的地方
    * */
    private fun jumpToOpenWifi(context: Activity) {
        // The Wi‑Fi item stays in the dialog. A later tap finds Wi‑Fi on and moves on to the
        // location permission.
        context.startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1004)

    }


    /**
     * 请求蓝牙连接权限
     * @param onAllGranted 授权通过回调
     * */
    private fun requestBluetoothConnectPermission(context: Context, onAllGranted: () -> Unit) {
        // onAllGranted runs only when the single requested permission, BLUETOOTH_CONNECT, is
        // reported granted. The dialog uses it to drop the connect item.
        XXPermissions.with(context)
            .permission(Manifest.permission.BLUETOOTH_CONNECT)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    HmLogUtils.d(
                        "AddPermissionListDialog",
                        "requestBluetoothConnectPermission allGranted ${allGranted}"
                    )
                    if (allGranted) {
                        onAllGranted()
                    }
                }
            })

    }

    /**
     * 请求蓝牙扫描权限
     * @param onAllGranted 授权通过回调
     * */
    private fun requestBluetoothScanPermission(context: Context, onAllGranted: () -> Unit) {
        // Same flow for BLUETOOTH_SCAN; a denial is not handled, so the item stays.
        XXPermissions.with(context)
            .permission(Manifest.permission.BLUETOOTH_SCAN)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    HmLogUtils.d(
                        "AddPermissionListDialog",
                        "requestBluetoothConnectPermission allGranted ${allGranted}"
                    )
                    if (allGranted) {
                        onAllGranted()
                    }
                }
            })
    }

    /**
     * 检查位置信息权限，如果没有就弹出一个引导页进行引导
     *
     * @param context
     */
    fun checkLocationPermission(context: Activity, onAllGrant: (success: Boolean) -> Unit) {
        // Passes a title and an explanation text, with the app name formatted into it, to
        // PermissionExt. The outcome becomes a Boolean: true from onAllGrant, false from onCancel.
        PermissionExt.requestPermission(
            context,
            BaseApp.app.getString(R.string.location_permission_title),
            BaseApp.app.getString(
                R.string.location_permission_content,
                BaseApp.app.getString(R.string.app_name)
            ),
            Manifest.permission.ACCESS_FINE_LOCATION,
            object : BasePermissionCB() {
                override fun onAllGrant() {
                    HmLogUtils.d(TAG, "checkLocationPermission onAllGrant")
                    onAllGrant.invoke(true)
                }

                override fun onCancel() {
                    onAllGrant.invoke(false)
                }

            })
    }


    /**
     * 判断系统GPS定位服务是否打开
     * @return true 打开了，false 未打开
     */
    fun isOpenSystemGPS(): Boolean {
        // Uses the application context, so no Activity is needed. A missing LocationManager counts
        // as off. Only the GPS provider is checked, so network-only location reports false.
        val lm: LocationManager? =
            BaseApp.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        lm?.let {
            return it.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return false
    }

    /**
     * 定位服务没开启时，显示弹窗，引导用户打开GPS
     */
    fun showSystemGPSSwitchDialog(context: Activity) {
        // Confirm opens location settings and cancel does nothing. The popup doesn't report
        // whether GPS ended up enabled.
        val builder = XPopup.Builder(context)
        builder.asCustom(
            HmCenterPop(
                context,
                CenterPopConfig(
                    content = BaseApp.app.resources.getString(
                        R.string.gps_switch_content,
                        BaseApp.app.getString(R.string.app_name)
                    ),
                    leftText = BaseApp.app.resources.getString(R.string.cancel),
                    rightColor = BaseApp.app.getColor(R.color.popup_confirm_text),
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            jumpToOpenGPS(context)
                        }
                    }
                )
            )
        ).show()
    }

    /**
     * 权限列表弹窗：点击一项去开启对应的开关或权限，授权后移除该项；弹窗关闭时回调 onDismiss
     */
    fun showPermissionListDialog(
        context: Activity,
        permissionList: List<PermissionSwitchData>,
        onDismiss: () -> Unit
    ): AddPermissionListDialog {
        // For the Wi‑Fi item the checks run in order. If GPS is off, location settings open.
        // Otherwise, if Wi‑Fi is off, Wi‑Fi settings open. Otherwise fine location is requested
        // and the item is removed once granted. With both switches already on, a single tap can
        // remove it. The Bluetooth switch item is not removed by this handler, and unmatched click
        // types do nothing.
        val dialog = AddPermissionListDialog(context, permissionList) { dialog, clickType, position, _ ->
            when (clickType) {
                OPEN_WIFI_SWITCH -> when {
                    !isOpenSystemGPS() -> jumpToOpenGPS(context)
                    !isOpenSystemWifi() -> jumpToOpenWifi(context)
                    else -> checkPermissionNoPop(context, Manifest.permission.ACCESS_FINE_LOCATION) {
                        dialog.removeItem(position)
                    }
                }
                OPEN_BLUE_TOOTH_SWITCH -> handleBluetoothSwitch(context)
                OPEN_BLUE_TOOTH_CONNECT_PERMISSION -> requestBluetoothConnectPermission(context) {
                    dialog.removeItem(position)
                }
                OPEN_BLUE_TOOTH_SCAN_PERMISSION -> requestBluetoothScanPermission(context) {
                    dialog.removeItem(position)
                }
            }
        }
        // Only the dismiss event is forwarded to onDismiss. The dialog is returned so the caller
        // can keep a reference to it.
        XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    onDismiss()
                }
            })
            .asCustom(dialog)
            .show()
        return dialog
    }
}
