/*
 * Gives the base period list adapter its two text lines for a time policy. Both come from the
 * policy's alarm time duration: one is formatted as a period, the other as weekday flags.
 */
package com.hm.hmsettingmodule.activity

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.hm.hmsettingmodule.ext.formatWeekFlag
import com.hm.pass.utils.getAlarmTimeDuration
import com.hm.pass.utils.getFormattedAlarmPeriod

class PolicyPeriodListAdapter : BaseCustomPeriodListAdapter<TimePolicyBean>() {

    override fun getPeriodString(item: TimePolicyBean): String {
        return getFormattedAlarmPeriod(item.getAlarmTimeDuration())
    }

    override fun getWeekString(item: TimePolicyBean): String {
        return formatWeekFlag(item.getAlarmTimeDuration())
    }

}
