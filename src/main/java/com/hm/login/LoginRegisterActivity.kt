/*
 * Drives the email sign-up screen. Each edit of the password re-checks its length and character
 * combination, updating two rule icons and the register button's background. A tap on register
 * re-runs the checks and shows the first failure in a toast; otherwise it asks the view model to
 * register. A successful registration is followed by a login with the same email and password. It
 * navigates to the main screen only when both succeed.
 */
package com.hm.login

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.login.databinding.ActivityLoginRegisterBinding
import com.hm.login.viewmodel.LoginViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.inputbox.FrameInputBox
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import utlis.PasswordValidator

/**
 * 注册页
 */
class LoginRegisterActivity : BaseActivity<LoginViewModel, ActivityLoginRegisterBinding>() {

    /**
     * Holds the "account" intent extra, or an empty string when the extra is missing, and is only
     * used to prefill the email field.
     */
    private var account = ""
    override fun initView(savedInstanceState: Bundle?) {
        account = intent.getStringExtra("account").orEmpty()
        mViewBind.loginEmailInput.setText(account)
        // Fires on every edit, so the icons and button always match the current text. For example,
        // a 5-character entry sets both icons to unmet and turns the button background off.
        mViewBind.loginPasswordInput.setOnTextChangedListener(object : FrameInputBox.OnTextChangedListener {
            override fun onTextChanged(notEmpty: Boolean, length: Int) {
                isShowClearImage(notEmpty)

                val password = mViewBind.loginPasswordInput.getEditText()
                // The combination check runs only for 6 to 20 characters. Outside that range the
                // button is forced off without calling the validator.
                if (length in 6..20) {
                    mViewBind.loginPasswordLengthCheckIv.setBackgroundResource(R.drawable.ic_password_rule_met)
                    val isValidPassword = PasswordValidator.isValidPassword(password)
                    if (isValidPassword) {
                        mViewBind.loginPasswordCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_met)
                    } else {
                        mViewBind.loginPasswordCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_unmet)
                    }
                    updateLoginButtonBackground(isValidPassword)
                } else {
                    // 密码长度不符合条件
                    mViewBind.loginPasswordCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_unmet)
                    mViewBind.loginPasswordLengthCheckIv.setBackgroundResource(R.drawable.ic_password_rule_unmet)
                    updateLoginButtonBackground(false)
                }
            }
        })

        mViewBind.loginButtonRegister.setOnClickListener {
            handleRegisterButtonClick()
        }

        mViewBind.loginTitleBar.setOnBackButtonClickListener {
            goBackActivity()
        }
    }

    /**
     * Checks run in the order email empty, email format, then password rules, and stop at the
     * first failure. Nothing is sent to the view model until all of them pass.
     */
    private fun handleRegisterButtonClick() {
        val email = mViewBind.loginEmailInput.getEditText()
        val isEmailEmpty = mViewBind.loginEmailInput.getEditTextIsEmpty()
        val password = mViewBind.loginPasswordInput.getEditText()
        val isPasswordEmpty = mViewBind.loginPasswordInput.getEditTextIsEmpty()

        if (isEmailEmpty) {
            showToast(getString(R.string.login_account_empty))
            return
        }
        if (!mViewModel.isValidEmail(email)) {
            showToast(getString(R.string.login_email_invalid))
            return
        }
        // Both rules are evaluated before branching, so each failing rule gets its own failed icon
        // while one toast covers either case.
        val isValidLength = password.length in 6..20
        val isValidPassword = PasswordValidator.isValidPassword(password)
        if (!isValidLength || !isValidPassword) {
            if (!isValidLength){
                mViewBind.loginPasswordLengthCheckIv.setBackgroundResource(R.drawable.ic_password_rule_failed)
            }
            if (!isValidPassword){
                mViewBind.loginPasswordCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_failed)
            }
            showToast(getString(R.string.password_rule_failed))
            return
        }
        // The login call is nested in the register callback, so it starts only after registration
        // reports success. A login failure shows a generic error even though the account was
        // created.
        mViewModel.loginRegister(email, password) { registerSuccess, code ->
            if (registerSuccess) {
                mViewModel.loginAccount(email, AccountTypeEnum.EMAIL, password) { loginSuccess, loginCode ->
                    if (loginSuccess) {
                        // The success text is passed as the "registerSuccess" string extra to the
                        // route "/app/main_activity".
                        JumpManager.instance.build("/app/main_activity").withString("registerSuccess", getString(R.string.register_success)).go()
                    } else {
                        showToast(getString(R.string.operation_exception))
                    }
                }
            } else {
                // Any registration failure logs the returned code and shows the same message,
                // whatever the code.
                HmLogUtils.d("register fail $code")
                showToast(getString(R.string.register_failed))
            }
        }
    }

    private fun isShowClearImage(showIv: Boolean) {
        mViewBind.loginPasswordInput.showClearIv(showIv)
    }

    private fun showToast(message: String) {
        HmToast.createLoginToast(this, message, color = ContextCompat.getColor(this, R.color.toast_background))
    }

    private fun updateLoginButtonBackground(notEmpty: Boolean) {
        mViewBind.loginButtonRegister.setButtonBackground(notEmpty)
    }
}
