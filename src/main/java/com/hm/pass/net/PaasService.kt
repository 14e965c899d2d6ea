/*
 * Declares the Retrofit endpoints of the PaaS device API. Every call posts a PaasNetReq body and
 * emits a PaasNetResp through an RxJava Observable.
 */
package com.hm.pass.net

import com.hm.pass.bean.PaasNetReq
import com.hm.pass.bean.PaasNetResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PaasService {

    /**
     * The leading slash makes the path resolve from the host root of Retrofit's base URL.
     */
    @POST("/GMModule/V3/Device/GetDeviceConnNetMode")
    fun getDeviceConnNetMode(@Body req: PaasNetReq): Observable<PaasNetResp>

    @POST("/GMModule/V3/Device/GetDeviceModel")
    fun getDeviceModel(@Body req: PaasNetReq): Observable<PaasNetResp>

    @POST("/GMModule/V3/Device/SetDeviceGeneralModel")
    fun setDeviceGeneralModel(@Body req: PaasNetReq): Observable<PaasNetResp>

    @POST
    fun getDeviceLatestGeneralInfo(@Url path: String, @Body req: PaasNetReq): Observable<PaasNetResp>


    companion object{

        const val DEVICE_LAST_GEN_INFO = "/GMModule/V3/Device/GetDeviceLatestGeneralInfo"

        // These IDs are matched against the ID field of IDStatusList entries.
        const val FISH_EVENT = "FishEnv"

        const val GPS_INFO = "GPSINFO"

    }

}
