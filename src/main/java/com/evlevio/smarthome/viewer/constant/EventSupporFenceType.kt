/*
 * Two fence event kinds as Int codes, plus a lint-only annotation and a lookup that checks a code
 * against them.
 */
package com.evlevio.smarthome.viewer.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

public object EventSupporFenceType {
    /**
     * 支持的移动侦测类型
     */
    const val MOTION_DETECTION = 1

    /**
     * 支持的人形检测类型
     */
    const val HUMANOID_DETECTION = 2

    @IntDef(flag = false, value = [EventSupporFenceType.MOTION_DETECTION, HUMANOID_DETECTION])
    @Retention(AnnotationRetention.SOURCE)
    public annotation class SupporFenceType

    /**
     * Returns the input unchanged for 1 or 2 and -1 for anything else, so 3 gives -1. JvmStatic
     * makes it a static method for Java callers.
     */
    @JvmStatic
    public fun getSupporFenceEventType(type: Int): Int {
        return when (type) {
            1 -> MOTION_DETECTION
            2 -> HUMANOID_DETECTION
            else -> -1
        }
    }
}
