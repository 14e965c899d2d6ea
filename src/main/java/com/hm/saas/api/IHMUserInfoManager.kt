package com.hm.saas.api

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean
import com.evlevio.smarthome.viewer.callback.IGetPaasAccessTokenCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.evlevio.smarthome.viewer.constant.WEBUrlTypeEnum
import com.hm.bean.AccountBean
import com.hm.pass.bean.SoundFileId
import com.hm.pass.callback.IGetCloudSoundListCallBack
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

/**
 * 用户管理
 */
interface IHMUserInfoManager {
    /**
     * Paas token
     *
     */
    companion object {
        /**
         * This lives in the companion object, so the PaaS token is one value for the whole
         * process. Every IHMUserInfoManager implementation shares it, and it can be read as
         * IHMUserInfoManager.paasToken without an instance. It is a public var, so any caller can
         * overwrite it. retrySetPaasToken is the member documented as refreshing the PaaS token.
         * getPassTokenSuccess delivers a token through IGetPaasAccessTokenCallback.
         */
        var paasToken = ""
        /**
         * The PaaS address has the same process-wide scope as paasToken. Keeping the two side by
         * side lets any caller read the token and the address it belongs to without holding a
         * manager instance. It is also a public var, so a write from any code changes it for every
         * reader.
         */
        var paasAddress = ""
    }

    /**
     * 登陆
     * @return Boolean
     */
    val isLogin: Boolean

    /**
     * 获取用户ID
     */
    val userId: String

    /**
     * The token paired with userId for the logged-in user. loginByThirdWithUserId takes the same
     * userId and userToken pair, so these two values together identify a session.
     */
    val userToken: String

    /**
     * 获取昵称
     *
     * @return String
     */
    val nickName: String



    /**
     * Returns AccountBean entries, while getAccountByType and currAccount return a single String.
     * Use this list when every account is needed rather than one picked by AccountTypeEnum.
     */
    fun getAccountList(): List<AccountBean>

    /**
     * 获取当前账户
     * @return String
     */
    val currAccount: String

    /**
     * 根据账号类型获取账户信息
     * @param type AccountTypeEnum
     * @return String
     */
    fun getAccountByType(type: AccountTypeEnum): String

    /**
     * @param countryCode String
     */
    fun setCountryCode(countryCode: String)


    /**
     * 根据广告位ID获取广告信息
     * @return String?
     */
    fun getAdvertInfoByPstId(advPstId: Int): String?

    /**
     * @param urlType WEBUrlTypeEnum
     */
    fun getWebUrlByType(urlType:WEBUrlTypeEnum): String?

    /**
     * @return DomainHostInfo
     */
    val domainHostInfo: DomainHostInfo

    /**
     * 退出
     *
     * @param callback IResultCallback
     * @return ITask
     */
    fun logoutWithSuccess( callback: IResultCallback?): ITask


    /**
     * 删除帐号
     */
    fun deleteAccount(callback: IResultCallback?): ITask


    /**
     * 设置微信推送标志
     */
    fun setWechatPushFlag(pushFlag: Int, callback: IResultCallback?): ITask


    /**
     * 查询设备工作状态
     */
    fun queryDeviceStatusById(
        idType: IDTypeEnum,
        id: String,
        callback: IQueryDeviceStatusListener?
    ): ITask


    /**
     * 清除登录数据
     */
    fun clearLoginData()

    /**
     * 登陆
     * @param account  String  账号
     * @param accountType  AccountTypeEnum  登陆类型
     * @param password  String  密码
     *
     */
    fun loginByAccount(
        account: String,
        accountType: AccountTypeEnum,
        password: String,
        callback: IResultCallback?
    ): ITask

    /**
     * 第三方用户id自动登陆
     * @param callback IResultCallback?
     * @return ITask
     */
    fun loginByThirdWithUserId(
        userId: String,
        userToken: String,
        callback: IResultCallback?
    ): ITask

    /**
     * 自动登陆
     * @param callback IResultCallback?
     * @return ITask
     */
    fun autoLogin(callback: IResultCallback?): ITask

    /**
     * 注册
     * @param   account  String  账号
     * @param   accountType  AccountTypeEnum  注册账号类型
     * @param   verifyCode  String  验证码
     * @param   password  String  密码
     *
     */
    fun registerByAccount(
        account: String,
        accountType: AccountTypeEnum,
        verifyCode: String,
        password: String,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IResultCallback?
    ): ITask


    /**
     * Unlike registerByAccount, this signature takes no verifyCode, accountType or verifyPlatType.
     * Registration by email goes through here with only the address and password, and the result
     * comes back through the callback.
     */
    fun registerAccountWithEmail(
        email: String,
        password: String,
        callback: IResultCallback?
    ): ITask


    /**
     * getPassTokenSuccess
     *
     * @param callback IGetPaasAccessTokenCallback
     * @return ITask
     */
    fun getPassTokenSuccess(callback: IGetPaasAccessTokenCallback?): ITask

    /**
     * 重新刷新paas token
     */
    fun retrySetPaasToken()

    /**
     * 获取验证码
     * @param   account  String  账号
     * @param   accountType  AccountTypeEnum  账号类型
     * @param   verifyCodeType  VerifyCodeTypeEnum  验证码类型
     * @param   verifyPlatType  VerifyCodePlatEnum  验证码平台类型
     *
     */
    fun getAccountVerifyCode(
        account: String,
        accountType: AccountTypeEnum,
        verifyCodeType: VerifyCodeTypeEnum,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IResultCallback?
    ): ITask


