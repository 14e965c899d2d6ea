package com.evlevio.smarthome.viewer.constant

/**
 * Lens kinds of a camera, which pick the renderer's projection. Unlisted values read as NORMAL.
 */
enum class CamLensTypeEnum(private val value: Int) {
    NORMAL(0),
    LENS_360(1),
    LENS_720(2),
    NO_CROP360(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): CamLensTypeEnum = entries.firstOrNull { it.value == value } ?: NORMAL
    }
}
