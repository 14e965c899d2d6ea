/*
 * Wraps an untyped, nullable data list. The companion constants are distinct kind codes from 0 to
 * 4.
 */
package com.hm.hmsettingmodule.bean.notify

class DeviceNotifyContent(val dataList: List<Any>? = null) {
    companion object {
        const val NOTIFY = 0
        const val FREQUENCY = 1
        const val TV = 2

        //系统消息
        const val SYS_NOTIFY = 3

        //强提醒
        const val STRONG_REMINDER = 4
    }
}
