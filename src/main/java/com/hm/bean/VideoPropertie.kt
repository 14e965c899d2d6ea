/*
 * Holds two video settings, each defaulting to the string "1".
 */
package com.hm.bean

data class VideoPropertie(
    var AlbumType: String = "1",
    var videoMode: String = "1"
)
