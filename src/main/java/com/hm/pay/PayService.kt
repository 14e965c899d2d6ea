package com.hm.pay

import com.hm.pay.model.AllOrderResp
import com.hm.pay.model.CloudServiceByOrderReq
import com.hm.pay.model.PaidOrderReq
import com.hm.pay.model.PaidOrderResp
import com.hm.pay.model.SuborderReqBean
import com.hm.pay.model.SuborderRespBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Every path starts with "/", so Retrofit resolves it from the host root and drops any path in the
 * base URL. Only prePaidOrder and getAllOrder sit under /carewebin. No request is sent until the
 * returned Observable is subscribed, and each new subscription sends it again.
 */
interface PayService {

    /**
     * 创建子订单
     * @param suborderReqBean SuborderReqBean
     * @return Observable<SuborderRespBean>
     */
    @POST("/order/suborder")
    fun createOrder(@Body suborderReqBean: SuborderReqBean): Observable<SuborderRespBean>

    /**
     * 重新支付产品订单
     * @param repayorderJson CloudServiceByOrderReq
     * @return Observable<SuborderRespBean>
     */
    @POST("/order/repayorder")
    fun rePayOrder(@Body repayorderJson: CloudServiceByOrderReq): Observable<SuborderRespBean>

    /**
     * 预支付订单
     * @param paidOrderReq PaidOrderReq
     * @return Observable<PaidOrderResp>
     */
    @POST("/carewebin/order/prepaidorder")
    fun prePaidOrder(@Body paidOrderReq: PaidOrderReq): Observable<PaidOrderResp>

    /**
     * 支付订单
     * @param paidOrderReq PaidOrderReq
     * @return Observable<PaidOrderResp>
     */
    @POST("/order/paidorder")
    fun paidOrder(@Body paidOrderReq: PaidOrderReq): Observable<PaidOrderResp>

    /**
     * 获取所有订单
     * @param filters Map<String, String>
     * @return Observable<AllOrderResp>
     */
    @GET("/carewebin/order/allorderlist")
    fun getAllOrder(@QueryMap filters: Map<String, String>): Observable<AllOrderResp>
}
