/*
 * Holds the state for the screen where a device is added: it checks location, Wi-Fi and Bluetooth
 * readiness, loads a localized list of network units, and runs a Bluetooth device search. Actions
 * come in through dispatchAction and are routed to private handlers. The handlers write to the
 * shared state with updateState and send one-shot UI events with sendEvent. The searchingBTDevice
 * flag links starting and stopping a search. The Bluetooth manager is created once per ViewModel
 * and destroyed when the observed lifecycle reaches ON_DESTROY.
 */
package com.hm.addequipment.viewmodel

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hm.HmSdk
import com.hm.addequipment.processor.AddDeviceLaunchAction
import com.hm.addequipment.processor.AddDeviceLaunchAction.CheckAllPermission
import com.hm.addequipment.processor.AddDeviceLaunchAction.GetAppNetUnit
import com.hm.addequipment.processor.AddDeviceLaunchAction.StartSearchBTDevice
import com.hm.addequipment.processor.AddDeviceLaunchAction.StopSearchBTDevice
import com.hm.addequipment.processor.AddDeviceLaunchEvent
import com.hm.addequipment.processor.AddDeviceLaunchEvent.PermissionGroupStatus
import com.hm.addequipment.processor.AddDeviceLaunchEvent.ShowNetUnitList
import com.hm.addequipment.processor.AddDeviceLaunchEvent.StartSearchBTUI
import com.hm.addequipment.processor.AddDeviceLaunchEvent.StopSearchBTUI
import com.hm.addequipment.processor.AddDeviceLaunchState
import com.hm.addequipment.processor.PermissionSwitchData
import com.hm.addequipment.processor.SearchDevice
import com.hm.addequipment.processor.isOpenBluetooth
import com.hm.addequipment.processor.isOpenSystemGPS
import com.hm.addequipment.processor.isOpenSystemWifi
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.base.viewmodel.BaseFlowViewModel
import com.hm.resourcesmodule.R
import com.hm.saas.activator.bluetooth.IHMBluetoothAddDev
import com.hm.saas.bean.NetUnitBean
import com.hm.utils.HmLogUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uses AddDeviceLaunchState for its state, AddDeviceLaunchEvent for its events and
 * AddDeviceLaunchAction for its actions. The initial state is an empty AddDeviceLaunchState.
 */
