/*
 * Checks Google orders on request by opening a billing connection with no connection or purchase
 * listener.
 */
package com.hm.foreign.pay

import com.hm.base.BaseApp
import com.hm.foreign.pay.modle.GooglePayManager
import com.hm.pay.IHmPayProxy

import service.ThirdLoginService

class GooglePayProxy : IHmPayProxy,ThirdLoginService {
    /**
     * 主动校验订单
     */
    override fun checkGoogleOrder() {
        GooglePayManager.getInstance(BaseApp.app).startConnection(null, null)
    }
}
