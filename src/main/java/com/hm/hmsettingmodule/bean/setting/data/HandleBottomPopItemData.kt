/*
 * Builds a fixed screen-mode option list for a bottom popup from app strings.
 */
package com.hm.hmsettingmodule.bean.setting.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleBottomPopItemData(override val dataInfo: BottomPopItemData?) :
    BaseData<BottomPopItemData>() {

    // 生成底部弹窗显示的选项列表
    fun handleDate(): List<BottomPopItemData> {
        // Single option first and checked, double second and unchecked; each call returns a new
        // list.
        return listOf(
            BottomPopItemData(BaseApp.app.getString(R.string.screen_mode_single_option), true),
            BottomPopItemData(BaseApp.app.getString(R.string.screen_mode_double_option), false)
        )
    }
}
