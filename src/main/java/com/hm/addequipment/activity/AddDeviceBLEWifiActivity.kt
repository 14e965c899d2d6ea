/*
 * Collects the Wi-Fi name and password that a BLE device will be given, then hands them on to the
 * countdown screen. initView fills the fields from the phone's current Wi-Fi and the saved
 * password map, then wires the popups, text watchers and buttons. The watchers keep the next
 * button and the password icons in step with the text. Next opens a confirmation popup, and
 * confirming it navigates on. The keyboard helper set up in initView is stopped in onDestroy.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelStoreOwner

import com.evlevio.smarthome.viewer.bean.BLEModel
import com.hm.addequipment.databinding.ActivityBleAddDeviceSelectWifiBinding
import com.hm.addequipment.view.BLEWifiListPopBottom
import com.hm.addequipment.viewmodel.AddDeviceBLEViewModel
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.base.viewmodel.commonViewStore
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPopThreeTv
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.view.ClickCountListener
import com.hm.utils.CurrentWifiInfo
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.saas.bean.ConfigNetData

import com.lxj.xpopup.XPopup

import unnamed.inputPop

import utlis.KeyboardHelper

import view.applyBottomMarginIfNavigationBarVisible

class AddDeviceBLEWifiActivity : BaseActivity<AddDeviceBLEViewModel, ActivityBleAddDeviceSelectWifiBinding>() {

    /**
     * Read from the "noSupport5G" extra, true when absent. When true, the 2.4G-only note is hidden
     * and a 5 GHz current network is still prefilled. It is forwarded under the same key.
     */
    var supportDual = true
    /**
     * Taken from the intent in initView. Navigation on confirm happens only when this is non-null,
     * since it runs inside bleModel?.apply.
     */
    var bleModel: BLEModel? = null
    /**
     * Assigned in initView and used in onDestroy, so initView must have run before the activity is
     * destroyed.
     */
    private lateinit var keyBoarHelper: KeyboardHelper
    /**
     * Opens a text input popup. The confirmed text goes into wifiNameEt, whose watcher then
     * re-checks the next button.
     */
    private val inputSSIDClick = ClickCountListener(clickRunnable = {
        this@AddDeviceBLEWifiActivity.inputPop(
            "请输入wifi名称:",
            "pls input Wifi Name",
            onConfirm = {
                mViewBind.wifiNameEt.setText(it)
            }
        )
    })

    /**
     * The ViewModel comes from the owner returned here, keyed "BLE_VIEW_MODEL", not from this
     * activity's own store.
     */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        return commonViewStore("BLE_VIEW_MODEL", this)
    }

    /**
     * Shows the clear and visibility icons and their labels only when the password is non-empty.
     * For example, "" hides all four views and "a" shows them.
     */
    private fun upStateNextIvState(editText: Editable) {
        if (editText.length > 0) {
            // 显示清除和可见按钮
            mViewBind.bleWifiPasswordClearIv.visibility = View.VISIBLE
            mViewBind.bleWifiPasswordHideIv.visibility = View.VISIBLE
            // The words beside the two icons show and hide with them.
            mViewBind.root.findViewById<View>(R.id.wifiPasswordClearTv).visibility = View.VISIBLE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordHideTv).visibility = View.VISIBLE
        } else {
            // 隐藏清除和可见按钮
            mViewBind.bleWifiPasswordClearIv.visibility = View.GONE
            mViewBind.bleWifiPasswordHideIv.visibility = View.GONE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordClearTv).visibility = View.GONE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordHideTv).visibility = View.GONE
        }
    }

    /**
     * Only the name is checked: "  " disables the button, and any non-blank name enables it even
     * with an empty password.
     */
    private fun updateNextButtonState() {
        if (mViewBind.wifiNameEt.text.isNullOrBlank()) {
            // 验证失败时，禁用按钮
            mViewBind.nextBtn.isEnabled = false
            mViewBind.nextBtn.setBackgroundResource(R.drawable.bg_button_next_disabled)
        } else {
            // 验证通过，启用按钮
            mViewBind.nextBtn.isEnabled = true
            mViewBind.nextBtn.setBackgroundResource(R.drawable.bg_button_next_enabled)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        supportDual = intent.getBooleanExtra("noSupport5G", true)
        mViewBind.nextBtn.applyBottomMarginIfNavigationBarVisible()
        bleModel = intent.getParcelableExtra("bleModel")
        if (supportDual) {
            mViewBind.only24GTv.visibility = View.GONE
            mViewBind.selectWifiIv.setImageResource(R.mipmap.ic_select_wifi_both_bands)
        } else {
            mViewBind.only24GTv.visibility = View.VISIBLE
            mViewBind.selectWifiIv.setImageResource(R.mipmap.ic_select_wifi_only_2g)
        }

        // Prefill happens only when the current network is not 5 GHz or the device takes both
        // bands. For example, a 5 GHz network with supportDual false leaves both fields as the
        // layout set them.
        val wifiInfo = CurrentWifiInfo().invoke(BaseApp.app)
        if (!wifiInfo.isIs5GHz || supportDual) {
            mViewBind.wifiNameEt.setText(wifiInfo.ssid ?: "")
            if (!wifiInfo.ssid.isNullOrEmpty()) {
                // Looks up the saved password by SSID and falls back to "" when none is stored.
                val password = FileUtils.getWifiMap()[wifiInfo.ssid] ?: ""
                mViewBind.wifiPasswordEt.setText(password)
                // The text watchers are added further down, so these setText calls do not fire
                // them, and both states are refreshed by hand here.
                updateNextButtonState()
                val editable = mViewBind.wifiPasswordEt.editableText
                upStateNextIvState(editable)
            }
        }
        mViewBind.selectWifiContentTv.setOnClickListener(inputSSIDClick)
        mViewBind.changeWifiBtn.setOnClickListener {
            // The popup's callback receives the chosen SSID. It fills the password from the saved
            // map, or clears it when none is stored, then sets the name and refreshes the button.
            XPopup.Builder(this)
                .asCustom(
                    BLEWifiListPopBottom(
                        this,
                        supportDual
                    ) {
                        // 从 wifiMap 中获取密码
                        val password = FileUtils.getWifiMap()[it] ?: ""
                        if (password.isNotEmpty()) {
                            mViewBind.wifiPasswordEt.setText(password)
                            val editable = mViewBind.wifiPasswordEt.editableText
                            upStateNextIvState(editable)
                        } else {
                            mViewBind.wifiPasswordEt.setText("")
                        }
                        mViewBind.wifiNameEt.setText(it)
                        updateNextButtonState()
                    })
                .show()
        }
        keyBoarHelper = KeyboardHelper()
        // The dimension is truncated to whole pixels before it is passed to the helper along with
        // the root and the password line.
        val keyHeight = resources.getDimension(R.dimen.keyboard_lift_height).toInt()
        keyBoarHelper.controlKeyboardLayout(mViewBind.root, mViewBind.wifiPasswordLine, keyHeight)
        // Any edit of the name, including setText calls, re-evaluates the next button.
        mViewBind.wifiNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mViewBind.wifiPasswordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Password edits also re-run the button check, although the rule looks only at the
            // name.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, so clearing the field, even through setText(""), hides the
                // icons again.
                s?.let {
                    upStateNextIvState(it)
                }

            }
        })
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.nextBtn.setOnClickListener {
            val wifiName = mViewBind.wifiNameEt.text.toString()
            val wifiPassword = mViewBind.wifiPasswordEt.text.toString()

            // Repeats the blank-name rule that already disables the button, so a blank name never
            // reaches the popup.
            if (wifiName.isNullOrBlank()) {
                return@setOnClickListener
            }
            // The name, the password and the check text end up in contentTwo, contentThree and
            // content of the popup config respectively.
            val leftBtnText = getString(R.string.wifi_confirm_name, wifiName);

            val messageText = getString(R.string.wifi_password_confirm_message, wifiPassword)

            val titleText = getString(R.string.wifi_password_confirm_title)
            val rightBtnText = getString(R.string.wifi_confirm_check)

            val options = object : OnPopupResultListener {
                override fun onCancel() {
                }

                // Cancel does nothing and leaves the user on this screen. Confirm passes the name,
                // password, flag and bleModel to the countdown route.
                override fun onConfirm() {

                    bleModel?.apply {
                        val jumpIntent = JumpManager.getInstance()
                            .build("/add_device/add_device_bt_countdown_activity")
                            .withString("addWifiName", wifiName)
                            .withString("addWifiPsw", wifiPassword)
                            .withBoolean("noSupport5G", supportDual)
                            .withParcelable("bleModel", this)
                        // netUnitDual is copied from this activity's intent only when present, so
                        // the next screen gets it only if this one did.
                        val netUnitDual = this@AddDeviceBLEWifiActivity.intent
                            .getParcelableExtra<ConfigNetData>("netUnitDual")
                        if (netUnitDual != null) {
                            jumpIntent.withParcelable("netUnitDual", netUnitDual)
                        }
                        jumpIntent.go()
                    }
                }
            }
            val config = CenterPopConfig(
                title = titleText,
                content = rightBtnText,
                contentThree = messageText,
                contentTwo = leftBtnText,
                resultListener = options
            )
            val customPop =
                HmCenterPopThreeTv(this@AddDeviceBLEWifiActivity, config)
            XPopup.Builder(this@AddDeviceBLEWifiActivity)
                .asCustom(customPop).show()
        }
        mViewBind.bleWifiPasswordClearIv.setOnClickListener {
            val editable = mViewBind.wifiPasswordEt.text
            // Empties the password in place. The password watcher then hides the icons.
            editable.clear()
        }
        mViewBind.bleWifiPasswordHideIv.setOnClickListener {
            // The check is an exact match with the bare visible-password variation. The else
            // branch sets exactly that value, so the next tap sees it and switches back to class
            // text plus password variation.
            if (mViewBind.wifiPasswordEt.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mViewBind.wifiPasswordEt.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mViewBind.bleWifiPasswordHideIv.setImageResource(R.drawable.ic_wifi_password_hidden)
            } else {
                mViewBind.wifiPasswordEt.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mViewBind.bleWifiPasswordHideIv.setImageResource(R.drawable.ic_wifi_password_visible)
            }
            // Puts the cursor back at the end of the text after the input type has been replaced.
            mViewBind.wifiPasswordEt.setSelection(mViewBind.wifiPasswordEt.text.length)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the keyboard listener from the same password line it was attached to in
        // initView.
        keyBoarHelper.stopListening(mViewBind.wifiPasswordLine)
    }
}
