/*
 * Serializable holder of pay fields whose equals and hashCode use only poid and google_key, so two
 * objects with a different price, symbol or error data still count as equal.
 */
package com.hm.foreign.pay.modle

import java.io.Serializable

class GooglePlayInfo : Serializable {
    var google_key: String? = null
    var err_code = 0
    var poid = 0
    var err_code_des: String? = null
    var price: String? = null
    var currency_symbol: String? = null
    var subscription = "0"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlayInfo) return false
        if (poid != other.poid) return false
        if (google_key != other.google_key) return false
        return true
    }

    /**
     * Mixes poid and google_key with multiplier 31, where a null key adds 0, matching the fields
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = poid
        result = 31 * result + (google_key?.hashCode() ?: 0)
        return result
    }
}
