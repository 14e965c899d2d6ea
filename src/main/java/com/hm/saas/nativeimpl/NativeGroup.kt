package com.hm.saas.nativeimpl

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.hm.saas.bean.GroupBean
import com.hm.saas.bean.GroupDeviceBean
import com.hm.saas.bean.GroupUserBean

/**
 * Every member is a JNI entry point, so the library behind it must be loaded before the first call
 * or the JVM throws UnsatisfiedLinkError. refreshDeviceList returns only a status code, and the
 * device list is read afterwards through getGroupDeviceList.
 */
object NativeGroup {
    /*
    * 描述：初始化
    * 参数：无
    * 返回：
    *   0 - 成功，非0 - 错误码
    * */
    external fun init(): Int

    /*
    * 描述：清理所有用户资源
    * 参数：无
    * 返回：
    *   0 - 成功，非0 - 错误码
    * */
    external fun destroy(): Int

    /*
    * 描述：获取拥有者的模块信息
    * 参数：无
    * 返回：
    *   - 拥有者模块信息列表
    * */
    external fun getOwnerModuleList(): List<InnerIoTBean>

    /*
    * 描述：获取所有的群组信息，包括群名/描述/群id等
    * 参数：无
    * 返回：
    *   - 群组信息列表
    * */
    external fun getGroupList(): List<GroupBean>

    /*
    * 描述：获取所有的群组的设备信息列表，包括群组下的所有设备id，名称等信息
    * 参数：无
    * 返回：
    *   - 群组的设备信息列表
    * */
    external fun getGroupDeviceList(): List<GroupDeviceBean>

    /*
    * 描述：获取所有的群组的用户信息列表，包括群组下的用户账号，名称等信息
    * 参数：无
    * 返回：
    *   - 群组的用户信息列表
    * */
    external fun getGroupUserList(): List<GroupUserBean>


    /*
    * 描述：刷新设备列表，返回内容在getGroupDeviceList里
    * 参数：无
    * 返回：
    *   ERROR_CODE - 请求结果，- 0 -成功，非0 - 错误码
    * */
    external fun refreshDeviceList(): Int
}
