/*
 * Holds a title paired with an integer for the current sound.
 */
package com.hm.hmsettingmodule.bean.sound.data

data class SoundData(
    val title:String,
    val currentSound:Int,
)
