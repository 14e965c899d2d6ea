/*
 * Request envelope whose AppID and CompanyID default to the SDK instance's values.
 */
package com.hm.pass.bean

import com.hm.HmSdk

data class PaasNetReq(
    var Data: String = "",
    var AppID: String = HmSdk.sdkInstance.appId,
    var CompanyID: String = HmSdk.sdkInstance.companyId
)
