/*
 * Holds one user's login and session fields. Defaults for uid, name and uToken each ask a new user
 * info manager, and language is read from ZJUtil, whenever an instance is built without those
 * arguments.
 */
package web.model

import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.saas.api.IHMUserInfoManager

/**
 * Every property is a var, so any field can be changed after construction.
 */
data class UserLoginInfo(var company_id: String = "YOUR_COMPANY_ID"
 ,var app_id: String = "YOUR_APP_ID"
 ,var uid: String = HmSdk.sdkInstance.newUserInfoManager().userId
 ,var name: String = HmSdk.sdkInstance.newUserInfoManager().nickName
 ,var face: String = ""
 ,var appVersion: String = "1.1.1"
 ,var language: Int = ZJUtil.getCurLanguage()
 ,var proType: Int = 0
 ,var uToken: String = HmSdk.sdkInstance.newUserInfoManager().userToken
 ,var passToken: String = IHMUserInfoManager.paasToken
 ,var paasAddr: String = IHMUserInfoManager.paasAddress)
