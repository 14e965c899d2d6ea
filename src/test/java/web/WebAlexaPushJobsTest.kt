package web

import alexa.AlexaSchemeActivity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import com.hm.HmSdk
import com.hm.logInWithCameras
import com.hm.waitFor
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.push.PushClickCallback
import com.hm.glascam.AppJumpModule
import com.hm.login.LoginJumpModule
import com.hm.push.PushManager
import com.hm.push.PushTranslateActivity
import com.hm.resourcesmodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import push.PushNotificationUtil
import unnamed.CommonJumpModule

/** J1 the web page and its JS bridge, K1 Alexa linking over the local AlexaService, L2 a push click. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class WebAlexaPushJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = HmSdk.sdkInstance.newUserInfoManager()

    @Before
    fun loggedIn() {
        logInWithCameras()
        listOf(AppJumpModule(), CommonJumpModule(), LoginJumpModule()).forEach { JumpManager.instance.addJumpModule(it) }
        JumpManager.instance.loadClass()
        // the click callback MyApplication installs (still out of the build): content goes to PushNotificationUtil
        PushManager.instance.setPushClickCallback(object : PushClickCallback {
            override fun onPushClick(content: String) = PushNotificationUtil.onClickPush(content)
        })
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun toast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(com.hm.basecommon.R.id.customToastDescriptionId)?.text?.toString()

    @Test
    fun webPageLoadsItsUrlAndTheBridgeAnswersThePageWithTheLoggedInUser() {
        CommonWebActivity.goToWeb("Help", "http://127.0.0.1/help.html")
        val intent = next()!!
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        val web = page.mViewBind.webView
        assertEquals("http://127.0.0.1/help.html", shadowOf(web).lastLoadedUrl)

        shadowOf(web).webChromeClient.onJsPrompt(web, web.url, "https://jsbridge/7/getUserLoginInfo?{}", "", null)
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:torrelia.success(7, '"))
        assertTrue(js, js.contains("\"uid\":\"${users.userId}\"") && js.contains(users.userToken))

        shadowOf(web).webChromeClient.onJsPrompt(web, web.url, "https://jsbridge/8/buyBackMain?{}", "", null)
        assertEquals("com.hm.glascam.MainActivity", next()!!.component!!.className)
    }

    @Test
    fun alexaLinkAsksTheLocalAlexaServiceAndARefusedAuthorizationLeavesConfirmIdle() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("glascam://alexa?redirect_uri=https%3A%2F%2Fpitangui.example%2Fback&state=s1"))
            .setClass(app, AlexaSchemeActivity::class.java)
        val page = Robolectric.buildActivity(AlexaSchemeActivity::class.java, link).setup().get()
        waitFor("the authorize answer") { toast() == app.getString(R.string.alexa_authorize_failed) }

        page.mViewBind.confirmBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(next())
        page.mViewBind.refusalBtn.performClick()
        assertEquals("com.hm.glascam.MainActivity", next()!!.component!!.className)
    }

    @Test
    fun pushClickOpensTheSplashOnThatDevicesMessages() {
        ShadowBuild.setBrand("HUAWEI")
        val message = """{"media_info":{"Version":"2","DID":"cam-7","Title":"Motion","Body":"at the door"}}"""
        Robolectric.buildActivity(PushTranslateActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("glascam://push?message=" + Uri.encode(message)))).setup()
        val splash = next()!!
        assertEquals("com.hm.glascam.SplashActivity", splash.component!!.className)
        assertEquals("cam-7", splash.getStringExtra("deviceId"))
        assertEquals(1, splash.getIntExtra("mainIndex", 0))
    }
}
