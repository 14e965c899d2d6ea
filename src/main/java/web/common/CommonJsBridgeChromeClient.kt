package web.common

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.base.constant.WebConstants
import com.hm.utils.HmLogUtils

import org.json.JSONObject

import web.JavaCallJS

class CommonJsBridgeChromeClient(
    private val textView: TextView,
    private val progressChange: (progress: Int) -> Unit,
    private val jsBridgeCallback: JsBridgeCallback? = null
) : WebChromeClient() {
    private val TAG = "CommonJsBridge"

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var allowGeoLocation = false

    var onRequestGeoPermission: ((String?, GeolocationPermissions.Callback?) -> Unit)? = null

    var showFileChooser: ((ValueCallback<Array<Uri>>, FileChooserParams?) -> Boolean)? = null

    /**
     * 根据JS传递过来的方法名分发到相应的回调
     *
     * @param methodName  方法名称
     */
    private fun distribute(methodName: String, functionId: String, jsonInfo: String) {
        HmLogUtils.i(
            TAG,
            "distribute methodName:$methodName,functionId:$functionId,jsonInfo:$jsonInfo"
        )
        // Unknown method names match no branch, so no call is made and no reply is sent; with a
        // null jsBridgeCallback every branch is a no-op.
        when (methodName) {
            "getUserLoginInfo" -> {
                jsBridgeCallback?.getUserLoginInfo(functionId, jsonInfo)
            }

            "getAlexaUrl" -> {
                try {
                    val jsonObject = JSONObject(jsonInfo)
                    // Unlike the other branches, this one parses jsonInfo here and passes on only
                    // the AlexaAPPURL value; a missing field is logged and dropped.
                    val alexaAppUrl = jsonObject.getString("AlexaAPPURL")
                    jsBridgeCallback?.startAlexaUrl(functionId, alexaAppUrl)
                } catch (e: Exception) {
                    ZJLog.d("AlexaAppUrl", "Parse failure  e = ${e.message}")
                }
            }

            "buyCloudServiceByMoney" -> {
                jsBridgeCallback?.buyCloudServiceByMoney(functionId, jsonInfo)
            }

            "obtainAppStorePrice" -> {
                jsBridgeCallback?.obtainAppStorePrice(functionId, jsonInfo)
            }

            "buyCloudServiceByOrderNo" -> {
                jsBridgeCallback?.buyCloudServiceByOrderNo(functionId, jsonInfo)
            }

            "petDetectionRegionConfig" -> {
                jsBridgeCallback?.jumpToAreaSetting(functionId, jsonInfo)
            }

            "buyBackMain" -> {
                jsBridgeCallback?.buyBackMain(functionId, jsonInfo)
            }
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressChange(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (!title.isNullOrEmpty() && view != null) {
            if (view.url != null) {
                // A title that is contained in the page address leaves textView unchanged.
                if (!view.url!!.contains(title)) {
                    textView.text = title
                }
            }
        }
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        if (allowGeoLocation) {
            callback?.invoke(origin, true, false)
        } else {
            onRequestGeoPermission?.invoke(origin, callback)
        }
    }
    override fun onJsPrompt(
        view: WebView?, url: String?, message: String?, defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        if (!message.isNullOrEmpty() && message.startsWith("https://jsbridge/") && isAppPage(url)) {
            try {
                // 格式: https://jsbridge/{functionId}/{methodName}?{jsonInfo}
                val pathAndQuery =
                    message.replace("https://jsbridge/", "").split("?", limit = 2)

                val pathParts = pathAndQuery[0].split("/")
                val functionId = pathParts[0]
                distribute(pathParts[1], functionId, pathAndQuery[1])
                if (result != null) {
                    result.confirm("result")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                JavaCallJS.errorCallback(view, "-1", -3, "")
            }
        }
        if (result != null) {
            result.confirm("result")
        }
        // Returning true means the WebView opens no dialog of its own, because every prompt is
        // answered with "result" here.
        return true
    }

    /** The bridge answers only pages of the app's own web origin: scheme, host and port of the web base URL. */
    private fun isAppPage(url: String?): Boolean {
        val page = Uri.parse(url ?: return false)
        val base = Uri.parse(WebConstants.getWebBaseURL())
        return page.scheme == base.scheme && page.authority == base.authority
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        this.filePathCallback = filePathCallback
        // Returns false when no handler is set, so the WebView treats the chooser as not opened.
        if (showFileChooser != null) return showFileChooser!!.invoke(filePathCallback!!, fileChooserParams)
        return false
    }

}
