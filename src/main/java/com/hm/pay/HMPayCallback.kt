package com.hm.pay

/**
 * @Description: 负责调用支付接口后的JS通知
 */
interface HMPayCallback {

    /**
     * 显示loading
     */
    fun showLoading()

    /**
     * 隐藏loading
     */
    fun dismissLoading()

    /**
     * 成功回调方法
     * @param functionId 方法ID
     * @param json 回调给JS数据
     */
    fun successToJs(functionId: String, json: String)

    /**
     * 失败回调方法
     * @param functionId 方法ID
     * @param json 回调给JS数据
     */
    fun failureToJs(functionId: String, json: String)

}
