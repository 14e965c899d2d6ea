/*
 * Hosts a cloud-record playback view for one device and keeps the title bar, system bars and
 * player layout in step with the view's reported angle and the screen orientation. initView reads
 * the device id and event filter from the intent and starts playback. It also wires callbacks for
 * storage permission, angle changes and opening cloud storage. Angle changes and portrait
 * configuration changes share currAngle to choose between two portrait layouts, while landscape
 * hides the bars and the title. Back in landscape asks for portrait instead of closing, and the
 * player is destroyed in onDestroy.
 */
package com.hm.mine.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.constant.Temp
import com.hm.base.constant.WebConstants
import com.hm.base.utils.ex.DIY_STATUS_BAR
import com.hm.base.viewmodel.BaseViewModel
import com.hm.resourcesmodule.R.color
import com.hm.resourcesmodule.R.drawable
import com.hm.resourcesmodule.R.string
import com.hm.saas.constant.AppUIMode
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.video.R
import com.hm.video.databinding.ActivityTestPlaybackBinding
import com.hm.video.player.renderer.OnAngleChangedCallback
import com.hm.video.player.renderer.OnOpenCloudCallback
import com.hm.video.player.renderer.OnRequestPermissionCallback
import com.tencent.mmkv.MMKV
import view.applyBottomMarginIfNavigationBarVisible
import web.CommonWebActivity

class PlayBackActivityV2 : BaseActivity<BaseViewModel, ActivityTestPlaybackBinding>() {

