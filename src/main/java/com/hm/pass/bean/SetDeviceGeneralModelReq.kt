/*
 * Request body pairing a device DID with a plugin model type, model ID and command list.
 */
package com.hm.pass.bean

data class SetDeviceGeneralModelReq(
    /**
     * 设备DID
     */
    var DID: String = "",
    /**
     * 插件下载数据格式
     */
    var AIIoTType: Int = 0,
    /**
     * 行云通用AI产品在平台上申请的的插件模型ID
     */
    var AIIoTID: Int = 0,
    var Commands: List<DeviceIotCommand> = arrayListOf()
)
