/*
 * Checks sign-up input locally and wraps the user-info manager's account calls for the UI:
 * verification code, registration, login, registration lookup and password reset. Each async
 * method shows the loading dialog and passes its request, with an anonymous callback, to the
 * single manager held by this view model. In either branch it dismisses the dialog and reports to
 * the caller's lambda as (true, SUCCESS) or (false, the SDK's error code). Only a successful login
 * writes state, to default MMKV and to Temp, before the caller is told.
 */
package com.hm.login.viewmodel

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.hm.HmSdk
import com.hm.base.constant.Temp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.saas.api.IHMUserInfoManager
import com.hm.saas.callback.IGetUserIdCallback
import com.hm.utils.HmLogUtils
import com.tencent.mmkv.MMKV

class LoginViewModel : BaseViewModel() {
    /**
     * Created once per view model from the SDK singleton and shared by every request method below.
     */
    private val userManager: IHMUserInfoManager = HmSdk.sdkInstance.newUserInfoManager()

    private val loadingHint = ""

    companion object {
        /**
         * Lets success and failure share the (Boolean, Int) callback shape; error branches pass
         * the SDK's own code in place of this value.
         */
        const val SUCCESS = 200
    }

    /**
     * Format is checked before equality, so a badly formed password reports its format even when
     * the confirmation also differs; the confirmation is only compared, never format-checked.
     */
    fun isPasswordValid(password: String, confirmPassword: String): Boolean {
        return when {
            !isValidPassword(password) -> {
                println("密码格式无效")
                false
            }
            !(arePasswordsEqual(password, confirmPassword)) -> {
                println("两次密码不一致")
                false
            }
            else -> true
        }
    }

    fun isValidEmail(email: String): Boolean {
        // matches needs the whole string to fit: a local part of letters, digits or ._%+-, one @,
        // a domain of letters, digits, dots or hyphens, then a dot and two or more letters,
        // optionally followed by one more such dot part.
        val emailPattern = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}(?:\\.[A-Za-z]{2,})?"
        return email.matches(Regex(emailPattern))
    }

    fun isValidPassword(password: String): Boolean {
        // The lookaheads demand at least one letter and one digit, and the body allows only ASCII
        // letters and digits, six or more: abc123 passes, abcdef fails for lacking a digit, abc12!
        // fails on the symbol.
        val passwordPattern = "(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,}$"
        return password.matches(Regex(passwordPattern))
    }

    private fun arePasswordsEqual(password: String, confirmPassword: String): Boolean {
        return password == confirmPassword
    }

    //获取验证码
    fun isVerifyCodeValid(
        emailAccount: String,
        accountTypeEnum: AccountTypeEnum,
        verifyCodeType: VerifyCodeTypeEnum,
        verifyPlatType: VerifyCodePlatEnum,
        isValid: (Boolean, Int) -> Unit
    ) {
        showLoadingDialog(loadingHint)
        userManager.getAccountVerifyCode(emailAccount,
            accountTypeEnum,
            verifyCodeType,
            verifyPlatType,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoadingDialog()
                    HmLogUtils.d(TAG, "isVerifyCodeValid error code $errorCode")
                    isValid.invoke(false, errorCode)
                }

                override fun onSuccess() {
                    dismissLoadingDialog()
                    HmLogUtils.d(TAG, "isVerifyCodeValid success ")
                    isValid.invoke(true, SUCCESS)
                }
            })
    }

    //注册
    fun loginRegister(
        emailAccount: String,
        password: String,
        register: (Boolean, Int) -> Unit
    ) {
        showLoadingDialog()
        userManager.registerAccountWithEmail(emailAccount,
            password,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoadingDialog()
                    HmLogUtils.d(TAG, "loginRegister error code $errorCode")
                    register.invoke(false, errorCode)
                }

                override fun onSuccess() {
                    dismissLoadingDialog()
                    HmLogUtils.d(TAG, "loginRegister success ")
                    register.invoke(true, SUCCESS)
                }
            })
    }

    //登录
    fun loginAccount(
        emailAccount: String,
        accountTypeEnum: AccountTypeEnum,
        password: String,
        login: (Boolean, Int) -> Unit
    ) {
        showLoadingDialog(loadingHint)
        userManager.loginByAccount(emailAccount, accountTypeEnum, password, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "loginAccount error code $errorCode")
                dismissLoadingDialog()
                login.invoke(false, errorCode)
            }

            override fun onSuccess() {
                // Stored under a fixed key in default MMKV, so it outlasts the process.
                MMKV.defaultMMKV().putString("lastLoginAccount", emailAccount)
                // Case-insensitive match against one fixed account; the flag goes to MMKV for
                // later launches and to Temp.isAuditAccount for this process, both before login is
                // invoked, so the caller already sees them.
                val auditAccount = emailAccount.equals("audit.login@mail.example", true)
                MMKV.defaultMMKV().putBoolean("auditAccount", auditAccount)
                Temp.isAuditAccount = auditAccount
                HmLogUtils.d(TAG, "loginAccount success ")
                dismissLoadingDialog()
                login.invoke(true, SUCCESS)
            }

        })
    }

    //是否注册过
    fun isRegister(emailAccount: String, accountTypeEnum: AccountTypeEnum, isRegister: (Boolean, Int) -> Unit) {
        showLoadingDialog()
        userManager.getUserIdByAccount(emailAccount, accountTypeEnum, object : IGetUserIdCallback {
            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                HmLogUtils.d(TAG, "isRegister error code $errorCode")
                isRegister.invoke(false, errorCode)
            }

            // Finding a user ID for the account is read as already registered; the ID itself is
            // not passed on.
            override fun onSuccess(userId: String) {
                dismissLoadingDialog()
                HmLogUtils.d(TAG, "isRegister error code ")
                isRegister.invoke(true, SUCCESS)
            }

        })
    }

    //重置密码
    fun resetPassword(
        emailAccount: String,
        accountType: AccountTypeEnum,
        newPassword: String,
        verifyCode: String,
        verifyPlatType: VerifyCodePlatEnum,
        reset: (Boolean, Int) -> Unit
    ) {
        showLoadingDialog(loadingHint)
        userManager.resetPasswordWithAccount(emailAccount,
            accountType,
            newPassword,
            verifyCode,
            verifyPlatType,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    HmLogUtils.d(TAG, "resetPassword error code $errorCode")
                    dismissLoadingDialog()
                    reset.invoke(false, errorCode)
                }

                override fun onSuccess() {
                    dismissLoadingDialog()
                    reset.invoke(true, SUCCESS)
                }
            })
    }

}
