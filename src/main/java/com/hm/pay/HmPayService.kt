/*
 * Turns a JSON payment request from the web page into a server order and reports the outcome back
 * through the injected HMPayCallback. Callers first set the device ID and callback with initParam.
 * buyCloudServiceByMoney then parses the request and posts the order through PayNetManager, and
 * checkOrderResult hands an accepted order to the subclass's startPay. The subclass runs the store
 * payment and calls paidOrder, and the server's answer reaches checkFinalResult, which notifies
 * the page.
 */
package com.hm.pay

import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.google.gson.Gson
import com.hm.base.BaseApp
import com.hm.pay.model.PayInfoBean
import com.hm.pay.model.SuborderRespBean
import com.hm.pay.model.SuborderRespData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.utils.ClickThrottle
import com.hm.widget.toast.HmToast

import io.reactivex.disposables.Disposable

/**
 * @Description: 接受JS指令，实现跳转到支付界面
 */
abstract class HmPayService {

    /**第三方实现的回调*/
    var payCallback: HMPayCallback? = null
        /**
         * Only initParam or a subclass can set the callback. Every notification uses a safe call,
         * so before initParam they are all skipped.
         */
        protected set

    /**当前设备ID*/
    protected var deviceId = ""

    /**
     * 网络请求
     */
    protected val payNetManager = PayNetManager()

    /**
     * Rx管理类
     */
    private val disposableList = mutableListOf<Disposable>()

    /**
     * 校验order订单结果
     */
    private fun checkOrderResult(functionId: String, payInfo: PayInfoBean, resp: SuborderRespBean?) {
        // Hides the loading shown by requestNewOrder before any branch runs, so it is cleared
        // whatever the outcome.
        payCallback?.dismissLoading()
        // Repeat purchase is checked before the null-data check, so the page gets a failure
        // payload even when data is absent. The code is sent as a quoted string, in the form
        // {"desc":"…","code":"…"}.
        if (resp != null && resp.code== ErrorEnum.REPEAT_PURCHASE.intValue()){
            HmToast.createToast(BaseApp.app.getString(R.string.pay_repeat_purchase))
            /*响应状态*/
            val status = "{\"desc\":\"${resp.desc}\",\"code\":\"${ErrorEnum.REPEAT_PURCHASE.intValue()}\"}"
            payCallback?.failureToJs(functionId, status)
            return
        }
        // A missing response or missing data counts as a failed order, and only a toast is shown.
        if(resp==null|| resp.data==null)
        {
            createOrderFailed(functionId)
            return
        }
        // 1000 is the only code that goes on to payment. resp.data is known to be non-null from
        // the check above.
        if (1000 == resp.code) {
            /*下单成功*/
            startPay(functionId, payInfo, resp.data!!)
        } else {
            createOrderFailed(functionId)
        }
    }

    /**
     * 下单失败
     */
    private fun createOrderFailed(functionId: String) {
        payCallback?.dismissLoading()
        HmToast.createToast(BaseApp.app.getString(R.string.pay_order_failed))
    }

    /**
     * 发起订单请求
     */
    private fun requestNewOrder(functionId: String, payInfo: PayInfoBean) {
        payCallback?.showLoading()
        val subDisposable = payNetManager.subOrder(payInfo, { suborderResp ->
            checkOrderResult(functionId, payInfo, suborderResp)
        }, {
            createOrderFailed(functionId)
        })
        disposableList.add(subDisposable)
    }

    /**
     * 通过现金支付购买云服务，比如人民币等
     * @param functionId 方法ID
     * @param jsonInfo 支付信息
     */
    fun buyCloudServiceByMoney(functionId: String, jsonInfo: String) {
        // A repeated tap inside ClickThrottle's window is rejected with a toast before any parsing
        // or network work.
        if (ClickThrottle.isDoubleClick()) {
            HmToast.createToast(BaseApp.app.getString(R.string.pay_click_too_fast))
            return
        }
        // Gson returns null for an empty string, which leads to the toast below. Malformed JSON
        // throws instead.
        val payInfo = Gson().fromJson(jsonInfo, PayInfoBean::class.java)
        if (payInfo != null) {
            // A device ID set through initParam overrides the did in the JSON. An empty deviceId
            // keeps the JSON's value.
            if (deviceId.isNotEmpty()) {
                payInfo.did = deviceId
            }
            requestNewOrder(functionId, payInfo)
        } else {
            HmToast.createToast(BaseApp.app.getString(R.string.pay_order_failed))
        }
    }

    /**
     * 通过订单号支付购买云服务
     */
    fun buyCloudServiceByOrderNo(functionId: String, jsonInfo: String) {

    }

    /**
     * 校验最终支付结果是否成功
     */
    protected fun checkFinalResult(functionId: String, orderNo: String, isSuccess: Boolean) {
        /*订单号*/
        val orderStr = "{\"orderNo\":\"${orderNo}\"}"
        // Both branches send the same {"orderNo":"…"} payload. Only the toast and the callback
        // method differ.
        if (isSuccess) {
            HmToast.createToast(BaseApp.app.getString(R.string.pay_success))
            payCallback?.successToJs(functionId, orderStr)
        } else {
            HmToast.createToast(BaseApp.app.getString(R.string.pay_failed))
            payCallback?.failureToJs(functionId, orderStr)
        }
        payCallback?.dismissLoading()
    }

    /**
     * 初始化基础参数
     */
    fun initParam(deviceId: String, payCallback: HMPayCallback) {
        this.deviceId = deviceId
        this.payCallback = payCallback
    }

    /**
     * 当前JS方法不支持当前平台
     */
    fun noSupportPlatform() {
        HmToast.createToast(BaseApp.app.getString(R.string.pay_platform_unsupported))
    }

    /**
     * 获取应用商店价格参数
     */
    abstract fun obtainAppStorePrice(functionId: String, jsonInfo: String)

    /**
     * 向服务器请求订单，开启应用商店支付，比如Google支付
     */
    abstract fun startPay(functionId: String, payInfo: PayInfoBean, orderInfo: SuborderRespData)

    /**
     * 服务器接口请求，确认Google支付状态
     * @param functionId 指令
     * @param orderNo 订单编号
     * @param pckJson Google支付json
     * @param platform 支付平台
     */
    fun paidOrder(functionId: String, orderNo: String, pckJson: String, platform: String) {
        // Both server outcomes end in checkFinalResult, which notifies the page and hides this
        // loading indicator.
        payCallback?.showLoading()
        payNetManager.paidOrder(orderNo, pckJson, platform, {
            checkFinalResult(functionId, orderNo, true)
        }, {
            checkFinalResult(functionId, orderNo, false)
        })
    }
}