    /**
     * 绑定账户
     */
    fun bindAccount(
        account: String,
        accountType: AccountTypeEnum,
        firstLoginFlag: Boolean,
        verifyCode: String,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IBindAccountCallback
    ): ITask

    /**
     * 合并账号
     */
    fun mergeAccount(mergeToken: String, callback: IMergeAccountCallback?): ITask


    /**
     * 修改密码
     */
    fun modifyPassword(
        oldPassword: String,
        newPassword: String,
        callback: IResultCallback?
    ): ITask

    /**
     * 重置密码
     */
    fun resetPasswordWithAccount(
        account: String,
        accountType: AccountTypeEnum,
        newPassword: String,
        verifyCode: String,
        verifyPlatType: VerifyCodePlatEnum,
        callback: IResultCallback?
    ): ITask

    /**
     * 提交用户推送信息
     * @param pushInfoBean PushInfoBean
     */
    fun setPushToken(
        pushInfoBean: PushInfoBean,
        callback: IResultCallback?
    ): ITask

    /**
     * 提交用户静默推送信息
     * @param pushToken  推送token
     * @param pushPlatForm 推送平台
     * @param language LanguageEnum
     * @param osVersion String
     * @param pushSdkVersion String
     */
    fun setPushToken(
        pushToken: String,
        pushPlatForm: PushPlatformEnum,
        language: LanguageEnum,
        osVersion: String,
        pushSdkVersion: String,
        appVersion: String,
        callback: IResultCallback?
    ): ITask

    /**
     * 上传错误日志到服务器
     * @param fileName 日志名字
     * @param fileDesc 日志描述
     * @param uploadFileCB
     */
    fun uploadLogToServer(
        fileName: String,
        fileDesc: String,
        uploadFileCB: IUploadFileCallback
    ): ITask

    /**
     * 上传提示音文件服务器
     * @param soundFormat
     * @param soundFileName
     * @param soundDescInfo
     * @param callback
     */
    fun uploadCustomSoundFile(
        soundFormat: Int,
        soundFileName: String,
        soundDescInfo: String,
        callback: IUploadFileCallback
    ): ITask

    /**
     * 修改服务来的自定义提示音名称
     * @param fileId
     * @param newName
     * @param callback
     */
    fun modifyCloudSoundInfo(fileId: String, newName: String, callback: IResultCallback): ITask

    /**
     * 删除服务器自定义提示音
     * @param soundList
     * @param callback
     */
    fun deleteCustomSound(soundList: List<SoundFileId>, callback: IResultCallback): ITask


    /**
     * 获取云端留影留言列表
     * @param callBack
     */
    fun getCloudSoundList(callBack: IGetCloudSoundListCallBack): ITask

    /**
     * 获取云端留影留言列表
     * @param callBack
     */
    fun getCloudSoundList(language: LanguageEnum, callBack: IGetCloudSoundListCallBack): ITask


    /**
     * 获取微信当前状态
     */
    fun getWechatCurrentStatus(callback: IWeChatCurStatusCallback?): ITask

    /**
     * 获取微信二维码
     */
    fun getWechatQRCode(wechatId: String, callback: IWeChatQRCodeCallback?): ITask

    /**
     * 通过序列号获取设备ID
     *
     * @param license     String 序列号
     * @param callback    通过回调获取信息
     */
    fun getDidByLicense(
        license: String,
        callback: IGetDidByLicenseCallback?
    ): ITask


    /**
     * 通过账号获取用户ID
     *
     * @param account String  账号
     * @param accountType AccountTypeEnum  账号类型(枚举类AccountTypeEnum)
     * @param callback    通过回调获取信息
     */
    fun getUserIdByAccount(
        account: String,
        accountType: AccountTypeEnum,
        callback: IGetUserIdCallback?
    ): ITask

    /**
     * The country code is passed on each call here. It does not come from the value stored by
     * setCountryCode, so the two can differ. The supported account types for that code arrive
     * through IGetAccountTypeListCallback.
     */
    fun getSupportAccountType(
        countryCode: String,
        callback: IGetAccountTypeListCallback?
    ): ITask


    //可视单元列表信息查询
    fun getAppNetUnitList(callback: IGetNetUnitListListener?): ITask

    //可视单元列表信息查询
    fun getAppNetUnitList(language: LanguageEnum ,callback: IGetNetUnitListListener?): ITask

    //可视单元列表信息查询
    fun getAppNetUnitListSync(): List<NetUnitBean>


    //获取设备安装引导
    fun getDeviceInstallGuide(
        pId: String,
        language: LanguageEnum,
        callback: IGetDeviceInstallGuideListener?
    ): ITask


    //获取设备可视单元列表
    fun getDeviceNetUnitList(
        license: String,
        language: LanguageEnum,
        callback: IGetNetUnitListListener?
    ): ITask


    //获取设备绑定码
    fun getDeviceBindCode(
        autoBindCodeFlag: Int,
        groupId: String,
        callback: IGetBindCodeCallback?
    ): ITask

    //设置用户IoT业务
    fun setUserInIotBuss(
        moduleType: ModuleTypeEnum,
        moduleId: Int,
        buss: String,
        callback: IResultCallback?
    ): ITask

}
