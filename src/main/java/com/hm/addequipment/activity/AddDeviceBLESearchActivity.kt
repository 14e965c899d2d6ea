/*
 * Drives the Bluetooth device search page of the add-device flow: it reads the network config from
 * the launching intent, checks the Bluetooth permissions and adapter state, then asks
 * AddDeviceBLEViewModel to scan and shows the named devices it finds in a reusable list dialog.
 * Picking a device either routes straight to the Bluetooth Wi-Fi page or first queries
 * PaasNetManager for its connection mode. A BluetoothStateReceiver, a permission dialog and
 * onActivityResult all funnel back into checkAllPermissionGranted, which restarts the search once
 * every listed requirement is met. The lifecycle methods pause and resume the scan and the search
 * animation.
 */
package com.hm.addequipment.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hm.addequipment.databinding.ActivityAddDeviceSearchBtBinding
import com.hm.addequipment.processor.PermissionSwitchData
import com.hm.addequipment.processor.SearchDevice
import com.hm.addequipment.processor.isOpenBluetooth
import com.hm.addequipment.ui.AddPermissionListDialog
import com.hm.addequipment.ui.SearchDeviceListDialog
import com.hm.addequipment.utlis.AddDeviceManager
import com.hm.addequipment.utlis.BlueToothStateListener
import com.hm.addequipment.utlis.BluetoothStateReceiver
import com.hm.addequipment.utlis.PermissionUtils
import com.hm.addequipment.viewmodel.AddDeviceBLEViewModel
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withParcelable
import com.hm.base.viewmodel.commonViewStore
import com.hm.pass.bean.DeviceConnNetMode
import com.hm.pass.callback.GetDeviceConnNetCallback
import com.hm.pass.net.PaasNetManager
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.saas.bean.WifiSetModeBean
import com.hm.saas.constant.PriorModeEnum
import com.hm.toolconfig.pop.HmBottomTryAgain
import com.hm.toolconfig.pop.TryAgainItem
import com.hm.utils.HmLogUtils
import com.hm.utils.delay
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable

