/*
 * Screen where the user picks the Wi-Fi network and password that go into a device-adding QR code.
 * initView reads dual-band support from the intent and prefills the current network and any saved
 * password. It also wires text watchers so that the Next button and the password clear and show
 * icons follow the field contents. Next opens a confirm popup, and only its confirm action routes
 * to the scan-QR screen with the name, password and any ConfigNetData. The view model comes from a
 * shared store keyed by the same string written to AddDeviceManager.currentModel.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelStoreOwner

import com.hm.addequipment.databinding.ActivityQrAddDeviceSelectWifiBinding
import com.hm.addequipment.utlis.AddDeviceManager
import com.hm.addequipment.view.BLEWifiListPopBottom
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.base.viewmodel.BaseViewModel
import com.hm.base.viewmodel.commonViewStore
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPopThreeTv
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.CurrentWifiInfo
import com.lxj.xpopup.XPopup

import utlis.KeyboardHelper

import view.applyBottomMarginIfNavigationBarVisible

class QrSelectWifiActivity :
    BaseActivity<BaseViewModel, ActivityQrAddDeviceSelectWifiBinding>() {
    private lateinit var keyBoarHelper: KeyboardHelper
    /**
     * Set only from the netUnitDual extra. When it is non-null, it is forwarded unchanged to the
     * next screen.
     */
    var configNet: ConfigNetData? = null

    /**
     * 设备是否支持双频，默认支持
     */
    private var supportDual = true
    override fun initView(savedInstanceState: Bundle?) {
        // The noSupport5G extra is read as the dual-band flag and defaults to true. A netUnitDual
        // parcel, when present, overrides it with its own supportDual.
        supportDual = intent.getBooleanExtra("noSupport5G", true)
        intent.getParcelableExtra<ConfigNetData>("netUnitDual")?.let {
            configNet = it
            supportDual = it.supportDual
        }
        mViewBind.nextBtn.applyBottomMarginIfNavigationBarVisible()
        AddDeviceManager.currentModel = "QR_CODE_VIEW_MODEL"

        if (supportDual) {
            mViewBind.only24GTv.visibility = View.GONE
            mViewBind.selectWifiIv.setImageResource(R.mipmap.ic_select_wifi_dual_band)
        } else {
            mViewBind.only24GTv.visibility = View.VISIBLE
            mViewBind.selectWifiIv.setImageResource(R.mipmap.ic_select_wifi_2g_only)
        }
        // Invoking CurrentWifiInfo with the application gives the phone's current SSID and whether
        // it is on 5 GHz.
        val currentWifiInfo = CurrentWifiInfo()(BaseApp.getApp())

        // Prefill is skipped only when the phone is on 5 GHz and the device is 2.4 GHz only. For
        // example, isIs5GHz true with supportDual false leaves both fields empty, and every other
        // combination fills in the name.
        if (!currentWifiInfo.isIs5GHz || supportDual) {
            mViewBind.wifiNameEt.setText(currentWifiInfo.ssid ?: "")
            if (!currentWifiInfo.ssid.isNullOrEmpty()) {
                // The password is looked up by SSID in the saved Wi-Fi map, so an unknown network
                // gives no password.
                val password = FileUtils.getWifiMap()[currentWifiInfo.ssid]
                mViewBind.wifiPasswordEt.setText(password)
                // Called directly because the text watchers are attached further down, so these
                // setText calls do not reach them.
                updateNextButtonState()
                upStateNextIvState(mViewBind.wifiPasswordEt.editableText)
            }
        }
        mViewBind.changeWifiBtn.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(BLEWifiListPopBottom(context = this) { newWifi ->
                    val pwd = FileUtils.getWifiMap()[newWifi]
                    // The watchers are attached by the time this runs. Clearing the field
                    // therefore updates the icons through the password watcher's afterTextChanged.
                    if (pwd.isNullOrEmpty()) {
                        mViewBind.wifiPasswordEt.setText("")
                    } else {
                        mViewBind.wifiPasswordEt.setText(pwd)
                        upStateNextIvState(mViewBind.wifiPasswordEt.editableText)
                    }
                    // Setting the name also fires the name watcher, which updates the button
                    // before the explicit call below.
                    mViewBind.wifiNameEt.setText(newWifi)
                    updateNextButtonState()
                })
                .show()
        }

        keyBoarHelper = KeyboardHelper()
        // The keyboard_offset dimension is truncated to whole pixels and passed with the root and
        // the password line to KeyboardHelper. onDestroy stops it for that same line.
        val distance = resources.getDimension(R.dimen.keyboard_offset).toInt()
        keyBoarHelper.controlKeyboardLayout(
            mViewBind.root,
            mViewBind.wifiPasswordLine,
            distance
        )

        mViewBind.wifiNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }
        })
        mViewBind.wifiPasswordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    upStateNextIvState(it)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }
        })
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.nextBtn.setOnClickListener {
            val wifiName = mViewBind.wifiNameEt.text.toString()
            val wifiPassword = mViewBind.wifiPasswordEt.text.toString()
            // This repeats the blank check of updateNextButtonState, so a blank name never opens
            // the popup. An empty password is allowed through.
            if (wifiName.isBlank()) {
                return@setOnClickListener
            }

            val wifiNameTips = getString(R.string.qr_wifi_name_format, wifiName)
            val wifiPasswordTips = getString(R.string.qr_wifi_password_format, wifiPassword)

            val pop = HmCenterPopThreeTv(
                this, CenterPopConfig(
                    getString(R.string.qr_wifi_confirm_title),
                    getString(R.string.qr_wifi_confirm_hint),
                    contentTwo = wifiNameTips,
                    contentThree = wifiPasswordTips,
                    resultListener = object : OnPopupResultListener {

                        override fun onCancel() {
                        }

                        // Only confirm navigates. Cancel leaves the user on this screen with both
                        // fields unchanged.
                        override fun onConfirm() {
                            val intent =
                                JumpManager.instance.build("/add_device/scan_qr_code_activity")
                                    .withString("addWifiName", wifiName)
                                    .withString("addWifiPsw", wifiPassword)
                            // netUnitDual is added only when this screen received one, so the scan
                            // screen gets the same config object.
                            configNet?.let { n ->
                                intent.withParcelable(
                                    "netUnitDual",
                                    n
                                )
                            }
                            intent.go()
                        }
                    }
                ))
            XPopup.Builder(this)
                .asCustom(pop)
                .show()
        }
        mViewBind.qrWifiPasswordClearIv.setOnClickListener {
            mViewBind.wifiPasswordEt.text.clear()
        }
        mViewBind.qrWifiPasswordHideIv.setOnClickListener {
            // The field counts as shown only when its input type equals the visible-password
            // variation exactly. Any other type, including the starting one, switches to showing.
            if (mViewBind.wifiPasswordEt.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mViewBind.wifiPasswordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mViewBind.qrWifiPasswordHideIv.setImageResource(R.drawable.ic_password_hidden)
            } else {
                mViewBind.wifiPasswordEt.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mViewBind.qrWifiPasswordHideIv.setImageResource(R.drawable.ic_password_visible)
            }
            // Puts the cursor back at the end of the text after the input type change.
            mViewBind.wifiPasswordEt.setSelection(mViewBind.wifiPasswordEt.text.length)
        }
    }

    /**
     * Shows the clear and show/hide icons, and the labels beside them, only while the password is
     * non-empty.
     */
    private fun upStateNextIvState(s: Editable) {
        if (s.isNotEmpty()) {
            mViewBind.qrWifiPasswordClearIv.visibility = View.VISIBLE
            mViewBind.qrWifiPasswordHideIv.visibility = View.VISIBLE
            // The words beside the two icons show and hide with them.
            mViewBind.root.findViewById<View>(R.id.wifiPasswordClearTv).visibility = View.VISIBLE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordHideTv).visibility = View.VISIBLE
        } else {
            mViewBind.qrWifiPasswordClearIv.visibility = View.GONE
            mViewBind.qrWifiPasswordHideIv.visibility = View.GONE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordClearTv).visibility = View.GONE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordHideTv).visibility = View.GONE
        }
    }

    /**
     * Next is enabled only for a non-blank SSID. The password is not checked here, even though
     * both field watchers call this.
     */
    private fun updateNextButtonState() {
        val ssid = mViewBind.wifiNameEt.text
        if (ssid.isNullOrBlank()) {
            mViewBind.nextBtn.isEnabled = false
            mViewBind.nextBtn.setBackgroundResource(R.drawable.bg_next_disabled)
        } else {
            mViewBind.nextBtn.isEnabled = true
            mViewBind.nextBtn.setBackgroundResource(R.drawable.bg_next_enabled)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the listener that initView started for the same password line.
        keyBoarHelper.stopListening(mViewBind.wifiPasswordLine)
    }

    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        // Uses the shared store under the key initView writes to AddDeviceManager.currentModel, so
        // other screens using that key get the same view model instances.
        return commonViewStore("QR_CODE_VIEW_MODEL", this)
    }
}
