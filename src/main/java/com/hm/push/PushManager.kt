/*
 * Creates the notification channels and registers the device with one vendor push SDK, then passes
 * the resulting token to initPushCallback. initPush checks vendors in a fixed order (Xiaomi,
 * Huawei, OPPO/Heytap, vivo) and stops at the first match. Each SDK reports its result later
 * through its own listener, or through an IO coroutine for Huawei. If initPushCallback is still
 * null when that result arrives, the token is dropped, so it should be set before initPush runs.
 * The click callback stored here is read by PushTranslateActivity when a notification is tapped.
 */
package com.hm.push

import android.app.Notification.VISIBILITY_PUBLIC
import android.app.NotificationChannel
import android.app.NotificationManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum
import com.evlevio.smarthome.viewer.util.PhoneUtils
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.hm.base.BaseApp
import com.hm.base.assets.Domestic
import com.hm.base.constant.AppConstants
import com.hm.base.push.InitPushCallback
import com.hm.base.push.PushClickCallback
import com.hm.resourcesmodule.R
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: Push管理
 */
class PushManager {

    companion object {
        @JvmStatic
        val instance: PushManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PushManager()
        }
    }

    private val TAG = "PushManager"

    /**push初始化回调*/
    var initPushCallback: InitPushCallback? = null

    private var pushClickCallback: PushClickCallback? = null

    /**
     * This value is read once, when the manager is built. The OPPO, Huawei and Xiaomi
     * registrations all take their keys and IDs from it.
     */
    private var domesticInfo: Domestic = AppConstants.appInfoModel.android.domestic


    /**
     * Every channel created here is high importance, vibrates and shows full content on the lock
     * screen. Android keeps one channel per ID, so calling this again does not add duplicates.
     */
    fun createChannelId() {
        val notificationManager = NotificationManagerCompat.from(BaseApp.app)
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "push",
                BaseApp.app.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableVibration(true)
                lockscreenVisibility = VISIBILITY_PUBLIC
            })
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "147778",
                BaseApp.app.getString(R.string.push_channel_name_147778),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableVibration(true)
                lockscreenVisibility = VISIBILITY_PUBLIC
            })

        // On devices that PhoneUtils reports as Xiaomi, only the first two channels are created.
        if (!PhoneUtils.instance.isXiaomi()) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "147779",
                    BaseApp.app.getString(R.string.push_channel_name_147779),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableVibration(true)
                    lockscreenVisibility = VISIBILITY_PUBLIC
                })
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "141724",
                    BaseApp.app.getString(R.string.push_channel_name_141724),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableVibration(true)
                    lockscreenVisibility = VISIBILITY_PUBLIC
                })
        }
    }

    /**
     * 初始化并注册push
     */
    fun initPush() {
        // This runs before the vendor checks, so the vivo client is initialized whenever it is
        // supported, even if a different vendor is chosen below.
        preInitVIVOPush()
        try {
            // The order of these checks decides the platform when more than one SDK reports
            // support. Each branch returns, so at most one registration is started.
            if (PhoneUtils.instance.isXiaomi()) {
                initMiPush()
                return
            }
            // A result of 0 from isHuaweiMobileServicesAvailable means HMS is usable, so devices
            // with HMS that are not flagged as Huawei also take this path.
            if (PhoneUtils.instance.isHuawei() || HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(BaseApp.app) == 0 // = 华为设备
            ) {
                initHuaWeiPush()
                return
            }
            if (HeytapPushManager.isSupportPush(BaseApp.app)) {
                initOppoPush()
                return
            }
            if (PushClient.getInstance(BaseApp.app).isSupport()) {
               initVIVOPush()
                return
            }
        }catch (e:Exception){
            // Any exception thrown by the checks or while starting a registration is printed. No
            // callback is sent and push stays unregistered.
            e.printStackTrace()
        }

    }


    /**
     * VIVO 推送预初始化
     */
    private fun preInitVIVOPush() {
        // initPush calls this before initVIVOPush, so the client is already initialized with the
        // privacy agreement set when turnOnPush runs.
        if (PushClient.getInstance(BaseApp.app).isSupport()) {
            PushClient.getInstance(BaseApp.app).initialize(
                PushConfig.Builder().agreePrivacyStatement(true).build()
            )
        }
    }


    private fun initVIVOPush() {
        PushClient.getInstance(BaseApp.app).turnOnPush(object :
            com.vivo.push.listener.IPushActionListener {
            override fun onStateChanged(state: Int) {
                // Only state 0 goes on to fetch the registration ID. Any other state ends here
                // without a callback.
                if (state == 0) {
                    PushClient.getInstance(BaseApp.app).getRegId(object :
                        IPushQueryActionListener {
                        override fun onFail(errorCode: Int?) {
                        }

                        override fun onSuccess(regId: String?) {
                            if(!regId.isNullOrEmpty()){
                                // The same PushClient version string is passed for both version
                                // arguments.
                                initPushCallback?.onInitPushSuccess(
                                    PushPlatformEnum.VIVO,
                                    regId,
                                    PushClient.getInstance(BaseApp.app).version,
                                    PushClient.getInstance(BaseApp.app).version
                                )
                            }
                        }
                    })
                }
            }
        })
    }

    private fun initOppoPush() {
        // init is called before register, and the notification permission request is made after
        // the register call.
        HeytapPushManager.init(BaseApp.app, true)
        HeytapPushManager.register(
            BaseApp.app,
            domesticInfo.OPPO_APPKEY,
            domesticInfo.OPPO_APPSECRET,
            object : ICallBackResultService {
                override fun onGetPushStatus(responseCode: Int, status: Int) {
                }

                override fun onGetNotificationStatus(responseCode: Int, status: Int) {
                }

                override fun onUnRegister(responseCode: Int, packageName: String?, miniPackageName: String?) {

                }

                override fun onSetPushTime(responseCode: Int, pushTime: String?) {

                }

                override fun onRegister(
                    responseCode: Int,
                    registerID: String?,
                    packageName: String?,
                    miniPackageName: String?
                ) {
                    // A success needs both responseCode 0 and a non-empty ID. The version code is
                    // converted with toString for the last argument.
                    if (responseCode == 0 && !registerID.isNullOrEmpty()) {
                        initPushCallback?.onInitPushSuccess(
                            PushPlatformEnum.OPPO,
                            registerID,
                            HeytapPushManager.getPushVersionName(),
                            HeytapPushManager.getPushVersionCode().toString()
                        )
                    }
                }

                override fun onError(errorCode: Int, message: String?, packageName: String?, miniProgramPkg: String?) {
                }

            }
        )
        HeytapPushManager.requestNotificationPermission()
    }


    private fun initHuaWeiPush() {
        // getToken runs on an IO coroutine instead of the caller's thread, so onInitPushSuccess is
        // also invoked on an IO thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The token is requested with the configured Huawei app ID and the "HCM" scope. An
                // ApiException ends the coroutine without any callback.
                val token = HmsInstanceId.getInstance(BaseApp.app)
                    .getToken(domesticInfo.HW_APPID, "HCM")
                // TextUtils.isEmpty returns true for null as well as for empty, so the !! below
                // cannot throw.
                if (!TextUtils.isEmpty(token)) {
                    initPushCallback?.onInitPushSuccess(
                        PushPlatformEnum.HUAWEI,
                        token!!,
                        "6.13.0.301",
                        "6.13.0.301"
                    )
                }
            } catch (e: ApiException) {
            }
        }
    }

    /**
     * Registers with the configured Xiaomi app ID and key, then installs a logger whose methods
     * all do nothing, so log output sent to it is discarded.
     */
    private fun initMiPush() {
        /**注册小米推送*/
        MiPushClient.registerPush(BaseApp.app, domesticInfo.XIAOMI_APPID, domesticInfo.XIAOMI_APPKEY)
        Logger.setLogger(BaseApp.app, object : LoggerInterface {
            override fun setTag(tag: String) {

            }

            override fun log(content: String) {
            }

            override fun log(content: String, t: Throwable) {
            }

        })
    }




    /**
     * 移除push Token，当前为空实现
     */
    fun removeToken() {

    }

    /**
     * 设置华为推送自动初始化
     */
    fun setHWAutoInitEnabled(isEnable: Boolean) {
        // Uses the same Huawei check as initPush; on other devices the flag is left unchanged.
        if (PhoneUtils.instance.isHuawei() || HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(BaseApp.app) == 0 // = 华为设备
        ) {
            HmsMessaging.getInstance(BaseApp.app).isAutoInitEnabled = isEnable
        }
    }


    /**
     * 获取推送点击回调
     */
    fun getPushClickCallback(): PushClickCallback? {
        // Returns null until setPushClickCallback has been called, and in that case
        // PushTranslateActivity delivers nothing.
        return pushClickCallback
    }

    /**
     * 设置推送点击回调
     */
    fun setPushClickCallback(pushClickCallback: PushClickCallback) {
        this.pushClickCallback = pushClickCallback
    }

}
