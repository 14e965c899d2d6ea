/*
 * Describes one entry of the screen's list, with title, optional subtitle and colour, icon, value,
 * click type and group position.
 */
package com.hm.mine.data

import androidx.annotation.ColorInt
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

data class MinePage(var title: String, var subTitle: String? = "", var iconRes: Int, @ColorInt var subTitleColor: Int = BaseApp.app.getColor(R.color.text_grey),
                    var value: String = "", var clickType: Int, var orderType: OrderType = OrderType.first
                    , var subNum: Int = 0): MultiItemEntity {
    /**
     * Always 1, so every MinePage uses the same adapter view type.
     */
    @MineItemType
    override val itemType: Int
        get() = 1

}
