/*
 * Holds one payment order's fields as strings and integers, each defaulting to an empty string or
 * zero, so an instance can be built with no arguments.
 */
package com.hm.pay.model

/**
 * Equality and hash codes cover every property, so changing a var field after storing the object
 * in a hashed collection changes its hash.
 */
data class PayInfoBean(
    var poid: String = "",
    var google_key: String = "",
    var price: String = "",
    var currency_symbol: String = "",
    var platform: String = "",
    var show_url: String = "",
    var orderNo: String = "",
    var phoneNo: String = "",
    val frequency: String = "",
    val frequency_interval: Int = 0,
    val show_price: String = "",
    val subscription: Int = 0,
    val buyType: String = "",
    var did: String = ""
)
