/*
 * Enumerates app theme modes by integer code, with a lookup that turns a stored or received code
 * back into an enum constant.
 */
package com.hm.saas.constant

/** .
 * @description: 主题模式
 */
enum class AppUIMode(val mode: Int) {
    ALAGA_HOME(1),
    GLASCAM_EYE(2),
    ALAGA_PRO(3),
    AUSHA_TRAILCAM(4),
    WILD_PEEPER(5);

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): AppUIMode {
            return when (value) {
                2 -> GLASCAM_EYE
                3 -> ALAGA_PRO
                4 -> AUSHA_TRAILCAM
                5 -> WILD_PEEPER
                else -> ALAGA_HOME
            }
        }
    }
}
