/*
 * Handles Huawei HMS push callbacks. Only a new, non-empty token does anything: it is passed to
 * PushManager's init callback as a HUAWEI registration. The message, send-error and token-error
 * callbacks are empty.
 */
package com.hm.push.hw

import android.os.Bundle
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum
import com.hm.push.PushManager
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HWPushReceiver : HmsMessageService() {

    val TAG = HWPushReceiver::class.java.simpleName

    override fun onMessageReceived(message: RemoteMessage?) {
    }

    override fun onNewToken(tokenIn: String?) {
        super.onNewToken(tokenIn)
        if(!tokenIn.isNullOrEmpty()){
            // If initPushCallback is null, the token is silently dropped.
            PushManager.instance.initPushCallback?.onInitPushSuccess(PushPlatformEnum.HUAWEI, tokenIn, "6.13.0.301", "6.13.0.301")
        }
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
    }

    override fun onTokenError(exception: Exception?, bundle: Bundle) {
    }
}
