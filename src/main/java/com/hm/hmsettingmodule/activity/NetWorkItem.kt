/*
 * Holds one network row: a title, a value, and a value colour that defaults to the module's value
 * colour.
 */
package com.hm.hmsettingmodule.activity

import com.hm.base.BaseApp
import com.hm.resourcesmodule.R

data class NetWorkItem(
    var leftTitle: String = "",
    var rightValue: String = "",
    var rightValueColor:Int = BaseApp.app.getColor(R.color.network_info_value_color)
)
