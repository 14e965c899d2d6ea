package com.hm.pass.bean

/**
 * powerLevel holds a percentage from 0 to 100.
 */
data class PowerInfo(
    var energyType: Int = 0,             //电池供电的工作模式 0: 持续建连/1: 周期建连/2: 从以前的模式恢复，只能读取，无须写入
    var maxCapacity: Int = 0,           //最大电池容量
    var supplyShowPowerAbility: Int = 0, //是否支持设备电量清晰上报显示(0：不支持，1：支持)
    var powerLevel: Int = 0,             //电池电量,取值 0-100
    var powersupply: Int = 0             //设备当前供电方式(0: 交流供电/1: 电池供电)
) {
    /** 是否有电池 */
    fun hasBattery() = energyType > 0
    /**
     * True only for battery supply (1), while 0 means AC power.
     */
    fun isPowerSupply() = powersupply == 1
    fun isSupportShowPowerAbility() = supplyShowPowerAbility == 1
}
