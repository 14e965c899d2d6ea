/*
 * Hosts one WebView page whose title, URL and device id arrive as intent extras, and wires it to a
 * JavaScript bridge, a payment service and a chrome client that handles file picking and
 * geolocation prompts. initView reads the extras, sets up payment, listeners and WebView settings,
 * then starts loading. onNewIntent reruns that path when a different URL arrives, and completes an
 * Alexa account link when a returned code is present. Results from the detect-area screen, the
 * payment callbacks and the Alexa request go back to the page through the WebView's JS send
 * helpers or evaluateJavascript. Back presses walk WebView history before leaving the screen.
 */
package web

import alexa.AccountLinkAlexaReq
import alexa.AlexaService

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat

import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.net.HmRetrofit
import com.hm.base.viewmodel.BaseViewModel
import com.hm.common.R
import com.hm.common.databinding.ActivityCommonWebBinding
import com.hm.pass.bean.DetectPoint
import com.hm.pay.HMPayCallback
import com.hm.pay.HmPayService
import com.hm.resourcesmodule.R.color
import com.hm.resourcesmodule.R.string
import com.hm.widget.toast.HmToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import utlis.AndroidBug5497Workaround

import view.applyBottomMarginIfNavigationBarVisible

import web.common.CommonJsBridge
import web.common.CommonJsBridgeChromeClient
import web.common.WebJSBridgeCB

