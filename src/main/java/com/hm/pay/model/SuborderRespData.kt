/*
 * Carries a suborder payment response: the order number, amount and subject, the signed prepay
 * fields, a web URL and the subscription identifiers.
 */
package com.hm.pay.model

/**
 * Every property is a var with an empty, zero or false default, so an instance can be created
 * without arguments and filled in afterwards.
 */
data class SuborderRespData(

    var orderno: String = "",  //订单编号
    var ofmoney: Double = 0.0, //金额
    var subject: String = "",

    var appid: String = "",
    var partnerid: String = "", //商户号
    var prepayid: String = "", //预支订单编号
    var noncestr: String = "", //随机值
    var timestamp: String = "", //时间戳
    var sign: String = "", //付款签名
    var mweburl: String = "",

    var packageValue: String = "",

    var isAdBuy: Boolean = false,

    var subscriptionType: String = "",  //订阅方案类型
    var poId: String = "",
    var packageId: String = "",
    var did: String = ""
)
