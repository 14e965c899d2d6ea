/*
 * Lists binding modes by integer code, where the codes 1, 8 and 256 are distinct powers of two.
 */
package com.hm.saas.constant

/**
 * @description: Android端绑定优先级
 */
enum class PriorModeEnum(val type: Int) {
    AP(1), QR_CODE(8), BLUE_TOOTH(256);

    companion object {
        /**
         * Any other code, including a combination such as 9 (1 plus 8), maps to BLUE_TOOTH.
         */
        fun valueOfInt(value: Int): PriorModeEnum {
            return when (value) {
                1 -> AP
                8 -> QR_CODE
                256 -> BLUE_TOOTH
                else -> BLUE_TOOTH
            }
        }
    }
}
