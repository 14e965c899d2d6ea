/*
 * Handles the delete-account button. It first checks the device list held by the group manager.
 * With no devices, it opens a two-button confirmation popup whose confirm action asks the view
 * model to delete the account. On success it shows a toast, opens the login page and clears the
 * activity stack. With devices present, it only shows a one-button notice and makes no request.
 */
package com.hm.mine.activity

import android.os.Bundle
import com.hm.HmSdk
import com.hm.base.AppManager
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.jumpToLoginPage
import com.hm.mine.databinding.ActivityMineSetCancelAccountBinding
import com.hm.mine.model.MineSettingViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.widget.toast.HmToast

class MineSetCancelAccountActivity : BaseActivity<MineSettingViewModel, ActivityMineSetCancelAccountBinding>() {

    /**
     * Obtained once when the activity is constructed and reused for every button press, so each
     * press rereads the current device list.
     */
    private val groupManager = HmSdk.sdkInstance.newGroupManager()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.mineSetCancelAccountBtn.setOnClickListener {
            // The account can only be deleted once no devices are bound to it
            if (groupManager.getDeviceList().isEmpty()) {
                // The popup's left button leaves the account untouched, and only its right button
                // starts deletion.
                com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(
                        HmCenterPop(
                            this, CenterPopConfig(
                                content = BaseApp.app.getString(R.string.account_cancel_pop_content),
                                leftText = BaseApp.app.resources.getString(R.string.cancel),
                                rightText = BaseApp.app.resources.getString(R.string.account_cancel_confirm),
                                resultListener = object : OnPopupResultListener {
                                    override fun onConfirm() {
                                        // Only the success flag is used; the callback's second
                                        // value is ignored, so a failure always shows the same
                                        // generic toast.
                                        mViewModel.deleteAccount { isSuccess, _ ->
                                            if (isSuccess) {
                                                HmToast.createToast(getString(R.string.account_cancel_success))
                                                // The login page is opened before the stack is
                                                // cleared, so the login screen exists before this
                                                // screen is cleared with the stack.
                                                jumpToLoginPage()
                                                // canonicalName is nullable for local or anonymous
                                                // classes, so the clearStack call is skipped if it
                                                // is null.
                                                MineSetCancelAccountActivity::class.java.canonicalName?.let {
                                                    AppManager.instance.clearStack(it, true)
                                                }
                                            } else {
                                                HmToast.createToast(getString(R.string.account_cancel_failed))
                                            }
                                        }
                                    }

                                    // Cancelling sends no request.
                                    override fun onCancel() {

                                    }

                                }
                            )
                        )
                    ).show()
            } else {
                // Shown when at least one device is still bound; no deletion request is made on
                // this path.
                com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(
                        HmCenterPopOneButton(
                            this, config = CenterPopConfig(
                                content = BaseApp.app.getString(R.string.account_cancel_has_devices),
                                rightText = BaseApp.app.resources.getString(R.string.got_it),
                                resultOneListener = object : OnOneButtonPopupResultListener {
                                    // The entered text is ignored and no action follows the
                                    // button.
                                    override fun onConfirm(etText: String?) {

                                    }
                                }
                            )
                        )
                    ).show()
            }
        }
    }
}
