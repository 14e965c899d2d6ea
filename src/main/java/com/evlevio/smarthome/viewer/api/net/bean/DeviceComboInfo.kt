/*
 * Holds one device package record as plain values; every property is nullable text or a list,
 * except PackageType, which must be a non-null String.
 */
package com.evlevio.smarthome.viewer.api.net.bean

/**
 * As a data class, its equality, hashing, copy and toString cover all these constructor
 * properties, including both lists.
 */
data class DeviceComboInfo(
    val PoID:String?,
    val Account:String?,
    val ByUid:String?,
    val CurrencySymbol:String?,
    val Day:String?,
    val Default:String?,
    val EffectiveDuration:String?,
    val EffectiveTime:String?,
    val EffectiveUnit:String?,
    val EventIDs:List<String>?,
    val Id:String?,
    val Name:String?,
    val NextBuyTime:String?,
    val OpenSrcType:String?,
    val OrderNo:String?,
    val Overtime:String?,
    val PackageID:String?,
    val PayMode:String?,
    val PackageType:String,
    val PayModeName:String?,
    val Price:String?,
    val Status:String?,
    val Subscription:String?,
    val createTime: String?,
    val infolist: List<InfoList>?,
    val serviceCycleName: String?,
    val showServiceCycle: String?
)
