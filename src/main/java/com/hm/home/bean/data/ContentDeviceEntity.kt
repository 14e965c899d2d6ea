/*
 * Holds one device's state for the home content: its identity, ownership, cloud and TF card
 * support, and power readings. As a mutable data class, its equality, hash and copy cover every
 * constructor field.
 */
package com.hm.home.bean.data

/**
 * Eleven fields have no default and must be passed. The other string fields default to empty,
 * isOwner defaults to true and newFishMoment defaults to false.
 */
data class ContentDeviceEntity(

    /**
     * 设备id
     */
    var deviceId: String,
    var groupId: String = "",

    /**
     * 设备昵称
     */
    var deviceName: String = "",

    /**
     * 设备状态
     */
    var deviceStatus: Int,

    /**
     * 摄像头开关
     */
    var cameraOpenFlag: Boolean,

    /**
     * 主人模式
     */
    var isOwner: Boolean = true,

    /**
     * 设备所属的主人昵称
     */
    var ownerNickName: String = "",
    /**
     * 设备所属的主人Id
     */
    var ownerId: String = "",

    /**
     * 云获取账号
     */
    var account: String = "",
    /**
     * 是否支持云
     */
    var supportCloud: Boolean,
    /**
     * 是否开通云
     */
    var openCloud: Boolean,

    /**
     * 是否支持tf卡
     */
    var supportTFCard: Boolean,

    /**
     * 是否是能耗设备
     */
    var isEnergyDevice: Boolean,
    /**
     * 电量类型
     */
    var energyType: Int,

    /**
     * 是否插电设备
     */
    var isPowerSupply: Boolean,

    /**
     * 是否支持续航
     */
    var isSupportShowPowerAbility: Boolean,

    /**
     * 电池电量百分比
     */
    var powerLevel: Int,

    /**
     * 新动态
     */
    var newFishMoment: Boolean = false

)
