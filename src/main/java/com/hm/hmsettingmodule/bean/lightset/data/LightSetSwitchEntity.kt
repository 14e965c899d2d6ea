/*
 * Switch row data whose isChecked is mutable, defaulting to off when omitted.
 */
package com.hm.hmsettingmodule.bean.lightset.data

data class LightSetSwitchEntity(
    val title:String, //标题
    var isChecked:Boolean = false //是否开启
)
