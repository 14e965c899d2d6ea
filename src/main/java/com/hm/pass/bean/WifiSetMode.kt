package com.hm.pass.bean

/**
 * @Description: wifi模式设置
 */
data class WifiSetMode(
    val Mode: String? = null
    // (可获取)Station模式:STA;热点模式:AP;STA+AP:STA+AP
)
