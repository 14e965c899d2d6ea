/*
 * Wraps a list of untyped rows for a settings screen, with row-kind constants.
 */
package com.hm.mine.data

class MineSetContent(private val mineList: List<Any>) {
    fun getMineList() = mineList

    companion object {
        const val BASIC_TYPE = 1
        const val BASIC_NICK_TYPE=2
        const val BASIC_TV_=3
        const val BUTTON_TYPE = 4
    }
}
