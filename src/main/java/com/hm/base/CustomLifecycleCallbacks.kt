/*
 * Lifecycle callbacks, shared as one lazy singleton, that track the latest created, started or
 * resumed activity. They count started but unstopped activities to report foreground state. Each
 * activity is registered in AppManager on create and removed on destroy. When the count drops to
 * zero, NativeInternal clears an upgrade status.
 */
package com.hm.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evlevio.smarthome.viewer.business.impl.NativeInternal

/**
 * Activity Live callback strategy
 */
class CustomLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * 已启动未停止的Activity数量
     */
    private var mFinalCount = 0

    private val TAG = "CustomLifecycle"

    companion object {
        @JvmStatic
        val instance by lazy {
            CustomLifecycleCallbacks()
        }
    }

    /**
     * current activity
     */
    lateinit var currentActivity: Activity

    /**
     * 当前Activity是否处于前台
     */
    val isAtFrontDesk: Boolean
        get() = mFinalCount > 0


    override fun onActivityResumed(activity: Activity) {
        // Only resume also updates AppManager's current activity.
        currentActivity = activity

        AppManager.instance.currentActivity = activity
    }


    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity

        // The decrement in onActivityStopped balances this. For example, starting A then B gives
        // 2, and stopping A leaves 1, so isAtFrontDesk stays true.
        ++mFinalCount

    }

    /**
     * 所有Activity都已停止时清除升级状态
     */
    override fun onActivityStopped(activity: Activity) {

        --mFinalCount
        if (mFinalCount == 0) {
            NativeInternal.getInstance().clearUpGradeStatus()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity

        AppManager.instance.addActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.instance.removeActivity(activity)
    }
}
