/*
 * Wraps the payment endpoints of the Retrofit PayService in RxJava calls that run on the IO
 * scheduler and deliver on the Android main thread. Each method builds a request body from its
 * arguments, subscribes, and routes the result to onSuccess or onFailure. A stream error always
 * goes to onFailure, and most methods also treat a null response as failure; subOrder passes the
 * response straight through. Each method returns the Disposable, leaving the subscription to the
 * caller.
 */
package com.hm.pay

import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.net.HmRetrofit
import com.hm.pay.model.AllOrderResp
import com.hm.pay.model.CloudServiceByOrderReq
import com.hm.pay.model.PaidOrderReq
import com.hm.pay.model.PaidOrderResp
import com.hm.pay.model.PayInfoBean
import com.hm.pay.model.SuborderReqBean
import com.hm.pay.model.SuborderRespBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @Description: 支付有关的网络请求
 */
class PayNetManager {

    /**
     * The service is created once per PayNetManager instance from the shared SaaS Retrofit client.
     */
    private val payService: PayService = HmRetrofit.instance.saasRetrofit().create(PayService::class.java)

    /**
     * 重新生成支付令牌
     * @param onSuccess 成功
     * @param onFailure 失败
     */
    fun createRePayOrder(jsonInfo: String, onSuccess: (SuborderRespBean) -> Unit, onFailure: () -> Unit): Disposable? {
        // Only orderNo and platform from the parsed JSON are sent to rePayOrder.
        val payInfo = Gson().fromJson(jsonInfo, PayInfoBean::class.java)
        val reqPayToken = CloudServiceByOrderReq(payInfo.orderNo, payInfo.platform)
        val disposable = payService.rePayOrder(reqPayToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // A null response is reported through onFailure, the same as a network error. The
            // other null checks below follow this rule.
            if (it == null) {
                onFailure.invoke()
                return@subscribe
            }
            onSuccess.invoke(it)
        }, {
            onFailure.invoke()
        })
        return disposable
    }

    /**
     * 获取所有订单
     */
    fun getAllOrder(onSuccess: (AllOrderResp) -> Unit, onFailure: () -> Unit): Disposable? {
        // Asks for page 1 with a limit of 5, for the current user, with status 0 and an empty
        // order number.
        val param = mutableMapOf<String, Any?>().apply {
            put("uid", HmSdk.sdkInstance.newUserInfoManager().userId)
            put("page", 1)
            put("limit", 5)
            put("status", 0)
            put("orderno", "")
        }
        val options = mutableMapOf<String, String>().apply {
            // The whole map travels as one JSON string under "query", for example
            // {"uid":"<id>","page":1,"limit":5,"status":0,"orderno":""}. The insertion order of
            // mutableMapOf is kept.
            put("query", Gson().toJson(param))
        }
        val disposable =
            payService.getAllOrder(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it == null) {
                    onFailure.invoke()
                    return@subscribe
                }
                onSuccess.invoke(it)
            }, {
                onFailure.invoke()
            })
        return disposable
    }


    /**
     * 谷歌支付后上传结果请求
     * @param orderNo 订单编号
     * @param googlePurchaseJson google支付之后返回的信息
     * @param platform 平台
     * @param onSuccess 成功
     * @param onFailure 失败
     */
    fun paidOrder(
      orderNo: String,
      googlePurchaseJson: String,
      platform:String,
      onSuccess: (PaidOrderResp) -> Unit,
      onFailure: () -> Unit,
    ): Disposable? {
        // The purchase JSON is forwarded unchanged, along with the order number and platform.
        val reqBean = PaidOrderReq(orderNo, googlePurchaseJson, platform)
        val disposable = payService.paidOrder(reqBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it == null) {
                onFailure.invoke()
                return@subscribe
            }
            onSuccess.invoke(it)
        }, { onFailure.invoke() })
        return disposable
    }


    /**
     * 谷歌支付后上传结果请求
     * @param orderNo 订单编号
     * @param googlePurchaseJson google支付之后返回的信息
     * @param platform 平台
     * @param onSuccess 成功
     * @param onFailure 失败
     */
    fun prePaidOrder(
      orderNo: String,
      googlePurchaseJson: String,
      platform:String = "google",
      onSuccess: (PaidOrderResp) -> Unit,
      onFailure: () -> Unit,
    ): Disposable? {
        // Sends the same body as paidOrder, but to prePaidOrder. When platform is left at its
        // "google" default, onSuccess must be passed by name because it follows a defaulted
        // parameter.
        val reqBean = PaidOrderReq(orderNo, googlePurchaseJson, platform)
        val disposable = payService.prePaidOrder(reqBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it == null) {
                onFailure.invoke()
                return@subscribe
            }
            onSuccess.invoke(it)
        }, { onFailure.invoke() })
        return disposable
    }

    /**
     * 订单请求
     */
    fun subOrder(
      payInfo: PayInfoBean,
      onSuccess: (SuborderRespBean) -> Unit,
      onFailure: () -> Unit
    ): Disposable {
        // Copies fields from the parsed PayInfoBean into the request. receipt_data is always sent
        // empty at this stage.
        val did: String = payInfo.did
        val platform: String = payInfo.platform
        val poid: String = payInfo.poid
        val frequency: String = payInfo.frequency
        val frequency_interval: Int = payInfo.frequency_interval
        val show_price: String = payInfo.show_price
        val subscription: Int = payInfo.subscription
        val receipt_data = ""
        val phoneNo = payInfo.phoneNo
        val reqBean = SuborderReqBean(poid = poid,
            did=did,
            phoneNo = phoneNo,
            platform = platform,
            frequency = frequency,
            show_price = show_price,
            frequency_interval = frequency_interval,
            subscription = subscription,
            receipt_data = receipt_data)
        // Unlike the other calls, there is no null check here. Any response, including one with a
        // code other than 1000, goes to onSuccess, and HmPayService.checkOrderResult decides what
        // to do with it.
        val disposable = payService.createOrder(reqBean).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess.invoke(it)
            }, { onFailure.invoke() })
        return disposable
    }

}
