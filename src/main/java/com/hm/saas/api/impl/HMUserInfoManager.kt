/*
 * Implements the user-account API by forwarding each request to native calls in NativeUser,
 * NativeCmd and NativeDevice. Most methods build a new BaseTask and pass startRequest a lambda
 * that makes the native call, along with the caller's callback or a wrapper around it. The session
 * lives in the "user_info" preference store under userId, userToken and accountType, and isLogin
 * depends only on the token. After a successful login, retrySetPaasToken starts a background loop
 * that asks for the PaaS access token until it gets a non-empty one and hands it to HmSdk.
 * clearLoginData reverses all of this, and logout, deleteAccount and failed token logins all call
 * it.
 */
package com.hm.saas.api.impl

import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean
import com.evlevio.smarthome.viewer.callback.IGetPaasAccessTokenCallback
import com.evlevio.smarthome.viewer.callback.ILoginCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.evlevio.smarthome.viewer.constant.WEBUrlTypeEnum
import com.evlevio.smarthome.viewer.util.EasySP
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.bean.AccountBean
import com.hm.bean.UserCommonData
import com.hm.pass.bean.SoundFileId
import com.hm.pass.callback.IGetCloudSoundListCallBack
import com.hm.pass.nativeimpl.NativeCmd
import com.hm.pass.nativeimpl.NativeDevice
import com.hm.saas.api.IHMGroupManager
import com.hm.saas.api.IHMUserInfoManager
import com.hm.saas.bean.DomainHostInfo
import com.hm.saas.bean.NetUnitBean
import com.hm.saas.callback.IBindAccountCallback
import com.hm.saas.callback.IGetAccountTypeListCallback
import com.hm.saas.callback.IGetBindCodeCallback
import com.hm.saas.callback.IGetDeviceInstallGuideListener
import com.hm.saas.callback.IGetDidByLicenseCallback
import com.hm.saas.callback.IGetNetUnitListListener
import com.hm.saas.callback.IGetUserIdCallback
import com.hm.saas.callback.IMergeAccountCallback
import com.hm.saas.callback.IQueryDeviceStatusListener
import com.hm.saas.constant.IDTypeEnum
import com.hm.saas.constant.ModuleTypeEnum
import com.hm.saas.nativeimpl.NativeUser
import com.hm.utils.HmLogUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

@Volatile
private var paasTokenJob: Job? = null

/**
 * Holds no fields of its own. Session state is kept in the "user_info" preference store, the
 * static paasToken and paasAddress on IHMUserInfoManager, HmSdk's flags, and the top-level
 * paasTokenJob.
 */
class HMUserInfoManager : IHMUserInfoManager {

    /**
     * The language is read from ZJUtil when this is called and mapped with LanguageEnum.valueOfInt
     * before the call is delegated to the overload that takes a language.
     */
    override fun getAppNetUnitList(callback: IGetNetUnitListListener?): ITask {
        val currLanguage: Int = ZJUtil.getCurLanguage()
        val languageEnum = LanguageEnum.valueOfInt(currLanguage)
        return getAppNetUnitList(languageEnum, callback)
    }

    /**
     * Uses the same language lookup as the no-argument getAppNetUnitList and then delegates to the
     * overload that takes a language.
     */
    override fun getCloudSoundList(callBack: IGetCloudSoundListCallBack): ITask {
        val currLanguage: Int = ZJUtil.getCurLanguage()
        val languageEnum = LanguageEnum.valueOfInt(currLanguage)
        return getCloudSoundList(languageEnum, callBack);
    }

