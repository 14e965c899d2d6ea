/*
 * Carries Google billing outcomes back to the pay service: a success with its purchase and order,
 * a cancel with its order, an error code and message, a response code, and pre-order loading.
 */
package com.hm.foreign.pay

import com.android.billingclient.api.Purchase

interface OnPurchaseCallBack {
    /**
     * 支付成功
     */
    fun onPaySuccess(functionId: String, purchase: Purchase, orderNo: String,googleKey:String)

    /**
     * 用户取消了支付
     */
    fun onUserCancel(functionId: String, orderNo: String)

    /**
     * 支付错误
     */
    fun onError(errorCode: Int, message: String)

    /**
     * 响应码
     */
    fun responseCode(responseCode: Int)

    /**
     * 预创建订单,显示loading
     */
    fun reqPrePaidOrder()
}
