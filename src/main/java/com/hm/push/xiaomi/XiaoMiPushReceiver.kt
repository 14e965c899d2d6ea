/*
 * Handles Xiaomi push callbacks. A successful register result passes its registration id to
 * PushManager's init callback as XIAOMI. A notification click sends the message content to
 * PushManager's click callback on the main thread. Any command other than register is only logged,
 * and the other callbacks do nothing.
 */
package com.hm.push.xiaomi

import android.content.Context
import android.util.Log
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum
import com.hm.push.PushManager
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XiaoMiPushReceiver : PushMessageReceiver() {

    private val TAG = XiaoMiPushReceiver::class.java.simpleName
    /**
     * Stays empty until a register result succeeds on this receiver instance.
     */
    private var mRegId: String = ""

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        message?.let {
            val command = it.command
            val arguments = it.commandArguments
            // The first command argument is taken as the id; a null or empty argument list gives
            // an empty string.
            val regId: String = if (arguments != null && arguments.size > 0) {
                arguments[0]
            } else {
                ""
            }
            if (MiPushClient.COMMAND_REGISTER == command) {
                // Only a result code of 0 counts as success; a failed register is neither stored
                // nor logged.
                if (it.resultCode == 0L) {
                    mRegId = regId
                    PushManager.instance.initPushCallback?.onInitPushSuccess(PushPlatformEnum.XIAOMI, mRegId, "7_9_2-C", "70092")
                }
            } else {
                // Reached for any command other than register, logging its reason.
                Log.e(TAG, "onReceiveRegisterResult: " + it.reason)
            }
        }
    }


    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        // do nothing
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        message: MiPushMessage?
    ) {
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        message: MiPushMessage?
    ) {
        // Runs the click callback on the main thread in a new scope that is not kept. A null
        // message still reports a click, with empty content.
        CoroutineScope(Dispatchers.Main).launch{
            if(message == null){
                PushManager.instance.getPushClickCallback()?.onPushClick("")
            }else{
                val extras = message.content
                PushManager.instance.getPushClickCallback()?.onPushClick(extras)
            }

        }


    }

}
