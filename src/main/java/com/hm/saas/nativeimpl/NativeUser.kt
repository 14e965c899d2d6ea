package com.hm.saas.nativeimpl

import com.hm.saas.bean.DomainHostInfo
import com.hm.saas.bean.NetUnitBean

/**
 * Every member is a JNI entry point whose native library must be loaded before use. Most calls
 * return only an Int status code, 0 meaning success, rather than the requested data. All String
 * parameters are non-null Kotlin types, so callers pass an empty string instead of null.
 */
object NativeUser
{
    /*
     * 描述：初始化用户相关模块
     * 参数：无
     * 返回：成功 - 0，其他 - 错误码
     * */
    external fun init():Int

    /*
     * 描述：注销用户相关模块
     * 参数：无
     * 返回：成功 - 0，其他 - 错误码
     * */
    external fun destroy():Int

    /**
     * 描述：设置用户的城市码
     * 参数：
    IN：
    countryCode – string – 国家代码
     */
    external fun setCountryCode(countryCode: String): Int

    /*
    * 描述：登录
    * 参数：
    *   accountType - int - 用户登录账号类型
    *   account - string - 登录使用的用户账号
    *   password - string - 登录使用的用户密码
    * 返回：
    *   ERROR_CODE - 登录结果错误码，0 - 成功，非0 - 错误码
    * */
    external fun loginByAccount(accountType: Int, account: String, password: String): Int

    /*
     * 描述：获取账号的验证码
     * 参数：
     *   accountType - int - 账号类型
     *   account - string - 账号
     *   bussType - int - 业务类型
     *   platType: 平台类型
     * 返回：
     *   ERROR_CODE - 通知的结果，0 - 成功，非0 - 错误码
     * */
    external fun getAccountVerifyCode(accountType: Int, account: String, bussType: Int, platType: Int): Int

    /*
    * 描述：注册
    * 参数：
    *   accountType - int - 用户注册账号类型
    *   account - string - 注册使用的用户账号
    *   password - string - 注册使用的用户密码
    *   verifyCode - string - 账号的验证码
    *   platType - int - 请求验证码的平台
    * 返回：
    *   0 -> 成功，非0 -> 错误码
    * */
    external fun registerAccount(
        accountType: Int,
        account: String,
        password: String,
        verifyCode: String,
        platType: Int
    ): Int

    /*
    * 描述：账号绑定
    * 参数：
    *   IN：
    *   accountType - int - 账号类型
    *   account - string - 需要绑定的新账号
    *   verifyCode - string - 申请验证码返回的验证码
    *   verPlat - int - 请求验证码的平台
    *   firstLoginFlag - int - 绑定成功后是否自动登录
    * */
    external fun bindAccount(
        accountType: Int,
        account: String,
        verifyCode: String,
        verPlat: Int,
        firstLoginFlag: Int
    ): Int

    // 账号合并时需要附带的token
    external fun mergeAccount(
        mergeToken: String
    ): Int

    /*
    * 描述：删除账号
    * 参数：无
    * */
    external fun deleteAccount(): Int

    /*
    * 描述：找回账号密码
    * 参数：
    *   accountType - int - 账号类型
    *   account -- string - 账号
    *   newPwd -- string - 新密码
    *   verifyCode -- string - 验证码
    *   playType - 请求验证码的平台
    *
    * 返回：
    *   0 -> 成功，非0 -> 错误码
    * */
    external fun retrieveAccountPassword(accountType: Int, account: String, newPwd: String, verifyCode: String, playType: Int): Int

    /*
    * 描述：利用 userID & token 登录
    * 参数：
    *   userId - string - 用户ID
    *   userToken - string - 用户token
    * 返回：
    *   ERROR_CODE - 通知的结果，0 - 成功，非0 - 错误码
    * */
    external fun loginByUserToken(userId: String, userToken: String): Int

    /*
    * 描述：利用 账号 获取指定用户信息
    * 参数：
    *   accountType - int - 账号类型
    *   account   - string - 账号
    * */
    external fun getUserInfoByAccount(accountType: Int, account: String): Int

    /*
    * 描述：注销
    * 参数：无
    * 返回：
    *   ERROR_CODE - 注销结果，0 - 成功，非0的事件错误码
    * */
    external fun logout(): Int

    /*
    * 描述：修改用户密码
    * 参数：
    *   oldPwd - string - 旧密码
    *   newPwd - string - 新密码
    * */
    external fun modifyPassword(oldPwd: String, newPwd: String): Int

    /*
    * 描述：用户支付新订单
    * 参数：
    * payPlatform：支付来源
    * hmOrderId：后台订单号
    * thirdOrderId：第三方支付平台的订单号
    * */
    external fun userPaidNewOrder(payPlatform: String, hmOrderId: String, thirdOrderId: String): Int

    /*根据用户id请求账号绑定微信二维码
    weChatId 为可选项
    */
    external fun getWeChatQRCode(userId: String, weChatId: String): Int