class AddDeviceBLESearchActivity :
    BaseActivity<AddDeviceBLEViewModel, ActivityAddDeviceSearchBtBinding>() {
    private var permissionDialog: AddPermissionListDialog? = null
    /**
     * Created on first use in showSearchDeviceDialog and then reused, so later results only
     * replace its data.
     */
    private var searchDeviceListDialog: SearchDeviceListDialog? = null
    /**
     * Stays null until registerBtReceiver runs; a non-null value is what stops a second
     * registration and what tells onDestroy there is something to unregister.
     */
    private var btReceiver: BluetoothStateReceiver? = null
    /**
     * Forwarded unchanged under the "netUnitDual" key to every page this activity routes to; it is
     * skipped when the intent did not carry it.
     */
    private var configNet: ConfigNetData? = null
    /**
     * Never left empty after initView, because an empty or missing list is replaced by a single
     * WifiSetModeBean(8).
     */
    private var wifiModeList: List<WifiSetModeBean> = mutableListOf()


    override fun initView(savedInstanceState: Bundle?) {
        // The "netUnitDual" key is the same one used when forwarding the config to the next pages.
        val data = intent.getParcelableExtra<ConfigNetData?>("netUnitDual")
        this.configNet = data
        // The same "BLE_VIEW_MODEL" key is used by provideViewModelStoreOwner, so both refer to
        // one shared view model store.
        AddDeviceManager.currentModel = "BLE_VIEW_MODEL"
        wifiModeList = data?.wifiModeList ?: mutableListOf()
        if (wifiModeList.isEmpty()) {
            wifiModeList = listOf(WifiSetModeBean(8))
        }

        // Registered before the permission check, so Bluetooth being turned on or off is noticed
        // even while the permission tips are showing.
        registerBtReceiver()

        // 检查权限和蓝牙状态
        if (hasRequiredPermissions()) {
            // Needs both Bluetooth permissions and an enabled adapter; otherwise the re-search
            // button and permission tips are shown in its place.
            hideControls()
            searchBleDevice()
        } else {
            showControls()
        }


        // 返回
        mViewBind.backBtn.setOnClickListener { finish() }

        // 权限检查提示点击
        mViewBind.checkPermissionTipsRoot.setOnClickListener {
            initPermissionDialog()
        }

        // 其他添加方式
        mViewBind.searchOtherAction.setOnClickListener {
            // Each option below opens another add-device page and passes the network config along
            // when there is one.
            val otherModes = getOtherAddDevice()
            XPopup.Builder(this)
                .asCustom(HmBottomTryAgain(this@AddDeviceBLESearchActivity, { clickType ->
                    when (clickType) {
                        TryAgainItem.ICON_AP -> {
                            JumpManager.getInstance()
                                .build("/add_device/add_device_ap_activity")
                                .apply {
                                    configNet?.let {
                                        withParcelable("netUnitDual", it)
                                    }
                                }.go()
                        }

                        TryAgainItem.ICON_BLUETOOTH -> {
                            JumpManager.getInstance()
                                .build("/add_device/add_device_search_bt_activity")
                                .apply {
                                    configNet?.let {
                                        withParcelable("netUnitDual", it)
                                    }
                                }.go()
                        }

                        TryAgainItem.ICON_QRCODE -> {
                            JumpManager.getInstance()
                                .build("/add_device/add_device_qr_connect_activity")
                                .apply {
                                    configNet?.let {
                                        withParcelable("netUnitDual", it)
                                    }
                                }.go()
                        }
                    }
                }, otherModes))
                .show()
        }

        // 重新搜索
        mViewBind.reSearchBtn.setOnClickListener {
            // Puts the page back into its searching look before the view model scans again.
            mViewBind.reSearchBtn.visibility = View.GONE
            mViewBind.searchBTTitleTv.visibility = View.VISIBLE
            (mViewBind.searchBTIv.drawable as GifDrawable).start()
            searchBleDevice()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again here so the shared key is current whenever this page comes back to the front.
        AddDeviceManager.currentModel = "BLE_VIEW_MODEL"

        // 检查权限和蓝牙状态
        if (hasRequiredPermissions()) {
            registerBtReceiver()
            hideControls()
            searchBleDevice()
        } else {
            showControls()
        }

        // Hands 10000 and the block that reveals the other-ways entry to the delay helper, inside
        // a coroutine tied to this activity's lifecycle.
        lifecycleScope.launch {
            delay(10000) { mViewBind.searchOtherAction.visibility = View.VISIBLE }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which starts the search again, so no scan continues while the page
        // is in the background.
        mViewModel.stopSearchBLEDevice()
        mViewBind.reSearchBtn.visibility = View.VISIBLE
        (mViewBind.searchBTIv.drawable as GifDrawable).stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
        // The receiver is only unregistered when registerBtReceiver actually created it.
        btReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Keyed by "BLE_VIEW_MODEL", so the view model comes from a store shared under that name
     * instead of this activity's own.
     */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        commonViewStore("BLE_VIEW_MODEL", this@AddDeviceBLESearchActivity)

    /**
     * 检查是否有必要的权限
     */
    private fun hasRequiredPermissions(): Boolean {
        // Location is not part of this check, while buildPermissionList also lists fine location,
        // so the page can start searching without it, but checkAllPermissionGranted will not.
        return XXPermissions.isGranted(BaseApp.getApp(), Permission.BLUETOOTH_CONNECT) &&
                XXPermissions.isGranted(BaseApp.getApp(), Permission.BLUETOOTH_SCAN) &&
                isOpenBluetooth()
    }

    /**
     * 显示蓝牙操作控件
     */
    private fun showControls() {
        // Each of these helpers casts the image drawable to GifDrawable, so searchBTIv has to hold
        // a GIF for these calls to work.
        mViewBind.searchBTTitleTv.visibility = View.GONE
        mViewBind.reSearchBtn.visibility = View.VISIBLE
        (mViewBind.searchBTIv.drawable as GifDrawable).stop()
        mViewBind.checkPermissionTipsTv.visibility = View.VISIBLE
        mViewBind.checkPermissionTipsIv.visibility = View.VISIBLE
    }

    /**
     * 隐藏蓝牙操作控件
     */
    private fun hideControls() {
        (mViewBind.searchBTIv.drawable as GifDrawable).start()
        mViewBind.reSearchBtn.visibility = View.GONE
        mViewBind.checkPermissionTipsTv.visibility = View.GONE
        mViewBind.checkPermissionTipsIv.visibility = View.GONE
    }

    private fun initPermissionDialog() {
        val permissions = buildPermissionList()
        // With nothing missing no dialog is shown; its callback re-runs the full check each time.
        if (permissions.isNotEmpty()) {
            permissionDialog = PermissionUtils.showPermissionListDialog(this, permissions) {
                checkAllPermissionGranted()
            }
        }
    }

    /**
     * 权限全部满足时关闭权限列表弹窗并开始搜索
     */
    private fun checkAllPermissionGranted() {
        val permissions = buildPermissionList()
        // Goes ahead only when every item buildPermissionList checks is met, location included;
        // registerBtReceiver does nothing here if a receiver already exists.
        if (permissions.isEmpty()) {
            permissionDialog?.dismiss()

            hideControls()
            searchBleDevice()
            registerBtReceiver()
        }
    }

    private fun getOtherAddDevice(): List<TryAgainItem> {
        val modes = mutableListOf<TryAgainItem>()
        // Builds one entry per matching mode in list order, so a repeated mode gives a repeated
        // entry, and a list with no QR or AP mode gives an empty menu.
        for (mode in wifiModeList) {
            when (mode.wifiSetMode) {
                PriorModeEnum.QR_CODE.type -> modes.add(
                    TryAgainItem(
                        TryAgainItem.ICON_QRCODE,
                        getString(R.string.config_qr_connect)
                    )
                )

                PriorModeEnum.AP.type -> modes.add(
                    TryAgainItem(
                        TryAgainItem.ICON_AP,
                        getString(R.string.button_ap_title)
                    )
                )

                // Bluetooth mode adds no entry, so the Bluetooth option in the click handler above
                // is never offered from this list.
                PriorModeEnum.BLUE_TOOTH.type -> {
                }
            }
        }
        return modes
    }


    /**
     * 注册BluetoothStateReceiver
     */
    private fun registerBtReceiver() {
        // The null check keeps repeated calls from initView, onResume and
        // checkAllPermissionGranted from registering more than one receiver.
        if(btReceiver == null) {
            btReceiver = BluetoothStateReceiver(object : BlueToothStateListener{
                override fun btClose() {
                    // When the adapter is turned off, waits 1000 through the delay helper, then
                    // closes any device list and switches back to the re-search state.
                    CoroutineScope(Dispatchers.IO).delay(1000) {
                        searchDeviceListDialog?.dismiss()
                        mViewBind.searchBTTitleTv.visibility = View.GONE
                        showControls()
                    }


                }

                override fun btOpen() {
                    // When the adapter is turned on, re-runs the full check, which restarts the
                    // search only if the permissions are also granted.
                    CoroutineScope(Dispatchers.IO).delay(1000) {
                        checkAllPermissionGranted()
                    }
                }
            });
            val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(btReceiver, intentFilter)
        }
    }

    private fun searchBleDevice() {
        // 30 is passed to the view model as the search argument; the callback may run several
        // times with the current device list.
        mViewModel.searchBLEDevice(30) { code, device ->
            HmLogUtils.d(TAG, "searchBLEDevice result: $code, ${device?.size} ")
            // On success only devices with a Bluetooth name are shown, and nothing opens when none
            // have one; on timeout the re-search button comes back; any other code changes
            // nothing.
            if (code == ErrorEnum.SUCCESS) {
                val searchDevice = device?.let { searchDevices(it) }
                if (!searchDevice.isNullOrEmpty()) {
                    showSearchDeviceDialog(searchDevice)
                }
            } else if (code == ErrorEnum.TIME_OUT) {
                mViewBind.reSearchBtn.visibility = View.VISIBLE
                (mViewBind.searchBTIv.drawable as GifDrawable).stop()
            }
        }
    }

    private fun showSearchDeviceDialog(searchDeviceList: MutableList<SearchDevice>) {
        // Waits 300 through the lifecycle-scoped delay helper before showing or refreshing the
        // dialog.
        lifecycleScope.delay(300) {
            if (searchDeviceListDialog == null) {
                searchDeviceListDialog =
                    XPopup.Builder(this@AddDeviceBLESearchActivity).setPopupCallback(object : SimpleCallback() {
                        // Closing the list in any way stops the scan and switches back to the
                        // re-search state.
                        override fun onDismiss(popupView: BasePopupView) {
                            mViewBind.reSearchBtn.visibility = View.VISIBLE
                            (mViewBind.searchBTIv.drawable as GifDrawable).stop()
                            mViewModel.stopSearchBLEDevice()
                        }
                    })
                        .asCustom(
                            SearchDeviceListDialog(
                                this@AddDeviceBLESearchActivity,
                                searchDeviceList
                            ) {
                                val model = it.model
                                // A null model does nothing; a device with an empty lisence skips
                                // the lookup and goes on with true.
                                if (model != null) {
                                    if (model.lisence.isNullOrEmpty()) {
                                        jumpToBLEWifi(true, model)
                                    } else {
                                        val sn = model.lisence ?: ""
                                        showLoading()
                                        // The lisence is used as the serial number for the lookup;
                                        // on success the dual-frequency ability decides the flag,
                                        // and on failure the flow still continues, falling back to
                                        // true.
                                        PaasNetManager().getDeviceConnNetMode(
                                            sn, object : GetDeviceConnNetCallback {
                                                override fun onSuccess(
                                                    deviceConnNetMode: DeviceConnNetMode
                                                ) {
                                                    dismissLoading()
                                                    jumpToBLEWifi(
                                                        deviceConnNetMode.supportDualFrequencyAbility(),
                                                        model
                                                    )

                                                }

                                                override fun onFailure(code: String, msg: String) {
                                                    dismissLoading()
                                                    jumpToBLEWifi(true, model)
                                                }

                                            }
                                        )
                                    }
                                }
                            }) as SearchDeviceListDialog

            } else {
                // Reusing the dialog means a new scan result replaces the old list instead of
                // stacking another popup.
                searchDeviceListDialog?.setData(searchDeviceList)
            }
            searchDeviceListDialog?.show()
        }
    }


    /**
     * 筛选出有蓝牙名称的设备
     */
    private fun searchDevices(bleModelList: List<BLEModel>): MutableList<SearchDevice> {
        // Order is kept and unnamed devices are dropped; for example, three models where one has a
        // null bluetoothDeviceName give two entries.
        return bleModelList.map { model ->
            model.bluetoothDeviceName?.let { SearchDevice(model.deviceId, it, model) }
        }.filterNotNull().toMutableList<SearchDevice>()
    }

    /**
     * 构建需要展示的权限列表
     */
    private fun buildPermissionList(): List<PermissionSwitchData> {

        val data = mutableListOf<PermissionSwitchData>()


        // Entries are added in the order connect (2), scan (3), adapter on (1), fine location (0);
        // the number is the click type handed to the permission dialog.
        if (!XXPermissions.isGranted(
                BaseApp.getApp(),
                Permission.BLUETOOTH_CONNECT
            )
        ) {
            data.add(
                PermissionSwitchData(
                    R.drawable.ic_permission_bluetooth,
                    getString(R.string.permission_bluetooth_connect),
                    2
                )
            )
        }

        if (!XXPermissions.isGranted(
                BaseApp.getApp(),
                Permission.BLUETOOTH_SCAN
            )
        ) {
            data.add(
                PermissionSwitchData(
                    R.drawable.ic_permission_bluetooth,
                    getString(R.string.permission_bluetooth_scan),
                    3
                )
            )
        }

        if (!isOpenBluetooth()) {
            data.add(
                PermissionSwitchData(
                    R.drawable.ic_permission_bluetooth,
                    getString(R.string.permission_bluetooth),
                    1
                )
            )
        }
        if (!XXPermissions.isGranted(
                BaseApp.getApp(),
                Permission.ACCESS_FINE_LOCATION
            )
        ) {
            data.add(
                PermissionSwitchData(
                    R.drawable.ic_permission_location,
                    getString(R.string.permission_location_desc),
                    0
                )
            )
        }
        data.forEach {
            HmLogUtils.d(TAG, "Required Permission: ${it.clickType}")
        }
        return data
    }


    /**
     * 蓝牙配网
     */
    fun jumpToBLEWifi(
        supportDual: Boolean,
        model: BLEModel?,
    ) {
        // The supportDual value goes under the "noSupport5G" extra as given, together with the BLE
        // model and, when present, the network config.
        JumpManager.getInstance()
            .build("/add_device/add_device_bt_wifi_activity")
            .withBoolean("noSupport5G", supportDual)
            .putExtra("bleModel", model)
            .apply {
                configNet?.let { withParcelable("netUnitDual", it) }
            }
            .go()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1003 re-runs the full check, which starts the search if
        // everything is now granted.
        if (requestCode == 1003) {
            checkAllPermissionGranted()
        }
    }


}
