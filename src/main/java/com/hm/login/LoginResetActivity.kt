/*
 * Drives the password reset screen, which needs an email, an emailed verification code and a new
 * password. Text listeners on all three inputs call a shared check. That check updates the two
 * password-rule icons and turns the confirm button on only when the password passes and the other
 * two fields are non-empty. Tapping the code field's label requests a code and starts a countdown
 * on success. The confirm tap re-validates in a fixed order, calls the view model's reset and, on
 * success, opens the password login page for that email.
 */
package com.hm.login

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.jumpToLoginInputPWDPage
import com.hm.login.databinding.ActivityLoginResetBinding
import com.hm.login.viewmodel.LoginViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.inputbox.FrameInputBox
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import utlis.PasswordValidator

/**
 * 重置密码页
 */
class LoginResetActivity : BaseActivity<LoginViewModel, ActivityLoginResetBinding>() {
    /**
     * Holds the "account" intent extra, or an empty string when it is absent, and only prefills
     * the email field.
     */
    private var account = ""
    override fun initView(savedInstanceState: Bundle?) {
        account = intent.getStringExtra("account").orEmpty()
        mViewBind.loginEmailInput.setText(account)

        // All three listeners share updateLoginButtonIfNeeded because the button state depends on
        // every field, so an edit to any one of them must refresh it.
        mViewBind.loginResetPasswordInput
            .setOnTextChangedListener(object : FrameInputBox.OnTextChangedListener {
                override fun onTextChanged(notEmpty: Boolean, length: Int) {
                    isShowClearImage(notEmpty)
                    updateLoginButtonIfNeeded()
                }
            })
        mViewBind.loginResetCode
            .setOnTextChangedListener(object : FrameInputBox.OnTextChangedListener {
                override fun onTextChanged(notEmpty: Boolean, length: Int) {
                    updateLoginButtonIfNeeded()
                }
            })
        mViewBind.loginEmailInput
            .setOnTextChangedListener(object : FrameInputBox.OnTextChangedListener {
                override fun onTextChanged(notEmpty: Boolean, length: Int) {
                    updateLoginButtonIfNeeded()
                }
            })

        // A code is requested only for a non-empty email. The format is not checked here, so a
        // malformed address still reaches the view model.
        mViewBind.loginResetCode.setLabelOnClick {
            val email = mViewBind.loginEmailInput.getEditText()
            if (email.isNotEmpty()) {
                mViewModel.isVerifyCodeValid(email, AccountTypeEnum.EMAIL, VerifyCodeTypeEnum.RESETPSWD, VerifyCodePlatEnum.EMAILSDK) { isValidVerifyCode, code ->
                    if (isValidVerifyCode){
                        // The countdown starts only when the callback reports success, so a failed
                        // request leaves the label available for another try.
                        mViewBind.loginResetCode.startCountDown()
                    } else{
                        // Uses the application's string and a plain toast, unlike the styled login
                        // toast used elsewhere on this screen.
                        HmToast.createToast(BaseApp.app.getString(R.string.verify_code_send_failed))
                    }
                    HmLogUtils.d("LoginResetActivity", "reset $isValidVerifyCode code $code")
                }
            }
        }

        mViewBind.loginButtonLogin.setOnClickListener {
            handleRegisterButtonClick()
        }

        mViewBind.loginTitleBar.setOnBackButtonClickListener {
            goBackActivity()
        }
    }