    //根据用户id获取账号的微信当前状态
    external fun getWeChatCurStatus(userId: String): Int

    /*设置用户的微信消息推送开关
    参数
    openFlag(1-open, 0 close)
    */
    external fun setWeChatPushFlag(userId: String, openFlag: Int): Int

    /*
    *描述：获取推送模块的access_token
    *参数：无
    *返回 状态码
    * */

    external fun getPaasPlatAccessToken(): Int

    //参数为设备ID列表
    external fun getDevPaasPlatAccessToken(deviceIdList: List<String>): Int

    /**
     * 获取公告信息,更新检查等
     */
    external fun getAdvertInfoByID(adId: Int): String?

    external fun getDeviceNetUnitList(license: String, language: Int): Int

    // This returns only a status code; getAppNetUnitListSync is the call that hands back the
    // NetUnitBean list itself.
    external fun getAppNetUnitList(language: Int): Int

    /**
     * 获取云端NetUnit
     */
    external fun getAppNetUnitListSync(): List<NetUnitBean>

    /**
     * 获取设备绑定码
     * 参数
     * autoBindFlag,是否自动绑定
     */
    external fun getDeviceBindCode(autoBindFlag: Int, groupId: String): Int

    /**
     * 设备绑定群组相关信息设置
     */
    external fun setDeviceInfoInGroup(
        groupId: String,
        deviceId: String,
        deviceName: String,
        lat: Double,
        lng: Double
    ): Int

    /**
     * 创建群组
     */
    external fun createGroup(parentGid: String, grpName: String, grpDesc: String): Int

    // groupId, deviceId and deviceName are passed through unchecked; any validation happens on the
    // native side.
    external fun addDeviceToGroup(groupId: String, deviceId: String, deviceName: String): Int

    // role is a free-form String, and nothing here restricts it to known values.
    external fun addUserToGroupByUserId(groupId: String, userId: String, role: String): Int

    // This works like addUserToGroupByUserId, but the user is identified by account type and
    // account instead of by user id.
    external fun addUserToGroupByAccount(
        groupId: String,
        accountType: Int,
        account: String,
        role: String
    ): Int

    /**
     * 设置 pushToken
     */
    external fun setPushToken(
        language: Int,
        pushPlatform: String,
        pushToken: String,
        pushSdkVersion: String,
        osVersion: String,
        appVersion: String
    ): Int

    /*
    *
     *描述：移除设备
     *参数：
     *groupId - string - 所在群组ID
     *deviceId - string - 移除设备ID
     *
    * */
    external fun removeDevice(groupId: String, deviceId: String): Int

    /*
    *
     *描述：退出群
     *参数：
     *groupId - string - 被退出群组ID
    *
    * */
    external fun exitGroup(groupId: String): Int

    /*
    *描述：移除用户
    *参数：
    *groupId - string - 所在群组ID
    *userId - string - 移除用户的userId或放号
    *
    * */
    external fun removeUserFromGroup(groupId: String, userId: String): Int

    /*
    *描述：修改组信息
    *参数：
    *groupId - string - 所在群组ID
    *groupName - string - 群组名称
    *groupDesc - string - 群组描述
    *
    * */
    external fun setGroupInfo(groupId: String, groupName: String, groupDesc: String): Int

    /*
    *描述：刷新组信息
    *参数：
    *groupId - string - 所在群组ID
    *
    * */
    external fun refreshGroupInfo(groupId: String): Int

    /*
    *描述：设置宿主信息
    *参数：
    *moduleType - int - 模块类型
    *moduleId - int - 模块ID
    *buss - string - 模块业务信息
    * buss格式 {"module":[{"module_type":"wifi","module_id":"1122","module_buss":"appid_12345","app_code":"android","app_version":"3.3.3","pro_version":"viewer 1.0.0.1","app_version_code":286},
    * {"module_type":"p2p","module_id":"1122","module_buss":"customid_54321" }]}
    *
    * */
    external fun setOwnerModuleBuss(moduleType: Int, moduleId: Int, buss: String): Int

    /**
     * 获取域名分区地址列表
     */
    external fun getDomainAddrs(hostInfo: DomainHostInfo): Int

    // Only a status code comes back from this call, not the list of account types.
    external fun getSupportAccountTypeList(zoneCode: String): Int

    /**
     * 上传用户日志
     * 参数
     *  fileName  日志文件
     *  fileDesc  用户描述
     */
    external fun upLoadLogToServer(fileName: String, fileDesc: String): Int

    /**
     *     获取URL路径
     */
    external fun getWebPageUrlByType(urlType: Int): String?;

    // The Int result is a status code; no device status value is returned directly.
    external fun queryDeviceIdStatus(idType: Int, id: String): Int;

    // The Int result is a status code, not the device id that was looked up.
    external fun getDeviceIdByCTEI(cteiId: String): Int;
}
