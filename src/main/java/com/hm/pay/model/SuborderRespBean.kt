package com.hm.pay.model

//预支付下单接口响应
data class SuborderRespBean(
    var code: Int = 0,
    var desc: String = "",
    var data: SuborderRespData? = null
)
