/*
 * Builds a JSON error object from a code and a description, then passes it with the function id to
 * torrelia.failure in the given WebView. A null WebView makes the call do nothing.
 */
package web

import android.webkit.WebView

object JavaCallJS {
    /**
     * js执行异常操作
     * @param webView webView
     * @param functionId functionId
     */
    fun errorCallback(webView: WebView?, functionId: String, errCode: Int, errCodeDesc: String) {
        //合成回调
        val resBuilder = StringBuilder("{\"err_code\":")
            .append(errCode).append(", \"err_code_des\":\"")
            .append(errCodeDesc).append("\"}")
        val resStr = resBuilder.toString()
        // The id is inserted without quotes, and the JSON is wrapped in single quotes.
        val cmdBuilder =
            StringBuilder("javascript:torrelia.failure(")
                .append(functionId).append(", '")
                .append(resStr).append("');")
        val cmd = cmdBuilder.toString()
        if (webView != null) {
            webView.evaluateJavascript(cmd, null)
        }
    }
}
