package com.hm.base.assets

/**
 * 网址接口
 */
data class WebAddress(
    /**
     *隐私政策
     */
    val PrivacyPolicyUrl: String = "",

    /***
     * 用户协议
     */
    val UserAgreementUrl: String = "",

    /**
     * 第三方sdk 清单
     */
    val ThirdSdkManifest: String = "",

    /*云服务*/
    val cloudStorage: String = "",

    /*我的订单*/
    val myOrderList: String = "",

    /**
     * 增值保障接口
     */
    val packageManager: String = "",



    val addDeviceRecommend: String = "",

    val smartService: String = "",

    val alexa: String = "",

    val flowManager :String="",


    )
