package com.evlevio.smarthome.viewer.constant

/**
 * Presence of a device: OFFLINE, ONLINE (known to the cloud), CANUSE (P2P link up) and SLEEP
 * (a low-power device asleep). Values the native reports that are not listed read as OFFLINE.
 */
enum class DeviceStatusEnum(private val value: Int) {
    OFFLINE(0),
    ONLINE(1),
    CANUSE(2),
    SLEEP(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): DeviceStatusEnum = entries.firstOrNull { it.value == value } ?: OFFLINE
    }
}
