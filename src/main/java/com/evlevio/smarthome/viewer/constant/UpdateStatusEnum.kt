package com.evlevio.smarthome.viewer.constant

/**
 * Steps of a firmware upgrade. Unlisted values read as UNKNOWN.
 */
enum class UpdateStatusEnum(private val value: Int) {
    UNKNOWN(0),
    DOWNLOADING(1),
    DOWNLOADED(2),
    DOWNLOAD_FAILED(3),
    UPGRADING(4),
    UPGRADE_SUCCESS(5),
    UPGRADE_FAILED(6);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): UpdateStatusEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
