package com.hm.mine.model

/**
 * description: 初始化时能力待添加的元素的状态
 */
data class LiveStreamInitStatus(
    var supportPtz: Boolean = false,
    var supportSwitchStreamIndex: Boolean = false
)
