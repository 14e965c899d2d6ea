package com.hm.hmsettingmodule.bean.setting.data

/**
 * Each typeId is a distinct integer code, running 1 through 4.
 */
enum class AbilityType(val typeId: Int) {
    // 云存储
    cloud(1),

    // 内存卡
    sdcard(2),

    // WiFi设置
    wifi(3),

    // 设备升级
    update(4)
}
