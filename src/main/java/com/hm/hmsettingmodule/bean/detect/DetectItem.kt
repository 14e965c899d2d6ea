/*
 * Holds one detection setting row and derives, from its detection kind, the view type a multi-type
 * list adapter uses to pick its layout.
 */
package com.hm.hmsettingmodule.bean.detect

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DetectItem(
    var title: String = "",//item标题
    var desc: String = "",//item描述
    var value: String = "",//item value
    var openFlag: Boolean = false, //开启标志
    var sensitivity: Int = 20,//灵敏度
    var subService: List<DetectServiceItem>? = null, //子级服务
    @DetectItemType var detectType: Int = BASIC_DETECT, //Item类型
) : MultiItemEntity {
    override val itemType: Int get() {
        // Any kind not matched below, such as DETECT_DURATION, SOUND_LIGHT_ALARM or TIME_FEED,
        // falls through to ARROW_ITEM.
        return when (detectType) {
            BASIC_DETECT, AI_TRACE, GOOD_MOMENT -> SWITCH_ITEM
            DETECT_SERVICE -> RV_ITEM
            SENSITIVITY -> PROGRESS_BAR_ITEM
            SENSITIVITY_FIVE -> PROGRESS_BAR_FIVE_ITEM
            else -> ARROW_ITEM
        }
    }

}
