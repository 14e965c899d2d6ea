package com.hm.pay.model

import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk

/**
 * desc   :预支付下单接口请求
 */
data class SuborderReqBean(
    var poid: String = "",                  //订单id
    var did: String = "",                 //设备id
    var app_id: String = "YOUR_APP_ID",       //app_id
    var company_id: String = "YOUR_COMPANY_ID",     //company_id
    var uid: String = HmSdk.getSdkInstance().newUserInfoManager().userId,
    var platform: String = "",                 //支付平台类型
    var coupon: String = "",
    var language: String = "%s".format(ZJUtil.getCurLanguage()),
    var iccid: String = "",
    var show_url: String = "",
    var trade_type: String? = "APP",
    var frequency: String = "",
    var show_price: String = "",
    var frequency_interval: Int = 0,
    var subscription: Int = 0,
    var appver : String = "1.1.1",
    val utoken : String = HmSdk.getSdkInstance().newUserInfoManager().userToken,
    var actualCurrency : String = "",
    var actualCountryCode : String = ZJUtil.getCurCountry(),
    var actualAmount : String = "",
    var phoneNo: String = "",
    var receipt_data: String = ""
)
