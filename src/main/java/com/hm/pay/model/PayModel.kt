package com.hm.pay.model

/**
 * 支付平台类型
 */
const val PLATFORM_PAYPAL = "paypal" //paypal支付
const val PLATFORM_ALIPAY = "alipay" //支付宝支付
const val PLATFORM_WEIXIN = "weixin" //微信支付
const val PLATFORM_GOOGLE = "google" //谷歌内支付

//微信支付类型
/**
 * TRADE_TYPE_APP APP扫码支付
 * TRADE_TYPE_JSAPI 公众号支付
 * TRADE_TYPE_NATIVE 原生扫码支付
 * TRADE_TYPE_MWEB H5支付
 */
const val TRADE_TYPE_APP = "APP" //微信app支付
/**
 * Trade types are uppercase while platform values are lowercase; String equality is
 * case-sensitive, so keep each exact.
 */
const val TRADE_TYPE_JSAPI = "JSAPI" //公众号支付
const val TRADE_TYPE_NATIVE = "NATIVE" //微信原生扫码支付
const val TRADE_TYPE_MWEB = "MWEB" //微信H5支付
