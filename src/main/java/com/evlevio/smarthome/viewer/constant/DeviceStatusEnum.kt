package com.evlevio.smarthome.viewer.constant

/**
 * Presence of a device: ONLINE (known to the cloud), OFFLINE, CANUSE (P2P link up) and SLEEP
 * (a low-power device asleep). Values the native reports that are not listed read as OFFLINE.
 * ONLINE is 0: the setting rows of an online device (HandleConfigItem) carry 0 as their status.
 */
enum class DeviceStatusEnum(private val value: Int) {
    ONLINE(0),
    OFFLINE(1),
    CANUSE(2),
    SLEEP(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): DeviceStatusEnum = entries.firstOrNull { it.value == value } ?: OFFLINE
    }
}
