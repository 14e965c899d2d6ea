/*
 * Holds a titled action button and the type it triggers.
 */
package com.hm.mine.data

data class ButtonData(val title: String, val type: MineType)
