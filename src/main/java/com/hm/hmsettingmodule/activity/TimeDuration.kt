/*
 * Row model for a multi-type list of time settings: title, value text, on flag, weekday number and
 * ordering, with itemType choosing the row's view type.
 */
package com.hm.hmsettingmodule.activity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hm.toolconfig.bean.OrderType

data class TimeDuration(
    var title: String = "",
    var value: String = "",
    var openFlag: Boolean = false,
    var weekDayNum: Int = 1,
    var orderType: OrderType = OrderType.center,
    override val itemType: Int
) : MultiItemEntity
