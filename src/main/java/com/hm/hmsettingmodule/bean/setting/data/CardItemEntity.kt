package com.hm.hmsettingmodule.bean.setting.data

/**
 * cardTitle：配置标题
 *
 * cardState：配置备注
 *
 * cardIv：配置图片
 *
 * batteryPower：电池电量
 *
 * detectList：侦测类型列表
 */
data class CardItemEntity(
    val cardTitle: String,
    var cardState: String? = null,
    val cardIv: Int,
    val batteryPower: Int? = null,
    var detectList:List<CardItemDetectType>? = null
)
