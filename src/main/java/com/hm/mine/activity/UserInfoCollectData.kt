/*
 * Holds one collection category row: its id, sent on as pageId, and its title and description.
 */
package com.hm.mine.activity

data class UserInfoCollectData(
    val id: Int,
    val title: String,
    val desc: String
)
