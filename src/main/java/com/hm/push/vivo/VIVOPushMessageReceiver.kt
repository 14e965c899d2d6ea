/*
 * Receives vivo push callbacks. The only override, for notification clicks, is empty, so a click
 * triggers no app action here.
 */
package com.hm.push.vivo

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VIVOPushMessageReceiver: OpenClientPushMessageReceiver() {

    /**
     * 通知点击回调
     */
    override fun onNotificationMessageClicked(
        context: Context?,
        message: UPSNotificationMessage?
    ) {
    }
}
