/*
 * Manages sharing groups, their users and their devices by wrapping the native group and user
 * layers. Each change (create, rename, invite, remove, add device) wraps one NativeUser call in a
 * BaseTask, which is returned to the caller while the outcome goes to the callback. Reads go to
 * NativeGroup on every call, and queryGroup searches the result down through sonGroupList.
 * getSaasDeviceListEx builds an ordered device list on an IO coroutine, stores it in the shared
 * IHMGroupManager.memoryDeviceList and hands it back on the main thread. autoCreateFamilyGroup
 * uses these reads to find or create the user's default child group.
 */
package com.hm.saas.api.impl

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.pass.bean.SubDeviceBean
import com.hm.saas.api.IHMGroupManager
import com.hm.saas.bean.GroupBean
import com.hm.saas.bean.GroupDeviceBean
import com.hm.saas.bean.GroupFriendBean
import com.hm.saas.bean.GroupIdBean
import com.hm.saas.bean.GroupUserBean
import com.hm.saas.bean.SaasDeviceBean
import com.hm.saas.bean.copyFormGroupDevice
import com.hm.saas.callback.ICreateGroupCallback
import com.hm.saas.nativeimpl.NativeGroup
import com.hm.saas.nativeimpl.NativeUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Declares no fields, so every read reflects whatever NativeGroup returns at the moment of the
 * call.
 */
class HMGroupManager : IHMGroupManager {



    /**
     * 创建新组
     * @param groupName
     * @param groupDesc
     * @param callback
     */
    override fun createNewGroup(
        groupName: String,
        groupDesc: String,
        callback: ICreateGroupCallback?
    ): ITask {
        // Same native call as createNewChildGroup, but with an empty parent id. The request lambda
        // is given to startRequest with the callback, and the task is returned without waiting for
        // the result.
        val task = BaseTask()
        task.startRequest({
            NativeUser.createGroup("", groupName, groupDesc)
        }, callback)
        return task
    }

