/*
 * Mutable data holder pairing a title with image resource ids, two flags, a countdown defaulting
 * to 30 and an integer click type.
 */
package com.hm.mine.model

data class LiveVideoMoreItem(
    var moreTitle: String,
    var moreImageRes: Int,
    var moreUnEnableImageRes: Int = 0,
    var isEnable: Boolean = false,
    var gifImageRes: Int = 0,
    var openFlag: Boolean = false,
    var countDown: Int = 30,
    var clickType : Int = 0
)
