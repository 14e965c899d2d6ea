/*
 * Lets the user share a group by typing another user's email account. The send button is enabled
 * only while the input holds non-blank text. Pressing it runs shareByAccount, which refuses the
 * user's own email and otherwise asks the group manager to invite the account. On success the
 * activity sets RESULT_OK and finishes; on failure it maps the SDK error code to a toast.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityDeviceShareUserNameBinding
import com.hm.resourcesmodule.R
import com.hm.saas.api.IHMGroupManager
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

class DeviceShareByAccountActivity : BaseActivity<BaseViewModel, ActivityDeviceShareUserNameBinding>() {

    private var groupId = ""
    /**
     * Created once at construction and used for the invite call.
     */
    private val groupManager: IHMGroupManager = HmSdk.getSdkInstance().newGroupManager()
    private var selfAccount = ""
    override fun initView(savedInstanceState: Bundle?) {
        groupId = intent.getStringExtra("groupId") ?: ""
        // The user's own email account, read once so shareByAccount can refuse an invite to
        // oneself.
        selfAccount =
            HmSdk.getSdkInstance().newUserInfoManager().getAccountByType(AccountTypeEnum.EMAIL)
        // Starts disabled because the field is empty on first display.
        mViewBind.deviceShareUsernameBtn.isEnabled = false
        mViewBind.deviceShareUsernameBtn.setBackgroundResource(R.drawable.bg_button_next_disabled)
        mViewBind.deviceShareUsernameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Resets to the disabled look before each edit; onTextChanged then sets the final
                // state right after.
                mViewBind.deviceShareUsernameBtn.setBackgroundResource(R.drawable.bg_button_next_disabled)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input such as "   " counts as empty and keeps the button
                // disabled.
                if (s.toString().trim().isNotEmpty()) {
                    mViewBind.deviceShareUsernameBtn.isEnabled = true
                    mViewBind.deviceShareUsernameBtn.setBackgroundResource(R.drawable.bg_button_selected)
                } else {
                    mViewBind.deviceShareUsernameBtn.isEnabled = false
                    mViewBind.deviceShareUsernameBtn.setBackgroundResource(R.drawable.bg_button_next_disabled)
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mViewBind.deviceShareUsernameBtn.setOnClickListener {
            shareByAccount { isSuccess, failedCode ->
                if (isSuccess) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Only these two error codes get their own messages; every other code shows
                    // the generic failure text.
                    if (failedCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                        HmToast.createLoginToast(this, getString(R.string.share_account_not_exist))
                    } else if (failedCode == ErrorEnum.USERISINGROUP.intValue()) {
                        HmToast.createLoginToast(this, getString(R.string.share_user_already_in_group))
                    } else {
                        HmToast.createLoginToast(this, getString(R.string.share_failed_generic))
                    }
                }
            }
        }
    }

    /**
     * Invites the account typed in the field to groupId as an email account and reports the
     * outcome through isShareByAccount as a success flag plus a code. The text is compared
     * untrimmed with the user's own account, and a match shows a toast and returns without showing
     * loading or calling the callback.
     */
    fun shareByAccount(isShareByAccount: ((Boolean, Int) -> Unit)) {
        val account = mViewBind.deviceShareUsernameInput.text.toString()
        if (selfAccount == account) {
            HmToast.createLoginToast(this, BaseApp.getApp().getString(R.string.share_to_self_invalid))
            return
        }
        // Each callback path below dismisses this loading indicator before reporting.
        showLoading("")
        groupManager.inviteUserToGroupByAccount(
            groupId,
            account,
            AccountTypeEnum.EMAIL,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoading()
                    HmLogUtils.d(TAG, "on error shareByAccount$errorCode")
                    isShareByAccount.invoke(false, errorCode)
                }

                override fun onSuccess() {
                    dismissLoading()
                    HmLogUtils.d(TAG, "on success shareByAccount")
                    // The click handler reads only isSuccess on this path, so the code passed here
                    // is not used.
                    isShareByAccount.invoke(true, 200)
                }
            })
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.deviceShareUsernameTitle
    }
}
