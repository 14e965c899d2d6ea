package com.hm.saas.api

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.hm.saas.bean.GroupBean
import com.hm.saas.bean.GroupDeviceBean
import com.hm.saas.bean.GroupFriendBean
import com.hm.saas.bean.GroupUserBean
import com.hm.saas.bean.SaasDeviceBean
import com.hm.saas.callback.ICreateGroupCallback
import java.util.Collections
import kotlinx.coroutines.Job

 /**
  * Group operations for the current user. Each mutating call returns an ITask right away and
  * reports its outcome through the callback, which is optional. autoCreateFamilyGroup and
  * getSaasDeviceListEx return nullable handles, so callers must check for null before cancelling
  * or waiting on them. The group ID parameters are IDs, not list indexes. getUserList and
  * getDeviceList take no group ID, while getGroupFriendList and refreshGroupInfo do.
  * memoryDeviceList in the companion object is a single list for the whole process, shared by
  * every implementation and reachable without an instance. Collections.synchronizedList makes
  * single calls such as add, remove or get atomic. Iterating the list, or doing a check-then-add,
  * must still be wrapped in synchronized(memoryDeviceList). Otherwise a change from another thread
  * can break the loop with ConcurrentModificationException or let duplicates in.
  */
 interface IHMGroupManager {

    /**
     * 获取用户所属组列表
     */
    fun getGroupInfoList(): List<GroupBean>


    /**
     * 创建新的组
     * @param callback ICreateGroupCallback
     * @param groupName String
     */
    fun createNewGroup(
        groupName: String,
        groupDesc: String,
        callback: ICreateGroupCallback?
    ): ITask


    /**
     * 在主组下面添加子组
     */
    fun createNewChildGroup(
        parentGid: String,
        groupName: String,
        groupDesc: String,
        callback: ICreateGroupCallback?
    ): ITask


    /**
     * 自动创建家庭组
     */
    fun autoCreateFamilyGroup(
        callback: ICreateGroupCallback?
    ): ITask?


    /**
     * 设置个人信息的组信息
     *
     * @param groupId String
     * @param groupName String
     * @param callback IResultCallback?
     */
    fun setGroupInfo(
        groupId: String,
        groupName: String,
        groupDesc: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 通过组ID获取组信息
     *
     * @param groupId String
     * @return GroupBean?
     */
    fun queryGroup(
        groupId: String
    ): GroupBean?


    /**
     * 同步组信息, 组成员和组设备信息
     *
     * @param groupId String
     * @param callback IResultCallback
     * @return ITask
     */
    fun refreshGroupInfo(
        groupId: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 将用户加入组
     * @param   groupId     组ID(非索引)
     * @param   account     账号
     * @param   accountType 账号类型
     *
     */
    fun inviteUserToGroupByAccount(
        groupId: String,
        account: String,
        accountType: AccountTypeEnum,
        callback: IResultCallback?
    ): ITask

    /**
     * 将用户加入组
     * @param   groupId     组ID(非索引)
     * @param   userId     用户ID
     *
     */
    fun inviteUserToGroupByUserId(
        groupId: String,
        userId: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 将用户移除组
     *
     * @param groupId  组ID(非索引)
     * @param userId  用户ID
     * @return ITask
     */
    fun removeUser(
        groupId: String,
        userId: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 用户退出组
     *
     * @param groupId  组ID(非索引)
     * @return ITask
     */
    fun userExitGroup(
        groupId: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 将设备加入组
     * @param   groupId     组ID(非索引)
     *
     */
    fun addDeviceInGroup(
        groupId: String,
        deviceId: String,
        deviceName: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 将设备移除组
     * @param   groupId     组ID(非索引)
     *
     */
    fun removeDevice(
        groupId: String,
        deviceId: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 设置组内设备名称
     * @param   groupId     组ID(非索引)
     *
     */
    fun setDeviceName(
        groupId: String,
        deviceId: String,
        deviceName: String,
        callback: IResultCallback?
    ): ITask


    /**
     * 获取组下成员账号信息
     *
     * @return List<GroupUserBean>
     */
    fun getUserList(): List<GroupUserBean>

    /**
     * 获取组内的好友列表
     * @param groupId String
     * @return List<GroupFriendBean>
     */
    fun getGroupFriendList(groupId:String): List<GroupFriendBean>


    /**
     * 获取分组下的设备信息
     *
     * @return List<GroupDeviceBean>
     */
    fun getDeviceList(): List<GroupDeviceBean>

    /**
     * 刷新设备列表
     */
    fun refreshDeviceList()


    /**
     * 查询服务器设备信息
     *
     * @param deviceId String
     * @return GroupDeviceBean?
     */
    fun querySaasDevice(deviceId:String): GroupDeviceBean?


    /***
     * 获取设备名称
     * @param deviceId String
     * @return String?
     */
    fun getGroupDeviceName(deviceId:String): String?

    /**
     * 获取用户的内部IoT列表
     */
    fun getUserInnerIotList(): List<InnerIoTBean>

    /**
     * 获取Saas设备数据
     */
    fun getSaasDeviceListEx(callback: (list:List<SaasDeviceBean>)->Unit): Job?

    companion object {
        //内存中的设备列表
        val memoryDeviceList: MutableList<SaasDeviceBean> = Collections.synchronizedList(ArrayList<SaasDeviceBean>())
    }
}
