/*
 * Wraps a single title that names an item type.
 */
package com.hm.home.bean.data

/**
 * The title has no default and must be supplied.
 */
data class ContentTypeEntity(
    /**
     * item 类型
     */
    var title: String
)
