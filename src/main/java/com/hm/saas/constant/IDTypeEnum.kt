/*
 * Identifies which kind of id a value is, using integer codes 1 to 3.
 */
package com.hm.saas.constant

/** .
 * @description: id类型
 */
enum class IDTypeEnum(val type: Int) {
    BIND_CODE(1),
    DEVICE_ID(2),
    LICENSE(3);

    companion object {
        /**
         * Any unmatched code, such as 0 or 4, maps to LICENSE, the same result as code 3.
         */
        fun valueOfInt(value: Int): IDTypeEnum {
            return when (value) {
                1 -> BIND_CODE
                2 -> DEVICE_ID
                3 -> LICENSE
                else -> LICENSE
            }
        }
    }
}
