/*
 * Wraps a nullable, untyped list of sdcard page rows; constants 1 to 3 tag the row kinds.
 */
package com.hm.hmsettingmodule.bean.sdcard

/**
 * 参数设置，sdcard内容布局数据实体类
 * */
class SettingSdcard(val dataList: List<Any>? = null) {
    companion object {
        // sdcard页面：状态页
        const val SDCARD_STATE = 1

        // sdcard页面：录像模式
        const val VIDEO_SET_ICON = 2

        // sdcard页面：录像开关
        const val VIDEO_SET_SWITCH = 3
    }
}
