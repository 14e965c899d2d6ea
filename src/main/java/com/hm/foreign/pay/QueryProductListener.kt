/*
 * Delivers a product query's results; ForeignPayService treats null or empty as no result.
 */
package com.hm.foreign.pay

import com.hm.foreign.pay.modle.GooglePlayInfo

/**
 * 查询结果
 */
interface QueryProductListener {
    fun onResult(result: ArrayList<GooglePlayInfo>?)
}
