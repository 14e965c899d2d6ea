/*
 * Bridges the app's pay service to Google Play billing. startPay hands an order whose platform is
 * "google" to GooglePayManager and rejects every other platform. obtainAppStorePrice parses a JSON
 * product list and splits its keys into one-time and subscription groups. It then connects,
 * queries both product types and returns prices to JS through payCallback. When the query yields
 * nothing or the connection fails, it returns the parsed list instead. Purchase outcomes arrive
 * through onPurchaseListener, which the shown code registers with the manager only when that
 * connection is started.
 */
package com.hm.foreign.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.AppManager
import com.hm.base.BaseApp
import com.hm.foreign.pay.modle.GooglePayManager
import com.hm.foreign.pay.modle.GooglePlayInfo
import com.hm.pay.HmPayService
import com.hm.pay.model.PayInfoBean
import com.hm.pay.model.SuborderRespData
import com.hm.widget.toast.HmToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import service.ThirdLoginService

class ForeignPayService : HmPayService(), ThirdLoginService {
    private val googlePayManager = GooglePayManager.getInstance(BaseApp.app)

    /**
     * 发起支付
     */
    override fun startPay(functionId: String, payInfo: PayInfoBean, orderInfo: SuborderRespData) {
        if (payInfo.platform == "google") {
            // Uses the foreground activity when there is one, otherwise the application context.
            googlePayManager.startGooglePay(
                AppManager.instance.lastActivity() ?: BaseApp.app,
                orderInfo.orderno,
                payInfo.google_key,
                functionId
            )
        } else {
            noSupportPlatform()
        }
    }

    /**
     * Routes billing outcomes. A success reports the purchase's raw JSON as a paid "google" order,
     * and a cancel runs a final check with false. An error only shows a toast.
     */
    private val onPurchaseListener = object : OnPurchaseCallBack {
        override fun onPaySuccess(
            functionId: String,
            purchase: Purchase,
            orderNo: String,
            googleKey: String
        ) {
            paidOrder(functionId, orderNo, purchase.originalJson, "google")
        }

        override fun onUserCancel(functionId: String, orderNo: String) {
            checkFinalResult(functionId, orderNo, false)
        }

        override fun onError(errorCode: Int, message: String) {
            HmToast.createToast(message)
        }

        override fun responseCode(responseCode: Int) {
        }

        override fun reqPrePaidOrder() {
            payCallback?.showLoading()
        }
    }

    /**
     * 获取商品价格信息
     */
    override fun obtainAppStorePrice(functionId: String, jsonInfo: String) {
        val typeToken = object : TypeToken<ArrayList<GooglePlayInfo>>() {}.type
        val googlePlayInfoList = Gson().fromJson<ArrayList<GooglePlayInfo>>(jsonInfo, typeToken)
        googlePlayInfoList.distinct()
        val inAppGoogleKeyList = arrayListOf<String>()
        val subsGoogleKeyList = arrayListOf<String>()
        googlePlayInfoList.forEach {
            val goodKey = it.google_key
            // Entries with a null or empty key are skipped. Entries whose subscription matches
            // neither constant are left out of both queries.
            if (!goodKey.isNullOrEmpty()) {
                //一次性消费
                if (it.subscription == GooglePayManager.ONE_TIME_PURCHASE) {
                    inAppGoogleKeyList.add(goodKey!!)
                } else if (it.subscription == GooglePayManager.AUTOMATIC_RENEWAL) {
                    subsGoogleKeyList.add(goodKey!!)
                }
            }
        }
        val productListener = object : QueryProductListener {
            override fun onResult(result: ArrayList<GooglePlayInfo>?) {
                // Serializes the result and sends it to JS on the main dispatcher. A null or empty
                // result sends the original parsed list, so JS still receives the server's
                // entries.
                CoroutineScope(Dispatchers.Main).launch {
                    val googlePlayInfo = if (result.isNullOrEmpty()) {
                        Gson().toJson(googlePlayInfoList)
                    } else {
                        Gson().toJson(result)
                    }
                    payCallback?.successToJs(functionId, googlePlayInfo)
                }

            }
        }
        googlePayManager.startConnection(object : GoogleConnectionListener {
            override fun connectSuccess() {
                // Both queries share productListener, so each result it reports is sent to JS on
                // its own rather than merged with the other.
                googlePayManager.queryProduct(
                    BillingClient.ProductType.INAPP,
                    inAppGoogleKeyList,
                    listener = productListener
                )
                googlePayManager.queryProduct(
                    BillingClient.ProductType.SUBS,
                    subsGoogleKeyList,
                    listener = productListener
                )

            }

            // On failure the parsed list goes back unchanged, with no store prices.
            override fun connectFailure() {
                val googlePlayInfo = Gson().toJson(googlePlayInfoList)
                payCallback?.successToJs(functionId, googlePlayInfo)
            }

        }, onPurchaseListener)
    }
}
