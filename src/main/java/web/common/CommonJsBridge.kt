/*
 * Carries out the native side of the page bridge. Login info is serialized with Gson and sent back
 * through the success JS call. The three purchase methods pass functionId and the raw JSON to the
 * optional pay service, and do nothing when it is null. The navigation methods open the main
 * route, fire a VIEW intent, or parse area data for webJSBridgeCB.
 */
package web.common

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import com.google.gson.Gson
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.pass.bean.DetectPoint
import com.hm.pay.HmPayService

import java.util.ArrayList

import org.json.JSONObject

import web.sendSuccessJsonToJs
import web.model.UserLoginInfo

class CommonJsBridge(
    private val webView: WebView,
    private val payService: HmPayService?,
    private val webJSBridgeCB: WebJSBridgeCB
) : JsBridgeCallback {
    override fun getUserLoginInfo(functionId: String, jsonInfo: String) {
        // The reply is a freshly constructed UserLoginInfo; jsonInfo is not read.
        webView.sendSuccessJsonToJs(functionId, Gson().toJson(UserLoginInfo()))
    }

    override fun obtainAppStorePrice(functionId: String, jsonInfo: String) {
        payService?.obtainAppStorePrice(functionId, jsonInfo)
    }

    override fun buyCloudServiceByOrderNo(functionId: String, jsonInfo: String) {
        payService?.buyCloudServiceByOrderNo(functionId, jsonInfo)
    }

    override fun buyCloudServiceByMoney(functionId: String, jsonInfo: String) {
        payService?.buyCloudServiceByMoney(functionId, jsonInfo)
    }

    override fun buyBackMain(functionId: String, jsonInfo: String) {
        JumpManager.instance.build("/app/main_activity").go()
    }

    override fun startAlexaUrl(functionId: String, url: String) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        webView.context.startActivity(intent)
    }

    override fun jumpToAreaSetting(functionId: String, jsonInfo: String) {
        try {
            val command = JSONObject(jsonInfo)
            val did = command.getString("DID")
            // The key test is a substring check on the raw text, not on command's own keys; when
            // the text lacks it, -1 is passed on.
            val aiIoTType = if (jsonInfo.contains("AIIoTType")) command.getInt("AIIoTType") else -1
            val pointList = ArrayList<DetectPoint>()
            if (jsonInfo.contains("DetectAreaList")) {
                val detectAreaAry = command.getJSONArray("DetectAreaList")
                if (detectAreaAry.length() > 0) {
                    // Only the first region in DetectAreaList is used; an empty array leaves
                    // pointList empty.
                    val area = detectAreaAry.getJSONObject(0)
                    val points = area.getJSONArray("RegionPoints")
                    for (i in 0 until points.length()) {
                        val tPoint = points.getJSONObject(i)
                        // Coordinates stay strings, and a missing one becomes "1.0", so
                        // {"x":"0.2"} yields DetectPoint("0.2", "1.0").
                        val x = tPoint.optString("x", "1.0")
                        val y = tPoint.optString("y", "1.0")
                        pointList.add(DetectPoint(x, y))
                    }
                }
            }
            webJSBridgeCB.jumpToAreaSetting(functionId, did, aiIoTType, pointList, jsonInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