    /**
     * 创建新的子组
     * @param parentGid 父组id
     * @param groupName
     * @param groupDesc
     * @param callback
     */
    override fun createNewChildGroup(
        parentGid: String, groupName: String,
        groupDesc: String, callback: ICreateGroupCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeUser.createGroup(
                parentGid,
                groupName,
                groupDesc
            )
        }, callback)
        return task
    }

    /**
     * With no devices, the callback runs at once on the caller's thread with a new empty list and
     * null is returned, leaving memoryDeviceList untouched. Otherwise the list is built on
     * Dispatchers.IO and the Job of that coroutine is returned.
     */
    override fun getSaasDeviceListEx(callback: (List<SaasDeviceBean>) -> Unit): Job? {
        val deviceList: List<GroupDeviceBean> = getDeviceList()
        if (deviceList.isEmpty()) {
            callback(ArrayList<SaasDeviceBean>())
            return null
        }
        return CoroutineScope(Dispatchers.IO).launch {
            val orderList: ArrayList<SaasDeviceBean> = ArrayList()
            val petList: ArrayList<SaasDeviceBean> = ArrayList()
            val ownerList: ArrayList<SaasDeviceBean> = ArrayList()
            val friendList: ArrayList<SaasDeviceBean> = ArrayList()
            for (item in deviceList) {
                //缓存状态
                NativeInternal.getInstance().putDeviceStatus(item.deviceId, item.presence)
                val deviceBean = SaasDeviceBean()
                deviceBean.copyFormGroupDevice(item)
                //add owner info
                val groupBean: GroupBean? = queryGroup(deviceBean.groupId)
                if (groupBean == null) {
                    deviceBean.ownerId = ""
                    deviceBean.isOwner = true
                } else {
                    deviceBean.ownerId = groupBean.ownerId
                    deviceBean.isOwner = groupBean.ownerId.isNullOrEmpty() || groupBean.ownerId == HmSdk.getSdkInstance().newUserInfoManager().userId
                }

                // 只取第一个加入该组的用户
                userLoop@ for (user: GroupUserBean in getUserList()) {
                    for (group: GroupIdBean in user.groupIdList) {
                        if (group.groupId == deviceBean.groupId) {
                            deviceBean.ownerNickName = user.nickName
                            // The account is copied only when the first account entry exists and
                            // is non-empty, so a user with an empty first account keeps the
                            // earlier value.
                            if (user.accountList.isNotEmpty() && user.accountList[0].account.isNotEmpty()) {
                                deviceBean.ownerAccount = user.accountList[0].account
                            }
                            break@userLoop
                        }
                    }
                }
                // Pet feeders go to petList whatever their ownership, so isOwner only splits the
                // other device types.
                if (deviceBean.deviceType  == DeviceTypeEnum.PET_FEEDER.intValue()) {
                    petList.add(deviceBean)
                } else {
                    if (deviceBean.isOwner) {
                        ownerList.add(deviceBean)
                    } else {
                        friendList.add(deviceBean)
                    }
                }

            }
            // Newest joinTime comes first, e.g. 5, 9, 7 becomes 9, 7, 5. sortByDescending is
            // stable, so equal joinTimes keep their device-list order.
            if (petList.size > 1) {
                petList.sortByDescending { it -> it.joinTime }
            }
            if (ownerList.size > 1) {
                ownerList.sortByDescending { it -> it.joinTime }
            }
            if (friendList.size > 1) {
                friendList.sortByDescending { it -> it.joinTime }
            }
            // Final order is all pet feeders, then owned devices, then shared ones, e.g. pet [P],
            // owned [A, B], friend [F] gives P, A, B, F.
            orderList.addAll(petList)
            orderList.addAll(ownerList)
            orderList.addAll(friendList)

            // Clear and addAll are two separate steps on the IO thread, so a reader on another
            // thread can see the list empty or half filled. The list is fully replaced before the
            // callback is posted.
            IHMGroupManager.memoryDeviceList.clear()
            IHMGroupManager.memoryDeviceList.addAll(orderList)
            // The callback runs in a separate Main-scope coroutine that is not a child of the
            // returned Job. Cancelling that Job after this point does not stop the callback.
            CoroutineScope(Dispatchers.Main).launch {
                callback(orderList)
            }

        }
    }

    /**
     * 获取组里某个设备的名称
     * @param deviceId
     * @return
     */
    override fun getGroupDeviceName(deviceId: String): String? {
        // Reads the device list through a group manager obtained from HmSdk, not through this
        // instance. It returns "" when no device matches, and may return a null deviceName when
        // one does.
        for (deviceBean in HmSdk.getSdkInstance().newGroupManager().getDeviceList()) {
            if (deviceId == deviceBean.deviceId) {
                return deviceBean.deviceName
            }
        }
        return ""
    }

    /**
     * 修改分组信息
     * @param groupId
     * @param groupName
     * @param groupDesc
     * @param callback
     */
    override fun setGroupInfo(
        groupId: String, groupName: String,
        groupDesc: String, callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeUser.setGroupInfo(
                groupId,
                groupName,
                groupDesc
            )
        }, callback)
        return task
    }

    /**
     * 设置组里设备的名称及信息
     * @param groupId
     * @param deviceId
     * @param deviceName
     * @param callback
     */
    override fun setDeviceName(
        groupId: String,
        deviceId: String,
        deviceName: String,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            // The two trailing numeric arguments are always passed as 0.0, so only the name is set
            // by this method.
            NativeUser.setDeviceInfoInGroup(
                groupId,
                deviceId,
                deviceName, 0.0, 0.0
            )
        }, callback)
        return task
    }
    /**
     * 刷新组信息
     * @param groupId
     * @param callback
     */
    override fun refreshGroupInfo(groupId: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeUser.refreshGroupInfo(
                groupId
            )
        }, callback)
        return task
    }
    /**
     * 通过账号 邮箱  或 手机号邀请
     * @param account     用户的账号
     * @param accountType 账号类型
     * @param groupId 组的id
     * @param callback
     */
    override fun inviteUserToGroupByAccount(
        groupId: String, account: String,
        accountType: AccountTypeEnum, callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            // The enum is sent to the native layer as its intValue, with an empty string as the
            // last argument.
            NativeUser.addUserToGroupByAccount(
                groupId,
                accountType.intValue(),
                account, ""
            )
        }, callback)
        return task
    }

    /**
     * 通过userID添加用户到组
     * @param groupId 组的id
     * @param userId  用户的id
     * @param callback
     */
    override fun inviteUserToGroupByUserId(
        groupId: String,
        userId: String,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({ NativeUser.addUserToGroupByUserId(groupId, userId, "") }, callback)
        return task
    }

    /**
     * 修改设备所在分组
     * @param groupId
     * @param deviceId
     * @param callback
     */
    override fun addDeviceInGroup(groupId: String, deviceId: String, deviceName: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        // Wraps the caller's callback so that a successful add first subscribes to the device,
        // then reports success. On error nothing is subscribed. The subscription still happens
        // when callback is null.
        task.startRequest({ NativeUser.addDeviceToGroup(groupId, deviceId, deviceName) },
            object : IResultCallback{
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    HmSdk.getSdkInstance().addSubscribeOneDevice(SubDeviceBean(did = deviceId))
                    callback?.onSuccess()
                }

            })
        return task
    }

    /**
     * 踢用户出去组
     * @param groupId
     * @param userId
     * @param callback
     */
    override fun removeUser(groupId: String, userId: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({ NativeUser.removeUserFromGroup(groupId, userId) }, callback)
        return task
    }

    /**
     * 用户自己退出组
     * @param groupId
     * @param callback
     */
    override fun userExitGroup(groupId: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({ NativeUser.exitGroup(groupId) }, callback)
        return task
    }

    /**
     * 将删除组里的设备
     * @param groupId
     * @param deviceId
     * @param callback
     */
    override fun removeDevice(groupId: String, deviceId: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({ NativeUser.removeDevice(groupId, deviceId) }, callback)
        return task
    }

    /**
     * 获取组信息
     * @return
     */
    override fun getGroupInfoList(): List<GroupBean> {
        // Fetched from NativeGroup on every call with no caching here, so loops that call
        // queryGroup repeat this fetch for each lookup.
        return NativeGroup.getGroupList()
    }

    /**
     * 根据组id 查找此组信息
     * @param groupId
     * @return
     */
    override fun queryGroup(groupId: String): GroupBean? {
        // Checks each top-level group, then its subtree depth-first, and returns the first match
        // in list order. It returns null only when no group in any tree matches.
        for (item in getGroupInfoList()) {
            if (item.groupId == groupId) {
                return item
            }
            val group = findGroupById(item, groupId)
            if (group != null) {
                return group
            }
        }
        return null
    }

    override fun refreshDeviceList() {
        NativeGroup.refreshDeviceList()
    }

    /**
     * 根据id查找组
     * @param group
     * @param targetGroupId
     * @return
     */
    private fun findGroupById(
        group: GroupBean,
        targetGroupId: String
    ): GroupBean? {
        // Pre-order search: a group is checked before its children. return@findGroupById exits the
        // whole function as soon as a child subtree yields a match.
        if (group.groupId == targetGroupId) {
            return group
        }
        for (item in group.sonGroupList) {
            findGroupById(item, targetGroupId)?.let {
                return@findGroupById it
            }
        }
        return null
    }

    /**
     * 获取组内设备信息
     * @return
     */
    override fun getDeviceList(): List<GroupDeviceBean> {
        // Fetched fresh on every call. getSaasDeviceListEx reads it once, and querySaasDevice
        // reads it on each lookup.
        return NativeGroup.getGroupDeviceList()
    }

    /**
     * 查询某个设备
     * @param deviceId
     * @return
     */
    override fun querySaasDevice(deviceId: String): GroupDeviceBean? {
        var groupDeviceBean: GroupDeviceBean? = null
        val deviceBeans: List<GroupDeviceBean> = getDeviceList()
        // The loop does not stop at a match, so with duplicate device ids the last one in the list
        // is returned.
        for (deviceBean in deviceBeans) {
            if (deviceBean.deviceId == deviceId) {
                groupDeviceBean = deviceBean
            }
        }
        return groupDeviceBean
    }

    /**
     * 获取造作创建的主家庭组。首次创建主家庭组
     * @param callback
     */
    override fun autoCreateFamilyGroup(callback: ICreateGroupCallback?): ITask? {
        // With no break in the loop, the last top-level group that has a non-empty id and is owned
        // by the current user is chosen. An empty list and a list with no owned group both report
        // GROUPNOTHERE and return null.
        val userId: String = HmSdk.getSdkInstance().newUserInfoManager().userId
        val groupInfoList: List<GroupBean> = getGroupInfoList()
        if (groupInfoList.isNotEmpty()) {
            var bean: GroupBean? = null
            for (group: GroupBean in groupInfoList) {
                if (group.groupId.isNotEmpty() && group.ownerId == userId) {
                    bean = group
                }
            }
            if (bean != null) {
                if (bean.sonGroupList.isNotEmpty()) {
                    var ownedChildFound = false
                    // The first owned child with a non-empty id is reported through onSuccess
                    // synchronously and null is returned. A child named "DefFamily" is created
                    // only when no owned child exists, and that case returns the create task.
                    for (subGroup: GroupBean in bean.sonGroupList) {
                        if (subGroup.groupId.isNotEmpty() && subGroup.ownerId == userId) {
                            ownedChildFound = true
                            callback?.onSuccess(subGroup.groupId, subGroup.groupToken)
                            break
                        }
                    }
                    if (!ownedChildFound) {
                        return createNewChildGroup(
                            bean.groupId,
                            "DefFamily",
                            "This group create by Android",
                            callback
                        )
                    }
                } else {
                    return createNewChildGroup(
                        bean.groupId,
                        "DefFamily",
                        "This group create by Android",
                        callback
                    )
                }
            } else {
                callback?.onError(ErrorEnum.GROUPNOTHERE.intValue())
            }
        } else {
            callback?.onError(ErrorEnum.GROUPNOTHERE.intValue())
        }
        return null
    }

    /**
     * 获取组内用户列表
     * @return
     */
    override fun getUserList(): List<GroupUserBean> {
        // Every call fetches the user list again from NativeGroup.
        return NativeGroup.getGroupUserList()
    }

    /**
     * 根据组ID来获取用户列表
     * @param groupId
     * @return
     */
    override fun getGroupFriendList(groupId: String): List<GroupFriendBean> {
        // Each user adds at most one entry, because the inner loop stops at that user's first
        // matching group. joinTime comes from that group entry, so it is the time the user joined
        // this group.
        val dataList: MutableList<GroupFriendBean> = java.util.ArrayList<GroupFriendBean>()
        for (userBean in getUserList()) {
            for (group in userBean.groupIdList) {
                if (group.groupId == groupId) {
                    val item = GroupFriendBean()
                    item.groupId = groupId
                    item.joinTime = group.joinTime
                    item.userId = userBean.userId
                    item.nickName = userBean.nickName
                    item.accountList = userBean.accountList
                    dataList.add(item)
                    break
                }
            }
        }
        return dataList
    }

    /**
     * Returns the native module list directly, with no filtering or ordering here.
     */
    override fun getUserInnerIotList(): List<InnerIoTBean> = NativeGroup.getOwnerModuleList()
}
