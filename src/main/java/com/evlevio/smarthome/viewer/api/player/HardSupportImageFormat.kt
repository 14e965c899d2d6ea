/*
 * Holds vendor-specific YUV color format codes as compile-time constants; the object has no state
 * or behavior, so callers only read these values.
 */
package com.evlevio.smarthome.viewer.api.player

object HardSupportImageFormat {
    const val COLOR_TI_FormatYUV420PackedSemiPlanar = 0x7F000100
    const val COLOR_SEC_FormatNV12Tiled = 0x7FC00002

    const val COLOR_SEC_FormatNV12LPhysicalAddress = 0x7F000002
    const val COLOR_SEC_FormatNV12LVirtualAddress = 0x7F000003
    const val COLOR_SEC_FormatNV12TPhysicalAddress = 0x7F000001

    /**
     * The NV21 codes are kept separate from the NV12 ones because the two layouts store the chroma
     * bytes in opposite order.
     */
    const val COLOR_SEC_FormatNV21Linear = 0x7F000011
    const val COLOR_SEC_FormatNV21LPhysicalAddress = 0x7F000010

    const val COLOR_INTEL_FormatYUV420PackedSemiPlanar = 0x7FA00e00
    const val COLOR_INTEL_FormatYUV420PackedSemiPlanar_Tiled = 0x7FA00f00

    const val COLOR_QCOM_FormatYVU420PackedSemiPlanar32m4ka = 0x7FA30C01
    const val COLOR_QCOM_FormatYUV420PackedSemiPlanar16m2ka = 0x7FA30C02
    const val COLOR_QCOM_FormatYUV420PackedSemiPlanar64x32Tile2m8ka = 0x7FA30C03
    const val COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m = 0x7FA30C04
    const val COLOR_QCOM_FORMATYUV420PackedSemiPlanar32mMultiView = 0x7FA30C05
}