    /**
     * Checks stop at the first failure in this order: email empty, email format, code empty,
     * password empty, then password length and combination.
     */
    private fun handleRegisterButtonClick() {
        val email = mViewBind.loginEmailInput.getEditText()
        val isEmailEmpty = mViewBind.loginEmailInput.getEditTextIsEmpty()
        // Holds whether the new password field is empty; the verification code field is checked
        // separately below.
        val isCodeEmpty = mViewBind.loginResetPasswordInput.getEditTextIsEmpty()
        val password = mViewBind.loginResetPasswordInput.getEditText()

        if (isEmailEmpty) {
            showToast(getString(R.string.login_account_empty))
            return
        }
        if (!mViewModel.isValidEmail(email)) {
            showToast(getString(R.string.login_email_invalid))
            return
        }
        if (mViewBind.loginResetCode.getEditTextIsEmpty()){
            showToast(getString(R.string.verify_code_empty))
            return
        }
        if (isCodeEmpty) {
            showToast(getString(R.string.login_password_empty))
            // An empty password marks both rule icons as failed, since neither rule can be met.
            mViewBind.loginResetCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_failed)
            mViewBind.loginResetLengthCheckIv.setBackgroundResource(R.drawable.ic_password_rule_failed)
            return
        }
        val isValidLength = password.length in 6..20
        val isValidPassword = PasswordValidator.isValidPassword(password)
        // Both rules are tested before branching, so each failing rule gets its own failed icon
        // under one shared toast.
        if (!isValidLength || !isValidPassword) {
            if (!isValidLength) {
                mViewBind.loginResetLengthCheckIv.setBackgroundResource(R.drawable.ic_password_rule_failed)
            }
            if (!isValidPassword) {
                mViewBind.loginResetCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_failed)
            }
            showToast(getString(R.string.password_rule_failed))
            return
        }

        // The code is read only after every check passes. It is sent with the email, the new
        // password and the email platform type.
        val verifyCode = mViewBind.loginResetCode.getEditText()
        mViewModel.resetPassword(email, AccountTypeEnum.EMAIL, password, verifyCode, VerifyCodePlatEnum.EMAILSDK) { success, errorCode ->
            if (success) {
                showToast(getString(R.string.password_reset_success))
                jumpToLoginInputPWDPage(email)
            } else {
                // Only the verification-code-not-exist error gets its own message. A null code or
                // any other value falls through to the generic one.
                if (errorCode != null && errorCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()){
                    showToast(getString(R.string.verify_code_not_exist))
                } else{
                    showToast(getString(R.string.operation_exception))
                }
            }
        }
    }

    private fun isShowClearImage(showIv: Boolean) {
        mViewBind.loginResetPasswordInput.showClearIv(showIv)
    }

    private fun showToast(message: String) {
        HmToast.createLoginToast(this, message, color = ContextCompat.getColor(this, R.color.toast_background))
    }

    private fun updateLoginButtonBackground(notEmpty: Boolean) {
        mViewBind.loginButtonLogin.setButtonBackground(notEmpty)
    }

    /**
     * Recomputes the rule icons and button background from the current field contents. A
     * 4-character password sets both icons to unmet and keeps the button off even when code and
     * email are filled. An 8-character password that passes the validator, with both other fields
     * non-empty, turns it on.
     */
    private fun updateLoginButtonIfNeeded() {
        val password = mViewBind.loginResetPasswordInput.getEditText()
        val passwordLength = password.length
        val isCodeEmpty = mViewBind.loginResetCode.getEditTextIsEmpty()
        val isEmailEmpty = mViewBind.loginEmailInput.getEditTextIsEmpty()
        val isValidPassword = when (passwordLength) {
            in 6..20 -> {
                mViewBind.loginResetLengthCheckIv.setBackgroundResource(R.drawable.ic_password_rule_met)
                val isValidPassword = PasswordValidator.isValidPassword(password)
                if (isValidPassword) {
                    mViewBind.loginResetCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_met)
                } else {
                    mViewBind.loginResetCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_unmet)
                }
                isValidPassword
            }

            else -> {
                mViewBind.loginResetCombinationCheckIv.setBackgroundResource(R.drawable.ic_password_rule_unmet)
                mViewBind.loginResetLengthCheckIv.setBackgroundResource(R.drawable.ic_password_rule_unmet)
                false
            }
        }
        // Email format is not checked here, so the button can turn on for a malformed address. The
        // tap handler still rejects it.
        if (isValidPassword && !isCodeEmpty && !isEmailEmpty) {
            updateLoginButtonBackground(true)
        } else {
            updateLoginButtonBackground(false)
        }
    }

}
