/*
 * Wraps one Google Play BillingClient. It connects with a bounded retry, caches product details
 * from queries, launches a purchase flow for a cached product and then settles each completed
 * purchase. Purchases reach settlement by two paths. Those delivered to the client's purchase
 * listener first pass a server pre-check (prePaidOrder) before being acknowledged or consumed.
 * Those found by the scan after a successful connection skip the pre-check and are reported to the
 * server with paidOrder afterwards. The current order number, product key and function id are
 * shared fields set only when a flow launches, and are read by the logs, the callbacks and both
 * server requests; startConnection must succeed and queryProduct must fill the cache before
 * startGooglePay can find a product.
 */
package com.hm.foreign.pay.modle

import android.app.Activity
import android.app.Application
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.base.BaseApp
import com.hm.base.net.HmRetrofit
import com.hm.bean.HmResponse
import com.hm.foreign.pay.GoogleConnectionListener
import com.hm.foreign.pay.OnPurchaseCallBack
import com.hm.foreign.pay.QueryProductListener
import com.hm.foreign.pay.getCurrencySymbols
import com.hm.foreign.pay.getPrice
import com.hm.pay.PayService
import com.hm.pay.model.PaidOrderReq
import com.hm.pay.model.PaidOrderResp
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor is private, so instances come only from getInstance.
 */
class GooglePayManager private constructor(private val application: Application) {
    internal val TAG = "GooglePayManager"
    /**
     * Every queryProduct result is appended here and nothing in this class clears it, so querying
     * the same id twice stores it twice.
     */
    private val productDetailsList = mutableListOf<ProductDetails>()
    /**
     * These three fields are blanked at the start of each startGooglePay and filled only when
     * launchBillingFlow returns OK, so a purchase found by the startup scan is handled with blank
     * values.
     */
    internal var currOrderNo = ""
    internal var currGoogleKey = ""
    internal var currFunctionId = ""
    /**
     * All results of launched flows arrive at this listener; googlePaying is cleared once
     * handlePurchaseUpdates returns, which is before the asynchronous server work it starts has
     * finished.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application).enablePendingPurchases()
        .setListener { result, purchases ->
            handlePurchaseUpdates(result, purchases)
            googlePaying = false
        }.build()

    /**
     * Set only when a connection succeeds and cleared to null when it fails, so every call through
     * it is skipped while no connection is up.
     */
    private var purchaseCallBack: OnPurchaseCallBack? = null

    /**
     * Retry budget for onBillingServiceDisconnected; it goes back to 3 whenever setup finishes and
     * after the budget is spent.
     */
    private var isRequestCount = 3
    /**
     * Guard that makes a second startGooglePay show a toast and return while a flow is still open.
     */
    private var googlePaying = false
    val isGooglePaying: Boolean
        get() = googlePaying


    private val payService: PayService =
        HmRetrofit.getInstance().saasRetrofit().create(PayService::class.java)

    companion object {
        @JvmStatic
        val ONE_TIME_PURCHASE = "0"
        @JvmStatic
        val AUTOMATIC_RENEWAL = "1"

        // Double-checked locking: the Application given on the first call is kept, and the
        // argument of any later call is ignored.
        @Volatile
        private var instance: GooglePayManager? = null
        fun getInstance(
            application: Application
        ): GooglePayManager {
            return instance ?: synchronized(this) {
                instance ?: GooglePayManager(application)
                    .also { instance = it }
            }
        }
    }

    /**
     * Runs two independent asynchronous queries, one for in-app products and one for
     * subscriptions, and their callbacks may arrive in either order. Each OK result goes to
     * handleSuccessPurchases with autoPaidOrder true, so existing purchases skip the pre-check and
     * are reported with paidOrder once settled.
     */
    private fun checkPendingPurchases() {
        val queryInAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(queryInAppParams) { billingResult, purchases: List<Purchase> ->
            HmLogUtils.i(
                TAG,
                "checkPendingPurchases INAPP billingResult = $billingResult size = ${purchases.size}"
            )
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                handleSuccessPurchases(purchases, true)
            }
        }

