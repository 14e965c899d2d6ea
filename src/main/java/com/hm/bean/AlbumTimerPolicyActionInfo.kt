package com.hm.bean

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum

/**
 * 输出的设备信息
 */
data class AlbumTimerPolicyActionInfo(
    var AIIoTType:String=AIIoTTypeEnum.UNKNOWN.intValue().toString(), //动作类型
    var AIIoTID:String="",
    var Output: AlbumBusOutput=AlbumBusOutput()//输出信息
)
