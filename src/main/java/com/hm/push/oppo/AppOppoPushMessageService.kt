/*
 * Receives OPPO data messages and passes each one unchanged to the base service's own handling.
 */
package com.hm.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

class AppOppoPushMessageService : DataMessageCallbackService()  {

    override fun processMessage(context: Context?, message: DataMessage) {
        super.processMessage(context, message)
    }

}
