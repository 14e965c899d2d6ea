/*
 * Wraps an optional mixed list of rows and defines integer codes for four row kinds.
 */
package com.hm.toolconfig.bean.lefttvrightitem

class LeftTvRight(
    val dataList: List<Any>? = null
) {

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ITEM = 1
        const val TYPE_SWITCH = 2
        const val TYPE_CHECKOUT = 3
    }
}
