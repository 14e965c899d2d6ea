/*
 * Maps integer codes 0 to 3 to sub-device states and back; valueOfInt turns any unmatched code
 * into EXCEPTION, so it never returns null.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * Description: 子设备状态
 */
enum class SubDeviceStatusEnum(var value: Int) {
    /**
     * 离线
     */
    OFFLINE(0),

    /**
     * 当前在线
     */
    ONLINE(1),

    /**
     * 已绑定过
     */
    BOUND(2),

    /**
     * 异常
     */
    EXCEPTION(3);

    companion object {

        @JvmStatic
        fun valueOfInt(value: Int) = when (value) {
            0 -> OFFLINE
            1 -> ONLINE
            2 -> BOUND
            3 -> EXCEPTION
            else -> EXCEPTION
        }
    }

    fun intValue(): Int {
        return value
    }
}
