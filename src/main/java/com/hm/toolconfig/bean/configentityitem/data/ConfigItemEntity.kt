package com.hm.toolconfig.bean.configentityitem.data

import com.hm.toolconfig.bean.OrderType

/**
 *   desc   : 视图列表实体
 */
data class ConfigItemEntity(
    val deviceId: String = "",
    var configTitle: String = "",
    var configName: String = "",
    val deviceStatusEnum: Int = 1,
    val deviceShare: Boolean = false,
    val configType: ConfigType? = null,
    val orderType: OrderType? = null,
    val sdcardIsExit: Boolean = true,//Sd卡是否存在，默认true
    var signalStrength: Int = 0, // 信号强度
)
