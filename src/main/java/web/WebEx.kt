package web

import android.webkit.WebView

import com.hm.utils.HmLogUtils

/**
 * 给web返回失败数据
 * @receiver WebView
 * @param functionId String
 * @param failJson String
 */
fun WebView.sendFailureJsonToJs(functionId: String, failJson: String) {
    val url = "javascript:torrelia.failure($functionId, '$failJson');"
    HmLogUtils.i("JSBridge", "url:$url")
    this.evaluateJavascript(url, null)
}

/**
 * 给web返回成功数据
 * @receiver WebView
 * @param functionId String
 * @param json String
 */
fun WebView.sendSuccessJsonToJs(functionId: String, json: String) {
    val url = "javascript:torrelia.success($functionId, '$json');"
    HmLogUtils.i("JSBridge", "success functionId:$functionId")
    this.evaluateJavascript(url, null)
}
