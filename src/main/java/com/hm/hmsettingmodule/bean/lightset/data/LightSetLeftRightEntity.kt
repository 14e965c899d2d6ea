/*
 * Holds a title and description pair, compared by value as a data class.
 */
package com.hm.hmsettingmodule.bean.lightset.data

data class LightSetLeftRightEntity(
    val title:String, //标题
    val desc:String //内容
)
