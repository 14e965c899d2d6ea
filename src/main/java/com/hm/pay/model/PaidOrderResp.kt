/*
 * Payment reply with code, description, an integer result that defaults to -1, and an order
 * number.
 */
package com.hm.pay.model

data class PaidOrderResp(
    var code: Int = 0,
    var desc: String = "",
    val data: Int = -1,
    val orderNo: String = ""
)
