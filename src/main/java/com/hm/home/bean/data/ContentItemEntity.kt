/*
 * Carries the icon, title, state and description of one list item.
 */
package com.hm.home.bean.data

/**
 * None of the four fields has a default, so each must be supplied.
 */
data class ContentItemEntity(
    /**
     * 列表item 图标
     */
    var keyIcon: Int,

    /**
     * item标题
     */
    var itemTitle: String,

    /**
     * item状态
     */
    var itemState: String,

    /**
     * item描述
     */
    var itemShare: String
)
