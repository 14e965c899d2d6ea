/*
 * Runs the entry screen for adding a device, which offers three routes: scanning a QR code, an
 * automatic Bluetooth search for nearby devices, and a manual list of device models. The activity
 * sends AddDeviceLaunchAction values to its view model and reacts to two channels: the
 * searchDeviceList state, which drives the found-device dialog, and one-shot events for permission
 * status, the model list and the search animation. Bluetooth and Wi-Fi state receivers turn radio
 * changes into fresh permission checks and start or stop the search. onResume asks for the model
 * list and a permission check, and the search itself starts only once the permission event reports
 * every group granted. onPause stops the search, and onDestroy unregisters the receivers.
 */
package com.hm.addequipment.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.google.gson.Gson
import com.hm.addequipment.databinding.ActivityAddDeviceEntranceBinding
import com.hm.addequipment.processor.AddDeviceLaunchAction
import com.hm.addequipment.processor.AddDeviceLaunchEvent
import com.hm.addequipment.processor.AddDeviceLaunchState
import com.hm.addequipment.processor.SearchDevice
import com.hm.addequipment.processor.hideAutoShowOpenPermission
import com.hm.addequipment.processor.isOpenSystemGPS
import com.hm.addequipment.processor.setAutoTipsTv
import com.hm.addequipment.processor.showAutoHideOpenPermission
import com.hm.addequipment.ui.AddPermissionListDialog
import com.hm.addequipment.ui.DevChooseOtherAddTypeDialog
import com.hm.addequipment.ui.ManualAddModelAdapter
import com.hm.addequipment.ui.SearchDeviceListDialog
import com.hm.addequipment.utlis.AddDeviceManager
import com.hm.addequipment.utlis.BlueToothStateListener
import com.hm.addequipment.utlis.BluetoothStateReceiver
import com.hm.addequipment.utlis.PermissionUtils
import com.hm.addequipment.utlis.WifiStateListener
import com.hm.addequipment.utlis.WifiStateReceiver
import com.hm.addequipment.viewmodel.AddDeviceEntranceViewModel
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.pass.bean.DeviceConnNetMode
import com.hm.pass.callback.GetDeviceConnNetCallback
import com.hm.pass.net.PaasNetManager
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.saas.bean.GuidePageBean
import com.hm.saas.constant.PriorModeEnum
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.toolconfig.view.ClickCountListener
import com.hm.utils.delay
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable
import view.applyBottomMarginIfNavigationBarVisible

/**
 * mViewModel and mViewBind are not declared here, so they come from BaseActivity through the two
 * type arguments.
 */
