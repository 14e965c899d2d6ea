package com.hm.pass.bean

/**
 * oTAAbility is 1 when OTA upgrade is supported, otherwise 0.
 */
data class OtaInfo(
    var oTAAbility: Int = 0 //是否支持 OTA 升级（0：不支持，1：支持）
)
