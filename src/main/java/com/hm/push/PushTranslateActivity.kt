/*
 * Receives a notification tap, reads the "message" query parameter from the intent's data URI and
 * passes it to the click callback held by PushManager. The platform is chosen with the same
 * Huawei, OPPO and vivo checks that PushManager uses, and only the OPPO path wraps the value. A
 * static flag blocks repeat handling until onDestroy clears it.
 */
package com.hm.push

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evlevio.smarthome.viewer.util.PhoneUtils
import com.heytap.msp.push.HeytapPushManager
import com.hm.base.BaseApp
import com.huawei.hms.api.HuaweiApiAvailability
import com.vivo.push.PushClient

class PushTranslateActivity : AppCompatActivity() {

    private val TAG = "PushTranslate"


    companion object {
        /**
         * Shared by all instances. It is set after a click is handed on and cleared in onDestroy.
         */
        var isCreated = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each instance only hands the click on, so it finishes and stays on no screen.
        finish()

        // While the flag is set, this instance only finishes and delivers nothing.
        if (isCreated) {
            return
        }

        setContentView(R.layout.push_translate_activity_layout)

        val data = intent.data
        // A missing URI or a missing message still reports a click, with an empty string, and
        // leaves isCreated unchanged.
        if (data == null) {
            PushManager.instance.getPushClickCallback()?.onPushClick("")
            return
        }
        val param = data.getQueryParameter("message")
        if (param.isNullOrEmpty()) {
            PushManager.instance.getPushClickCallback()?.onPushClick("")
            return
        }
        if (PhoneUtils.instance.isHuawei() || HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(BaseApp.app) == 0 // = 华为设备
        ) {
            PushManager.instance.getPushClickCallback()?.onPushClick(param)
            isCreated = true
            return
        }
        if (HeytapPushManager.isSupportPush(BaseApp.app)) { //OPPO
            /**组装params格式*/
            val params = "{ \"media_info\":$param}"
            PushManager.instance.getPushClickCallback()?.onPushClick(params)
            isCreated = true
            return
        }
        if (PushClient.getInstance(BaseApp.app).isSupport()) { //VIVO
            PushManager.instance.getPushClickCallback()?.onPushClick(param)
            isCreated = true
            return
        }
        // No platform matched: an empty string is delivered and the flag is still set.
        PushManager.instance.getPushClickCallback()?.onPushClick("")
        isCreated = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isCreated = false
    }



}
