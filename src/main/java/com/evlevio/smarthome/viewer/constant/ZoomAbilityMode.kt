package com.evlevio.smarthome.viewer.constant

import androidx.annotation.IntDef

/**
 * Description: 电子缩放支持标识
 */
object ZoomAbilityMode {

    /**
     * 全向上
     */
    const val ALL_WAY_UP = 1

    /**
     * 支持特定倍数
     */
    const val SPECIFIED_MULTIPLE = 2

    /**
     * 全部支持
     */
    const val ALL_SUPPORT = 3

    /**
     * 客户端电子缩放
     */
    const val APP_ELECTRONIC_ZOOM = 4

    @IntDef(ALL_WAY_UP,
            SPECIFIED_MULTIPLE,
            ALL_SUPPORT,
            APP_ELECTRONIC_ZOOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ZoomAbilityMode


    /**
     * 获取缩放类型
     *
     * @param type CameraInfoBean中的缩放能力
     * @return ALL_WAY_UP 全向上, SPECIFIED_MULTIPLE 支持特定倍数, ALL_SUPPORT 全部支持,
     * APP_ELECTRONIC_ZOOM 客户端电子放大, -1 数值异常,取不到真实缩放
     */
    @JvmStatic
    @ZoomAbilityMode
    fun getZoomAbilityMode(type: Int): Int {
        // Raw codes 1..4 pass through unchanged. Anything else, including 0, gives -1, which lies
        // outside the IntDef, so callers must check for it.
        return when (type) {
            1 -> ALL_WAY_UP
            2 -> SPECIFIED_MULTIPLE
            3 -> ALL_SUPPORT
            4 -> APP_ELECTRONIC_ZOOM
            else -> {
                /** 数值异常 */
                -1
            }
        }
    }
}
