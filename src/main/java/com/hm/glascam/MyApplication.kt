/*
 * Sets up app-wide services when the process starts and registers how a tap on a push notification
 * is routed.
 */
package com.hm.glascam

import a7.a_2
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.push.PushClickCallback
import com.hm.push.PushManager
import com.tencent.mmkv.MMKV
import push.PushNotificationUtil

class MyApplication: BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // MMKV, the SDK helpers and the push channel are set up only when isMainAppRun() is true;
        // the click callback below is registered in every case.
        if (isMainAppRun()){
            // MMKV must be initialized before any MMKV.defaultMMKV() call, such as the field in
            // SplashActivity.
            MMKV.initialize(this)
            a_2.b().d(this)
            ApplicationProxy.setApplication(this)
            HmSDKHelper.instance.init()
            //创建channelId
            PushManager.instance.createChannelId()
        }
        PushManager.instance.setPushClickCallback(object : PushClickCallback {

            override fun onPushClick(content: String) {
                // A tap with an empty payload opens the "/app/splash_activity" route; any other
                // content goes to PushNotificationUtil.
                if (content.isEmpty()) {
                    JumpManager.instance.build("/app/splash_activity").go()
                } else {
                    PushNotificationUtil.onClickPush(content)
                }
            }
        })
    }
}
