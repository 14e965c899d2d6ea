package com.hm.toolconfig.bean

/**
 *

广告兑换时
title:不支持电池的型号
desc:不支持电池详细信息
hasChangeBtn：false,不显示
isSelect：false，不显示
version默认展示电池
title:只支持官方原配电池 电池型号详细描述
desc:没用
hasChangeBtn：true
isSelect:false
version默认展示电池
title:充电时长
desc:充电详细需要多久描述
isSelect:true
hasChangeBtn：false
version默认展示电池
title:更换电池详细描述
desc:电池详细描述
isSelect:false
hasChangeBtn：false
version默认展示电池
title:拔电详细描述
desc:电池详细描述
isSelect:false
hasChangeBtn：false
version默认展示电池
*/
data class BatteryDurationItem(
    var title: String,
    var desc: String,
    var isSelect: Boolean,
    var hasChangeBtn: Boolean,
    var clickItemType: Int
)
