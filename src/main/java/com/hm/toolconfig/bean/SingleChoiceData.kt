package com.hm.toolconfig.bean

/**
 *   desc   : 单选列表
 */
data class SingleChoiceData(
    var title: String = "",
    var desc: String = "",
    var data: Int = 0,
    var isSelected: Boolean = false,
)