    /**
     * 设备ID
     */
    private var deviceId = ""
    /**
     * Event-type filter passed to loadPlayBack; initView replaces it with the "pbEventType" extra,
     * and the same literal is the fallback when that extra is absent.
     */
    private var filterEventType = 44444444
    /**
     * 当前角度
     */
    private var currAngle = 0
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id rather than null, so loadPlayBack and the MMKV key
        // in onPause always receive a string.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        filterEventType = intent.getIntExtra("pbEventType", 44444444)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBar(mViewBind.titleBar)
            .statusBarDarkFont(true)
            .navigationBarColor(color.systemBarColor)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        mViewBind.playBackView.applyBottomMarginIfNavigationBarVisible()
        // Loads cloud records for this device with the event filter; the fourth argument is true
        // unless Temp.isAuditAccount is set.
        mViewBind.playBackView.loadPlayBack(deviceId, HMRecordTypeEnum.CLOUD_RECORD_TYPE, filterEventType, !Temp.isAuditAccount, AppUIMode.WILD_PEEPER)
        mViewBind.playBackView.setOnRequestPermissionCallback(object : OnRequestPermissionCallback {
            // The player hands in both outcomes: onSuccess runs when write-storage permission is
            // granted, and onFailure runs after the base denial handling.
            override fun requestWritePermission(onSuccess: Runnable, onFailure: Runnable) {
                PermissionExt.requestPermission(
                    this@PlayBackActivityV2,
                    BaseApp.app.getString(string.permissionTitle),
                    BaseApp.app.getString(string.permissionDescription, BaseApp.app.getString(string.permissionTarget)),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, object : BasePermissionCB() {

                        override fun onAllGrant() {
                            onSuccess.run()
                        }

                        override fun onDenied(
                            permissions: List<String>, isAllDenied: Boolean, doNotAskAgain: Boolean
                        ) {
                            // Base denial handling runs before the player's failure path is
                            // triggered.
                            super.onDenied(permissions, isAllDenied, doNotAskAgain)
                            onFailure.run()
                        }
                    })
            }
        })
        // The timeline is started with an empty string argument, after the permission callback is
        // registered.
        mViewBind.playBackView.startTimeLine("")
        mViewBind.playBackView.setAngleChangedCallback(object : OnAngleChangedCallback {
            override fun onAngleChanged(angle: Int) {
                // Repeated reports of the same angle are ignored, so the bars and layout are
                // rebuilt only when the angle actually changes.
                if (currAngle != angle) {
                    currAngle = angle
                    ImmersionBar.with(this@PlayBackActivityV2)
                        .transparentStatusBar()
                        .titleBar(mViewBind.titleBar)
                        .statusBarDarkFont(currAngle != 90)
                        .navigationBarColor(color.systemBarColor)
                        .autoNavigationBarDarkModeEnable(true, 0.2f)
                        .hideBar(BarHide.FLAG_SHOW_BAR)
                        .fullScreen(false)
                        .fitsSystemWindows(true)
                        .init()
                    // At 90 the player fills the whole parent height with no top constraint to the
                    // title bar; any other angle, such as 0 or 180, places it below the title bar.
                    if (angle == 90) {
                        changeToScreenPortrait()
                    } else {
                        changeToPortrait()
                    }
                }
            }

        })
        mViewBind.playBackView.setOpenCloudCallback(object : OnOpenCloudCallback{
            override fun clickOpenCloud() {
                // Opens the cloud storage web page in the shared web activity.
                CommonWebActivity.goToWeb(url = WebConstants.getCloudStorageUrl())
            }
        })
    }

    override fun statusBarType() = DIY_STATUS_BAR

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation is read from the activity's current resources configuration, not from
        // newConfig.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(mViewBind.titleBar)
                .statusBarDarkFont(currAngle != 90)
                .navigationBarColor(color.systemBarColor)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init()
            // Uses the same angle rule as the angle callback, so returning to portrait restores
            // the layout that the last reported angle selected.
            if (currAngle == 90) {
                changeToScreenPortrait()
            } else {
                changeToPortrait()
            }
        } else {
            // 横屏
            changeToLandscape()
        }
    }

    /**
     * 横屏
     */
    private fun changeToLandscape() {
        // Landscape hides the status and navigation bars and turns off system-window fitting, so
        // the player can use the whole screen.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .fitsSystemWindows(false)
            .init()
        mViewBind.titleBar.visibility = View.GONE
    }

    /**
     * 竖屏
     */
    private fun changeToPortrait() {
        mViewBind.titleBar.visibility = View.VISIBLE
        mViewBind.titleBar.setTitleColor(BaseApp.app.resources.getColor(color.titleColor))
        mViewBind.titleBar.setBackground(drawable.titleBarBackground)
        val params = mViewBind.playBackView.layoutParams as ConstraintLayout.LayoutParams
        // With a height of 0 and a top constraint to the title bar, ConstraintLayout sizes the
        // player to the space below the title bar.
        params.height = 0
        params.topToBottom = R.id.titleBarId
        mViewBind.playBackView.layoutParams = params
    }

    /**
     * 竖屏
     */
    private fun changeToScreenPortrait() {
        mViewBind.titleBar.visibility = View.VISIBLE
        mViewBind.titleBar.setTitleColor(BaseApp.app.resources.getColor(R.color.colorResource))
        mViewBind.titleBar.setBackground(drawable.screenTitleBarBackground)
        val params = mViewBind.playBackView.layoutParams as ConstraintLayout.LayoutParams
        // Full height with the top constraint cleared lets the player extend behind the visible
        // title bar.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        mViewBind.playBackView.layoutParams = params
    }

    override fun onDestroy() {
        super.onDestroy()
        // The playback view is released after the base teardown.
        mViewBind.playBackView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回
            // In landscape, back only requests portrait and consumes the key, so the activity
            // stays open.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = Configuration.ORIENTATION_PORTRAIT
                return true
            } else {
                // In portrait, back closes the activity; both branches return true, so the base
                // handler never receives the back key.
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // On every pause, a per-device boolean keyed by "fMoment_" plus deviceId is stored as
        // false in the default MMKV store.
        MMKV.defaultMMKV().putBoolean("fMoment_$deviceId", false)
    }
}
