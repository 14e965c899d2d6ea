/*
 * Display data for one settings list row: its texts, style codes, resource ids and switch state.
 */
package com.hm.hmsettingmodule.album.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SettingActionInfo(
    var id: Int = -1,
    var title: String = "",
    var subTitle: String = "",
    var tips: String = "",
    var uiType: Int = 0,//0 普通 1 开关
    var bgType: Int = 1,//0 上下左右圆角 1 普通
    var value: String = "",//状态值
    var titleStyle: Int = 0,//0,哦正常，1 软件升级 2 黑屏设置样式
    var tipsColorRes: Int = -1,
    var nextIconRes: Int = -1,
    var isOpen: Boolean = false,//开关是否打开
) : MultiItemEntity {
    /**
     * itemType reads uiType on every access, so changing uiType changes the row layout the adapter
     * picks.
     */
    override val itemType: Int get() = uiType
}
