package com.hm.hmsettingmodule.bean.setting.data

/**
 * 底部PopWindow单个数据bean
 */
data class BottomPopItemData(
    // 标题
    val title: String,
    // 勾选框状态
    val isCheck: Boolean
)
