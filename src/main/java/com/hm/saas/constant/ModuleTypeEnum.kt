/*
 * Maps module type codes 2000 to 2007 to enum constants, one constant per code.
 */
package com.hm.saas.constant

/** .
 * @description: 模块类型
 */
enum class ModuleTypeEnum(val type: Int) {
    COMMON(2000),
    SMS(2001),
    ADVERT(2002),
    ALARM_PUSH(2003),
    WECHAT(2004),
    GROUP_PLAY(2005),
    SHARE_DEVICE(2006),
    VIDEO_DOWNLOAD(2007);

    companion object {
        /**
         * Out-of-range codes fall back to COMMON, which is also what code 2000 returns, so an
         * unknown code cannot be told apart from a real COMMON one; for example, 2008 returns
         * COMMON.
         */
        fun valueOfInt(value: Int): ModuleTypeEnum {
            return when (value) {
                2000 -> COMMON
                2001 -> SMS
                2002 -> ADVERT
                2003 -> ALARM_PUSH
                2004 -> WECHAT
                2005 -> GROUP_PLAY
                2006 -> SHARE_DEVICE
                2007 -> VIDEO_DOWNLOAD
                else -> COMMON
            }
        }
    }
}
