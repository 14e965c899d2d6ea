package com.hm.pass.bean

/**
 * description: 通用品设备iot命令参数
 */
data class DeviceIotCommand(var Code: String = "", var Value: Any?)
