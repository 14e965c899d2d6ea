/*
 * Holds the 3D gesture zoom constants and turns a raw capability code into one of them.
 */
package com.evlevio.smarthome.viewer.constant

import androidx.annotation.IntDef

/**
 * Description: 3D手势缩放类型
 */
object ThreeDGestureType {
    /**
     * 不支持
     */
    const val NONSUPPORT = 0

    /**
     * 支持3D缩放，3D缩放场景不是以中心点为基准缩放，而是以手势双击处为缩放中心点
     */
    const val THREE_D_CENTER = 1

    /**
     * 支持3D缩放，3D缩放场景是以中心点为基准缩放，和常规电子缩放一致，中心都是视频页面中心，不是手势移动中心点
     */
    const val THREE_D_POSITION = 2

    @IntDef(NONSUPPORT, THREE_D_CENTER, THREE_D_POSITION)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ThreeDType

    /**
     * 获取3D手势的真实类型
     *
     * @param type CameraInfoBean中的缩放能力
     * @return -1 数值异常,取不到真实缩放
     */
    @JvmStatic
    @ThreeDType
    fun getThreeDType(type: Int): Int {
        // Codes 1 and 2 swap: code 1 gives THREE_D_POSITION (2) and code 2 gives THREE_D_CENTER
        // (1); any other code gives -1, which lies outside the ThreeDType set.
        return when (type) {
            0 -> NONSUPPORT
            1 -> THREE_D_POSITION
            2 -> THREE_D_CENTER
            else -> {
                /** 数值异常 */
                -1
            }
        }
    }
}
