/*
 * Sets up HmSdk through a lazily created singleton. init builds the SDK with a domain cut from the
 * base URL, then registers route modules and two SDK listeners. Device events get an empty device
 * id filled from the uid, and become local notifications while the app is in the background. A
 * server status carrying the missing-token error clears login data and sends the user to the login
 * page, through a confirm popup when an activity is showing.
 */
package com.hm.glascam

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.addequipment.AddEquipmentJumpModule
import com.hm.base.AppManager
import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.jumpToLoginPage
import com.hm.foreign.pay.ForeignPayJumpModule
import com.hm.hmsettingmodule.SettingJumpModule
import com.hm.home.HomeJumpModule
import com.hm.login.GLASLoginActivity
import com.hm.login.LoginJumpModule
import com.hm.message.MessageJumpModule
import com.hm.mine.MineJumpModule
import com.hm.mine.VideoJumpModule
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.utils.HmLogUtils
import push.PushNotificationUtil
import unnamed.CommonJumpModule
import utlis.SendLogByNoticeHelper
import com.lxj.xpopup.XPopup

class HmSDKHelper private constructor() {
    companion object {
        /**
         * lazy is synchronized by default, so the private constructor runs once, on first access,
         * and JvmStatic gives Java callers a static getter.
         */
        @JvmStatic
        val instance: HmSDKHelper by lazy {
            HmSDKHelper()
        }
    }

    private fun registerEventNoticeListener() {
        HmSdk.sdkInstance
            .registerEventNoticeListener { uid, evt ->
                if (uid.isNotEmpty() && evt.deviceId.isEmpty()) {
                    evt.deviceId = uid
                }
                // Events that arrive while the app is in the foreground post no system
                // notification.
                if (!BaseApp.isForeground()) {
                    PushNotificationUtil.localMsgNotification(evt)
                }
            }
    }


    private fun registerServerStatusListener() {
        HmSdk.sdkInstance.registerServerStatusListener { serverStatus, errorCode ->
            HmLogUtils.d("ServerStatus", "onServerStatusChange serverStatus $serverStatus errorCode $errorCode ")
            //token失效
            if (errorCode == ErrorEnum.UTOKEN_NOT_EXIST.intValue) {
                // Login data is cleared before any UI is shown, so the session is dropped even if
                // the popup is never confirmed.
                HmSdk.sdkInstance.newUserInfoManager().clearLoginData()
                val activity = AppManager.instance.currentActivity
                val content = BaseApp.getApp().getString(R.string.login_expired, BaseApp.getApp().getString(R.string.app_name))
                // With no current activity there is nothing to attach a popup to, so the else
                // branch goes to login directly.
                if (activity != null) {
                    XPopup.Builder(activity)
                        .asCustom(
                            HmCenterPopOneButton(
                                activity, true,
                                CenterPopConfig(
                                    content = content,
                                    rightText = activity.getString(R.string.confirm),
                                    resultOneListener = object : OnOneButtonPopupResultListener {
                                        override fun onConfirm(etText: String?) {
                                            jumpToLoginPage()
                                            // After navigating, clearStack receives the login
                                            // activity's canonical name, and a null name skips the
                                            // clear.
                                            GLASLoginActivity::class.java.canonicalName?.let {
                                                AppManager.instance.clearStack(it)
                                            }
                                        }
                                    }
                                )
                            )
                        ).show()
                } else {
                    jumpToLoginPage()
                    GLASLoginActivity::class.java.canonicalName?.let {
                        AppManager.instance.clearStack(it)
                    }
                }

            }
        }


    }

    fun init() {
        // Turns on ZJLog file writing before the SDK is built.
        ZJLog.enableWriteLog(true)
        val initBaseURL = WebConstants.getInitBaseURL()
        var serverDomain = initBaseURL
        try {
            serverDomain = serverDomain.split("//")[1]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Builds with debug, logging and SaaS mode on, passing the cut domain as server domain and
        // the full URL as web base.
        HmSdk
            .init(BaseApp.getApp(), "YOUR_APP_ID", "YOUR_APP_KEY")
            .setIsDebug(true)
            .setEnableLog(true)
            .setUseSaas(true)
            .setServerDomain(serverDomain)
            .setBaseWebUrl(initBaseURL)
            .build()

        // Routes and listeners are registered only after build, since the listeners go through
        // HmSdk.sdkInstance.
        initJump()
        registerServerStatusListener()
        registerEventNoticeListener()

        // Reading the instance only forces its creation, and the value is discarded.
        SendLogByNoticeHelper.instance

    }

    fun initJump() {
        // The ten modules are added first, so loadClass runs only after all of them are
        // registered.
        JumpManager.instance.addJumpModule(AppJumpModule())
        JumpManager.instance.addJumpModule(CommonJumpModule())
        JumpManager.instance.addJumpModule(HomeJumpModule())
        JumpManager.instance.addJumpModule(LoginJumpModule())
        JumpManager.instance.addJumpModule(MessageJumpModule())
        JumpManager.instance.addJumpModule(MineJumpModule())
        JumpManager.instance.addJumpModule(VideoJumpModule())
        JumpManager.instance.addJumpModule(ForeignPayJumpModule())
        JumpManager.instance.addJumpModule(SettingJumpModule())
        JumpManager.instance.addJumpModule(AddEquipmentJumpModule())
        JumpManager.instance.loadClass()

    }


}
