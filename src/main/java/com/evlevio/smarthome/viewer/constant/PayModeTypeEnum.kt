/*
 * Payment modes, each carrying the Int code that EnumUtils.payModeOfInt maps back to it. The codes
 * are not contiguous.
 */
package com.evlevio.smarthome.viewer.constant

public enum class PayModeTypeEnum constructor(public val value: Int) {

    /**
     * 未知支付类型
     */
    UNKNOWN(0),

    /**
     * 支付宝支付
     */
    ALIPAY(1),

    /**
     * 微信支付
     */
    WEIXIN(2),

    /**
     * PayPal支付
     */
    PAYPAL(3),

    /**
     * google支付
     */
    GOOGLE(4),

    /**
     * ios支付
     */
    IOSPAY(5),

    /**
     * PAYSSION支付
     */
    PAYSSION(8),

    /**
     * ZARINPAL支付
     */
    ZARINPAL(9),

    /**
     * 支付宝新支付方式
     */
    H5ALIPAY(11),

    /**
     * h5微信支付方式
     */
    H5WEIXIN(22),

    /**
     * At 100, COUPON holds the highest code, and payModeOfInt returns it only for exactly 100.
     */
    COUPON(100);

}