class AddDeviceEntranceViewModel :
    BaseFlowViewModel<AddDeviceLaunchState, AddDeviceLaunchEvent, AddDeviceLaunchAction>(
        AddDeviceLaunchState()
    ) {

    /**
     * 正在搜索蓝牙设备
     */
    private var searchingBTDevice = false

    /**
     * 蓝牙相关操作
     */
    private val addBTDeviceManager: IHMBluetoothAddDev =
        HmSdk.getSdkInstance().newBlueToothAddManager()


    /**
     * Sends each action to its private handler; nothing in this routing runs on a background
     * coroutine except the work inside getAppNetUnit.
     */
    override fun dispatchAction(action: AddDeviceLaunchAction) {
        when (action) {
            is CheckAllPermission -> checkAllPermission(
                action.showDialog, action.forceBtClose, action.forceWifiClose
            )

            GetAppNetUnit -> getAppNetUnit()

            StartSearchBTDevice -> startSearchBTDevice()
            StopSearchBTDevice -> {
                // The flag check makes a stop action with no running search do nothing, so
                // StopSearchBTUI is not sent again after a search has already ended.
                if (searchingBTDevice) stopSearchBTDevice()
            }
        }
    }

    /**
     * 检查三个提权
     */
    private fun checkAllPermission(
        showDialog: Boolean,
        forceBtClose: Boolean,
        forceWifiClose: Boolean,
    ) {

        // 权限列表
        val deniedPermissions = mutableListOf<PermissionSwitchData>()

        /** GPS Permission */
        // system gps open or not
        val gpsSwitchOpen = isOpenSystemGPS()
        // check gps get permission or not
        val gpsPermissionOpen =
            XXPermissions.isGranted(BaseApp.app, Permission.ACCESS_FINE_LOCATION)
        // 两个都开，才表示打开
        val gpsPermission = gpsSwitchOpen && gpsPermissionOpen


        /** WIFI Permission */
        // system wifi open or not
        val wifiPermissionAllOpen = isOpenSystemWifi()
        // Each failed check adds one entry to deniedPermissions, made of an icon, a text and an
        // integer tag. The tags used here are 0, 1, 2 and 3.
        if (!wifiPermissionAllOpen) {
            deniedPermissions.add(PermissionSwitchData(R.drawable.ic_permission_wifi, getString(R.string.permission_wifi_location), 0))
        }

        // Wi-Fi config counts as open only if system Wi-Fi is on, the GPS switch is on and fine
        // location is granted. For example, with all three true and forceWifiClose false the
        // result is true. With forceWifiClose true the result is false whatever the device
        // reports.
        val configOpen = wifiPermissionAllOpen && (gpsPermission && !forceWifiClose)

        /** 手机蓝牙权限是否开启 */
        val btSwitchOpen = if (forceBtClose) false else isOpenBluetooth()
        /** 蓝牙权限与核心定位权限都开启 */
        val btAndCoreGpsOpen: Boolean
        // When forceBtClose is set, btSwitchOpen is already false without asking the system, so
        // the Bluetooth switch entry is always added in that case.
        if (!btSwitchOpen) {
            deniedPermissions.add(PermissionSwitchData(R.drawable.ic_permission_bt, getString(R.string.permission_bluetooth_switch_off), 1))
        }

        // From Android 12 (API 31), BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions.
        // On those versions both must be granted, along with the switch and GPS. Below 12, only
        // the switch and GPS are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            /** 手机12 之后的蓝牙 搜索权限 */
            val btScanPermission =
                XXPermissions.isGranted(BaseApp.app, Permission.BLUETOOTH_SCAN)
            if (!btScanPermission) {
                deniedPermissions.add(
                    PermissionSwitchData(
                        R.drawable.ic_permission_bt,
                        getString(R.string.permission_bluetooth_switch),
                        3
                    )
                )
            }

            // 蓝牙权限通过必须保证这两个蓝牙权限都要在开启的状态下，没有开启权限就需要提权
            val oldBtAll = btSwitchOpen && btScanPermission

            /** 手机 12 之后的蓝牙连接权限 */
            val btConnectPermission =
                XXPermissions.isGranted(BaseApp.app, Permission.BLUETOOTH_CONNECT)
            if (!btConnectPermission) {
                deniedPermissions.add(
                    PermissionSwitchData(
                        R.drawable.ic_permission_bt,
                        getString(R.string.permission_location_switch),
                        2
                    )
                )
            }

            // 搜索 + 连接蓝牙权限都要开，这只是 新的蓝牙权限
            val newBTPermissionOpen = oldBtAll && btConnectPermission
            // Android 12 及以上，几乎所有必须开启的权限都在这里了
            btAndCoreGpsOpen = newBTPermissionOpen && gpsPermission
        } else {
            // 这里是 12 以前，只适用为 12 之前的权限
            // 这里如果没有定位权限就不能使用蓝牙连接了
            val oldBtPermission = btSwitchOpen && gpsPermission
            // Android 12 以前，几乎所有必须开启的权限都在这里了
            btAndCoreGpsOpen = oldBtPermission
        }

        // Replaces the whole permission list on every check, so an item that has since been
        // granted drops out of the state.
        updateState { copy(permissionList = deniedPermissions) }

        // gps 打开之后才能获取到手机 wifi 的具体信息
        sendEvent(
            PermissionGroupStatus(
                showDialog,
                gpsPermission,
                configOpen,
                btAndCoreGpsOpen,
                forceWifiClose
            )
        )
    }


    /**
     * Reads a bundled JSON file in a viewModelScope coroutine, parses it into NetUnitBean items
     * and sends them in a ShowNetUnitList event.
     */
    private fun getAppNetUnit() {
        viewModelScope.launch {
            val curLanguageEnum = ZJUtil.getCurLanguageEnum()
            val list = mutableListOf<NetUnitBean>()
            // The Chinese language area always uses netunit.json, whatever language is chosen.
            // Otherwise es, de, fr and it each get their own file, and every other language falls
            // back to netunit_en.json.
            val json = if (ZJUtil.isChineseLanguageArea()) {
                FileUtils.getJson("netunit.json")
            } else {
                when (curLanguageEnum) {
                    LanguageEnum.es -> FileUtils.getJson("netunit_es.json")
                    LanguageEnum.de -> FileUtils.getJson("netunit_de.json")
                    LanguageEnum.fr -> FileUtils.getJson("netunit_fr.json")
                    LanguageEnum.it -> FileUtils.getJson("netunit_it.json")
                    else -> FileUtils.getJson("netunit_en.json")
                }
            }
            // Gson needs the TypeToken to keep the generic List element type, which is erased at
            // runtime.
            val listString: List<NetUnitBean> =
                Gson().fromJson(json, object : TypeToken<List<NetUnitBean?>?>() {}.type)
            list.addAll(listString)
            sendEvent(ShowNetUnitList(list))
        }
    }


    private suspend fun getAppNetUnitKt(): List<NetUnitBean> = suspendCancellableCoroutine { continuation ->

    }

    /**
     * 开始搜索周围蓝牙设备
     */
    private fun startSearchBTDevice() {
        // The flag is set before the search starts, so a StopSearchBTDevice action that arrives
        // during the search reaches stopSearchBTDevice.
        searchingBTDevice = true
        // Clears the results of the previous search, so the merges below start from an empty list.
        updateState { copy(searchDeviceList = ArrayList()) }
        sendEvent(StartSearchBTUI)
        // Any search still running on the manager is stopped before a new one starts with the
        // argument 30.
        addBTDeviceManager.stopSearchDevice()
        addBTDeviceManager.searchBluetoothDevice(
            30,
            object : ISearchBluetoothDeviceCallback {
                override fun onSearchResult(
                    resultCode: ErrorEnum,
                    deviceList: List<BLEModel>
                ) {
                    // Logs each batch of results as it arrives.
                    HmLogUtils.i(TAG, "deviceList = ${deviceList.joinToString()}")
                    // A timeout with no devices ends the search and asks the UI to move on with
                    // StopSearchBTUI(true). A timeout with devices merges them and then ends the
                    // search with StopSearchBTUI(false).
                    if (resultCode === ErrorEnum.TIME_OUT && deviceList.isEmpty()) {
                        // 搜索超时后跳转界面
                        stopSearchBTDevice(true)
                        return
                    } else {
                        if (!deviceList.isEmpty()) {
                            val list = ArrayList<SearchDevice>()
                            // Starts from the list already in the state, so devices from earlier
                            // callbacks of the same search build up instead of being replaced.
                            list.addAll(state.value.searchDeviceList)

                            deviceList.forEach {
                                val searchDevice = SearchDevice(
                                    it.deviceId,
                                    deviceShowName = it.bluetoothDeviceName ?: "New Device",
                                    model = it
                                )
                                // Duplicates are detected with contains, which uses SearchDevice
                                // equality. Whether a device seen twice is skipped therefore
                                // depends on how SearchDevice defines equals.
                                if (!list.contains(searchDevice)) {
                                    list.add(searchDevice)
                                }
                            }
                            updateState { copy(searchDeviceList = list) }
                        }
                    }
                    // Results that are not TIME_OUT leave the search running. For example, a batch
                    // of two devices with another code is merged, and more callbacks can still
                    // follow.
                    if (resultCode === ErrorEnum.TIME_OUT) {
                        stopSearchBTDevice()
                    }
                }
            }
        )

    }

    /** 结束周围蓝牙设备的搜索 */
    private fun stopSearchBTDevice(isJump: Boolean = false) {
        // Clears the flag, ends the search on the manager and tells the UI with StopSearchBTUI.
        // isJump is true only for a timeout with no devices.
        searchingBTDevice = false
        addBTDeviceManager.stopSearchDevice()
        sendEvent(StopSearchBTUI(isJump))
    }


    /**
     * 监听生命周期的方法
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        // Frees the Bluetooth manager when the observed owner is destroyed; the search flag is not
        // reset here.
        if (event == Lifecycle.Event.ON_DESTROY) {
            addBTDeviceManager.destroy()
        }
    }
}
