/*
 * Describes one album category by its numeric type, with open and selected flags.
 */
package com.hm.hmsettingmodule.album.adapter

data class AiAlbumTypeInfo(var type: Int = -1,
    var descContent: String = "",
    var isOpen: Boolean = false,
    var isSelected: Boolean = false) {

    /**
     * Types 3, 2 and 4 each get their own fixed label; -1, the default, and any other value get
     * the general label.
     */
    fun getTitle(): String {
        return when (type) {
            3 -> {
                "儿童"
            }
            2 -> {
                "老人"
            }
            4 -> {
                "宠物"
            }
            else -> {
                "常规"
            }
        }
    }
}
