// Stand-in (stubs/host): Robolectric shadow of com.hm.saas.nativeimpl.NativeUser, whose natives
// talk to the vendor's cloud. Each request goes to FakeCloud and is answered as the library does:
// a request id now, then NativeInternal's on* handler on the main Looper; group changes also send
// onGroupItemChanged.
package host

import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.saas.bean.DomainHostInfo
import com.hm.saas.bean.NetUnitBean
import com.hm.saas.nativeimpl.NativeUser
import host.NativeAnswers.SUCCESS
import host.NativeAnswers.common
import host.NativeAnswers.notify
import host.NativeAnswers.request
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(value = NativeUser::class, isInAndroidSdk = false)
class ShadowNativeUser {
    companion object {
        @JvmStatic
        @Resetter
        fun reset() {
            FakeCloud.reset()
            FakeCameras.reset()
            FakeHttpServer.reset()
        }

        /** Sends the group change notice for the session user's lists. */
        fun changed(groupId: String, type: Int) {
            if (FakeCloud.sessionUserId.isNotEmpty()) notify("onGroupItemChanged", groupId, type)
        }

        /** After a login the session is on line with the server and its lists are sent. */
        private fun online() {
            notify("onServerStatusChange", 1, SUCCESS)
            changed("", FakeCloud.ALL)
        }

        private fun commonThen(err: Int, groupId: String, type: Int): Int {
            val id = common(err)
            if (err == SUCCESS) changed(groupId, type)
            return id
        }
    }

    @Implementation fun init(): Int = 0
    @Implementation fun destroy(): Int = 0
    @Implementation fun setCountryCode(countryCode: String): Int = 0

    @Implementation
    fun loginByAccount(accountType: Int, account: String, password: String): Int {
        val (err, userId, token) = FakeCloud.login(accountType, account, password)
        // The handler's parameters are (sid, accessToken, expire, userId); the app reads them as
        // (userId, userToken, firstLoginFlag, bindJson).
        val id = request("onLoginResult", err, userId, token, 0, "")
        if (err == SUCCESS) online()
        return id
    }

    @Implementation
    fun getAccountVerifyCode(accountType: Int, account: String, bussType: Int, platType: Int): Int =
        common(FakeCloud.sendVerifyCode(accountType, account, bussType))

    @Implementation
    fun registerAccount(accountType: Int, account: String, password: String, verifyCode: String, platType: Int): Int =
        common(FakeCloud.register(accountType, account, password, verifyCode, platType))

    @Implementation
    fun bindAccount(accountType: Int, account: String, verifyCode: String, verPlat: Int, firstLoginFlag: Int): Int =
        request("onBindAccountEx", ErrorEnum.ERR.intValue(), accountType, account)

    @Implementation
    fun mergeAccount(mergeToken: String): Int = request("onMergeAccount", ErrorEnum.ERR.intValue(), "", "")

    @Implementation fun deleteAccount(): Int = common(FakeCloud.deleteAccount())

    @Implementation
    fun retrieveAccountPassword(accountType: Int, account: String, newPwd: String, verifyCode: String, playType: Int): Int =
        common(FakeCloud.resetPassword(accountType, account, newPwd, verifyCode))

    @Implementation
    fun loginByUserToken(userId: String, userToken: String): Int {
        val err = FakeCloud.loginByToken(userId, userToken)
        val id = request("onLoginResult", err, userId, userToken, 0, "")
        if (err == SUCCESS) online()
        return id
    }

    @Implementation
    fun getUserInfoByAccount(accountType: Int, account: String): Int {
        val userId = FakeCloud.userIdOf(accountType, account)
        return request("onGetUserIdRsp", userId ?: "", if (userId == null) ErrorEnum.ACCOUNT_NOT_EXIST.intValue() else SUCCESS)
    }

    @Implementation fun logout(): Int = common(FakeCloud.logout())
    @Implementation fun modifyPassword(oldPwd: String, newPwd: String): Int = common(FakeCloud.changePassword(oldPwd, newPwd))
    @Implementation fun userPaidNewOrder(payPlatform: String, hmOrderId: String, thirdOrderId: String): Int = 0

    @Implementation
    fun getWeChatQRCode(userId: String, weChatId: String): Int =
        request("onGetWeChatQRCode", "", "", 0, ErrorEnum.ERR.intValue())

    @Implementation
    fun getWeChatCurStatus(userId: String): Int = request("onGetWeChatStatus", "", 0, "", ErrorEnum.ERR.intValue())

    @Implementation fun setWeChatPushFlag(userId: String, openFlag: Int): Int = common(ErrorEnum.ERR.intValue())

    @Implementation
    fun getPaasPlatAccessToken(): Int {
        val token = FakeCloud.paasToken()
        return if (token == null) request("onGetPaasPlatToken", ErrorEnum.UTOKEN_NOT_EXIST.intValue(), "", 0, "")
        else request("onGetPaasPlatToken", SUCCESS, token, 7200, FakeHttpServer.baseUrl())
    }

