/*
 * Maps each environment to the integer code that is stored.
 */
package com.hm.base.utils

enum class EnvTypeEnum(val type: Int) {
    //正式环境
    RELEASE(0),
    //测试环境
    TEST(1);

    companion object {
        /**
         * Any code other than 0 or 1 falls back to RELEASE, so reading never fails.
         */
        fun valueOfInt(value: Int): EnvTypeEnum {
            return when (value) {
                0 -> RELEASE
                1 -> TEST
                else -> RELEASE
            }
        }
    }
}
