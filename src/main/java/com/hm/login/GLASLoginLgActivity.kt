/*
 * Password step of email login: the account arrives as the "account" intent extra and is shown in
 * the account field. Password edits drive the clear icon and the login button background. The
 * login click checks the account, its email format and the password, then passes them to the view
 * model, whose callback leads either to the main screen or to an error toast. Forgot-password
 * forwards the account to the reset screen.
 */
package com.hm.login

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.login.databinding.ActivityLoginLoginGlasBinding
import com.hm.login.viewmodel.LoginViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.inputbox.FrameInputBox
import com.hm.widget.toast.HmToast

class GLASLoginLgActivity : BaseActivity<LoginViewModel, ActivityLoginLoginGlasBinding>() {
    private var account: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which the login click then rejects with the
        // empty-account toast.
        account = intent.getStringExtra("account") ?: ""
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.loginAccountTv.setText(account)
        mViewBind.loginPasswordInput.setOnTextChangedListener(object :
            FrameInputBox.OnTextChangedListener {
            override fun onTextChanged(isNotEmpty: Boolean, length: Int) {
                isShowClearImage(isNotEmpty)
                updateLoginButtonIfNeeded()
            }
        })
        mViewBind.loginForgotPassword.setTextColor(getColor(R.color.accent))
        mViewBind.loginButtonLogin.setOnClickListener {
            handleRegisterButtonClick()
        }
        mViewBind.loginForgotPassword.setOnClickListener {
            // This passes the account taken from the intent, not the current text of the account
            // field.
            val jump = JumpManager.instance.build("/login/login_reset_activity")
            jump.withString("account", account).go()
        }
    }

    /**
     * Checks stop at the first failure, so an empty account shows only its own toast even if the
     * password is empty too.
     */
    private fun handleRegisterButtonClick() {
        val username = mViewBind.loginAccountTv.text.toString()
        val isEmpty = mViewBind.loginPasswordInput.getEditTextIsEmpty()
        val pwd = mViewBind.loginPasswordInput.getEditText()

        if (username.isEmpty()) {
            showToast(getString(R.string.login_account_empty))
            return
        }

        if (mViewModel.isValidEmail(username).not()) {
            showToast(getString(R.string.login_email_invalid))
            return
        }

        if (isEmpty) {
            showToast(getString(R.string.login_password_empty))
            return
        }
        mViewModel.loginAccount(username, AccountTypeEnum.EMAIL, pwd) { success, errorCode ->
            if (success) {
                JumpManager.instance.build("/app/main_activity").go()
            } else {
                val accountPwdErr = ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()
                // A null code or any code other than the account/password error shows the generic
                // toast.
                if (errorCode == null || errorCode != accountPwdErr) {
                    showToast(getString(R.string.operation_exception))
                } else {
                    showToast(getString(R.string.login_account_or_password_wrong))
                }
            }
        }
    }

    private fun isShowClearImage(isNotEmpty: Boolean) {
        mViewBind.loginPasswordInput.showClearIv(isNotEmpty)
    }

    private fun showToast(message: String) {
        HmToast.createLoginToast(this, message, color = ContextCompat.getColor(this, R.color.toast_background))
    }

    /**
     * The background is enabled only when both the password and the account are non-empty. For
     * example, a filled account with an empty password reaches the last branch and is disabled.
     * This runs only on password edits.
     */
    private fun updateLoginButtonIfNeeded() {
        val isEmpty = mViewBind.loginPasswordInput.getEditTextIsEmpty()
        val userNameSize = mViewBind.loginAccountTv.text.toString().length > 0
        if (!isEmpty && userNameSize) {
            updateLoginButtonBackground(true)
        } else if (isEmpty && !userNameSize) {
            updateLoginButtonBackground(false)
        } else {
            updateLoginButtonBackground(false)
        }
    }

    private fun updateLoginButtonBackground(isEnable: Boolean) {
        mViewBind.loginButtonLogin.setButtonBackground(isEnable)
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleTv
    }
}