    override fun setPushToken(
        pushInfoBean: PushInfoBean,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // Builds the SDK version string from the name plus the code when the code is
            // non-empty. For example, name "3.1" with code "12" gives "3.1_12". A null or empty
            // code leaves just "3.1", since TextUtils.isEmpty is true for both.
            val pushSdkVersion = StringBuilder(pushInfoBean.pushSDKVersionName)
            if (!TextUtils.isEmpty(pushInfoBean.pushSDKVersionCode)) {
                pushSdkVersion.append("_")
                pushSdkVersion.append(pushInfoBean.pushSDKVersionCode)
            }
            // Unlike the overload with explicit parameters, this one always sends the language
            // currently reported by ZJUtil instead of taking one from the caller.
            NativeUser.setPushToken(
                ZJUtil.getCurLanguage(),
                pushInfoBean.platform.typeName,
                pushInfoBean.pushToken,
                pushSdkVersion.toString(),
                pushInfoBean.osVersion,
                pushInfoBean.appVersion,
            )
        }, callback)
        return baseTask
    }

    override fun getAppNetUnitList(
        language: LanguageEnum,
        callback: IGetNetUnitListListener?
    ): ITask {
        val baseTask = BaseTask()
        // The lambda is evaluated inside BaseTask.startRequest, and the result reaches the
        // listener through it.
        baseTask.startRequest({
            NativeUser.getAppNetUnitList(language.intValue())
        }, callback)
        return baseTask
    }

    override fun getCloudSoundList(
        language: LanguageEnum,
        callBack: IGetCloudSoundListCallBack
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCmd.getCloudSoundList(language.intValue())
        }, callBack)
        return baseTask
    }

    override fun setPushToken(
        pushToken: String,
        pushPlatForm: PushPlatformEnum,
        language: LanguageEnum,
        osVersion: String,
        pushSdkVersion: String,
        appVersion: String,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        // Sends the caller's values unchanged. Nothing here joins the SDK version name and code
        // the way the PushInfoBean overload does.
        baseTask.startRequest({
            NativeUser.setPushToken(
                language.intValue(),
                pushPlatForm.typeName,
                pushToken,
                pushSdkVersion,
                osVersion,
                appVersion
            )
        }, callback)
        return baseTask
    }


    /**
     * Synchronous and returns no task. The value goes straight to the native layer.
     */
    override fun setCountryCode(countryCode: String) {
        NativeUser.setCountryCode(countryCode)
    }

    /**
     * Each read creates a new DomainHostInfo and lets NativeUser.getDomainAddrs fill it, so
     * nothing is cached between reads.
     */
    override val domainHostInfo: DomainHostInfo get() {
        val domainHostInfo = DomainHostInfo()
        NativeUser.getDomainAddrs(domainHostInfo)
        return domainHostInfo
    }

    /**
     * Logs in again with the userId and userToken read from the preference store at the moment the
     * request lambda runs.
     */
    override fun autoLogin(callback: IResultCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.loginByUserToken(
                userId,
                userToken
            )
        }, object : IResultCallback {
            // On failure, clears local login data first and then calls logoutWithSuccess with no
            // callback. Only after that is the caller told of the error.
            override fun onError(errorCode: Int) {
                clearLoginData()
                logoutWithSuccess(null)
                callback?.onError(errorCode)
            }

            override fun onSuccess() {
                // Starts the PaaS token loop before the caller's onSuccess, so the token request
                // runs in the background while the caller continues.
                retrySetPaasToken()
                callback?.onSuccess()
            }
        })
        return baseTask
    }

    override fun bindAccount(
        account: String,
        accountType: AccountTypeEnum,
        firstLoginFlag: Boolean,
        verifyCode: String,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IBindAccountCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // The native side takes the first-login flag as an int: 1 for true, 0 for false.
            NativeUser.bindAccount(
                accountType.intValue(), account, verifyCode, verifyPlatType.intValue(),
                (if (firstLoginFlag) 1 else 0)
            )
        }, callback)
        return baseTask
    }

    /**
     * Cancelling the job first means a pending retry loop stops at its next suspension point
     * instead of setting the token again after the reset below.
     */
    override fun clearLoginData() {
        paasTokenJob?.cancel()
        // Empty strings stand for "no token / no address". The retry loop uses the same emptiness
        // test to decide whether to try again.
        IHMUserInfoManager.paasToken = ""
        IHMUserInfoManager.paasAddress = ""
        IHMGroupManager.memoryDeviceList.clear()
        // Reset so HmSdk no longer reports a PaaS token as set until retrySetPaasToken succeeds
        // again.
        HmSdk.passTokenSetSuccess = false;
        // 清除本地sp 缓存
        EasySP.init(ApplicationProxy.getApplication(), "user_info").clear()
        // Passes an empty device list, so the subscription call is made with no devices after
        // logout.
        HmSdk.sdkInstance.subscribeDeviceWithDeviceList(ArrayList())
    }


    /**
     * If there is no stored token, the native call is not made. The callback gets ErrorEnum.ERR
     * right away, and an unstarted BaseTask is returned.
     */
    override fun deleteAccount(callback: IResultCallback?): ITask {
        val baseTask = BaseTask()
        if (!isLogin) {
            callback?.onError(ErrorEnum.ERR.intValue())
            return baseTask
        }
        baseTask.startRequest({
            NativeUser.deleteAccount()
        }, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback?.onError(errorCode)
            }

            // Local data is cleared only after the server confirms the deletion. On error the
            // session stays as it was.
            override fun onSuccess() {
                clearLoginData()
                callback?.onSuccess()
            }

        })
        return baseTask
    }


    override fun deleteCustomSound(
        soundList: List<SoundFileId>,
        callback: IResultCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCmd.delCloudSoundFile(
                soundList
            )
        }, callback)
        return baseTask
    }

    /**
     * Returns the account string of the first entry whose accountType equals the enum's int value.
     * It returns "" when the list is empty or has no match.
     */
    override fun getAccountByType(type: AccountTypeEnum): String {
        val accountInfoList = getAccountList()
        if (accountInfoList.isNotEmpty()) {
            for (data in accountInfoList) {
                if (data.accountType == type.intValue()) {
                    return data.account
                }
            }
        }
        return ""
    }

    /**
     * Scans the group manager's inner IoT list for entries of type COMMON and parses each one's
     * buss JSON into UserCommonData. The first entry that parses to non-null supplies the
     * accounts. If none does, a new empty list is returned.
     */
    override fun getAccountList(): List<AccountBean> {
        HmSdk.sdkInstance.newGroupManager().getUserInnerIotList().forEach {
            if (it.iotType == ModuleTypeEnum.COMMON.type) {

                // Gson returns null for null or empty JSON, and such entries are skipped so the
                // scan moves to the next one. Malformed JSON makes fromJson throw, and nothing
                // here catches it.
                val userCommonData =
                    Gson().fromJson(it.buss, UserCommonData::class.java) as UserCommonData?
                if (userCommonData != null) {
                    return userCommonData.Accounts
                }
            }
        }
        return ArrayList()
    }

    override fun getAccountVerifyCode(
        account: String,
        accountType: AccountTypeEnum,
        verifyCodeType: VerifyCodeTypeEnum,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getAccountVerifyCode(
                accountType.intValue(), account, verifyCodeType.intValue(),
                verifyPlatType.intValue()
            )
        }, callback)
        return baseTask
    }

    /**
     * Synchronous lookup in the native layer, with no task or callback. It may return null.
     */
    override fun getAdvertInfoByPstId(advPstId: Int): String? {
        return NativeUser.getAdvertInfoByID(advPstId)
    }

    /**
     * Copies the native result into a new list, so callers never hold the list the native call
     * returned.
     */
    override fun getAppNetUnitListSync(): List<NetUnitBean> {
        val ret = NativeUser.getAppNetUnitListSync()
        var bean: MutableList<NetUnitBean> = ArrayList()
        bean.addAll(ret)
        return bean
    }

    /**
     * Prefers the account whose type matches the stored accountType, which defaults to UNKNOWN
     * when nothing is stored. For example, stored type 2 with Accounts [(1,"a"),(2,"b")] returns
     * "b". If no type matches, getFirstAccount() is used. If no COMMON entry parses, the result is
     * "".
     */
    override val currAccount: String get() {
        val currentAccountType = EasySP.init(ApplicationProxy.getApplication(), "user_info").getInt(
                    "accountType",
                    AccountTypeEnum.UNKNOWN.intValue()
            )
        HmSdk.sdkInstance.newGroupManager().getUserInnerIotList().forEach {
            if (it.iotType == ModuleTypeEnum.COMMON.type) {
                val userCommonData =
                    Gson().fromJson(it.buss, UserCommonData::class.java) as UserCommonData?
                if (userCommonData != null) {
                    for (data in userCommonData.Accounts) {
                        if (data.accountType == currentAccountType) {
                            return data.account
                        }
                    }
                    // This return is reached only when the parsed data has no account of the
                    // stored type.
                    return userCommonData.getFirstAccount()
                }
            }
        }
        return ""
    }

    /**
     * autoBindCodeFlag is passed to the native call as given. Its meaning is defined on the native
     * side.
     */
    override fun getDeviceBindCode(
        autoBindCodeFlag: Int,
        groupId: String,
        callback: IGetBindCodeCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getDeviceBindCode(
                autoBindCodeFlag,
                groupId
            )
        }, callback)
        return baseTask
    }

    override fun getDeviceInstallGuide(
        pId: String,
        language: LanguageEnum,
        callback: IGetDeviceInstallGuideListener?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeDevice.getDeviceInstallGuide(pId, language.intValue())
        }, callback)
        return baseTask
    }

    override fun getDeviceNetUnitList(
        license: String,
        language: LanguageEnum,
        callback: IGetNetUnitListListener?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getDeviceNetUnitList(
                license,
                language.intValue()
            )
        }, callback)
        return baseTask

    }

    override fun getDidByLicense(license: String, callback: IGetDidByLicenseCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getDeviceIdByCTEI(
                license
            )
        }, callback)
        return baseTask

    }

    /**
     * Uses the same COMMON-entry scan as getAccountList, returning the nickname from the first
     * entry that parses and "" when none does.
     */
    override val nickName: String get() {
        HmSdk.sdkInstance.newGroupManager().getUserInnerIotList().forEach {
            if (it.iotType == ModuleTypeEnum.COMMON.type) {
                val userCommonData =
                    Gson().fromJson(it.buss, UserCommonData::class.java) as UserCommonData?
                if (userCommonData != null) {
                    return userCommonData.getNickName()
                }

            }
        }
        return ""
    }

    /**
     * Only starts the native token request and reports the result through the callback. It stores
     * nothing itself; getPassTokenSuccessKT is what saves the token and address.
     */
    override fun getPassTokenSuccess(callback: IGetPaasAccessTokenCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getPaasPlatAccessToken()
        }, callback)
        return baseTask
    }

    /**
     * Suspends until the callback fires once. It resumes with the access token (possibly null) on
     * success or "" on error, so the caller never gets an exception from here. If the callback
     * never fires, the coroutine stays suspended until it is cancelled.
     */
    suspend fun getPassTokenSuccessKT() = suspendCancellableCoroutine<String?> { continuation ->

        getPassTokenSuccess(object : IGetPaasAccessTokenCallback {

            override fun onTokenReturn(
                accessToken: String?,
                expireSeconds: Int,
                paasAddress: String?
            ) {
                HmLogUtils.i(
                    "InitPaas",
                    "paasToken success expireSeconds = $expireSeconds paasAddress = $paasAddress"
                )
                // The token and address are stored, and the environment address is passed to
                // HmSdk, before resuming. Code that runs after the suspension therefore already
                // sees them set.
                IHMUserInfoManager.paasToken = accessToken ?: ""
                IHMUserInfoManager.paasAddress = paasAddress ?: ""
                HmSdk.sdkInstance.setPassEnvironmentAddress(paasAddress)
                continuation.resume(accessToken)
            }

            override fun onError(errorCode: Int) {
                HmLogUtils.i("InitPaas", "paasToken error = $errorCode")
                // Resuming with "" instead of throwing lets the retry loop treat an error the same
                // way as an empty token.
                continuation.resume("")
            }
        })
    }

    override fun getSupportAccountType(
        countryCode: String,
        callback: IGetAccountTypeListCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getSupportAccountTypeList(countryCode)
        }, callback)
        return baseTask

    }

    /**
     * Read from the preference store on every access. loginByAccount writes it, and clearLoginData
     * clears the store.
     */
    override val userId: String get() {
        return EasySP.init(ApplicationProxy.getApplication(), "user_info")
            .getString("userId")
    }

    override fun getUserIdByAccount(
        account: String,
        accountType: AccountTypeEnum,
        callback: IGetUserIdCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getUserInfoByAccount(
                accountType.intValue(), account
            )
        }, callback)
        return baseTask
    }

    /**
     * Read from the preference store on every access. isLogin depends on this value alone.
     */
    override val userToken: String get() {
        return EasySP.init(ApplicationProxy.getApplication(), "user_info")
            .getString("userToken")
    }

    override fun getWebUrlByType(urlType: WEBUrlTypeEnum): String? {
        return NativeUser.getWebPageUrlByType(urlType.intValue())
    }

    /**
     * Sends the stored userId as read when the request runs, so it reflects the current session.
     */
    override fun getWechatCurrentStatus(callback: IWeChatCurStatusCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getWeChatCurStatus(
                userId
            )
        }, callback)
        return baseTask
    }

    override fun getWechatQRCode(wechatId: String, callback: IWeChatQRCodeCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getWeChatQRCode(
                userId, wechatId
            )
        }, callback)
        return baseTask

    }

    /**
     * Tests only that a token is stored. A stored userId without a token counts as logged out.
     */
    override val isLogin: Boolean get() {
        return userToken.isNotEmpty()
    }

    override fun loginByAccount(
        account: String,
        accountType: AccountTypeEnum,
        password: String,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.loginByAccount(
                accountType.intValue(), account,
                password
            )
        }, object : ILoginCallback {
            override fun onError(errorCode: Int) {
                callback?.onError(errorCode)
            }

            override fun onSuccess(
                userId: String?,
                userToken: String?,
                firstLoginFlag: Int,
                bindJson: String?
            ) {
                // Treats a reported success that lacks a userId or userToken as a failure with
                // ErrorEnum.ERR, and stores nothing in that case.
                if (userId.isNullOrEmpty() || userToken.isNullOrEmpty()) {
                    callback?.onError(ErrorEnum.ERR.intValue())
                } else {
                    // The preference values are written before onSuccess, so a caller that checks
                    // isLogin or userId in its callback already sees the new session.
                    EasySP.init(ApplicationProxy.getApplication(), "user_info")
                        .putString("userId", userId)
                    EasySP.init(ApplicationProxy.getApplication(), "user_info")
                        .putString("userToken", userToken)
                    EasySP.init(ApplicationProxy.getApplication(), "user_info")
                        .putInt("accountType", accountType.intValue())
                    // The token loop starts only after the session is stored, and the caller is
                    // not made to wait for the token.
                    retrySetPaasToken()
                    callback?.onSuccess()
                }
            }
        })
        return baseTask
    }

    override fun loginByThirdWithUserId(
        userId: String,
        userToken: String,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // The given userId and userToken are passed straight to the native login and are not
            // written to the preference store here.
            NativeUser.loginByUserToken(
                userId,
                userToken
            )
        }, object : IResultCallback {
            override fun onError(errorCode: Int) {
                // A failed login clears all local login data, including any session stored
                // earlier.
                clearLoginData()
                callback?.onError(errorCode)
            }

            override fun onSuccess() {
                retrySetPaasToken()
                callback?.onSuccess()
            }
        })
        return baseTask
    }

    /**
     * Like deleteAccount, returns ErrorEnum.ERR at once and skips the native logout when no token
     * is stored.
     */
    override fun logoutWithSuccess(callback: IResultCallback?): ITask {
        val baseTask = BaseTask()
        if (!isLogin) {
            callback?.onError(ErrorEnum.ERR.intValue())
            return baseTask
        }
        baseTask.startRequest({
            NativeUser.logout()
        }, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback?.onError(errorCode)
            }

            // Local data is cleared only after the native logout succeeds. On error the stored
            // session is kept.
            override fun onSuccess() {
                clearLoginData()
                callback?.onSuccess()
            }

        })
        return baseTask
    }


    override fun mergeAccount(mergeToken: String, callback: IMergeAccountCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.mergeAccount(
                mergeToken
            )
        }, callback)
        return baseTask
    }


    override fun modifyCloudSoundInfo(
        fileId: String,
        newName: String,
        callback: IResultCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCmd.modifyCloudSoundInfo(fileId, newName)
        }, callback)
        return baseTask
    }


    override fun modifyPassword(
        oldPassword: String,
        newPassword: String,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.modifyPassword(
                oldPassword, newPassword
            )
        }, callback)
        return baseTask

    }

    override fun queryDeviceStatusById(
        idType: IDTypeEnum,
        id: String,
        callback: IQueryDeviceStatusListener?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.queryDeviceIdStatus(
                idType.type, id
            )
        }, callback)
        return baseTask
    }

    /**
     * Email registration with no verification code and the NOUSE verify platform, routed through
     * registerByAccount.
     */
    override fun registerAccountWithEmail(
        email: String,
        password: String,
        callback: IResultCallback?
    ): ITask {
        return registerByAccount(
            email, AccountTypeEnum.EMAIL, "", password,
            VerifyCodePlatEnum.NOUSE, callback
        )
    }


    override fun registerByAccount(
        account: String,
        accountType: AccountTypeEnum,
        verifyCode: String,
        password: String,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.registerAccount(
                accountType.intValue(), account, password, verifyCode,
                verifyPlatType.intValue()
            )
        }, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback?.onError(errorCode)
            }

            // Requests an automatic family group with no callback, so the caller's onSuccess fires
            // without waiting for the group to be created.
            override fun onSuccess() {
                HmSdk.sdkInstance.newGroupManager().autoCreateFamilyGroup(null)
                callback?.onSuccess()
            }

        })
        return baseTask
    }

    override fun resetPasswordWithAccount(
        account: String,
        accountType: AccountTypeEnum,
        newPassword: String,
        verifyCode: String,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // Arguments must follow the native order: type, account, new password, verification
            // code, platform.
            NativeUser.retrieveAccountPassword(
                accountType.intValue(), account, newPassword, verifyCode,
                verifyPlatType.intValue()
            )
        }, callback)
        return baseTask
    }

    /**
     * The domain host info is fetched only to be logged before the loop starts.
     */
    override fun retrySetPaasToken() {
        val domainHostInfo = HmSdk.sdkInstance.newUserInfoManager().domainHostInfo
        HmLogUtils.i("DomainHost", "info = $domainHostInfo")
        // Starts a coroutine on Dispatchers.IO in a new scope. The job is kept so that a later call
        // or clearLoginData cancels it, and only one loop runs at a time.
        paasTokenJob?.cancel()
        paasTokenJob = CoroutineScope(Dispatchers.IO).launch {
            flow {
                // wait 2 seconds before each attempt
                delay(2000)
                // Each attempt makes a new native token request through the suspending wrapper. A
                // null or empty token ends the attempt with an exception instead of an emission.
                val token = getPassTokenSuccessKT()
                if (token.isNullOrEmpty()) {
                    // The exception serves only as a signal for retry. Its type carries no meaning
                    // beyond that.
                    throw IllegalAccessException("paasToken is NULL? go to retry")
                }
                emit(token)
            }.retry(Long.MAX_VALUE) {
                // 重试
                true
            }.first().let {
                HmLogUtils.i("InitPaas", "setAccessToken")
                HmSdk.sdkInstance.setPaasToken(it)
                // Set after setPaasToken, so the flag is true only once HmSdk has received the
                // token.
                HmSdk.passTokenSetSuccess = true
            }
        }
    }

    override fun setUserInIotBuss(
        moduleType: ModuleTypeEnum,
        moduleId: Int,
        buss: String,
        callback: IResultCallback?
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // Sends the module type's code, the module id and the raw buss string as given.
            // Nothing here checks the string's format.
            NativeUser.setOwnerModuleBuss(
                moduleType.type, moduleId, buss
            )
        }, callback)
        return baseTask
    }

    override fun setWechatPushFlag(pushFlag: Int, callback: IResultCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // Uses the stored userId as read when the request runs, like the other WeChat calls.
            NativeUser.setWeChatPushFlag(
                userId, pushFlag
            )
        }, callback)
        return baseTask
    }

    override fun uploadCustomSoundFile(
        soundFormat: Int,
        soundFileName: String,
        soundDescInfo: String,
        callback: IUploadFileCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // The native call receives the format, file name and description exactly as given.
            // Progress and the result reach the upload callback through BaseTask.
            NativeCmd.uploadSoundFile(
                soundFormat, soundFileName, soundDescInfo
            )
        }, callback)
        return baseTask
    }

    override fun uploadLogToServer(
        fileName: String,
        fileDesc: String,
        uploadFileCB: IUploadFileCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // Passed to the native uploader as given, with the result delivered through the same
            // IUploadFileCallback type used for sound uploads.
            NativeUser.upLoadLogToServer(fileName, fileDesc)
        }, uploadFileCB)
        return baseTask
    }


}
