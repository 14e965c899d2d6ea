/*
 * Feeds JavaScript prompt messages to CommonJsBridgeChromeClient and checks which ones reach a
 * recording JsBridgeCallback, and what script the WebView is told to run. Every prompt goes
 * through one helper whose default page URL lies under the app's web base. JUnit makes a new
 * instance per test, so the recorded calls start empty in each test.
 */
package web.common

import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.TextView
import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J1: a page's `https://jsbridge/{functionId}/{method}?{json}` prompt reaches the app's bridge, and a broken one answers the page with an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CommonJsBridgeChromeClientTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each bridge method appends one line with its own name and function id, and login adds its
     * JSON too, so the order and content of dispatched calls can be compared as one list.
     */
    private val calls = mutableListOf<String>()
    private val bridge = object : JsBridgeCallback {
        override fun getUserLoginInfo(functionId: String, jsonInfo: String) { calls += "login $functionId $jsonInfo" }
        override fun buyBackMain(functionId: String, jsonInfo: String) { calls += "back $functionId" }
        override fun obtainAppStorePrice(functionId: String, jsonInfo: String) { calls += "price $functionId" }
        override fun buyCloudServiceByOrderNo(functionId: String, jsonInfo: String) { calls += "order $functionId" }
        override fun buyCloudServiceByMoney(functionId: String, jsonInfo: String) { calls += "money $functionId" }
        override fun startAlexaUrl(functionId: String, url: String) { calls += "alexa $functionId $url" }
        override fun jumpToAreaSetting(functionId: String, jsonInfo: String) { calls += "area $functionId" }
    }
    private val client = CommonJsBridgeChromeClient(TextView(context), {}, bridge)

    /**
     * The default URL is the app's own page, so these prompts are expected to pass the origin
     * check; the second test passes another origin instead.
     */
    private fun prompt(webView: WebView, message: String, url: String = WebConstants.getWebBaseURL() + "index.html") =
        client.onJsPrompt(webView, url, message, "", null as JsPromptResult?)

    @Test
    fun promptsAreDispatchedByMethodAndBrokenOnesAnswerWithAnError() {
        val webView = WebView(context)
        assertTrue(prompt(webView, "https://jsbridge/7/getUserLoginInfo?{\"a\":1}"))
        prompt(webView, "https://jsbridge/8/getAlexaUrl?{\"AlexaAPPURL\":\"https://alexa.example/link\"}")
        // getAlexaUrl is dispatched to startAlexaUrl with the AlexaAPPURL value; without that key
        // no call is recorded, as the list below expects.
        prompt(webView, "https://jsbridge/9/getAlexaUrl?{}") // no AlexaAPPURL: dropped
        prompt(webView, "https://other/1/buyBackMain?{}") // not a bridge URL
        assertEquals(listOf("login 7 {\"a\":1}", "alexa 8 https://alexa.example/link"), calls)

        // A bridge URL with no method or query is answered through script evaluated in the
        // WebView, not through the callback.
        prompt(webView, "https://jsbridge/5") // no method or json
        assertEquals(
            "javascript:torrelia.failure(-1, '{\"err_code\":-3, \"err_code_des\":\"\"}');",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun aPageOfAnotherOriginGetsNothingFromTheBridge() {
        prompt(WebView(context), "https://jsbridge/7/getUserLoginInfo?{}", "https://elsewhere.example/index.html")
        assertEquals(emptyList<String>(), calls)
    }
}
