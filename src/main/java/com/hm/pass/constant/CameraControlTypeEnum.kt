/*
 * Maps the integer codes 0 and 1 to the two camera control modes.
 */
package com.hm.pass.constant

enum class CameraControlTypeEnum(val type: Int) {
    HM_VIEWER_CAMCONTROL_ALL(0), // 全部控制
    HM_VIEWER_CAMCONTROL_SPLIT(1); // 分开控制

    companion object {
        /**
         * Any value other than 0 or 1 falls back to HM_VIEWER_CAMCONTROL_ALL instead of throwing,
         * so -1 or 7 both give ALL.
         */
        fun valueOfInt(value: Int) = when (value) {
            0 -> HM_VIEWER_CAMCONTROL_ALL
            1 -> HM_VIEWER_CAMCONTROL_SPLIT
            else -> HM_VIEWER_CAMCONTROL_ALL
        }
    }
}
