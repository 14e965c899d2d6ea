/*
 * Source-only IntDef annotation that limits an Int to the listed notification and setting kinds,
 * so lint flags any other literal passed where it is applied.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 定义通知状态，参数类型
 *
 */
@IntDef(
    ActionBusType.UN_KNOW,
    ActionBusType.ALBUM_VIDEO_MODEL,
    ActionBusType.TIMER_SNAP,
    ActionBusType.SNAP_TIME,
    ActionBusType.SNAP_INTERVAL,
    ActionBusType.START_TIME,
    ActionBusType.END_TIME,
    ActionBusType.WEEK_DAY,
    ActionBusType.MOTION_DETECTION,
    ActionBusType.HUMAN_DETECTION,
    ActionBusType.SYSTEM_PUSH,
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class ActionBusType {
    companion object {
        const val UN_KNOW = 0 //未知类型
        const val ALBUM_VIDEO_MODEL = 1 //录像计划
        const val TIMER_SNAP = 2 //定时抓拍
        const val SNAP_TIME = 3//抓拍张数
        const val SNAP_INTERVAL = 4 // 抓拍间隔
        /**
         * The values are not contiguous: 5, 6 and 10 to 15 are not among the allowed values, so
         * code must not assume a dense range or array index.
         */
        const val START_TIME = 7//开始时间
        const val END_TIME = 8// 结束时间
        const val WEEK_DAY = 16  //重复时间
        /**
         * The two detection codes start at 100000, far from the small setting codes, so the two
         * groups cannot collide.
         */
        const val MOTION_DETECTION = 100000 //移动侦测
        const val HUMAN_DETECTION = 100001 //人形检测
        /**
         * SYSTEM_PUSH (9) is declared last but sits numerically between END_TIME and WEEK_DAY.
         */
        const val SYSTEM_PUSH = 9 //系统推送
    }
}
