package com.evlevio.smarthome.viewer.bean

import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum

/**
 * IPC 读取升级状态
 */
data class UpGradeStatusBean(
    val deviceId: String = "",
    val updateStatus: UpdateStatusEnum? = UpdateStatusEnum.UNKNOWN,
    val percent: Int = 0
)
