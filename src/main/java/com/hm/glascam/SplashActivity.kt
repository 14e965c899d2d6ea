/*
 * Gates entry to the app. On a device whose primary ABI contains "arm", it shows the privacy
 * consent dialogs until agreement is stored in MMKV, then asks for notification permission and,
 * whatever the answer, continues to handleAutoLogin. handleAutoLogin enables the map and push
 * SDKs, then sends a logged-in user to MainActivity (after mViewModel.autoLogin when online,
 * directly when offline) and anyone else to the login page, finishing this activity on each path.
 * The device id and page index from the launching intent are passed on to MainActivity. Other ABIs
 * get a one-button dialog that ends the process.
 */
package com.hm.glascam

import com.lxj.xpopup.XPopup
import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Process
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.constant.Temp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.jumpToLoginPage
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.utils.ex.HIDE_STATUS_BAR
import com.hm.glascam.databinding.ActivitySplashBinding
import com.hm.glascam.viewmodel.SplashViewModel
import com.hm.login.dialog.HmLoginProtocolPop
import com.hm.map.HMMapManager
import com.hm.push.PushManager
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.utils.CurrentWifiInfo
import com.hm.utils.HmLogUtils
import com.tencent.mmkv.MMKV

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Read at construction, so MMKV must already be initialized by the application.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()
    /**
     * MMKV key for the stored privacy agreement; only the two dialogs' onCancel callbacks write
     * it, always as true.
     */
    private val protocol = "isAgreeProtocol"
    override fun statusBarType() = HIDE_STATUS_BAR

    /**
     * Counts as online only when an active network is connected and, if Wi-Fi is connected, its
     * SSID does not contain "-AP"; for example an SSID "Cam-AP1" yields false and sends the user
     * down the offline path.
     */
    private fun checkNetWork(): Boolean {
        val info = CurrentWifiInfo().invoke(BaseApp.app)
        if (!isNetworkConnected()) {
            return false
        } else {
            // info may be null; the == true check then skips the SSID test, so only the general
            // network check applies.
            if (info?.isConnected == true) {
                val ssid = info.ssid
                if (ssid.contains("-AP")) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Reached only after consent and the permission step, from each of that step's outcome
     * callbacks.
     */
    private fun handleAutoLogin() {
        // The privacy-gated SDK setup runs before any navigation, whatever the login state.
        initThirdSDK()
        if (mViewModel.isLogin()) {
            // Taken from the launching intent and passed on unchanged; they default to "" and 0.
            val deviceId = intent.getStringExtra("deviceId") ?: ""
            val mainIndex = intent.getIntExtra("mainIndex", 0)
            HmLogUtils.i("PushHandler", "SplashActivity login success deviceId = $deviceId mainIndex = $mainIndex")
            // When offline, MainActivity opens with isLogin=true plus deviceId and
            // mainIndex, and this activity is finished on that path.
            if (checkNetWork()) {
                // The callback chooses the route, and finish() runs after either result, so the
                // splash stays up until autoLogin answers.
                mViewModel.autoLogin { isSuccess, code ->
                    if (isSuccess) {
                        // The audit flag is restored from MMKV on success but reset to false on
                        // failure; unlike the offline branch, no isLogin extra is added here.
                        Temp.isAuditAccount = mmkv.getBoolean("auditAccount", false)
                        JumpManager.instance.build("/app/main_activity").withString("deviceId", deviceId).withInt("mainIndex", mainIndex).go()
                    } else {
                        Temp.isAuditAccount = false
                        jumpToLoginPage() //jump login page
                        HmLogUtils.d(
                            TAG,
                            "auto login fail,code=$code"
                        )
                    }
                    finish()
                }
            } else {
                Temp.isAuditAccount = mmkv.getBoolean("auditAccount", false)
                JumpManager.instance.build("/app/main_activity").withBoolean("isLogin", true).withString("deviceId", deviceId).withInt("mainIndex", mainIndex).go()
                finish()
            }
        } else {
            // A user who is not logged in goes straight to login, with no network check.
            jumpToLoginPage()
            finish()
        }
    }

    private fun initThirdSDK() {
        //地图与推送SDK隐私合规处理
        HMMapManager.updatePrivacy(this)
        PushManager.instance.setHWAutoInitEnabled(true)
    }

    /**
     * All four checks must pass: an active network exists, is available, is connected, and reports
     * CONNECTED; a null or failing check gives false.
     */
    private fun isNetworkConnected(): Boolean {
        val mConnectivityManager = BaseApp.app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val mActiveNetInfo = mConnectivityManager.activeNetworkInfo
        return when {
            mActiveNetInfo == null -> {
                false
            }

            !mActiveNetInfo.isAvailable -> {
                false
            }

            !mActiveNetInfo.isConnected -> {
                false
            }

            mActiveNetInfo.state != NetworkInfo.State.CONNECTED -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Granted, denied or cancelled, every result continues to handleAutoLogin, so the permission
     * never blocks startup.
     */
    private fun requestNoticePermission() {
        PermissionExt.requestPermission(
            this,
            BaseApp.app.getString(com.hm.resourcesmodule.R.string.notice_permission_title),
            BaseApp.app.getString(
                com.hm.resourcesmodule.R.string.notice_permission_desc,
                BaseApp.app.getString(com.hm.resourcesmodule.R.string.app_name)
            ),
            Manifest.permission.POST_NOTIFICATIONS,
            object : BasePermissionCB() {
                override fun onCancel() {
                    handleAutoLogin()
                }

                override fun onAllGrant() {
                    handleAutoLogin()
                }

                override fun onDenied(permissions: List<String>, isAllDenied: Boolean, doNotAskAgain: Boolean) {
                    handleAutoLogin()
                }
            })
    }

    /**
     * Second dialog, reached from the privacy dialog's onConfirm: onCancel stores agreement and
     * continues, while onConfirm kills the process.
     */
    private fun showCancelPop() {
        val cancelTips = getString(
            com.hm.resourcesmodule.R.string.privacy_cancel_content,
            BaseApp.app.getString(com.hm.resourcesmodule.R.string.app_name)
        )
        val popConfig = CenterPopConfig(
            title = getString(com.hm.resourcesmodule.R.string.privacy_cancel_title),
            content = cancelTips,
            titleColor = getColor(com.hm.resourcesmodule.R.color.text_primary),
            leftText = getString(com.hm.resourcesmodule.R.string.privacy_left_button),
            leftColor = getColor(com.hm.resourcesmodule.R.color.text_secondary),
            rightText = getString(com.hm.resourcesmodule.R.string.privacy_cancel_right_button),
            rightColor = getColor(com.hm.resourcesmodule.R.color.text_primary),
            resultListener = object : OnPopupResultListener {
                override fun onCancel() {
                    // Storing agreement first means the next launch skips both dialogs and goes
                    // straight to the permission request.
                    mmkv.putBoolean(protocol, true)
                    requestNoticePermission()
                }

                override fun onConfirm() {
                    Process.killProcess(Process.myPid())
                }
            }
        )
        // Neither an outside touch nor Back dismisses it, so the only ways out are the two
        // listener callbacks.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(HmLoginProtocolPop(this, popConfig,2))
            .show()
    }

    /**
     * First consent dialog: onCancel records agreement and continues, while onConfirm opens
     * showCancelPop instead.
     */
    private fun showPrivacyPop() {
        val title = getString(
            com.hm.resourcesmodule.R.string.privacy_title,
            BaseApp.app.getString(com.hm.resourcesmodule.R.string.app_name)
        )
        val content = getString(
            com.hm.resourcesmodule.R.string.privacy_content,
            BaseApp.app.getString(com.hm.resourcesmodule.R.string.app_name)
        )
        val popConfig = CenterPopConfig(
            title = title,
            content = content,
            titleColor = getColor(com.hm.resourcesmodule.R.color.text_primary),
            leftText = getString(com.hm.resourcesmodule.R.string.privacy_left_button),
            leftColor = getColor(com.hm.resourcesmodule.R.color.text_secondary),
            rightText = getString(com.hm.resourcesmodule.R.string.privacy_right_button),
            rightColor = getColor(com.hm.resourcesmodule.R.color.text_primary),
            resultListener = object : OnPopupResultListener {
                override fun onCancel() {
                    mmkv.putBoolean(protocol, true)
                    requestNoticePermission()
                }

                override fun onConfirm() {
                    showCancelPop()
                }
            }
        )
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(HmLoginProtocolPop(this, popConfig,1))
            .show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //隐私
        val mCurrentAbi = Build.SUPPORTED_ABIS[0] //当前手机的ABI类型
        // Build.SUPPORTED_ABIS[0] is the preferred ABI; "arm64-v8a" and "armeabi-v7a" contain
        // "arm" and continue, while for example "x86_64" gets the unsupported dialog.
        if (mCurrentAbi.lowercase().contains("arm")) {
            // Defaults to false, so a first launch shows the privacy dialog.
            val mIsAgreeProtocol = mmkv.getBoolean(protocol, false)
            if (mIsAgreeProtocol) {
                requestNoticePermission()
            } else {
                showPrivacyPop()
            }
        } else {
            // This dialog keeps the builder's default dismiss settings, and its only button ends
            // the process.
            XPopup.Builder(this)
                .asCustom(
                    HmCenterPopOneButton(
                        this, true, CenterPopConfig(
                            title = getString(com.hm.resourcesmodule.R.string.unsupported_abi_tip),
                            rightText = getString(com.hm.resourcesmodule.R.string.confirm),
                            resultOneListener = object : OnOneButtonPopupResultListener {
                                override fun onConfirm(etText: String?) {
                                    Process.killProcess(Process.myPid())
                                }

                            }
                        ),
                    )
                ).show()
        }
    }
}
