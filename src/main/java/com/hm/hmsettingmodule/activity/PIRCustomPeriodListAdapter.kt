/*
 * Supplies the period and weekday text for each AlarmTimeDuration row by delegating to
 * getFormattedAlarmPeriod and formatWeekFlag.
 */
package com.hm.hmsettingmodule.activity

import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.ext.formatWeekFlag
import com.hm.pass.utils.getFormattedAlarmPeriod

class PIRCustomPeriodListAdapter : BaseCustomPeriodListAdapter<AlarmTimeDuration>() {

    override fun getPeriodString(item: AlarmTimeDuration): String = getFormattedAlarmPeriod(item)

    override fun getWeekString(item: AlarmTimeDuration): String =
        formatWeekFlag(item)
}
