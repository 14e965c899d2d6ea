/*
 * Handles OPPO compatible data messages by passing each to the base service with the application
 * context instead of the caller's.
 */
package com.hm.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class OppoPushMessageService: CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context.applicationContext, message)
    }
}
