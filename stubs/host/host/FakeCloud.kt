// Stand-in (stubs/host): the vendor's SaaS cloud, reached through the NativeUser / NativeGroup
// shadows. It keeps accounts (verify codes, register, login with the password checked, user and
// PaaS tokens, reset and change password, logout, delete), the groups of each account with their
// users and devices, bind codes and binding a device, sharing, renaming and removing devices, and
// hands out the local HTTP server (FakeHttpServer) as the domain and PaaS addresses.
// Everything lives in memory for the run; a test can read the verify code "mailed" to an account.
package host

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.google.gson.Gson
import com.hm.saas.bean.DomainHostInfo
import com.hm.saas.bean.GroupAccountBean
import com.hm.saas.bean.GroupBean
import com.hm.saas.bean.GroupDeviceBean
import com.hm.saas.bean.GroupIdBean
import com.hm.saas.bean.GroupUserBean
import com.hm.saas.constant.GroupConfigType
import com.hm.saas.constant.IDTypeEnum
import com.hm.saas.constant.ModuleTypeEnum
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object FakeCloud {
    val OK = ErrorEnum.SUCCESS.intValue()

    class User(
        val userId: String, val accountType: Int, val account: String, var pwHash: String,
        var nickName: String, val modules: MutableMap<Int, String> = LinkedHashMap()
    )

    class Group(
        val groupId: String, val token: String, var name: String, var desc: String, val ownerId: String,
        val parentId: String, val createTime: String, val members: MutableMap<String, String> = LinkedHashMap()
    )

    class Device(
        val deviceId: String, var name: String, var groupId: String = "", var ownerId: String = "",
        var joinTime: String = "", var presence: Int = DeviceStatusEnum.ONLINE.intValue(),
        val deviceType: Int = DeviceTypeEnum.CAMERA.intValue(), val license: String = ""
    )

    private val users = LinkedHashMap<String, User>()
    private val groups = LinkedHashMap<String, Group>()
    private val devices = LinkedHashMap<String, Device>()
    private val verifyCodes = HashMap<String, String>()
    private val userTokens = HashMap<String, String>()
    private val bindCodes = HashMap<String, String>()      // bind code -> userId
    private val boundByCode = HashMap<String, String>()    // bind code -> deviceId
    val pushTokens = HashMap<String, String>()             // userId -> push token
    private var seq = 0
    var sessionUserId: String = ""
        private set

    @Synchronized
    fun reset() {
        users.clear(); groups.clear(); devices.clear(); verifyCodes.clear(); userTokens.clear()
        bindCodes.clear(); boundByCode.clear(); pushTokens.clear(); sessionUserId = ""
    }

    private fun next(prefix: String) = prefix + (++seq)
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() + seq))
    private fun hash(pw: String) =
        MessageDigest.getInstance("SHA-256").digest(pw.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun key(accountType: Int, account: String) = "$accountType:${account.trim().lowercase(Locale.US)}"
    private fun userByAccount(accountType: Int, account: String) =
        users.values.firstOrNull { key(it.accountType, it.account) == key(accountType, account) }
    private val me get() = users[sessionUserId]

    // ---- accounts -------------------------------------------------------------------------

    /** The verify code last sent to this account, as its mail box would show it. */
    @Synchronized
    fun verifyCodeOf(accountType: Int, account: String): String? = verifyCodes[key(accountType, account)]

    @Synchronized
    fun sendVerifyCode(accountType: Int, account: String, bussType: Int): Int {
        if (account.isBlank()) return ErrorEnum.ERR.intValue()
        val exists = userByAccount(accountType, account) != null
        // 2 = reset password: only for a known account; otherwise the code is for registering.
        if (bussType == 2 && !exists) return ErrorEnum.ACCOUNT_NOT_EXIST.intValue()
        if (bussType != 2 && exists) return ErrorEnum.ERR_EXIST.intValue()
        verifyCodes[key(accountType, account)] = "%06d".format((Math.random() * 1_000_000).toInt())
        return OK
    }

    /** A code is checked when one is given or when a verify-code platform is named (platType != 0). */
    private fun codeOk(accountType: Int, account: String, code: String, platType: Int): Boolean {
        if (code.isEmpty() && platType == 0) return true
        return code.isNotEmpty() && verifyCodes[key(accountType, account)] == code
    }

    @Synchronized
    fun register(accountType: Int, account: String, password: String, code: String, platType: Int): Int {
        if (account.isBlank() || password.isEmpty()) return ErrorEnum.ERR.intValue()
        if (userByAccount(accountType, account) != null) return ErrorEnum.ERR_EXIST.intValue()
        if (!codeOk(accountType, account, code, platType)) return ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()
        verifyCodes.remove(key(accountType, account))
        val user = User(next("U"), accountType, account.trim(), hash(password), account.substringBefore('@'))
        users[user.userId] = user
        // Every account owns a top-level group; the app creates its "DefFamily" child in it.
        val g = Group(next("G"), UUID.randomUUID().toString(), account, "", user.userId, "", now())
        groups[g.groupId] = g
        return OK
    }

    /** Returns (errCode, userId, token). */
    @Synchronized
    fun login(accountType: Int, account: String, password: String): Triple<Int, String, String> {
        val user = userByAccount(accountType, account)
            ?: return Triple(ErrorEnum.ACCOUNT_NOT_EXIST.intValue(), "", "")
        if (user.pwHash != hash(password)) return Triple(ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue(), "", "")
        val token = UUID.randomUUID().toString()
        userTokens[user.userId] = token
        sessionUserId = user.userId
        return Triple(OK, user.userId, token)
    }

    @Synchronized
    fun loginByToken(userId: String, token: String): Int {
        if (token.isEmpty() || userTokens[userId] != token) return ErrorEnum.UTOKEN_NOT_EXIST.intValue()
        sessionUserId = userId
        return OK
    }

    @Synchronized
    fun userIdOf(accountType: Int, account: String): String? = userByAccount(accountType, account)?.userId

    @Synchronized
    fun resetPassword(accountType: Int, account: String, newPw: String, code: String): Int {
        val user = userByAccount(accountType, account) ?: return ErrorEnum.ACCOUNT_NOT_EXIST.intValue()
        if (code.isEmpty() || verifyCodes[key(accountType, account)] != code) {
            return ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()
        }
        verifyCodes.remove(key(accountType, account))
        user.pwHash = hash(newPw)
        userTokens.remove(user.userId)
        return OK
    }

    @Synchronized
    fun changePassword(oldPw: String, newPw: String): Int {
        val user = me ?: return ErrorEnum.UTOKEN_NOT_EXIST.intValue()
        if (user.pwHash != hash(oldPw)) return ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()
        user.pwHash = hash(newPw)
        return OK
    }

    @Synchronized
    fun logout(): Int {
        val user = me ?: return ErrorEnum.UTOKEN_NOT_EXIST.intValue()
        userTokens.remove(user.userId)
        sessionUserId = ""
        return OK
    }

    /** Deletes the account, its groups (and so their devices' bindings) and its memberships. */
    @Synchronized
    fun deleteAccount(): Int {
        val user = me ?: return ErrorEnum.UTOKEN_NOT_EXIST.intValue()
        groups.values.filter { it.ownerId == user.userId }.forEach { g ->
            groups.remove(g.groupId)
            devices.values.filter { it.groupId == g.groupId }.forEach { it.groupId = ""; it.ownerId = "" }
        }
        groups.values.forEach { it.members.remove(user.userId) }
        users.remove(user.userId); userTokens.remove(user.userId); sessionUserId = ""
        return OK
    }

    @Synchronized
    fun setModuleBuss(moduleType: Int, buss: String): Int {
        val user = me ?: return ErrorEnum.UTOKEN_NOT_EXIST.intValue()
        user.modules[moduleType] = buss
        return OK
    }

    @Synchronized
    fun setPushToken(token: String): Int {
        val user = me ?: return ErrorEnum.UTOKEN_NOT_EXIST.intValue()
        pushTokens[user.userId] = token
        return OK
    }

    /** The PaaS token for the session, or null when nobody is logged in. */
    @Synchronized
    fun paasToken(): String? = me?.let { hash("paas" + userTokens[it.userId]).take(32) }

    /** The local server's address as every domain; the web domain ends in "/", as the bundled appurl.json's do,
     *  since WebConstants joins it to each page's path with none between. */
    fun domains(info: DomainHostInfo) {
        val base = FakeHttpServer.baseUrl()
        info.saasDomain = base; info.webDomain = "$base/"; info.logDomain = base; info.alexaDomain = base
    }

    // ---- groups ---------------------------------------------------------------------------

    private fun visible(g: Group, userId: String) = g.ownerId == userId || g.members.containsKey(userId)
    private fun myGroups(userId: String) = groups.values.filter { visible(it, userId) }

    /** Creates a group (a child of parentGid when given); returns (errCode, groupId). */
    @Synchronized
    fun createGroup(parentGid: String, name: String, desc: String): Pair<Int, String> {
        val user = me ?: return Pair(ErrorEnum.UTOKEN_NOT_EXIST.intValue(), "")
        if (parentGid.isNotEmpty() && groups[parentGid]?.ownerId != user.userId) {
            return Pair(ErrorEnum.GROUPNOTHERE.intValue(), "")
        }
        val g = Group(next("G"), UUID.randomUUID().toString(), name, desc, user.userId, parentGid, now())
        groups[g.groupId] = g
        return Pair(OK, g.groupId)
    }

    private fun ownGroup(groupId: String): Group? = groups[groupId]?.takeIf { it.ownerId == sessionUserId }

    @Synchronized
    fun setGroupInfo(groupId: String, name: String, desc: String): Int {
        val g = ownGroup(groupId) ?: return ErrorEnum.GROUPNOTHERE.intValue()
        g.name = name; g.desc = desc
        return OK
    }

    @Synchronized
    fun hasGroup(groupId: String): Boolean = groups[groupId]?.let { visible(it, sessionUserId) } == true

    @Synchronized
    fun exitGroup(groupId: String): Int {
        val g = groups[groupId] ?: return ErrorEnum.GROUPNOTHERE.intValue()
        return if (g.members.remove(sessionUserId) != null) OK else ErrorEnum.GROUPNOTHERE.intValue()
    }

    @Synchronized
    fun addUserToGroup(groupId: String, userId: String): Int {
        val g = groups[groupId]?.takeIf { visible(it, sessionUserId) } ?: return ErrorEnum.GROUPNOTHERE.intValue()
        if (!users.containsKey(userId)) return ErrorEnum.ACCOUNT_NOT_EXIST.intValue()
        if (g.ownerId == userId || g.members.containsKey(userId)) return ErrorEnum.USERISINGROUP.intValue()
        g.members[userId] = now()
        return OK
    }

    @Synchronized
    fun addUserToGroupByAccount(groupId: String, accountType: Int, account: String): Int {
        val user = userByAccount(accountType, account) ?: return ErrorEnum.ACCOUNT_NOT_EXIST.intValue()
        return addUserToGroup(groupId, user.userId)
    }

    /** Joins userId to the group that a share link's group token names (FakeHttpServer). */
    @Synchronized
    fun joinGroupByToken(groupToken: String, userId: String): Int {
        val g = groups.values.firstOrNull { it.token == groupToken } ?: return ErrorEnum.GROUPNOTHERE.intValue()
        if (!users.containsKey(userId)) return ErrorEnum.ACCOUNT_NOT_EXIST.intValue()
        if (g.ownerId == userId || g.members.containsKey(userId)) return ErrorEnum.USERISINGROUP.intValue()
        g.members[userId] = now()
        return OK
    }

    @Synchronized
    fun removeUserFromGroup(groupId: String, userId: String): Int {
        val g = ownGroup(groupId) ?: return ErrorEnum.GROUPNOTHERE.intValue()
        return if (g.members.remove(userId) != null) OK else ErrorEnum.ACCOUNT_NOT_EXIST.intValue()
    }

    @Synchronized
    fun groupList(): List<GroupBean> {
        val uid = sessionUserId
        if (uid.isEmpty()) return ArrayList()
        fun bean(g: Group): GroupBean = GroupBean(
            false, g.groupId, g.token, g.name, g.ownerId, users[g.ownerId]?.nickName ?: "", g.createTime,
            devices.values.count { it.groupId == g.groupId }, g.members.size + 1,
            groups.values.filter { it.parentId == g.groupId }.map { bean(it) }
        )
        val own = groups.values.filter { it.ownerId == uid && it.parentId.isEmpty() }
        val shared = groups.values.filter { it.members.containsKey(uid) }
        return (own + shared).map { bean(it) }
    }

    @Synchronized
    fun groupDeviceList(): List<GroupDeviceBean> {
        val ids = myGroups(sessionUserId).map { it.groupId }.toSet()
        return devices.values.filter { it.groupId in ids }.map {
            GroupDeviceBean(it.presence, it.deviceType, it.deviceId, it.name, it.license, it.groupId, it.joinTime)
        }
    }

    /** The other users who share a group with the session user; each group's owner comes first. */
    @Synchronized
    fun groupUserList(): List<GroupUserBean> {
        val uid = sessionUserId
        if (uid.isEmpty()) return ArrayList()
        val mine = myGroups(uid)
        val others = LinkedHashSet<String>()
        mine.forEach { if (it.ownerId != uid) others.add(it.ownerId) }
        mine.forEach { g -> g.members.keys.filter { it != uid }.forEach { others.add(it) } }
        return others.mapNotNull { users[it] }.map { u ->
            val gids = mine.filter { it.ownerId == u.userId || it.members.containsKey(u.userId) }
                .map { GroupIdBean(it.groupId, it.members[u.userId] ?: it.createTime) }
            GroupUserBean(u.userId, u.nickName, gids.toMutableList(),
                arrayListOf(GroupAccountBean(u.accountType, u.account)))
        }
    }

    /** The session user's modules; COMMON holds the profile (accounts, icon, name) as JSON. */
    @Synchronized
    fun ownerModuleList(): List<InnerIoTBean> {
        val user = me ?: return ArrayList()
        val common = ModuleTypeEnum.COMMON.type
        val profile = user.modules[common] ?: Gson().toJson(mapOf(
            "Accounts" to listOf(mapOf("AccountType" to user.accountType, "Account" to user.account)),
            "Icon" to "", "Name" to user.nickName))
        return (mapOf(common to profile) + user.modules).map { (type, buss) ->
            InnerIoTBean().apply { setIoTType(type); isSupportFlag = true; openFlag = true; this.buss = buss }
        }
    }

    // ---- devices --------------------------------------------------------------------------

    @Synchronized
    fun bindCode(groupId: String): Pair<Int, String> {
        if (me == null) return Pair(ErrorEnum.UTOKEN_NOT_EXIST.intValue(), "")
        val code = UUID.randomUUID().toString().replace("-", "").take(16)
        bindCodes[code] = sessionUserId
        return Pair(OK, code)
    }

    /**
     * A camera that received the bind code (QR, AP or BLE) registers with the cloud. Returns the
     * notice the cloud sends: (errCode, ownerId, ownerNickName); the owner is empty for a device
     * that nobody has yet.
     */
    @Synchronized
    fun deviceRegisters(bindCode: String, deviceId: String, name: String = deviceId): Triple<Int, String, String> {
        if (!bindCodes.containsKey(bindCode)) return Triple(ErrorEnum.ERR.intValue(), "", "")
        val dev = devices.getOrPut(deviceId) { Device(deviceId, name) }
        boundByCode[bindCode] = deviceId
        return Triple(OK, dev.ownerId, users[dev.ownerId]?.nickName ?: "")
    }

    /** queryDeviceIdStatus: (errCode, deviceId, presence, ownerId, ownerNickName). */
    @Synchronized
    fun queryId(idType: Int, id: String): List<Any> {
        val did = when (idType) {
            IDTypeEnum.BIND_CODE.type -> boundByCode[id] ?: ""
            IDTypeEnum.LICENSE.type -> devices.values.firstOrNull { it.license == id }?.deviceId ?: ""
            else -> id.takeIf { devices.containsKey(it) } ?: ""
        }
        val dev = devices[did] ?: return listOf(OK, "", 0, "", "")
        return listOf(OK, did, dev.presence, dev.ownerId, users[dev.ownerId]?.nickName ?: "")
    }

    /** A device that the cloud knows by its license (CTEI). */
    @Synchronized
    fun addLicensedDevice(license: String, deviceId: String, name: String) {
        devices[deviceId] = Device(deviceId, name, license = license)
    }

    @Synchronized
    fun deviceByLicense(license: String): Device? = devices.values.firstOrNull { it.license == license }

    @Synchronized
    fun addDeviceToGroup(groupId: String, deviceId: String, name: String): Int {
        val g = ownGroup(groupId) ?: return ErrorEnum.GROUPNOTHERE.intValue()
        val dev = devices[deviceId] ?: return ErrorEnum.ERR.intValue()
        if (dev.ownerId.isNotEmpty() && dev.ownerId != sessionUserId) return ErrorEnum.DEVICE_IS_IN_GROUP.intValue()
        dev.ownerId = sessionUserId; dev.groupId = g.groupId; dev.joinTime = now()
        if (name.isNotEmpty()) dev.name = name
        return OK
    }

    @Synchronized
    fun renameDevice(groupId: String, deviceId: String, name: String): Int {
        val dev = devices[deviceId]?.takeIf { it.groupId == groupId && hasGroup(groupId) }
            ?: return ErrorEnum.GROUPNOTHERE.intValue()
        dev.name = name
        return OK
    }

    /** The owner unbinds the device; a user it was shared with can't. */
    @Synchronized
    fun removeDevice(groupId: String, deviceId: String): Int {
        val dev = devices[deviceId]?.takeIf { it.groupId == groupId } ?: return ErrorEnum.GROUPNOTHERE.intValue()
        if (ownGroup(groupId) == null) return ErrorEnum.GROUPNOTHERE.intValue()
        dev.groupId = ""; dev.ownerId = ""
        return OK
    }

    @Synchronized
    fun devicesOfSession(): List<Device> = groupDeviceList().mapNotNull { devices[it.deviceId] }

    /** A camera's presence as the cloud sees it; true when the session user can see the device. */
    @Synchronized
    fun setPresence(deviceId: String, presence: Int): Boolean {
        val dev = devices[deviceId] ?: return false
        dev.presence = presence
        return groupDeviceList().any { it.deviceId == deviceId }
    }

    val ALL = GroupConfigType.ALL.type
}
