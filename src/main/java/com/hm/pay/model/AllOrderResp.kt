/*
 * Reply to the all-orders query: a numeric code, description text and nullable counter data.
 */
package com.hm.pay.model

data class AllOrderResp(
    var code: Int = 0,
    var desc: String? = "",
    var data: AllOrderDataBean? = null
)
