/*
 * Holds alarm notice settings as mutable integer fields, each with a default.
 */
package com.hm.saas.bean

data class AlarmNoticeBean(var openFlag: Int = 1, var interval: Int = 600, var emailFlag: Int = 0, var startTime: Int = 0, var endTime: Int = 86399, var week: Int = 127, var spanFlag: Int = 0)