class CommonWebActivity : BaseActivity<BaseViewModel, ActivityCommonWebBinding>() {
    override var TAG = "CommonWebActivity"
    private var title = ""
    /**
     * Kept so that onNewIntent can tell whether an incoming URL differs, and so that back
     * navigation can compare it with the add-device recommend URL.
     */
    private var loadUrl = ""
    private var deviceId = ""
    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }

    /**
     * Launched from jumpToAreaSetting. On RESULT_OK the returned detect points are turned into
     * JSON and sent as a success to the JS function id, which left as WebFunId and came back in
     * the result. A missing list is sent as "[]". A missing id sends nothing, and any other result
     * code is ignored, so the page gets no reply.
     */
    private val saveDetectArea =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val pointList =
                    data?.getParcelableArrayListExtra<DetectPoint>("detectPoints") ?: arrayListOf()
                val webFunc = result.data?.getStringExtra("WebFunId") ?: ""
                val json = Gson().toJson(pointList)
                if (webFunc.isNotEmpty()) {
                    mViewBind.webView.sendSuccessJsonToJs(webFunc, json)
                }
            }
        }

    /**
     * Also rerun by onNewIntent with a null bundle. Every step reads the current intent, so
     * swapping the intent first makes this load the new URL.
     */
    override fun initView(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        AndroidBug5497Workaround.assistActivity(this)
        title = intent.getStringExtra("webTitle") ?: ""
        loadUrl = intent.getStringExtra("webLoadUrl") ?: ""
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewBind.webView.applyBottomMarginIfNavigationBarVisible()
        // Must run before initWebView, because the bridge is given the payService reference at the
        // moment it is built.
        initPayService()
        mViewBind.titleTv.text = title
        initListener()
        initWebView()
        // Runs last, so settings, clients and the bridge are in place before the first request.
        startLoadWeb()
    }

    /**
     * Null when the "foreign" service lookup yields nothing, and the bridge then receives null.
     */
    private var payService: HmPayService? = null
    /**
     * Holds the WebView's pending file-chooser callback between launching the picker and receiving
     * its result.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val data = it?.data
        // Only one picked Uri is passed back. A cancelled or empty result yields null, which tells
        // the WebView that no file was chosen.
        val results = data?.data?.let { arrayOf(it) }
        fileChooserCallback?.onReceiveValue(results)
    }

    /**
     * Binds the payment service to this device id, and routes its loading callbacks to this
     * activity's loading UI and its result callbacks to the page's JS success and failure
     * handlers.
     */
    private fun initPayService() {
        payService = JumpManager.instance.getService("foreign") as HmPayService?
        payService?.initParam(deviceId, object : HMPayCallback {
            override fun dismissLoading() {
                this@CommonWebActivity.dismissLoading()
            }

            override fun failureToJs(functionId: String, json: String) {
                mViewBind.webView.sendFailureJsonToJs(functionId, json)
            }

            override fun showLoading() {
                this@CommonWebActivity.showLoading()
            }

            override fun successToJs(functionId: String, json: String) {
                mViewBind.webView.sendSuccessJsonToJs(functionId, json)
            }

        })
    }

    private fun initWebView() {
        //清除缓存和历史记录
        mViewBind.webView.clearCache(true)
        mViewBind.webView.clearHistory()
        mViewBind.webView.clearFormData()
        // web访问相关配置设置
        val webSettings = mViewBind.webView.settings
        webSettings.javaScriptEnabled = true
        // Together with clearCache above, this makes every load go to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.blockNetworkImage = false
        // An HTTPS page therefore cannot pull in HTTP subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // 开启地理位置
        mViewBind.webView.settings.setGeolocationEnabled(true)
        mViewBind.webView.isSaveEnabled = false
        // The bridge gets the WebView, the possibly null payService and a callback that opens the
        // area-setting screen when the page asks for it.
        val jsBridge = CommonJsBridge(
            mViewBind.webView,
            payService,
            object : WebJSBridgeCB {
                override fun jumpToAreaSetting(
                    functionId: String,
                    did: String,
                    aiIotType: Int,
                    pointList: ArrayList<DetectPoint>,
                    jsonInfo: String
                ) {
                    val videoHeight = ZJUtil.getScreenWidth(BaseApp.getApp()) // 保持正方形
                    // The JS function id travels to the area screen as WebFunId and must come back
                    // in its result, so that saveDetectArea can answer the right JS call.
                    val areaSettingIntent = JumpManager.instance
                        .build(
                            this@CommonWebActivity,
                            "/setting/detect_area_video_activity"
                        )
                        .withString("deviceId", did)
                        .withInt("areaViewHeight", videoHeight)
                        .withString("WebFunId", functionId)
                        .putParcelableArrayListExtra("detectPoints", pointList)
                    areaSettingIntent.go(this@CommonWebActivity, saveDetectArea)
                }
            })
        // Given the title TextView and a lambda that feeds progress into updateProgress.
        mViewBind.webView.webChromeClient = CommonJsBridgeChromeClient(
            mViewBind.titleTv,
            {
                updateProgress(it)
            },
            jsBridge
        ).apply {
            // The callback is stored before launching so the result handler can answer it. If
            // building or launching the intent throws, the WebView gets null at once and false is
            // returned.
            showFileChooser = { filePathCallback, fileChooserParams ->
                fileChooserCallback = filePathCallback
                try {
                    val intent = fileChooserParams?.createIntent()
                    fileChooserLauncher.launch(intent)
                    true
                } catch (e: Exception) {
                    filePathCallback.onReceiveValue(null)
                    false
                }
            }
            // The dialog cannot be cancelled, so the page is answered only through Allow or Deny.
            // Both pass false as the last argument.
            onRequestGeoPermission = { origin, callback ->
                AlertDialog.Builder(this@CommonWebActivity)
                    .setTitle(
                        BaseApp.getApp().getString(string.location_permission_title)
                    )
                    .setMessage(
                        BaseApp.getApp()
                            .getString(string.location_permission_message)
                    )
                    .setPositiveButton(
                        BaseApp.getApp()
                            .getString(string.location_permission_allow)
                    ) { _: DialogInterface?, _: Int ->
                        callback?.invoke(origin, true, false)
                    }
                    .setNegativeButton(
                        BaseApp.getApp()
                            .getString(string.location_permission_deny)
                    ) { _: DialogInterface?, _: Int ->
                        callback?.invoke(origin, false, false)
                    }
                    .setCancelable(false)
                    .show()
            }
        }
        mViewBind.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                checkPageUI(url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Any reported resource error switches the screen to the failure view.
                showLoadFail()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                // The default handling rejects the connection, and then the failure view is shown.
                showLoadFail()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Chooses the WebView's top constraint from the finished URL: cloud pages extend to the parent
     * top, and other pages sit below the progress bar. aiService pages only change the background
     * and keep the earlier constraint. For example, after a cloud page an aiService page stays
     * attached to the parent top.
     */
    private fun checkPageUI(url: String?) {
        // A null or empty URL leaves both layout and background unchanged.
        if (url.isNullOrEmpty())
            return
        // Reset to white first, so the aiService color does not carry over to later pages.
        mViewBind.root.setBackgroundColor(Color.WHITE)
        val layoutParams = mViewBind.webView.layoutParams as ConstraintLayout.LayoutParams
        if (url.contains("glasCamCloud/#/cloud")) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        } else if (url.contains("glasCamCloud/#/aiService")) {
            mViewBind.root.setBackgroundColor(BaseApp.getApp().getColor(color.ai_service_background))
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToBottom = R.id.webViewPbId
        }
        // Reassigned so that the edited constraints take effect.
        mViewBind.webView.layoutParams = layoutParams
    }

    /**
     * Progress of 100 or more hides the bar. Anything lower shows it again, so each new navigation
     * brings it back.
     */
    private fun updateProgress(newProgress: Int) {
        mViewBind.webViewPb.progress = newProgress
        if (newProgress >= 100) {
            mViewBind.webViewPb.visibility = GONE
        } else {
            mViewBind.webViewPb.visibility = VISIBLE
        }
    }

    /**
     * The failure group holds the reload button, which retries through startLoadWeb.
     */
    private fun showLoadFail() {
        mViewBind.webViewPb.visibility = GONE
        mViewBind.loadingFailGroup.visibility = VISIBLE
    }

    private fun startBindingAlexa(intent: Intent?) {
        // Reads the code query parameter from the returned URI. If it is missing or empty, a
        // failure toast is shown and nothing is sent.
        val authCode = intent?.data?.getQueryParameter("code")
        if (TextUtils.isEmpty(authCode)) {
            HmToast.createLoginToast(this, getString(string.account_link_failed))
            return
        }
        authCode?.let {
            if (!TextUtils.isEmpty(it)) {
                bindingAlexaAccount(it)
            }
        }
    }

    private val alexaService: AlexaService =
        HmRetrofit.getInstance().alexaRetrofit().create(AlexaService::class.java)

    /**
     * Held so that a repeated request cancels the earlier one, and so onDestroy can cancel a
     * pending one.
     */
    private var alexaDisposable: Disposable? = null

    /**
     * Sends the auth code together with the current user token. The network call runs on the io
     * scheduler and the result is handled on the main thread. CODE "0" counts as success: the
     * page's success handler is called, a toast is shown and the page reloads. Any other response,
     * or an error, shows the failure toast. Loading is dismissed on every path.
     */
    private fun bindingAlexaAccount(amazonAuthCode: String) {
        showLoading()
        val account = HmSdk.sdkInstance.newUserInfoManager().userToken
        val bean = AccountLinkAlexaReq(
            AccountLinkAlexaReq.BODYBean(amazonAuthCode, UToken = account)
        )

        alexaDisposable?.dispose()
        alexaDisposable = alexaService.getAccountLinkAlexaUrl(bean).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp != null && resp.CODE == "0") {
                    mViewBind.webView.evaluateJavascript("javascript:torrelia.success(100008,{});", null)
                    HmToast.createLoginToast(this, getString(string.account_link_success))
                    mViewBind.webView.reload()
                } else {
                    HmToast.createLoginToast(this, getString(string.account_link_failed))
                }
                dismissLoading()
            }, {
                HmToast.createLoginToast(this, getString(string.account_link_failed))
                dismissLoading()
            })

    }

    /**
     * Resets progress and hides the failure group before loading, so a reload starts from the same
     * state as the first load.
     */
    private fun startLoadWeb() {
        mViewBind.webViewPb.progress = 0
        mViewBind.webViewPb.visibility = VISIBLE
        mViewBind.loadingFailGroup.visibility = GONE
        mViewBind.webView.loadUrl(loadUrl)
    }

    private fun initListener() {
        mViewBind.backBtn.setOnClickListener {
            webViewGoBack()
        }
        // Back is handled only on ACTION_DOWN, so one press steps back once.
        mViewBind.webView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // 如果 WebView 有历史记录，返回上一页
                webViewGoBack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        mViewBind.reloadBtn.setOnClickListener {
            startLoadWeb()
        }
    }

    private fun webViewGoBack() {
        // Steps back through history. Once history is exhausted, a URL containing this device's
        // add-device recommend URL opens the main activity route, and any other URL finishes the
        // screen.
        if (mViewBind.webView.canGoBack()) {
            mViewBind.webView.goBack()
        } else {
            if (loadUrl.contains(WebConstants.getAddDeviceRecommendUrl(deviceId))) {
                JumpManager.instance.build("/app/main_activity")
                    .go()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        alexaDisposable?.dispose()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back press that reaches the activity takes the same path as the title-bar back button.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            webViewGoBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A non-empty webLoadUrl that differs from the current one replaces the intent and reruns
     * initView. Any intent carrying a data URI is treated as an Alexa link redirect. For example,
     * the same URL arriving with a code in its data URI runs only the Alexa step.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //传入新的页面地址时重新加载web
        val loadUrl = intent?.getStringExtra("webLoadUrl")
        if (!loadUrl.isNullOrEmpty() && this.loadUrl != loadUrl) {
            // Must come first, because initView reads its extras from intent.
            this.setIntent(intent)
            initView(null)
        }
        if (intent?.data != null) {
            startBindingAlexa(intent)
        }
    }

    companion object {
        /**
         * Opens this screen through its route, and a null title becomes empty. No device id is
         * passed, so deviceId ends up empty.
         */
        fun goToWeb(title: String? = "", url: String) {
            JumpManager.instance.build("/common/web_activity")
                .withString("webTitle", title ?: "")
                .withString("webLoadUrl", url)
                .go()
        }
    }

}