class AddDeviceEntranceActivity : BaseActivity<AddDeviceEntranceViewModel, ActivityAddDeviceEntranceBinding>() {
    /**
     * Both receivers stay null until they are registered, and the register methods only build one
     * while the field is null, so each is registered at most once; onDestroy unregisters only the
     * non-null ones.
     */
    private var btReceiver: BluetoothStateReceiver? = null
    private var wifiReceiver: WifiStateReceiver? = null
    internal var manualAddModelAdapter: ManualAddModelAdapter? = null
    /**
     * Holds the dialog last returned by showPermissionListDialog, so onActivityResult can refresh
     * its list and a full grant can dismiss it.
     */
    internal var addPermissionListDialog: AddPermissionListDialog? = null
    /**
     * Built lazily by showSearchDeviceDialog and reused for later list updates; onPause clears it,
     * so the first update after a resume builds a new dialog.
     */
    private var searchDeviceListDialog: SearchDeviceListDialog? = null
    private var isFirstStartSearchAfterPermission: Boolean = true
    /**
     * Wires every control, installs the model list adapter, registers both receivers and runs the
     * first GPS and location check; the full permission check comes later, from onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Resets the flag that a tap in the search dialog sets to true, so every visit to this
        // screen starts with it false.
        AddDeviceManager.setIsAddHome(false)

        mViewBind.scanBtn.setOnClickListener {
            // The scanner screen is opened only from onAllGrant, after the camera permission is
            // granted.
            PermissionExt.requestPermission(
                this,
                BaseApp.app.getString(R.string.bluetooth_permission_content, BaseApp.app.getString(R.string.app_name)), BaseApp.app.getString(
                    R.string.bluetooth_permission_desc
                ),
                Manifest.permission.CAMERA,
                object : BasePermissionCB() {
                    override fun onAllGrant() {
                        go(JumpManager.instance.build("/add_device/capture_activity"))
                    }
                })
        }
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.manualAddTitleTv.setOnClickListener(chooseOtherAddListener)
        // With system GPS on, the location check runs first and is followed by
        // CheckAllPermission(true), the only dispatch here that passes true; the passive re-checks
        // elsewhere pass false. With GPS off, checkLocationPermissionGroup shows the system GPS
        // switch dialog instead.
        mViewBind.openPermissionBtn.setOnClickListener {
            val openGPS = PermissionUtils.isOpenSystemGPS()
            if (openGPS) {
                PermissionUtils.checkLocationPermission(this) {
                    mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(true))
                }
            } else {
                checkLocationPermissionGroup()
            }
        }
        mViewBind.reSearchBtn.setOnClickListener {
            mViewModel.dispatchAction(AddDeviceLaunchAction.StartSearchBTDevice)
        }
        // The tips area behaves exactly like openPermissionBtn, so tapping either one starts the
        // same permission flow.
        mViewBind.checkPermissionTipsRoot.setOnClickListener {
            val openGPS = PermissionUtils.isOpenSystemGPS()
            if (openGPS) {
                PermissionUtils.checkLocationPermission(this) {
                    mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(true))
                }
            } else {
                checkLocationPermissionGroup()
            }
        }
        mViewBind.manualAddModelRv.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this)
            manualAddModelAdapter = ManualAddModelAdapter()
            recycler.adapter = manualAddModelAdapter
            // A tapped model goes through the same GPS and location gate before onAdapterItemClick
            // runs, so navigation needs location permission.
            manualAddModelAdapter?.setOnItemClickListener { adapter, view, position ->
                val openGPS = PermissionUtils.isOpenSystemGPS()
                if (openGPS) {
                    PermissionUtils.checkLocationPermission(this) {
                        onAdapterItemClick(position)
                    }
                } else {
                    checkLocationPermissionGroup()
                }
            }
        }
        // Registering here as well as after a full grant is harmless, because of the null guards
        // in the register methods.
        registerWifiReceiver()
        registerBtReceiver()
        checkLocationPermissionGroup()
        mViewBind.scrollView.applyBottomMarginIfNavigationBarVisible()

    }

    /**
     * Checks only the location side: with GPS on, the location check runs with an empty callback,
     * so no view model action follows. With GPS off, the user is sent to the system GPS switch
     * dialog.
     */
    private fun checkLocationPermissionGroup() {
        val openGPS = isOpenSystemGPS()
        if (openGPS) {
            PermissionUtils.checkLocationPermission(this) { }
        } else {
            PermissionUtils.showSystemGPSSwitchDialog(this)
        }
    }

