package com.hm.glascam

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.base.CustomLifecycleCallbacks
import com.hm.base.jump.JumpManager
import com.hm.login.GLASLoginActivity
import com.hm.pass.utils.CollectLogManager
import com.hm.toolconfig.adapter.MainPageAdapter
import com.tencent.mmkv.MMKV
import host.FakeBilling
import host.FakeCloud
import host.NativeAnswers
import host.ShadowNativeSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import utlis.SendLogByNoticeHelper
import java.io.File

/**
 * The app as Android starts it (jobs A1-A6): the manifest's MyApplication, then the launcher's
 * splash screen, with the native SDK answered by the shadows and the fake cloud of stubs/host.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val email = "start@example.com"
    private val password = "secret123"

    @Before
    fun freshCloud() {
        FakeCloud.reset()
        FakeBilling.reset()
    }

    /** Runs the main looper, letting background work answer, until done() holds or 5 s pass. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun click(activity: Activity, text: String) {
        assertTrue("'$text' is shown", idleUntil { find(activity.window.decorView, text) != null })
        find(activity.window.decorView, text)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun nextStarted(): ComponentName? {
        var next: ComponentName? = null
        idleUntil { shadowOf(app).nextStartedActivity?.component?.also { next = it } != null }
        return next
    }

    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    /** An account registered in the cloud and logged in through the app's own user manager. */
    private fun storedLogin() {
        FakeCloud.register(AccountTypeEnum.EMAIL.intValue(), email, password, "", 0)
        var ok = false
        HmSdk.sdkInstance.newUserInfoManager().loginByAccount(email, AccountTypeEnum.EMAIL, password,
            object : IResultCallback {
                override fun onError(errorCode: Int) {}
                override fun onSuccess() { ok = true }
            })
        assertTrue("logged in", idleUntil { ok })
    }

    /** A1: every route the jump modules register leads to an activity that the manifest declares. */
    @Test
    fun processStartJoinsEveryModuleAndCreatesThePushChannel() {
        assertTrue(app is MyApplication)
        for (route in listOf("/app/splash_activity", "/app/main_activity", "/login/login_activity")) {
            assertNotNull(route, JumpManager.jumpActMap[route])
        }
        // JumpManagerTest's plain-screen route stays in the process-wide map from test to test.
        for ((route, type) in JumpManager.jumpActMap.filterValues { it != AppCompatActivity::class.java }) {
            assertNotNull("$route is in the manifest", app.packageManager.getActivityInfo(ComponentName(app, type), 0))
        }
        val channels = app.getSystemService(NotificationManager::class.java)
        assertNotNull(channels.getNotificationChannel("push"))
    }

    /** A2: on a fresh install the user consents, answers the notification prompt, and lands on login. */
    @Test
    fun consentThenNotificationPromptLeadsToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(splash, str(com.hm.resourcesmodule.R.string.privacy_left_button))
        assertTrue(MMKV.defaultMMKV().getBoolean("isAgreeProtocol", false))
        // Any answer to the notification prompt goes on; this one declines.
        assertTrue(idleUntil { find(splash.window.decorView, str(com.hm.resourcesmodule.R.string.notice_permission_title)) != null })
        click(splash, str(com.hm.resourcesmodule.R.string.pop_left_text))
        assertEquals(GLASLoginActivity::class.java.name, nextStarted()?.className)
        assertTrue(splash.isFinishing)
    }

    /** A2: refusing twice ends the process and keeps no consent, so the prompt comes back. */
    @Test
    fun refusingConsentEndsTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(splash, str(com.hm.resourcesmodule.R.string.privacy_right_button))
        click(splash, str(com.hm.resourcesmodule.R.string.privacy_cancel_right_button))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(MMKV.defaultMMKV().getBoolean("isAgreeProtocol", false))
    }

    /** A2: a stored login is renewed with its token and opens the main tabs; A3 shows the three tabs. */
    @Test
    fun storedLoginLandsOnTheMainTabs() {
        storedLogin()
        MMKV.defaultMMKV().putBoolean("isAgreeProtocol", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main?.className)
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (title in listOf(com.hm.resourcesmodule.R.string.tab_home, com.hm.resourcesmodule.R.string.tab_message, com.hm.resourcesmodule.R.string.tab_mine)) {
            assertNotNull(str(title), find(tabs.window.decorView, str(title)))
        }
    }

    /** A3: after the main tabs are recreated (a rotation), the adapter hands out the home tab the activity holds. */
    @Test
    fun recreatedMainTabsHandOutTheRestoredHomeTab() {
        storedLogin()
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup()
        tabs.recreate()
        val adapter = tabs.get().findViewById<ViewPager2>(R.id.mainViewPager).adapter as MainPageAdapter
        val home = adapter.getFragment(0)
        assertTrue(home.isAdded)
        assertSame(tabs.get().supportFragmentManager.findFragmentByTag("f0"), home)
    }

    /** A2: offline, a stored login opens the main tabs on the camera the start was for, and the splash closes. */
    @Test
    fun storedLoginWithoutNetworkOpensTheMainTabsAndClosesTheSplash() {
        storedLogin()
        MMKV.defaultMMKV().putBoolean("isAgreeProtocol", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val start = Intent(app, SplashActivity::class.java).putExtra("deviceId", "cam-1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, start).setup().get()
        var main: Intent? = null
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.also { main = it } != null })
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        assertEquals("cam-1", main?.getStringExtra("deviceId"))
        assertTrue(splash.isFinishing)
    }

    /** J3: at start the app asks billing for purchases left unfinished (one-time and subscriptions), finds none and
     *  stays on the main screen. */
    @Test
    fun startAsksBillingForUnfinishedPurchasesAndFindingNoneStaysOnMain() {
        storedLogin()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val log = File(ShadowNativeSystem.settings["configPath"].toString(), "log/sdk.log")
        val answered = Regex("checkPendingPurchases (INAPP|SUBS) billingResult = Response Code: OK.* size = 0")
        assertTrue(idleUntil { log.isFile && answered.findAll(log.readText()).count() == 2 })
        assertFalse(main.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** A4: when the cloud says the user token is gone, the login is cleared and the pop sends the user to login. */
    @Test
    fun goneTokenForcesLogout() {
        storedLogin()
        val screen = Robolectric.buildActivity(GLASLoginActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        NativeAnswers.notify("onServerStatusChange", 0, ErrorEnum.UTOKEN_NOT_EXIST.intValue())
        assertTrue(idleUntil { !HmSdk.sdkInstance.newUserInfoManager().isLogin })
        // the pop tells why, above its button
        val why = str(com.hm.resourcesmodule.R.string.login_expired, str(com.hm.resourcesmodule.R.string.app_name))
        assertNotNull(why, find(screen.window.decorView, why))
        click(screen, str(com.hm.resourcesmodule.R.string.confirm))
        assertEquals(GLASLoginActivity::class.java.name, nextStarted()?.className)
    }

    /** A5: an alarm event that comes while no screen is in front is posted as a notification; in front, none. */
    @Test
    fun alarmInTheBackgroundIsNotified() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A device starts a new process; Robolectric keeps the count of screens earlier tests left started.
        CustomLifecycleCallbacks.instance.let { it.javaClass.getDeclaredField("mFinalCount").apply { isAccessible = true }.setInt(it, 0) }
        val screen = Robolectric.buildActivity(GLASLoginActivity::class.java).setup()
        NativeAnswers.notify("onEventNotice", "cam-1", EventBean(eventId = 100000))
        ShadowLooper.idleMainLooper()
        assertEquals(0, notifications.allNotifications.size)
        screen.pause().stop()
        NativeAnswers.notify("onEventNotice", "cam-1", EventBean(eventId = 100000))
        assertTrue(idleUntil { notifications.allNotifications.size == 1 })
        assertEquals("push", notifications.allNotifications[0].channelId)
    }

    /** A6: a log upload asked for by the cloud collects the logs, uploads them and clears the pending tag. */
    @Test
    fun cloudAskedLogUploadIsSent() {
        storedLogin()
        // On a device the helper is made once per process; Robolectric keeps it from an earlier test, whose files
        // folder is gone, so it gets this start's log manager.
        SendLogByNoticeHelper.instance.let { it.javaClass.getDeclaredField("logManager").apply { isAccessible = true }.set(it, CollectLogManager()) }
        NativeAnswers.notify("onUpLoadLocalLogNotice", "app freezes")
        assertTrue(idleUntil { MMKV.defaultMMKV().getString("UploadLogTag", null) == "app freezes" })
        assertTrue(idleUntil { MMKV.defaultMMKV().getString("UploadLogTag", null) == "" })
        assertTrue(File(CollectLogManager().destZipPath).isFile)
    }
}
