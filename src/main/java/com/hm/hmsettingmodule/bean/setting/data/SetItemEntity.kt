/*
 * Mutable data holder for one setting entry, tagged by OrderType and SetType.
 */
package com.hm.hmsettingmodule.bean.setting.data

import com.hm.toolconfig.bean.OrderType

data class SetItemEntity(
    var setItemIv : Int,
    var setTitle : String,
    var orderType : OrderType,
    var setType : SetType,
    var subTitle: String=""
) {
}
