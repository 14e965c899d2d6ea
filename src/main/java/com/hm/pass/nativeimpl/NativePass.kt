/*
 * Declares JNI entry points on a singleton for initialising and destroying the native layer, LAN
 * search, AP-mode and network checks, setting device online status, and subscribing devices one at
 * a time or as a list.
 */
package com.hm.pass.nativeimpl

import com.hm.pass.bean.SubDeviceBean

object NativePass {
    external fun checkNetBoolApDevice(): Int

    external fun destroy(): Int

    external fun startLanSearch(): Int

    external fun getDeviceIdBySsid(deviceIp:String): String

    external fun init(): Int

    external fun setDeviceOnlineStatus(
        pucDid: String,
        deviceStatus: Int
    ): Int
    //设置在线状态

    external fun setApModeFlag(
        apModeFlag: Int,
        pucPeerIp: String
    ): Int

    //设置AP模式

    external fun subDeviceList(devList: List<SubDeviceBean>): Int

    external fun subOneDevice(
        deviceId: String,
        devToken: String,
        deviceStatus: Int
    ): Int
//订阅单个组网设备
}
