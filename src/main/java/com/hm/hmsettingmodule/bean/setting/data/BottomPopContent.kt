/*
 * Wraps a bottom popup's option list and defines checked-state code 1.
 */
package com.hm.hmsettingmodule.bean.setting.data

// 底部PopWindow数据bean
class BottomPopContent(
    val bottomPopItemData: List<BottomPopItemData>,
) {
    companion object {
        // 勾选状态
        const val CHECKED_TYPE = 1
    }
}
