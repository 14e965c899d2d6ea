/*
 * Network configuration types with codes 0, 1 and 2: default, 4G WiFi and dual-band WiFi.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * @className ConfigDeviceNetTypeEnum
 */
enum class ConfigDeviceNetTypeEnum(private var value: Int) {

    /**
     * 默认配网类型
     */
    DEFAULT_NETWORK_TYPE(0),

    /**
     * 4GWiFi配网
     */
    FOUR_G_NETWORK_TYPE(1),

    /**
     * 双频WiFi配网
     */
    DUAL_FREQUENCY_WIFI_NETWORK_TYPE(2),

    ;

    /**
     * Exposes the private code, so DUAL_FREQUENCY_WIFI_NETWORK_TYPE gives 2.
     */
    fun intValue(): Int {
        return value
    }
}
