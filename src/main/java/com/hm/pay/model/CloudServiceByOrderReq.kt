/*
 * Request body naming an order and platform, sent to pay that order again.
 */
package com.hm.pay.model

import com.hm.HmSdk

/**
 * The uid default is fetched from the SDK each time an instance is constructed.
 */
data class CloudServiceByOrderReq(
    var orderno: String,
    var platform: String,
    var uid: String = HmSdk.sdkInstance.newUserInfoManager().userId
) {
    override fun toString(): String {
        return "CloudServiceByOrderReq(orderno='$orderno', platform='$platform', uid='$uid')"
    }
}
