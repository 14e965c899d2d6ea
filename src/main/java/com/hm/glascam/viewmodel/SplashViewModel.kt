/*
 * Gives the splash screen its login check: autoLogin passes the SDK user manager's auto-login
 * outcome to the caller as a success flag plus a code, and isLogin reads the current login state.
 */
package com.hm.glascam.viewmodel

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.saas.api.IHMUserInfoManager

class SplashViewModel: BaseViewModel() {

    private val userManager: IHMUserInfoManager = HmSdk.sdkInstance.newUserInfoManager()

    fun autoLogin(function: (Boolean, Int) -> Unit) {
        userManager.autoLogin(object : IResultCallback {
            override fun onError(errorCode: Int) {
                function.invoke(false, errorCode)
            }

            override fun onSuccess() {
                // Success always reports the fixed code 200; failure passes on the SDK's error
                // code.
                function.invoke(true, 200)
            }

        })
    }



    fun isLogin(): Boolean {
        return userManager.isLogin
    }



}
