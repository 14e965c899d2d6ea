/*
 * Holds a Gson-parsed response envelope: CODE, desc and SEQID map to JSON keys of the same names,
 * body comes from "BODY", and the getters expose all four.
 */
package com.evlevio.smarthome.viewer.api.net.bean

import com.google.gson.annotations.SerializedName

data class DeviceComboResponse(
    private val CODE: String?,
    private val desc: String?,
    private val SEQID: String?,
    @SerializedName("BODY")
    private val body: DeviceComboData?
) {

    fun getBody(): DeviceComboData? {
        return body
    }

    fun getCODE(): String? {
        return CODE
    }

    fun getDesc(): String? {
        return desc
    }

    fun getSEQID(): String? {
        return SEQID
    }

}
