/*
 * Covers the web page and its JS bridge, Alexa linking, push clicks, notifications and push token
 * upload, on top of a logged-in fake cloud with one camera. Before each test the user is logged
 * in, the jump modules are registered and loaded, and a push-click callback is installed. The
 * tests start pages through static helpers or deep-link intents and read the next started activity
 * from the application's shadow. They drive the bridge by calling the web view's chrome client
 * onJsPrompt directly and read toasts from the custom toast layout.
 */
package web

import alexa.AlexaSchemeActivity
import android.app.Notification
import android.app.NotificationManager
import bean.MediaPushBean
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.logInWithCameras
import com.hm.waitFor
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.push.PushClickCallback
import com.hm.foreign.pay.ForeignPayJumpModule
import com.hm.glascam.AppJumpModule
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.hm.mine.fragment.GlasMineFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import host.FakeHttpServer
import com.hm.login.LoginJumpModule
import com.hm.push.PushManager
import com.hm.push.PushTranslateActivity
import com.hm.push.hw.HWPushReceiver
import host.FakeCloud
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
import push.PushHandler
import push.PushNotificationUtil
import unnamed.CommonJumpModule

/** J1 the web page and its JS bridge, K1-K2 Alexa linking over the local AlexaService, L1 the push token, L2 a push click. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class WebAlexaPushJobsTest {
    /**
     * Getters, so each use reads the current application and asks the SDK instance for a new user
     * info manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = HmSdk.sdkInstance.newUserInfoManager()

    @Before
    fun loggedIn() {
        logInWithCameras("CAM1" to "Garden")
        // The modules are registered first and loadClass runs after them, so JumpManager knows the
        // routes that pages and push handlers jump to.
        listOf(AppJumpModule(), CommonJumpModule(), LoginJumpModule(), ForeignPayJumpModule()).forEach { JumpManager.instance.addJumpModule(it) }
        JumpManager.instance.loadClass()
        // the click callback MyApplication installs (still out of the build): content goes to PushNotificationUtil
        PushManager.instance.setPushClickCallback(object : PushClickCallback {
            override fun onPushClick(content: String) = PushNotificationUtil.onClickPush(content)
        })
    }

    /**
     * Takes the next intent the application started, or null when none is left; each call consumes
     * one, so repeated calls step through the starts in order.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Reads the latest toast's message from the custom toast layout; it is null when no toast was
     * shown or the view lacks that text view.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(com.hm.basecommon.R.id.customToastDescriptionId)?.text?.toString()

    @Test
    fun webPageLoadsItsUrlAndTheBridgeAnswersThePageWithTheLoggedInUser() {
        CommonWebActivity.goToWeb("Help", FakeHttpServer.baseUrl() + "/help.html")
        // goToWeb only starts the activity, so the test builds CommonWebActivity itself from the
        // captured intent.
        val intent = next()!!
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        val web = page.mViewBind.webView
        assertEquals(FakeHttpServer.baseUrl() + "/help.html", shadowOf(web).lastLoadedUrl)

        shadowOf(web).webChromeClient.onJsPrompt(web, web.url, "https://jsbridge/7/getUserLoginInfo?{}", "", null)
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:torrelia.success(7, '"))
        // The answer must carry the logged-in user's id and token as the SDK holds them.
        assertTrue(js, js.contains("\"uid\":\"${users.userId}\"") && js.contains(users.userToken))

        shadowOf(web).webChromeClient.onJsPrompt(web, web.url, "https://jsbridge/8/buyBackMain?{}", "", null)
        // buyBackMain is checked by the activity it starts, the app's main one.
        assertEquals("com.hm.glascam.MainActivity", next()!!.component!!.className)
    }

    /** J1 and J2's pages: the Me tab's cloud storage and orders open on the local server in the phone's language,
     *  and the page's bridge answers with that language and the store's prices. */
    @Test
    fun meTabPagesOpenOnTheLocalServerInThePhonesLanguageAndTheBridgeAnswersWithIt() {
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The Me tab fragment is added to a bare AppCompatActivity and committed at once, so its
        // list can be looked up straight away.
        me.supportFragmentManager.beginTransaction().add(android.R.id.content, GlasMineFragment()).commitNow()
        val rows = me.findViewById<RecyclerView>(com.hm.mine.R.id.mineRV)
        // Waits for rows to be bound, clicks the first row whose views contain the string
        // resource's text, and returns the intent that click started.
        fun open(title: Int): Intent {
            waitFor("the Me tab's rows") { rows.childCount > 0 }
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { row -> ArrayList<View>().also { row.findViewsWithText(it, app.getString(title), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
                .performClick()
            return next()!!
        }
        // URLs and bridge answers carry the language as LanguageEnum's integer value, here
        // English's.
        val language = LanguageEnum.en.intValue()
        assertEquals(FakeHttpServer.baseUrl() + "/cloud/orders.html?language=$language", open(R.string.my_orders).getStringExtra("webLoadUrl"))
        val cloud = open(R.string.cloud_storage)
        // The cloud page's URL adds an empty deviceId and sdkVersion 1 after the language, in that
        // order.
        assertEquals(FakeHttpServer.baseUrl() + "/cloud/index.html?language=$language&deviceId=&sdkVersion=1", cloud.getStringExtra("webLoadUrl"))

        val web = Robolectric.buildActivity(CommonWebActivity::class.java, cloud).setup().get().mViewBind.webView
        val page = shadowOf(web)
        assertEquals(cloud.getStringExtra("webLoadUrl"), page.lastLoadedUrl)
        page.webChromeClient.onJsPrompt(web, web.url, "https://jsbridge/7/getUserLoginInfo?{}", "", null)
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains("\"language\":$language,"))
        // obtainAppStorePrice takes a JSON array of products; its answer comes later, so the test
        // waits for a success call with callback id 8.
        page.webChromeClient.onJsPrompt(web, web.url, "https://jsbridge/8/obtainAppStorePrice?[{\"google_key\":\"cloud_30\",\"subscription\":\"0\"}]", "", null)
        waitFor("the store's price") { page.lastEvaluatedJavascript.startsWith("javascript:torrelia.success(8, ") }
        // The answer must echo the requested key along with a price of 1.99 and a $ symbol.
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains("\"google_key\":\"cloud_30\"") &&
            page.lastEvaluatedJavascript.contains("\"price\":\"1.99\",\"currency_symbol\":\"$\""))
    }

    @Test
    fun alexaLinkAsksTheLocalAlexaServiceAndARefusedAuthorizationLeavesConfirmIdle() {
        // The link carries redirect_uri and state but no code, so the screen asks for
        // authorization; in this setup the answer is a refusal, shown by the failure toast.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("glascam://alexa?redirect_uri=https%3A%2F%2Fpitangui.example%2Fback&state=s1"))
            .setClass(app, AlexaSchemeActivity::class.java)
        val page = Robolectric.buildActivity(AlexaSchemeActivity::class.java, link).setup().get()
        waitFor("the authorize answer") { toast() == app.getString(R.string.alexa_authorize_failed) }

        // After the refusal, confirm must start nothing, while the refusal button leads to the
        // main activity.
        page.mViewBind.confirmBtn.performClick()
        // Idling lets any start that the click posted be recorded before next() is read.
        ShadowLooper.idleMainLooper()
        assertNull(next())
        page.mViewBind.refusalBtn.performClick()
        assertEquals("com.hm.glascam.MainActivity", next()!!.component!!.className)
    }

    @Test
    fun alexaLinkWhileLoggedOutGoesToTheLoginPageInstead() {
        var out = false
        // Logs out first and waits for success; any error fails the test at once.
        users.logoutWithSuccess(object : IResultCallback {
            override fun onSuccess() { out = true }
            override fun onError(errorCode: Int) = throw AssertionError("error $errorCode")
        })
        waitFor("logout") { out }
        val page = Robolectric.buildActivity(AlexaSchemeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("glascam://alexa?redirect_uri=https%3A%2F%2Fpitangui.example%2Fback&state=s1"))).setup().get()
        // While logged out, the link opens an activity from the login package and the Alexa screen
        // finishes.
        assertTrue(next()!!.component!!.className.startsWith("com.hm.login."))
        assertTrue(page.isFinishing)
    }

    @Test
    fun alexaReturnLegHandsTheCodeToTheOpenWebPageWhichCompletesTheLinking() {
        // A web page is opened first, so the returned code has a page to go to.
        CommonWebActivity.goToWeb("Alexa", "http://127.0.0.1/alexa.html")
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, next()).setup()
        // A link carrying only a code is the return leg; it starts CommonWebActivity again with
        // that code.
        Robolectric.buildActivity(AlexaSchemeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("glascam://alexa?code=amzn-1"))).setup()
        val back = next()!!
        assertEquals(CommonWebActivity::class.java.name, back.component!!.className)

        // newIntent delivers the return intent to the page that is already open, instead of
        // building a second page.
        web.newIntent(back)
        waitFor("the linking answer") { toast() == app.getString(R.string.account_link_success) }
        // The page learns of the linking through callback id 100008 with an empty object.
        assertEquals("javascript:torrelia.success(100008,{});", shadowOf(web.get().mViewBind.webView).lastEvaluatedJavascript)
    }

    @Test
    fun anOpenWebPageGivenAnotherPageLoadsItWithoutALinkingToast() {
        CommonWebActivity.goToWeb("Help", "http://127.0.0.1/help.html")
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, next()).setup()
        // A plain new URL with no Alexa code must load in the open page without raising the
        // linking toast.
        CommonWebActivity.goToWeb("Orders", "http://127.0.0.1/orders.html")
        web.newIntent(next())
        assertEquals("http://127.0.0.1/orders.html", shadowOf(web.get().mViewBind.webView).lastLoadedUrl)
        assertNull(toast())
    }

    @Test
    fun pushClickOpensTheSplashOnThatDevicesMessages() {
        // ShadowBuild makes Build.BRAND report HUAWEI to the code under test.
        ShadowBuild.setBrand("HUAWEI")
        // The push is JSON whose media_info object names the device in DID; it is URL-encoded into
        // the message parameter of the push deep link.
        val message = """{"media_info":{"Version":"2","DID":"cam-7","Title":"Motion","Body":"at the door"}}"""
        Robolectric.buildActivity(PushTranslateActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("glascam://push?message=" + Uri.encode(message)))).setup()
        val splash = next()!!
        assertEquals("com.hm.glascam.SplashActivity", splash.component!!.className)
        assertEquals("cam-7", splash.getStringExtra("deviceId"))
        // The default 0 given here would show if mainIndex were missing, so a 1 shows the extra
        // was set.
        assertEquals(1, splash.getIntExtra("mainIndex", 0))
    }

    @Test
    fun aNotificationTapFinishesItsScreenSoTheNextTapOpensItsCameraToo() {
        ShadowBuild.setBrand("HUAWEI")
        fun tap(did: String) = Robolectric.buildActivity(PushTranslateActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(
            "glascam://push?message=" + Uri.encode("""{"media_info":{"Version":"2","DID":"$did","Title":"Motion","Body":"at the door"}}""")))).setup()
        val first = tap("cam-1")
        // isFinishing is read before destroy, so it reflects what the tap itself did.
        val finished = first.get().isFinishing
        first.destroy() // as the system does with a finished activity
        // Drains every start the first tap made, so next() after the second tap returns that tap's
        // own intent.
        while (next() != null) Unit
        val second = tap("cam-2")
        val opened = next()
        second.destroy()
        assertTrue(finished)
        assertEquals("cam-2", opened!!.getStringExtra("deviceId"))
    }

    @Test
    fun aNotificationTapOpensItsOwnCameraAfterTheNotificationIdsComeRound() {
        // Handles 52 messages one after another, each naming its own device and title.
        for (n in 1..52) PushNotificationUtil.handlePushMessage(MediaPushBean.MediaInfoBean().apply { did = "cam-$n"; title = "Motion $n"; body = "at the door" })
        // Finds the last message's notification by its title among all those the shadow
        // NotificationManager holds.
        val last = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .first { it.extras.getString(Notification.EXTRA_TITLE) == "Motion 52" }
        // Its tap intent must name its own device, cam-52, and not the device of an earlier
        // message.
        assertEquals("cam-52", shadowOf(last.contentIntent).savedIntent.getStringExtra("deviceId"))
    }

    @Test
    fun aPushTokenFromTheVendorGoesToTheCloudForTheLoggedInUser() {
        // Push is initialised before the vendor service hands over a token.
        PushHandler.instance.initPush()
        // The vendor's receiver service is created and given a new token directly.
        Robolectric.buildService(HWPushReceiver::class.java).create().get().onNewToken("hw-token-1")
        // The upload completes later, so the test waits until the fake cloud holds that token
        // under the current user's id.
        waitFor("the push token upload") { FakeCloud.pushTokens[users.userId] == "hw-token-1" }
    }
}
