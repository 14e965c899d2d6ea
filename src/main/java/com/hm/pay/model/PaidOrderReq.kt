/*
 * Payment request body; text fields default to empty, and uid defaults to the SDK's current user
 * id.
 */
package com.hm.pay.model

import com.hm.HmSdk

data class PaidOrderReq(
    var payedid: String = "",
    var payedno: String = "",
    var platform: String = "",
    var orderno: String = "",
    var uid: String = HmSdk.sdkInstance.newUserInfoManager().userId
)