        val querySubsParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(querySubsParams) { billingResult, purchases: List<Purchase> ->
            HmLogUtils.i(
                TAG,
                "checkPendingPurchases SUBS billingResult = $billingResult size = ${purchases.size}"
            )
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                handleSuccessPurchases(purchases, true)
            }
        }
    }

    /**
     * Returns true at once for a purchase already acknowledged, so a subscription seen again by
     * the scan still counts as a success. Returns false for a pending purchase or a client that is
     * not ready, and otherwise waits on the suspending acknowledgePurchase extension and maps its
     * response code to a boolean.
     */
    private suspend fun handleAcknowledgePurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return false
        }
        if (purchase.isAcknowledged) {
            return true
        }
        if (!billingClient.isReady) {
            return false
        }
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val result = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        HmLogUtils.i(TAG, "handleAcknowledgePurchase result = $result")
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Consumes the purchase so the same product can be bought again; like the acknowledge path, it
     * returns false without contacting Play when the purchase is not PURCHASED or the client is
     * not ready.
     */
    private suspend fun handleInAppPurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return false
        }
        if (!billingClient.isReady) {
            return false
        }
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumePurchaseResult = billingClient.consumePurchase(consumeParams)
        HmLogUtils.i(TAG, "handleInAppPurchase result = $consumePurchaseResult")
        return consumePurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }


    /**
     * Picks acknowledge or consume from isAutoRenewing alone, not from the product type. It then
     * hops to the main thread to report the outcome. On success it calls the callback, and it also
     * calls paidOrder when autoPaidOrder is set.
     */
    internal suspend fun handlePurchaseAndPaidOrder(purchase: Purchase, prePaidOrderNo: String, autoPaidOrder: Boolean) {
        var success = if (purchase.isAutoRenewing) {
            handleAcknowledgePurchase(purchase)
        } else {
            handleInAppPurchase(purchase)
        }

        HmLogUtils.i(TAG, "3.消费订单 success = $success purchase = $purchase")
        // A fresh scope per call keeps callbacks on the main thread but ties them to no lifecycle,
        // so they run even if the calling screen is gone.
        CoroutineScope(Dispatchers.Main).launch {
            if (success) {
                // 支付成功
                HmLogUtils.i(
                    TAG,
                    "onPurchasesUpdated: 支付成功 currOrderNo = $currOrderNo currGoogleKey = $currGoogleKey currFunctionId = $currFunctionId prePaidOrderNo = $prePaidOrderNo purchase.googleKey = ${purchase.products}"
                )
                // The current fields are read at this moment, so a startGooglePay begun since the
                // purchase may already have blanked or replaced them.
                purchaseCallBack?.onPaySuccess(currFunctionId, purchase,prePaidOrderNo, currGoogleKey)
                if (autoPaidOrder) {
                    paidOrder(prePaidOrderNo, purchase)
                }
            } else {
                // On failure only a log line is written; the callback hears nothing from this
                // branch.
                ZJLog.i(TAG,"onPurchasesUpdated: 订单为null，支付失败 currOrderNo = $currOrderNo currGoogleKey = $currGoogleKey")
            }
        }
    }

    /**
     * Purchases are settled only when the list is non-null and the code is OK. The when that
     * follows runs for every code, and OK has no branch of its own, so a successful update also
     * reaches the else branch and passes OK to responseCode and onError.
     */
    private fun handlePurchaseUpdates(result: BillingResult, purchases: List<Purchase>?) {
        val rspCode = result.responseCode
        val rspMsg = result.debugMessage

        if (purchases != null) {
            // Handle purchases
            HmLogUtils.i(
                TAG,
                "onPurchasesUpdated: $rspCode $rspMsg currOrderNo = $currOrderNo currGoogleKey = $currGoogleKey currFunctionId = $currFunctionId"
            )
            if (rspCode == BillingClient.BillingResponseCode.OK) {
                handleSuccessPurchases(purchases)
            }
        }

        when (rspCode) {
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // The user already owns this item
                HmLogUtils.i(TAG, "onPurchasesUpdated: The user already owns this item")
                // An already-owned item is reported only through responseCode, not through
                // onError.
                purchaseCallBack?.responseCode(result.responseCode)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                HmLogUtils.i(
                    TAG,
                    "onPurchasesUpdated: User canceled the purchase currFunctionId = $currFunctionId currOrderNo = $currOrderNo"
                )
                // Handle user cancellation
                purchaseCallBack?.onUserCancel(currFunctionId, currOrderNo)

            }

            else -> {
                // Handle other error codes
                HmLogUtils.i(TAG, "onPurchasesUpdated: other error rspCode = $rspCode rspMsg = $rspMsg")
                purchaseCallBack?.responseCode(result.responseCode)
                purchaseCallBack?.onError(result.responseCode, result.debugMessage)
            }
        }
    }

    /**
     * Work runs on an IO coroutine, one purchase after another, so each server pre-check finishes
     * before the next purchase starts. Purchases not in the PURCHASED state, such as pending ones,
     * are skipped here and left for a later scan.
     */
    private fun handleSuccessPurchases(purchases: List<Purchase>, autoPaidOrder: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            for (purchase in purchases) {
                purchase?.let {
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Handle the purchase
                        HmLogUtils.i(TAG, "1.Google支付完成 autoPaidOrder = $autoPaidOrder purchase = $purchase")
                        if (autoPaidOrder) {
                            // The scan path has no pre-check order, so an empty string stands in
                            // for the pre-paid order number passed on to the callback.
                            handlePurchaseAndPaidOrder(purchase, "", true)
                        } else {
                            // Suspends until the server answers or fails; both outcomes resume
                            // with an HmResponse, so this line never throws from the request
                            // itself.
                            val prePaidOrder = prePaidOrder(purchase)
                            val orderSuccess = prePaidOrder.isSuccess()

                            // The order number is read even when the check fails, and falls back
                            // to an empty string when the response has no data.
                            val prePaidOrderNo = prePaidOrder?.data?.orderNo ?: ""
                            if (orderSuccess) {
                                handlePurchaseAndPaidOrder(purchase, prePaidOrderNo, false)
                            } else {
                                HmLogUtils.i(
                                    TAG,
                                    "onPurchasesUpdated: prePaidOrder Failure ${prePaidOrder.code}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The request carries currOrderNo, the purchase's original JSON and the channel "google". The
     * outcome is only logged; nothing is retried or passed to the callback.
     */
    internal fun paidOrder(prePaidOrderNo: String, item: Purchase) {
        val paidOrderReq = PaidOrderReq(currOrderNo, item.originalJson, "google")
        payService.paidOrder(paidOrderReq).subscribe(
            { result: PaidOrderResp? ->
                HmLogUtils.i(TAG, "4.自动调PaidOrder 接口 result = $result")
            },
            { e: Throwable ->
                HmLogUtils.i(TAG, "4.自动调PaidOrder 接口 Exception e = ${e.message}")
            }
        )
    }

    /**
     * Bridges the Rx request into a suspend function by resuming the continuation once from either
     * the success or the error handler.
     */
    internal suspend fun prePaidOrder(item: Purchase): HmResponse<PaidOrderResp?> = suspendCancellableCoroutine { cont ->
        val prePaidOrderReq = PaidOrderReq(currOrderNo, item.originalJson, "google")
        payService.prePaidOrder(prePaidOrderReq).subscribe(
            { result: PaidOrderResp? ->
                HmLogUtils.i(TAG, "2.预校验订单接口 result = $result")

                if (result != null) {
                    // Only code 1000 together with data 1 is turned into ErrorEnum.SUCCESS; for
                    // example code 1000 with data 0 keeps code 1000, and any other code passes
                    // through unchanged.
                    var success = result.code == 1000 && result.data == 1
                    cont.resume(HmResponse(
                        if (success) ErrorEnum.SUCCESS.intValue() else result.code,
                        result,
                        result.desc
                    ))
                } else {
                    // A null body becomes ErrorEnum.ERR with no data and an empty description.
                    cont.resume(HmResponse<PaidOrderResp?>(ErrorEnum.ERR.intValue(), null, ""))
                }
            }
        ) { e ->
            HmLogUtils.i(TAG, "2.预校验订单接口 Exception e = ${e.message}")
            // When the exception has no message, toString on the null gives the text "null" as the
            // description.
            cont.resume(HmResponse<PaidOrderResp?>(ErrorEnum.ERR.intValue(), null, e.message.toString()))
        }
    }

    /**
     * 查询 google product
     * @param productType BillingClient.ProductType.INAPP/BillingClient.ProductType.SUBS
     * @param productIdList google of productId
     * @param listener result in [GooglePlayInfo]
     */
    fun queryProduct(
        productType: String,
        productIdList: List<String>,
        listener: QueryProductListener
    ) {
        // Without a ready client or with no ids, the listener gets null at once and Play is not
        // contacted.
        if (!billingClient.isReady || productIdList.isEmpty()) {
            listener.onResult(null)
            return
        }
        val hmQProductDetailsParamsList = mutableListOf<QueryProductDetailsParams.Product>()
        for (productId in productIdList) {
            ZJLog.writeLogToFile(
                TAG,
                "productType = $productType productId = $productId"
            )
            val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(
                productType
            ).build()
            hmQProductDetailsParamsList.add(product)
        }

        val qProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            hmQProductDetailsParamsList
        ).build()

        // The returned details are cached whatever the billing result code is, and the listener is
        // called even on failure, receiving whatever list came back.
        billingClient.queryProductDetailsAsync(qProductDetailsParams) { billingResult, productDetailsList ->
            this.productDetailsList.addAll(productDetailsList)
            val googlePlayInfoList = arrayListOf<GooglePlayInfo>()
            ZJLog.writeLogToFile(
                TAG,
                "size = ${productDetailsList.size} billingResult = message:${billingResult.debugMessage},responseCode=${billingResult.responseCode}"
            )
            // Each product becomes one GooglePlayInfo. Its price starts from the one-time offer,
            // which is null for a subscription.
            for (item in productDetailsList) {
                //商品的货币信息、支持美元费用和格式化美元费用
                val oneTimePurchaseOfferDetails = item.oneTimePurchaseOfferDetails
                // Micros are millionths of the currency unit, so 2.8 dollars arrives as 2,800,000.
                var formattedPrice = oneTimePurchaseOfferDetails?.formattedPrice
                //费用（以微单位为货币我们）。对于美元，2.8元表示为2800000。此费用不包含任何地方税费用。
                var originPrice = oneTimePurchaseOfferDetails?.priceAmountMicros
                //表示产品价格的三个字母的 ISO 4217 货币代码
                var priceCurrencyCode = oneTimePurchaseOfferDetails?.priceCurrencyCode
                ZJLog.writeLogToFile(
                    TAG,
                    "priceCurrencyCode = ${priceCurrencyCode ?: ""}  formattedPrice:$formattedPrice,//originPrice:$originPrice"
                )
                //商品唯一标识符
                var productId = item.productId
                //productType 商品的产品类型，必须与创建QueryProductDetailsParams对象时提供的产品类型匹配的商品才会包含在响应中
                //BillingClient.ProductType.INAPP：一次性商品   BillingClient.ProductType.SUBS：订阅业务
                if (item.productType == BillingClient.ProductType.SUBS) {
                    //商品可用订阅优惠的列表
                    for (offerDetails in item.subscriptionOfferDetails.orEmpty()) {
                        // For subscriptions each pricing phase overwrites the three values, so the
                        // last phase of the last offer wins; with phases [free trial, 4.99 per
                        // month] the stored price is the 4.99 one.
                        val pricingPhases: ProductDetails.PricingPhases = offerDetails.pricingPhases
                        //为用于购买产品或服务的付费定价模型定义一个或多个定价阶段
                        for (pricingPhase in pricingPhases.pricingPhaseList) {
                            //定价阶段的格式化价格
                            val fPrice = pricingPhase.formattedPrice
                            //表示产品价格的三个字母的 ISO 4217 货币代码
                            val priceCcyCode = pricingPhase.priceCurrencyCode
                            //产品的费用（微单位）
                            val priceAmountMicros = pricingPhase.priceAmountMicros
                            formattedPrice = fPrice
                            originPrice = priceAmountMicros
                            priceCurrencyCode = priceCcyCode
                        }
                    }
                }
                ZJLog.writeLogToFile(
                    TAG,
                    "priceCurrencyCode = ${priceCurrencyCode ?: ""}  formattedPrice:$formattedPrice,//originPrice:$originPrice"
                )
                // The currency code and micros go to getCurrencySymbols and getPrice as they
                // stand, nullable, for a product that has neither a one-time offer nor
                // subscription phases.
                val googlePlayInfo = GooglePlayInfo().apply {
                    google_key = productId
                    currency_symbol = getCurrencySymbols(priceCurrencyCode)
                    price = getPrice(originPrice)
                }
                googlePlayInfoList.add(googlePlayInfo)
            }
            listener.onResult(googlePlayInfoList)
        }
    }

    /**
     * Linear search that returns the first cached match, or null when the id was never queried.
     */
    fun queryProductByGKey(googleKey: String): ProductDetails? {
        for (productDetails in productDetailsList) {
            if (productDetails.productId == googleKey) {
                return productDetails
            }
        }
        return null
    }

    fun startConnection(
        connectListener: GoogleConnectionListener?,
        purchaseCallBack: OnPurchaseCallBack?
    ) {
        // When already connected, this only swaps the callback and reports success; it does not
        // rerun the pending-purchase scan.
        if (billingClient.isReady) {
            // The BillingClient is ready. You can query purchases.
            HmLogUtils.i(
                TAG,
                "startConnection billingClient.isReady true success.run"
            )
            this.purchaseCallBack = purchaseCallBack
            connectListener?.connectSuccess()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any finished setup, successful or not, restores the full retry budget.
                isRequestCount = 3
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    this@GooglePayManager.purchaseCallBack = purchaseCallBack
                    HmLogUtils.i(TAG, "startConnection onBillingSetupFinished success.run")
                    connectListener?.connectSuccess()
                    // The scan runs only after the callback is stored, so purchases it settles can
                    // be reported.
                    checkPendingPurchases()
                } else {
                    // The BillingClient is not ready. You should inform your user, reattempt the connection, or obey the Google Play Billing Library's billing compliance rules.
                    HmLogUtils.i(TAG, "startConnection onBillingSetupFinished failure.run")
                    this@GooglePayManager.purchaseCallBack = null
                    connectListener?.connectFailure()
                }
            }

            // Each disconnect calls startConnection again while the budget lasts, so at most three
            // reconnects follow disconnects that happen without a setup finishing in between.
            override fun onBillingServiceDisconnected() {
                // Retry the connection a limited number of times
                if (isRequestCount > 0) {
                    isRequestCount--
                    startConnection(connectListener, purchaseCallBack)
                } else {
                    HmLogUtils.i(TAG, "startConnection error failure.run")
                    this@GooglePayManager.purchaseCallBack = null
                    connectListener?.connectFailure()
                    // Restored after giving up, so a later call starts with a full budget.
                    isRequestCount = 3
                }
            }
        })
    }

    fun startGooglePay(
        context: Context,
        orderNo: String,
        googleKey: String,
        functionId: String
    ) {
        // The toast text comes from the app-wide context because the passed context has not yet
        // been checked.
        if (googlePaying) {
            HmToast.createToast(BaseApp.getApp().getString(R.string.pay_in_progress))
            return
        }

        currOrderNo = ""
        currGoogleKey = ""
        currFunctionId = ""
        // The cast throws ClassCastException when the context is not an Activity.
        val activity = context as Activity
        var selectProductDetail: ProductDetails? = null
        // The loop does not stop at a match, so with duplicates in the cache the last one is used,
        // unlike queryProductByGKey, which returns the first.
        for (productDetails in productDetailsList) {
            if (productDetails.productId == googleKey) {
                selectProductDetail = productDetails
            }
        }

        if (selectProductDetail != null) {
            // Set before launching so a second tap during the launch hits the guard.
            googlePaying = true
            // Build the purchase using the selected product.
            val biliParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(selectProductDetail)
            if (selectProductDetail.productType == BillingClient.ProductType.SUBS) {
                // Subscriptions need the offer token of the first offer
                val selectedOfferToken = selectProductDetail.subscriptionOfferDetails?.let {
                    // Only the first offer's token is used; a product with no offer list sends an
                    // empty token.
                    it[0]?.offerToken
                } ?: ""
                biliParamsBuilder.setOfferToken(selectedOfferToken)
            }
            val productDetailsParamsList = listOf(
                biliParamsBuilder.build()
            )

            // Launch the billing flow
            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
            val biliResult = billingClient.launchBillingFlow(activity, billingFlowParams)

            // The ids are recorded only on OK, and googlePaying then stays true until the purchase
            // listener clears it.
            if (biliResult.responseCode == BillingClient.BillingResponseCode.OK) {
                currOrderNo = orderNo
                currGoogleKey = googleKey
                currFunctionId = functionId
                HmLogUtils.i(
                    TAG,
                    "startGooglePay biliResult == OK curOrderNo = $orderNo currGoogleKey = $googleKey currFunctionId = $currFunctionId"
                )
            } else {
                // A launch that Play rejects at once releases the guard here; the purchase
                // listener may also deliver the same failure code.
                googlePaying = false
            }
        } else {
            // A product that is not in the cache is reported as error -1.
            purchaseCallBack?.onError(-1, "can not query product detail")
            googlePaying = false
        }
    }
}