    @Implementation
    fun getDevPaasPlatAccessToken(deviceIdList: List<String>): Int =
        request("onGetDevPaasPlatInfo", "", if (FakeCloud.paasToken() == null) ErrorEnum.UTOKEN_NOT_EXIST.intValue() else SUCCESS)

    @Implementation fun getAdvertInfoByID(adId: Int): String? = null

    @Implementation
    fun getDeviceNetUnitList(license: String, language: Int): Int =
        request("onGetNetUnitList", ArrayList<NetUnitBean>(), SUCCESS)

    @Implementation
    fun getAppNetUnitList(language: Int): Int = request("onGetNetUnitList", ArrayList<NetUnitBean>(), SUCCESS)

    @Implementation fun getAppNetUnitListSync(): List<NetUnitBean> = ArrayList()

    @Implementation
    fun getDeviceBindCode(autoBindFlag: Int, groupId: String): Int {
        val (err, code) = FakeCloud.bindCode(groupId)
        return request("onGetBindCode", code, err)
    }

    @Implementation
    fun setDeviceInfoInGroup(groupId: String, deviceId: String, deviceName: String, lat: Double, lng: Double): Int =
        commonThen(FakeCloud.renameDevice(groupId, deviceId, deviceName), groupId, 1)

    @Implementation
    fun createGroup(parentGid: String, grpName: String, grpDesc: String): Int {
        val (err, groupId) = FakeCloud.createGroup(parentGid, grpName, grpDesc)
        val id = request("onCreateGroup", groupId, grpName, err)
        if (err == SUCCESS) changed(groupId, 4)
        return id
    }

    @Implementation
    fun addDeviceToGroup(groupId: String, deviceId: String, deviceName: String): Int =
        commonThen(FakeCloud.addDeviceToGroup(groupId, deviceId, deviceName), groupId, 1)

    @Implementation
    fun addUserToGroupByUserId(groupId: String, userId: String, role: String): Int =
        commonThen(FakeCloud.addUserToGroup(groupId, userId), groupId, 2)

    @Implementation
    fun addUserToGroupByAccount(groupId: String, accountType: Int, account: String, role: String): Int =
        commonThen(FakeCloud.addUserToGroupByAccount(groupId, accountType, account), groupId, 2)

    @Implementation
    fun setPushToken(language: Int, pushPlatform: String, pushToken: String, pushSdkVersion: String, osVersion: String, appVersion: String): Int =
        common(FakeCloud.setPushToken(pushToken))

    @Implementation
    fun removeDevice(groupId: String, deviceId: String): Int = commonThen(FakeCloud.removeDevice(groupId, deviceId), groupId, 1)

    @Implementation fun exitGroup(groupId: String): Int = commonThen(FakeCloud.exitGroup(groupId), groupId, FakeCloud.ALL)

    @Implementation
    fun removeUserFromGroup(groupId: String, userId: String): Int =
        commonThen(FakeCloud.removeUserFromGroup(groupId, userId), groupId, 2)

    @Implementation
    fun setGroupInfo(groupId: String, groupName: String, groupDesc: String): Int =
        commonThen(FakeCloud.setGroupInfo(groupId, groupName, groupDesc), groupId, 16)

    @Implementation
    fun refreshGroupInfo(groupId: String): Int =
        commonThen(if (FakeCloud.hasGroup(groupId)) SUCCESS else ErrorEnum.GROUPNOTHERE.intValue(), groupId, FakeCloud.ALL)

    @Implementation
    fun setOwnerModuleBuss(moduleType: Int, moduleId: Int, buss: String): Int = common(FakeCloud.setModuleBuss(moduleType, buss))

    @Implementation
    fun getDomainAddrs(hostInfo: DomainHostInfo): Int {
        FakeCloud.domains(hostInfo)
        return 0
    }

    @Implementation
    fun getSupportAccountTypeList(zoneCode: String): Int =
        request("onGetAccountTypeList", ArrayList<Any>(), ArrayList<Any>(), SUCCESS)

    @Implementation
    fun upLoadLogToServer(fileName: String, fileDesc: String): Int =
        request("onUploadFile", if (java.io.File(fileName).isFile) "log-" + NativeAnswers.newId() else "",
            if (java.io.File(fileName).isFile) SUCCESS else ErrorEnum.ERR.intValue())

    @Implementation fun getWebPageUrlByType(urlType: Int): String? = FakeHttpServer.baseUrl() + "/web/" + urlType

    @Implementation
    fun queryDeviceIdStatus(idType: Int, id: String): Int {
        val r = FakeCloud.queryId(idType, id)
        // Parameters (deviceId, status, statusInfo, statusTime) carry (deviceId, presence, ownerId, nickName).
        return request("onQueryDeviceStatus", r[1], r[2], r[3], r[4], r[0])
    }

    @Implementation
    fun getDeviceIdByCTEI(cteiId: String): Int {
        val dev = FakeCloud.deviceByLicense(cteiId)
        return if (dev == null) request("onGetDIDByCTEI", "", 0, "", "", "", ErrorEnum.ERR_NORES.intValue())
        else request("onGetDIDByCTEI", dev.deviceId, 0, "", "", dev.name, SUCCESS)
    }
}