    /**
     * Reads the tapped model bean, packs its Wi-Fi modes, preferred mode type and dual-band
     * support into ConfigNetData, and parses its guideJson. If the guide has steps, the step
     * screen opens at index 0. For example, a guide with three steps opens the step activity with
     * addDeviceStepIndex 0. With a null or empty stepList, priorModeEnum picks the screen: QR_CODE
     * goes to the QR connect screen, BLUE_TOOTH to the Bluetooth search screen and AP to the AP
     * screen.
     */
    private fun onAdapterItemClick(position: Int) {
        manualAddModelAdapter?.data?.let { it ->
            val bean = it[position]
            bean?.let {
                val priorModeEnum = bean.priorModeEnum
                val supportDualFrequency = bean.supportDualFrequency()
                var netUnitConfigNetData = ConfigNetData(bean.wifiModeList.toMutableList(), priorModeEnum.type, supportDualFrequency)
                val guidePage = Gson().fromJson(
                    bean.guideJson,
                    GuidePageBean::class.java
                )
                val stepList = guidePage.stepList
                if (!stepList.isNullOrEmpty()) {
                    go(
                        JumpManager.instance.build("/add_device/add_device_step_activity")
                            .withParcelable("addDeviceGuideJson", guidePage)
                            .withParcelable("netUnitDual", netUnitConfigNetData)
                            .withInt("addDeviceStepIndex", 0)
                    )
                } else {
                    when (priorModeEnum) {
                        PriorModeEnum.QR_CODE -> {
                            go(
                                JumpManager.instance.build("/add_device/add_device_qr_connect_activity")
                                    .withParcelable("netUnitDual", netUnitConfigNetData)
                            )
                        }

                        PriorModeEnum.BLUE_TOOTH -> {
                            go(
                                JumpManager.instance.build("/add_device/add_device_search_bt_activity")
                                    .withParcelable("netUnitDual", netUnitConfigNetData)
                            )
                        }

                        PriorModeEnum.AP -> {
                            go(
                                JumpManager.instance.build("/add_device/add_device_ap_activity")
                                    .withParcelable("netUnitDual", netUnitConfigNetData)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows DevChooseOtherAddTypeDialog through XPopup when the manual-add title is clicked.
     */
    private val chooseOtherAddListener = ClickCountListener {
        val centerPopBuilder = XPopup.Builder(this)
        centerPopBuilder.asCustom(DevChooseOtherAddTypeDialog(this)).show()
    }

    /**
     * When Bluetooth goes off, this closes the found-device dialog, stops the search and re-checks
     * with the second flag set. When Bluetooth comes back on, it re-checks and restarts the
     * search.
     */
    internal fun registerBtReceiver() {
        if (btReceiver == null) {
            btReceiver = BluetoothStateReceiver(object : BlueToothStateListener {
                override fun btClose() {
                    searchDeviceListDialog?.dismiss()
                    mViewModel.dispatchAction(AddDeviceLaunchAction.StopSearchBTDevice)
                    mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(false, true))
                }

                override fun btOpen() {
                    mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(false))
                    mViewModel.dispatchAction(AddDeviceLaunchAction.StartSearchBTDevice)
                }

            })
            // BluetoothAdapter.ACTION_STATE_CHANGED is broadcast on every adapter power
            // transition, so the receiver sees every Bluetooth on and off change.
            val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(btReceiver, filter)
        }
    }

    /**
     * When Wi-Fi goes off, the re-check sets the third flag; when it comes back on, it sends a
     * plain re-check. This receiver never touches the search.
     */
    internal fun registerWifiReceiver() {
        if (wifiReceiver == null) {
            wifiReceiver = WifiStateReceiver(object : WifiStateListener {
                override fun wifiClose() {
                    mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(false, false, true))
                }

                override fun wifiOpen() {
                    mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(false))
                }

            })
            val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            registerReceiver(wifiReceiver, filter)
        }
    }

    /**
     * On return from request codes 1003 or 1004, this re-checks the permissions and pushes the
     * view model's current permission list into the open permission dialog, if one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003 || requestCode == 1004) {
            mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(false))
            addPermissionListDialog?.setData(mViewModel.state.value.permissionList)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // An empty list is ignored, so the dialog first appears once at least one device has been
        // found.
        mViewModel.observeStateOn(this, AddDeviceLaunchState::searchDeviceList) {
            if (it.isNotEmpty()) {
                showSearchDeviceDialog(it)
            }
        }

        mViewModel.apply {
            lifecycleScope.launch {
                // Events are collected from CREATED onward, so they are still handled while the
                // activity is paused or stopped; collection ends when the activity is destroyed.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    events.collect {
                        when (it) {
                            is AddDeviceLaunchEvent.PermissionGroupStatus -> {
                                if (!it.locationGroupAllGranted) {//定位权限
                                    mViewBind.hideAutoShowOpenPermission()
                                    if (it.showDialog) {
                                        showPermissionListDialog()
                                    }
                                } else {//定位权限已授予
                                    // Location is granted but neither the Bluetooth nor the Wi-Fi
                                    // group is fully granted, so this is treated like a missing
                                    // location grant.
                                    if (!it.bluetoothGroupAllGranted && !it.wifiGroupAllGranted) { //蓝牙和wifi均未全授予
                                        mViewBind.hideAutoShowOpenPermission()
                                        if (it.showDialog) {
                                            showPermissionListDialog()
                                        }
                                    } else if (it.bluetoothGroupAllGranted && it.wifiGroupAllGranted) {//蓝牙和wifi全授予
                                        mViewBind.showAutoHideOpenPermission()
                                        addPermissionListDialog?.dismiss()
                                        mViewModel.dispatchAction(AddDeviceLaunchAction.StartSearchBTDevice)
                                        registerBtReceiver()
                                        registerWifiReceiver()
                                    } else {
                                        val tips = if (it.bluetoothGroupAllGranted.not()) {
                                            getString(R.string.bluetooth_permission_needed)
                                        } else {
                                            getString(R.string.location_permission_needed)
                                        }
                                        mViewBind.setAutoTipsTv(tips)
                                        if (!it.bluetoothGroupAllGranted) {
                                            val gifDrawable: GifDrawable =
                                                mViewBind.searchDeviceTipsIv.drawable as GifDrawable
                                            gifDrawable.stop()
                                        }

                                        if (it.showDialog) {
                                            showPermissionListDialog()
                                        }
                                    }
                                }

                            }

                            is AddDeviceLaunchEvent.ShowNetUnitList -> {
                                // Replaces the adapter's data with a mutable copy of the received
                                // model list.
                                manualAddModelAdapter?.setNewInstance(it.netUnitList.toMutableList())
                            }

                            is AddDeviceLaunchEvent.StopSearchBTUI -> {
                                // Both branches show the re-search button and the tip; only the
                                // tip text changes, depending on whether any device was found.
                                if (mViewModel.state.value.searchDeviceList.isNotEmpty()) {
                                    mViewBind.reSearchBtn.isVisible = true
                                    mViewBind.searchDeviceTipsTv.isVisible = true
                                    mViewBind.searchDeviceTipsTv.setTextColor(
                                        BaseApp.app.getColor(R.color.search_stopped_tip)
                                    )
                                    mViewBind.searchDeviceTipsTv.text =
                                        getString(R.string.search_stopped_found)
                                } else {
                                    mViewBind.reSearchBtn.isVisible = true
                                    mViewBind.searchDeviceTipsTv.isVisible = true
                                    mViewBind.searchDeviceTipsTv.setTextColor(
                                        BaseApp.app.getColor(R.color.search_stopped_tip)
                                    )
                                    mViewBind.searchDeviceTipsTv.text =
                                        getString(R.string.search_no_device)

                                }
                                val gifDrawable: GifDrawable =
                                    mViewBind.searchDeviceTipsIv.drawable as GifDrawable
                                gifDrawable.stop()
                                it.isJump
                            }

                            // The start event carries no data, so it is matched by equality rather
                            // than with is. It hides the re-search button and restarts the GIF.
                            AddDeviceLaunchEvent.StartSearchBTUI -> {
                                mViewBind.reSearchBtn.isVisible = false
                                mViewBind.searchDeviceTipsTv.isVisible = true
                                val gifDrawable: GifDrawable =
                                    mViewBind.searchDeviceTipsIv.drawable as GifDrawable
                                gifDrawable.start()
                                mViewBind.searchDeviceTipsTv.setTextColor(
                                    BaseApp.app.getColor(R.color.text_primary)
                                )
                                mViewBind.searchDeviceTipsTv.text = getString(R.string.searching_device)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * supportDual is passed under the key noSupport5G, next to the selected BLE model.
     */
    internal fun jumpToBLEWifi(supportDual: Boolean, model: BLEModel) {
        go(
            JumpManager.instance.build("/add_device/add_device_bt_wifi_activity")
                .withBoolean("noSupport5G", supportDual)
                .withParcelable("bleModel", model)
        )
    }

    /**
     * Runs through lifecycleScope.delay(300). The first call builds the dialog and shows it with
     * XPopup; later calls only replace its data and show it again if it was hidden.
     */
    private fun showSearchDeviceDialog(searchDeviceList: List<SearchDevice>) {
        lifecycleScope.delay(300) {
            // The local copy lets the null checks smart-cast the field's value.
            val searchDeviceListDialog = this@AddDeviceEntranceActivity.searchDeviceListDialog
            if (searchDeviceListDialog == null) {
                // A tap marks the add flow as BLE and sets isAddHome to true. If the model has a
                // non-empty lisence, the device's connection mode is queried behind a loading
                // indicator: success passes supportDualFrequencyAbility on, failure falls back to
                // true. With no lisence, the flow goes straight on with true.
                SearchDeviceListDialog(this@AddDeviceEntranceActivity, searchDeviceList, itemClick = {
                    AddDeviceManager.currentModel = "BLE_VIEW_MODEL"
                    AddDeviceManager.setIsAddHome(true)
                    val model: BLEModel? = it.model
                    model?.let {
                        if (!TextUtils.isEmpty(it.lisence)) {
                            showLoading()
                            PaasNetManager().getDeviceConnNetMode(it.lisence ?: "", object :
                                GetDeviceConnNetCallback {
                                override fun onSuccess(deviceConnNetMode: DeviceConnNetMode) {
                                    dismissLoading()
                                    val supportDualFrequencyAbility = deviceConnNetMode.supportDualFrequencyAbility()
                                    jumpToBLEWifi(supportDualFrequencyAbility, it)
                                }

                                override fun onFailure(code: String, msg: String) {
                                    dismissLoading()
                                    jumpToBLEWifi(true, it)
                                }

                            })
                        } else {
                            jumpToBLEWifi(true, it)
                        }
                    }
                }).also {
                    this@AddDeviceEntranceActivity.searchDeviceListDialog = it
                    XPopup.Builder(this).setPopupCallback(object : SimpleCallback() {
                        // Every dismissal stops the search, including the ones from the
                        // Bluetooth-off handler and from onPause.
                        override fun onDismiss(popupView: BasePopupView) {
                            mViewModel.dispatchAction(AddDeviceLaunchAction.StopSearchBTDevice)
                        }
                    }).asCustom(it).show()
                }
            } else {
                if (searchDeviceListDialog != null) {
                    searchDeviceListDialog.setData(searchDeviceList)
                    if (!searchDeviceListDialog.isShow) {
                        searchDeviceListDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Each call shows a new dialog and replaces the stored reference. Its callback sends a plain
     * re-check, whose event can then show the dialog again or dismiss it.
     */
    internal fun showPermissionListDialog() {
        addPermissionListDialog =
            PermissionUtils.showPermissionListDialog(
                this,
                mViewModel.state.value.permissionList
            ) {
                mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(false))
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        btReceiver?.let {
            unregisterReceiver(it)
        }
        wifiReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * Dropping the dialog reference makes the next non-empty list after a resume build a fresh
     * dialog. The stop is also dispatched directly, in case no dialog was open.
     */
    override fun onPause() {
        super.onPause()
        searchDeviceListDialog?.dismiss()
        searchDeviceListDialog = null
        mViewModel.dispatchAction(AddDeviceLaunchAction.StopSearchBTDevice)
    }

    /**
     * Each return to this screen reloads the model list and re-checks permissions; if every group
     * is granted, that check starts the Bluetooth search again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.dispatchAction(AddDeviceLaunchAction.GetAppNetUnit)
        mViewModel.dispatchAction(AddDeviceLaunchAction.CheckAllPermission(false))
    }
}
