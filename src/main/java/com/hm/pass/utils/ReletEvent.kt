/*
 * Pairs an event ID with an open flag for Gson; both default to zero.
 */
package com.hm.pass.utils

import com.google.gson.annotations.SerializedName

data class ReletEvent(
    @SerializedName("EventID") var eventID: Int = 0,
    @SerializedName("OpenFlag") var openFlag: Int = 0
)
