/*
 * Builds the fixed list of watermark options, each a WaterMarkData whose title is a localized
 * string read from the app context.
 */
package com.hm.hmsettingmodule.bean.watermaek.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

class HandleWaterMark(override val dataInfo: WaterMarkData?) : BaseData<WaterMarkData>(){
    fun handleData(): List<WaterMarkData> {
        // Types run 1 to 4 in order. Only the time entry starts checked, and orderType marks the
        // first, middle and last rows.
        return listOf(
            WaterMarkData(BaseApp.getApp().getString(R.string.watermark_time), 1, true, OrderType.first),
            WaterMarkData(BaseApp.getApp().getString(R.string.period_time), 2, false, OrderType.center),
            WaterMarkData(BaseApp.getApp().getString(R.string.watermark_logo), 3, false, OrderType.center),
            WaterMarkData(BaseApp.getApp().getString(R.string.watermark_none), 4, false, OrderType.last)
        )
    }
}
