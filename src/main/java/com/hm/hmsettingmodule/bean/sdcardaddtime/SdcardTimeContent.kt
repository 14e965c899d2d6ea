/*
 * Bundles the nullable data sets of the recording-time section: duration items, one placeholder
 * entry and the weekday checkbox list. Every field defaults to null, so a caller can supply only
 * what one row needs.
 */
package com.hm.hmsettingmodule.bean.sdcardaddtime

import com.hm.toolconfig.bean.configentityitem.data.ConfigItemCheckoutEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigPlaceholderEntity

/**
 * sdcard - 时间热区，布局数据实体类
 *
 * 1. 时间间隔
 *  2. 时间占位整体界面
 * */
class SdcardTimeContent(
    //录像时长详细数据
    val timeList: List<ConfigItemEntity>? = null,
    //时间占位数据
    val placeholderEntity: ConfigPlaceholderEntity? = null,
    //录像时间，周几选择的数据列表
    val weekList: List<ConfigItemCheckoutEntity>? = null
) {
    /**
     * These tags start at 0, unlike the sdcard page tags, which start at 1. The class stores no
     * field naming its kind, so the tag is kept outside it.
     */
    companion object {
        //时间热区界面，时间类型的数据
        const val TIME_TYPE = 0

        //时间热区界面，时间占位类型的数据
        const val TIME_PLACEHOLDER = 1

        //时间热区界面：周几录像类型的数据
        const val TIME_WEEK = 2
    }
}
