package com.hm.base

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.hm.base.constant.AppConstants

/**
 * Application base: holds the application instance, an application-wide ViewModel scope and the
 * activity lifecycle callbacks that track the foreground state and the activity stack.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    companion object {
        @JvmStatic
        lateinit var app: BaseApp

        @JvmStatic
        @JvmName("application")
        fun getApp(): BaseApp = app

        @JvmStatic
        fun getInstance(): BaseApp = app

        /**
         * True while at least one activity is started.
         */
        @JvmStatic
        fun isForeground(): Boolean = CustomLifecycleCallbacks.instance.isAtFrontDesk

        /**
         * The foreign build is the one installed under the foreign application id of appinfo.json.
         */
        @JvmStatic
        fun isForeign(): Boolean =
            app.packageName == AppConstants.getAppInfoModel().android.foreign.APPLICATION_ID

        val isForeign: Boolean
            @JvmName("foreign") get() = isForeign()
    }

    private val appViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(CustomLifecycleCallbacks.instance)
    }

    /**
     * ViewModels shared by the whole app, kept as long as the process lives.
     */
    fun getAppViewModelProvider(): ViewModelProvider =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))

    /**
     * Whether this process is the app's main process (named after the package).
     */
    fun isMainAppRun(): Boolean {
        val pid = Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: return true
        return name == packageName
    }
}
