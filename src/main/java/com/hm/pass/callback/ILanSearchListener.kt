package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseListener
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum

/**
 * 局域网搜索设备接口回调
 */
interface ILanSearchListener : IBaseListener {

    /**
     * 回调事件
     * @param license 返回搜索到的设备 license
     * @param deviceId 返回搜索到的设备 ID
     * @param deviceIp 返回搜索到的设备 IP
     * @param deviceType 返回搜索到的设备类型 详情查看 com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
     */
    fun onLanSearchResult(
        license: String?,
        deviceId: String?,
        deviceIp: String?,
        deviceType: DeviceTypeEnum?
    )
}
