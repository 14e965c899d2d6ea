/*
 * Collects the Wi-Fi name and password the device should join, then hands them to the countdown
 * page. The fields are prefilled from the last saved network. The change button opens a list
 * popup, and the chosen entry fills the name and any saved password. Text watchers keep the next
 * button enabled only while the name is not blank, and show the password icons and their labels
 * only while the password is non-empty. Next asks for confirmation in a dialog before navigating
 * with the name, the password and any ConfigNetData.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.hm.addequipment.databinding.ActivityApAddDeviceSelectWifiBinding
import com.hm.addequipment.view.APWifiListPopBottom
import com.hm.addequipment.viewmodel.AddDeviceAPViewModel
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.utils.FileUtils
import com.hm.base.viewmodel.commonViewStore
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPopThreeTv
import com.hm.toolconfig.pop.OnPopupResultListener
import view.applyBottomMarginIfNavigationBarVisible
import com.lxj.xpopup.XPopup

/**
 * 选择添加设备所需要连接的wifi
 *
 */
class AddDeviceApSelectWifiActivity : BaseActivity<AddDeviceAPViewModel, ActivityApAddDeviceSelectWifiBinding>() {
    /**
     * Read from the intent in initView and forwarded to the countdown page only when not null.
     */
    private var configNet: ConfigNetData? = null

    /**
     * Same key as AddDeviceApNetWordActivity, so both pages pass it to commonViewStore alike.
     */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        return commonViewStore("AP_VIEW_MODEL", this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        configNet = intent.getParcelableExtra("netUnitDual")
        val nextBtn = mViewBind.nextBtn
        nextBtn.applyBottomMarginIfNavigationBarVisible()
        // Prefill happens only when both the saved name and the saved password are non-blank; an
        // entry with an empty password fills nothing.
        val lastWifi = FileUtils.getLastWifi()
        if (lastWifi != null) {
            val (ssid, pwd) = lastWifi
            if (ssid.isNotBlank() && pwd.isNotBlank()) {
                // The text watchers are registered further down, so these setText calls trigger
                // none of them, and the button and icon state must be refreshed by hand.
                mViewBind.wifiNameEt.setText(ssid)
                mViewBind.wifiPasswordEt.setText(pwd)
                updateNextButtonState() // 确保按钮状态被更新
                val text = mViewBind.wifiPasswordEt.editableText
                upStateNextIvState(text)
            }
        }

        mViewBind.changeWifiBtn.setOnClickListener {
            // The popup reports the picked name; its password comes from the saved Wi-Fi map, and
            // an unknown or empty entry clears the password field.
            val popup = APWifiListPopBottom(this,mViewModel) { nameWifi->
                val pwdWifi = FileUtils.getWifiMap()[nameWifi]
                if (pwdWifi.isNullOrEmpty()) {
                    mViewBind.wifiPasswordEt.setText("")
                }
                else {
                    mViewBind.wifiPasswordEt.setText(pwdWifi)
                    val text = mViewBind.wifiPasswordEt.editableText
                    upStateNextIvState(text)
                }
                mViewBind.wifiNameEt.setText(nameWifi)
                updateNextButtonState()
            }

            XPopup.Builder(this).asCustom(popup).show()
        }
        mViewBind.wifiNameEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit of the name re-evaluates the next button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        mViewBind.wifiPasswordEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Calls the same check, which reads only the name, so the password never decides
            // whether next is enabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }
            override fun afterTextChanged(s: Editable?) {
                // Shows or hides the clear and visibility icons as the password becomes non-empty
                // or empty.
                s?.let { upStateNextIvState(it)}
            }
        })
        mViewBind.backBtn.setOnClickListener {
            finish()
        }

        mViewBind.nextBtn.setOnClickListener {
            val wifiName = mViewBind.wifiNameEt.text.toString()
            val wifiPsw = mViewBind.wifiPasswordEt.text.toString()
            // A blank name stops here with no feedback; an empty password is allowed and is shown
            // empty in the dialog.
            if (wifiName.isBlank()) {
                return@setOnClickListener
            }

            // The dialog echoes both the name and the password in plain text for the user to
            // check.
            val config = CenterPopConfig(
                title = getString(R.string.wifi_password_confirm_title),
                content = getString(R.string.wifi_confirm_check),
                contentTwo = getString(R.string.wifi_confirm_name, wifiName),
                contentThree = getString(R.string.wifi_password_confirm_message, wifiPsw),
                resultListener = object : OnPopupResultListener {
                    // Cancelling leaves the user on this page to edit the fields.
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        val path = "/add_device/add_device_countdown_activity"
                        val jump = JumpManager.instance.build(path)
                        jump.withString("addWifiName", wifiName)
                        jump.withString("addWifiPsw", wifiPsw)
                        configNet?.let {
                            jump.withParcelable("netUnitDual", it)
                        }

                        go(jump)
                    }
                }
            )

            val popView = HmCenterPopThreeTv(this, config)
            XPopup.Builder(this).asCustom(popView).show()
        }


        mViewBind.apWifiPasswordClearIv.setOnClickListener{
            // Clearing fires the password watcher, which hides the icons and their labels.
            mViewBind.wifiPasswordEt.text.clear()
        }
        mViewBind.apWifiPasswordHideIv.setOnClickListener{
            // The check matches only the bare visible-password variation set in the else branch;
            // any other input type, such as the class-plus-password value, is treated as hidden
            // and switched to visible.
            if (mViewBind.wifiPasswordEt.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                mViewBind.wifiPasswordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mViewBind.apWifiPasswordHideIv.setImageResource(R.drawable.ic_wifi_password_hidden)
            }else{
                mViewBind.wifiPasswordEt.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mViewBind.apWifiPasswordHideIv.setImageResource(R.drawable.ic_wifi_password_visible)
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // password.
            mViewBind.wifiPasswordEt.setSelection(mViewBind.wifiPasswordEt.text.length)
        }
    }

    /**
     * Toggles the two password icons together with their labels, looked up by id in the root view,
     * on whether the password has any characters.
     */
    private fun upStateNextIvState(text: Editable){
        if (text.length > 0){
            mViewBind.apWifiPasswordClearIv.visibility = View.VISIBLE
            mViewBind.apWifiPasswordHideIv.visibility = View.VISIBLE
            // The words beside the two icons show and hide with them.
            mViewBind.root.findViewById<View>(R.id.wifiPasswordClearTv).visibility = View.VISIBLE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordHideTv).visibility = View.VISIBLE
        }else{
            mViewBind.apWifiPasswordClearIv.visibility = View.GONE
            mViewBind.apWifiPasswordHideIv.visibility = View.GONE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordClearTv).visibility = View.GONE
            mViewBind.root.findViewById<View>(R.id.wifiPasswordHideTv).visibility = View.GONE
        }
    }

    /**
     * Enables next only when the name holds a non-whitespace character, and switches the
     * background to match.
     */
    private fun updateNextButtonState() {
        val wifiNameText = mViewBind.wifiNameEt.text
        if (!wifiNameText.isNullOrBlank()) {
            mViewBind.nextBtn.isEnabled = true
            mViewBind.nextBtn.setBackgroundResource(R.drawable.bg_button_next_enabled)
        } else {
            // 禁用按钮
            mViewBind.nextBtn.isEnabled = false
            mViewBind.nextBtn.setBackgroundResource(R.drawable.bg_button_next_disabled)
        }
    }
}
