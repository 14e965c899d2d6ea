/*
 * Formats each period row. startTime is split as a count of seconds into hours and minutes, so
 * 3725 gives 01:02. weekFlag is turned into text through getWeekArray and formatWeekFlag.
 */
package com.hm.hmsettingmodule.activity

import com.hm.hmsettingmodule.ext.formatWeekFlag
import com.hm.pass.utils.FeedTimeDuration
import com.hm.pass.utils.getWeekArray

class FishCustomPeriodListAdapter: BaseCustomPeriodListAdapter<FeedTimeDuration>() {
    override fun getPeriodString(item: FeedTimeDuration): String {
        val startHour: Int = item.startTime / 3600
        val startMinute: Int = item.startTime / 60 - startHour * 60
        return String.format("%02d:%02d", startHour, startMinute)
    }

    override fun getWeekString(item: FeedTimeDuration): String {
        return formatWeekFlag(getWeekArray(item.weekFlag))
    }
}
