/*
 * Mutable detection duration row: display text, selection and change-button flags, a click type
 * code, and a duration.
 */
package com.hm.hmsettingmodule.bean.page

import com.hm.bean.AlarmTimeDuration

data class DetectDurationItem(
    var title:String,
    var desc:String,
    var isSelect:Boolean,
    var hasChangeBtn:Boolean,
    var clickItemType:Int,
    var alarmTimeDuration: AlarmTimeDuration = AlarmTimeDuration()
)
