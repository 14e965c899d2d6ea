/*
 * Event id and on/off flag as strings, defaulting to -1 and 0.
 */
package com.hm.bean

data class AlbumEventInfo(

    var EventID: String = "-1",
    var OpenFlag: String = "0",
)
