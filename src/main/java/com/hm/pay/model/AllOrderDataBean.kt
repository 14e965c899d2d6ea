/*
 * Holds four integer counters carried in the all-orders response data.
 */
package com.hm.pay.model

data class AllOrderDataBean(
    var count0: Int = 0,
    var count1: Int = 0,
    var count2: Int = 0,
    var count3: Int = 0
)
