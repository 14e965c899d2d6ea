/*
 * Shows the failure screen after adding a device fails and sends the user to a retry, another
 * pairing method or the main screen. `initView` stores the `noSupport5G` and `netUnitDual` extras
 * in fields and clears other add-device activities through `AppManager`. It then lays out the
 * message for the error code and wires three buttons. `currentErrorMode`, copied from
 * `AddDeviceManager.currentModel`, picks the retry target and removes the failed method from the
 * alternatives that `getOtherAddDevice` builds. The bottom popup reports the user's choice back
 * through `onRefreshPop`.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.addequipment.databinding.ActivityAddDeviceErrorBinding
import com.hm.addequipment.utlis.AddDeviceManager
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_TIMEOUT
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_WIFI_CONNECT_ERROR
import com.hm.base.AppManager
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withParcelable
import com.hm.base.viewmodel.BaseViewModel
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.saas.bean.WifiSetModeBean
import com.hm.saas.constant.PriorModeEnum
import com.hm.toolconfig.pop.HmBottomTryAgain
import com.hm.toolconfig.pop.TryAgainItem
import com.lxj.xpopup.XPopup

/**
 * Intent extra key for the integer error code; it is read with a default of 0.
 */
private const val RESULT_CODE = "apError"

class AddDeviceErrorActivity :
    BaseActivity<BaseViewModel, ActivityAddDeviceErrorBinding>() {
    /**
     * Read from the `noSupport5G` extra with a default of true, and forwarded unchanged under that
     * same key to every retry or alternative screen.
     */
    private var supportDual: Boolean = true

    /**
     * May be null; when null it is left out of forwarded intents and `getOtherAddDevice` treats
     * its mode list as empty.
     */
    private var configNet: ConfigNetData? = null

    override fun initView(savedInstanceState: Bundle?) {
        supportDual = intent.getBooleanExtra("noSupport5G", true)
        configNet = intent.getParcelableExtra("netUnitDual")
        // 共性：页面关闭
        AppManager.getInstance()
            .clearAddCourseAct(
                AddDeviceEntranceActivity::class.java.canonicalName,
                AddDeviceErrorActivity::class.java.canonicalName
            )
        // 场景区别
        val errorCode = intent.getIntExtra(RESULT_CODE, 0)
        // A snapshot taken before the listeners are wired, so later changes to
        // `AddDeviceManager.currentModel` do not change where this screen's buttons lead.
        currentErrorMode = AddDeviceManager.currentModel
        // Codes that match no branch reach the empty else branch and leave the layout as inflated.
        when (errorCode) {
            ADD_BY_MYSELF -> {
                with(mViewBind) {
                    addDeviceErrorMessage.visibility = View.VISIBLE
                    addDeviceErrorMessage.text = getString(R.string.qr_device_added_by_self)
                    errorTryAgainButton.text = getString(R.string.confirm)
                }
            }
            // Same as the self-added case, plus the contact text.
            ADD_OTHER_ADD -> {
                with(mViewBind) {
                    addDeviceErrorMessage.visibility = View.VISIBLE
                    addDeviceErrorMessage.text = getString(R.string.qr_device_added_by_other)
                    errorTryAgainButton.text = getString(R.string.confirm)
                    addDeviceErrorContactTv.visibility = View.VISIBLE
                }
            }
            // These failure codes hide the plain message and show the inflated state view instead.
            ADD_WIFI_CONNECT_ERROR, ADD_ERROR_OTHER, ADD_ERROR_TIMEOUT -> {
                with(mViewBind) {
                    addDeviceErrorMessage.visibility = View.GONE
                    addDeviceErrorState.inflate()
                    val layoutParams = addDeviceErrorState.layoutParams
                    val layoutParamsWrap = layoutParams as ConstraintLayout.LayoutParams
                    layoutParamsWrap.also {
                        // 0 is `ConstraintLayout.LayoutParams.PARENT_ID`, so all four sides are
                        // pinned to the parent and the view is centred, with equal left and right
                        // margins from the dimen resource.
                        it.topToTop = 0
                        it.bottomToBottom = 0
                        it.leftToLeft = 0
                        it.rightToRight = 0
                        it.setMargins(
                            resources.getDimensionPixelSize(R.dimen.add_device_error_margin),
                            0,
                            resources.getDimensionPixelSize(R.dimen.add_device_error_margin),
                            0
                        )
                    }
                    // `layoutParams` and `layoutParamsWrap` are the same object; assigning it back
                    // makes the view lay out again with the edited constraints.
                    addDeviceErrorState.layoutParams = layoutParams
                    addDeviceErrorState.visibility = View.VISIBLE
                }
            }
            else -> {

            }
        }
        // 交互事件
        mViewBind.errorTryAgainButton.setOnClickListener {
           // Codes 201 and 202 set the button text to r4, so for those codes this button goes to
           // the main screen instead of retrying. The check compares the displayed text, so the
           // two getString(R.string.confirm) calls must stay identical.
           if(mViewBind.errorTryAgainButton.text.toString()==getString(R.string.confirm)){
               JumpManager.getInstance().build("/app/main_activity").go()
               return@setOnClickListener
           }
            // Retry returns to the screen of the method that failed; any other mode string goes to
            // the main screen.
            when (currentErrorMode) {
                "BLE_VIEW_MODEL" -> {
                    // In Bluetooth mode, when `getIsAddHome()` is true, the user goes back to the
                    // launch screen instead of the Bluetooth search.
                    if(AddDeviceManager.getIsAddHome()){
                        JumpManager.getInstance().build("/add_device/add_device_launch_activity").go()
                        return@setOnClickListener
                    }
                    // The explicit null check is needed before `!!` because `configNet` is a
                    // mutable property and cannot be smart-cast inside the lambda.
                    JumpManager.getInstance().build("/add_device/add_device_search_bt_activity").withBoolean("noSupport5G", supportDual)
                        .apply {
                            if (configNet !=null){
                                withParcelable("netUnitDual", configNet!!)
                            }
                        }
                        .go()
                }
                "QR_CODE_VIEW_MODEL" -> {
                    JumpManager.getInstance().build("/add_device/add_device_qr_connect_activity").withBoolean("noSupport5G", supportDual)
                        .apply {
                            if (configNet !=null){
                                withParcelable("netUnitDual", configNet!!)
                            }
                        }
                        .go()
                }
                "AP_VIEW_MODEL" -> {
                    JumpManager.getInstance().build("/add_device/add_device_ap_activity").withBoolean("noSupport5G", supportDual)
                        .apply {
                            if (configNet !=null){
                                withParcelable("netUnitDual", configNet!!)
                            }
                        }
                        .go()
                }
                else->{
                    JumpManager.getInstance().build("/app/main_activity").go()
                }
            }
        }
        // The alternatives are rebuilt on each click; the popup calls `onRefreshPop` with the
        // chosen item's type.
        mViewBind.addDeviceErrorCancelButton.setOnClickListener {
           XPopup.Builder(this)
                .asCustom(
                    HmBottomTryAgain(this, ::onRefreshPop, getOtherAddDevice())
                )
                .show()
        }
        // Finishes this screen before routing to the main screen.
        mViewBind.addDeviceErrorExitNetwork.setOnClickListener {
           this.finish()
           JumpManager.getInstance().build("/app/main_activity").go()
        }
    }
    /**
     * Maps a popup item type to its pairing screen with the same extras as a retry; types not
     * listed are ignored.
     */
    private fun onRefreshPop(type:Int){
        when(type){
            TryAgainItem.ICON_AP->{
                JumpManager.getInstance().build("/add_device/add_device_ap_activity").withBoolean("noSupport5G", supportDual)
                    .apply {
                        if (configNet !=null){
                            withParcelable("netUnitDual", configNet!!)
                        }
                    }
                    .go()
            }
            TryAgainItem.ICON_BLUETOOTH->{
                JumpManager.getInstance().build("/add_device/add_device_search_bt_activity").withBoolean("noSupport5G", supportDual)
                    .apply {
                        if (configNet !=null){
                            withParcelable("netUnitDual", configNet!!)
                        }
                    }
                    .go()
            }
            TryAgainItem.ICON_QRCODE->{
                JumpManager.getInstance().build("/add_device/add_device_qr_connect_activity").withBoolean("noSupport5G", supportDual)
                    .apply {
                        if (configNet !=null){
                            withParcelable("netUnitDual", configNet!!)
                        }
                    }
                    .go()
            }
        }
    }

    /**
     * Public and empty until `initView` sets it; compared only against the three literal mode
     * strings used in this class.
     */
    var currentErrorMode: String = ""

    /**
     * Adds one item per configured mode unless that mode is the one that just failed, keeping list
     * order. For example, modes QR, AP, Bluetooth with current mode `AP_VIEW_MODEL` give QR then
     * Bluetooth. Duplicate modes give duplicate items, and unrecognised modes add nothing.
     */
    private fun getOtherAddDevice(): MutableList<TryAgainItem> {
        val mutableList = mutableListOf<TryAgainItem>()
        // A null `configNet` is treated the same as an empty list.
        val configList: List<WifiSetModeBean> = configNet?.wifiModeList ?: mutableListOf()
        for (item in configList) {
            if(item.wifiSetMode==PriorModeEnum.QR_CODE.type){
                if (currentErrorMode!="QR_CODE_VIEW_MODEL") {
                    mutableList.add(
                        TryAgainItem(
                            TryAgainItem.ICON_QRCODE,
                            getString(R.string.config_qr_connect)
                        )
                    )
                }
            }else if(item.wifiSetMode==PriorModeEnum.AP.type){
                if (currentErrorMode!="AP_VIEW_MODEL") {
                    mutableList.add(
                        TryAgainItem(
                            TryAgainItem.ICON_AP,
                            getString(R.string.button_ap_title)
                        )
                    )
                }
            }else if(item.wifiSetMode==PriorModeEnum.BLUE_TOOTH.type){
                if (currentErrorMode!="BLE_VIEW_MODEL") {
                    mutableList.add(
                        TryAgainItem(
                            TryAgainItem.ICON_BLUETOOTH,
                            getString(R.string.add_with_bluetooth)
                        )
                    )
                }
            }
        }
        // The fallback runs only for an empty list and offers QR and Bluetooth, never AP. For
        // example, current mode `QR_CODE_VIEW_MODEL` gives Bluetooth alone. A non-empty list
        // holding only unrecognised modes gives an empty popup.
        if (configList.isEmpty()){
            if (currentErrorMode!="QR_CODE_VIEW_MODEL") {
                mutableList.add(
                    TryAgainItem(
                        TryAgainItem.ICON_QRCODE,
                        getString(R.string.config_qr_connect)
                    )
                )
            }
            if (currentErrorMode!="BLE_VIEW_MODEL") {
                mutableList.add(
                    TryAgainItem(
                        TryAgainItem.ICON_BLUETOOTH,
                        getString(R.string.add_with_bluetooth)
                    )
                )
            }
        }
        return mutableList
    }
}
