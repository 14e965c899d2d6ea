package com.hm.hmsettingmodule.bean.lightset.data

/**
 * The percentages are held as text, such as "50", not numbers; isChecked defaults to off.
 */
data class LightSetSwitchOpenEntity(
    val title:String, //标题
    val luminanceTitle:String, //亮度标题
    val luminanceText:String, //亮度百分比
    val temperatureTitle:String, //色温标题
    val temperatureText:String, //色温百分比
    var isChecked:Boolean = false, //是否开启
)
