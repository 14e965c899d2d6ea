/*
 * Shows the password step of email login for an account passed in through the intent extra
 * "account". The password box's text listener keeps the clear icon and the login button's look in
 * step with the input. The forgot-password link opens the reset route with the same account, and
 * the login button validates the fields before calling LoginViewModel.loginAccount. A successful
 * login opens the main activity route; failures are mapped to toasts by error code.
 */
package com.hm.login

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.base.utils.ex.TRAN_STATUS_BAR
import com.hm.login.databinding.ActivityLoginLoginBinding
import com.hm.login.viewmodel.LoginViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.inputbox.FrameInputBox
import com.hm.widget.toast.HmToast

class LoginLgActivity : BaseActivity<LoginViewModel, ActivityLoginLoginBinding>() {

    /**
     * Holds the intent's account, or an empty string when the extra is missing; it is passed on to
     * the reset page.
     */
    private var account: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化视图
        account = intent.getStringExtra("account") ?: ""
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.loginAccountTv.setText(account)
        mViewBind.loginPasswordInput.setOnTextChangedListener(object :
            FrameInputBox.OnTextChangedListener {
            override fun onTextChanged(hasText: Boolean, length: Int) {
                isShowClearImage(hasText)
                updateLoginButtonIfNeeded()
            }
        });
        with(mViewBind) {
            loginForgotPassword.setTextColor(getColor(R.color.accent))
            loginButtonLogin.setOnClickListener {
                handleRegisterButtonClick()
            }
            loginForgotPassword.setOnClickListener {
                JumpManager.instance.build("/login/login_reset_activity")
                    .withString("account", account)
                    .go()
            }
        }
    }

    private fun isShowClearImage(hasText: Boolean) {
        mViewBind.loginPasswordInput.showClearIv(hasText)
    }

    override fun statusBarType(): Int {
        return TRAN_STATUS_BAR
    }

    private fun handleRegisterButtonClick() {
        // The account is re-read from the on-screen field. The checks run in order (empty account,
        // invalid email, then empty password), and each one stops with its own toast before any
        // login request.
        val account = mViewBind.loginAccountTv.text.toString()
        val isEnable = account.length == 0
        val password = mViewBind.loginPasswordInput.getEditTextIsEmpty()
        val text = mViewBind.loginPasswordInput.getEditText()
        if (isEnable) {
            // 输入账号为空提示

            showToast(getString(R.string.login_account_empty))
            return
        }
        if (!mViewModel.isValidEmail(account)) {
            showToast(getString(R.string.login_email_invalid))
            return
        }

        if (password) {
            // 输入密码为空提示
            showToast(getString(R.string.login_password_empty))
            return
        }
        mViewModel.loginAccount(
            account,
            AccountTypeEnum.EMAIL,
            text
        ) { isSuccess, errorCode ->
            if (isSuccess) {
                // 登录成功，跳转到主页面
                JumpManager.instance.build("/app/main_activity").go()
            } else {
                val userAccountPwdErr = ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()
                // Only the account-or-password error code gets the wrong-credentials message; a
                // null code or any other code shows the generic operation-exception toast.
                if (errorCode == null || errorCode != userAccountPwdErr) {
                    showToast(
                        getString(R.string.operation_exception)
                    )
                } else {
                    showToast(getString(R.string.login_account_or_password_wrong))
                }

            }
        }
    }


    private fun updateLoginButtonIfNeeded() {
        val hasPassword = mViewBind.loginPasswordInput.getEditTextIsEmpty()
        val hasAccount =
            mViewBind.loginAccountTv.text.toString().isNotEmpty()
        // The button is highlighted only when getEditTextIsEmpty reports false and the account
        // text is non-empty; every other combination passes false.
        when {
            !hasPassword && hasAccount
            -> {
                // 密码和账号都不为空时，更新登录按钮背景
                updateLoginButtonBackground(true)
            }

            hasPassword && !hasAccount -> {
                updateLoginButtonBackground(
                    false
                )
            }

            else -> {
                updateLoginButtonBackground(false)
            }
        }
    }

    // 显示Toast方法，显示消息
    private fun showToast(message: String) {
        HmToast.createLoginToast(
            this,
            message,
            color = ContextCompat.getColor(this,R.color.toast_background)
        )
    }

    private fun updateLoginButtonBackground(hasText: Boolean) {
        mViewBind.loginButtonLogin.setButtonBackground(hasText)
    }

}
