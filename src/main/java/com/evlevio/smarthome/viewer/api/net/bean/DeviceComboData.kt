/*
 * Holds one device's storage package lists (album and cloud, continuous, event) together with its
 * identity, online state, and per-package expiry and renewal flags, all as nullable fields.
 */
package com.evlevio.smarthome.viewer.api.net.bean

/**
 * As a data class, equals, hashCode, toString and copy cover all seventeen properties; none has a
 * default, so every argument must be passed, and each may be null.
 */
data class DeviceComboData(
    /**
     * 相册和云存套餐
     */
    val AlbumPkg: List<DeviceComboInfo>?,
    /**
     * 连续存储套餐
     */
    val DayPkg: List<DeviceComboInfo>?,
    /**
     * 事件套餐，可能没有
     */
    val EventPkg: List<DeviceComboInfo>?,
    val AwakeAbility: String?,
    /**
     * 是否满足付费条件
     */
    val ChargeType: String?,
    /**
     * 设备的唯一id
     */
    val DID: String?,
    /**
     * 连续存储套餐是否过期
     */
    val DayExpire: Int?,
    /**
     * 连续存储套餐是否符合续费条件
     */
    val DayExpireFlag: Int?,
    val DevType: String?,
    /**
     * 设备名字
     */
    val DeviceName: String?,
    val DeviceType: String?,
    /**
     * 事件套餐是否过期
     */
    val EventExpire: Int?,
    /**
     * 事件套餐是否符合续费条件
     */
    val EventExpireFlag: Int?,
    /**
     * 设备是否在线
     */
    val Online: Int?,
    val SaasDeviceName: String?,
    val SareFrom: String?,
    val SdkVersion: String?
)
