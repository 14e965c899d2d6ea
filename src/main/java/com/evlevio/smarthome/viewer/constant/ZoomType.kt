package com.evlevio.smarthome.viewer.constant

import androidx.annotation.IntDef

/**
 * Description: 电子缩放类型
 */
object ZoomType {
    /**
     * 客户端支持增加处理的数字双击缩放
     */
    const val APP_ZOOM = 0

    /**
     * 设备支持的数字双击缩放,只有此模式才走此逻辑
     */
    const val DEVICE_ZOOM = 1

    @IntDef(APP_ZOOM, DEVICE_ZOOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ZoomType

    /**
     * 获取缩放类型
     *
     * @param type CameraInfoBean中的3D缩放能力
     * @return APP_ZOOM 客户端支持增加处理的数字双击缩放
     * DEVICE_ZOOM 设备支持的数字双击缩放, -1 数值异常,取不到真实缩放类型
     */
    @JvmStatic
    @ZoomType
    fun getZoomType(type: Int): Int {
        // This is an identity mapping for 0 and 1. Any other value returns -1, which is not an
        // IntDef constant and must be checked before use.
        return when (type) {
            0 -> APP_ZOOM
            1 -> DEVICE_ZOOM
            else -> {
                /** 数值异常 */
                -1
            }
        }
    }
}
