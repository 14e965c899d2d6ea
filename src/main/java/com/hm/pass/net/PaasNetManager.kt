/*
 * Wraps the PaaS device endpoints. Each public method turns a request bean into JSON with Gson,
 * Base64-encodes it with encodeToBase64, wraps it in PaasNetReq and posts it through the service
 * from HmEnvRetrofit. The call runs on the io scheduler and delivers on the Android main thread,
 * so every callback fires on the UI thread. Responses carry Base64 text in PaasNetResp.Data, which
 * paasRespString or fromPaasResp decode before parsing. The class keeps no state. Each method
 * returns the Disposable so the caller can cancel, or null after it has already reported failure
 * because no service was available.
 */
package com.hm.pass.net

import com.evlevio.smarthome.viewer.api.net.impl.HmEnvRetrofit
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.pass.bean.DeviceConnNetMode
import com.hm.pass.bean.DeviceIotCommand
import com.hm.pass.bean.DeviceLastGenInfoReq
import com.hm.pass.bean.FishEnvInfo
import com.hm.pass.bean.GetDeviceConnNetReq
import com.hm.pass.bean.GetDeviceModelReq
import com.hm.pass.bean.IotModule
import com.hm.pass.bean.LocationInfo
import com.hm.pass.bean.PaasNetReq
import com.hm.pass.bean.PaasNetResp
import com.hm.pass.bean.SetDeviceGeneralModelReq
import com.hm.pass.bean.decodeFromBase64
import com.hm.pass.bean.encodeToBase64
import com.hm.pass.callback.GetDeviceConnNetCallback
import com.hm.saas.api.IHMUserInfoManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

class PaasNetManager {


    /**
     * Get the device network Connect Mode
     *
     * @param license
     * @param callback
     * @return
     */
    fun getDeviceConnNetMode(
        license: String,
        callback: GetDeviceConnNetCallback?
    ): Disposable? {
        // The request body is the Gson JSON of GetDeviceConnNetReq, Base64-encoded and then
        // wrapped in PaasNetReq at the call below.
        val iotListJsonString = Gson().toJson(GetDeviceConnNetReq(license))
        val reqEncode = encodeToBase64(iotListJsonString)
        val service = HmEnvRetrofit.instance.paasService()
        // A missing service is reported at once with code "-1", before any request is made. The
        // null return tells the caller there is nothing to dispose.
        if (service == null) {
            callback?.onFailure("-1", "Init PassService Fail")
            return null
        }
        return service.getDeviceConnNetMode(PaasNetReq(reqEncode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null response and a thrown error both report code "-1". A server-side failure
                // forwards the response's own Code and Message instead.
                if(it != null){
                    if(it.isSuccess()){
                        val string = paasRespString(it)
                        // Gson maps the decoded JSON text onto DeviceConnNetMode.
                        val result = Gson().fromJson(string,DeviceConnNetMode::class.java)
                        callback?.onSuccess(result!!)
                    }else{
                        callback?.onFailure(it.Code, it.Message)
                    }
                }else{
                    callback?.onFailure("-1","Response is NULL")
                }
            },{
                // Transport and stream errors arrive here. A null exception message becomes an
                // empty string, so the callback gets non-null arguments.
                callback?.onFailure("-1",it.message?:"")
            })
    }



    /**
     * Get Device IoT Model
     *
     * @param deviceId
     * @param iotModuleList
     * @param onSuccess
     * @param onFailure
     * @return
     */
    fun getDeviceModel(
        deviceId: String,
        iotModuleList: List<IotModule>,
        onSuccess: (List<InnerIoTBean>) -> Unit,
        onFailure: () -> Unit
    ): Disposable? {
        // The request carries the current language from ZJUtil along with the device id. The
        // module list is copied into a mutable list for the request bean.
        val iotListJsonString = Gson().toJson(GetDeviceModelReq(deviceId, ZJUtil.getCurLanguage().toString(), iotModuleList.toMutableList()))
        val reqEncode = encodeToBase64(iotListJsonString)
        val service = HmEnvRetrofit.instance.paasService()
        if (service == null) {
            onFailure()
            return null
        }
        return service.getDeviceModel(PaasNetReq(reqEncode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                var modelBean: InnerIoTBean?
                if (it != null && it.isSuccess()) {
                    val respString = paasRespString(it)
                    // A payload that is empty or cannot be decoded counts as failure, not as an
                    // empty model list.
                    if (respString.isNullOrEmpty()) {
                        onFailure()
                        return@Consumer
                    }
                    val listBean = ArrayList<InnerIoTBean>()
                    // The response is walked with org.json rather than Gson, so each field can be
                    // read as text and converted by hand. A missing or empty ModelsSetting array
                    // still calls onSuccess, with an empty list.
                    val json = JSONObject(respString)
                    if (json.has("ModelsSetting")) {
                        val settingArray: JSONArray = json.getJSONArray("ModelsSetting")
                        val settingLen = settingArray.length()
                        if (settingLen > 0) {
                            for (i in 0 until settingLen) {
                                // Each array entry becomes one InnerIoTBean, in array order. An
                                // absent key leaves that field of the bean at its default.
                                modelBean = InnerIoTBean()
                                val jsonItem: JSONObject = settingArray.getJSONObject(i)
                                if (jsonItem.has("AIIoTType")) {
                                    // getString also returns a JSON number as text, so the value
                                    // may arrive as 3 or "3" and both give type 3. If parseInt
                                    // throws on non-numeric text, RxJava passes the exception to
                                    // the error consumer, which calls onFailure.
                                    val nType = jsonItem.getString("AIIoTType")
                                    modelBean.setIoTType(Integer.parseInt(nType))
                                }
                                if (jsonItem.has("AIIoTID")) {
                                    val nIoTID = jsonItem.getString("AIIoTID")
                                    modelBean.ioTId = java.lang.Long.parseLong(nIoTID)
                                }
                                if (jsonItem.has("OpenFlag")) {
                                    // The flag is true only for the exact text "1". "0", "true" or
                                    // any other value gives false.
                                    modelBean.openFlag = jsonItem.getString("OpenFlag") == "1"
                                }
                                if (jsonItem.has("SupportFlag")) {
                                    modelBean.isSupportFlag = jsonItem.getString("SupportFlag") == "1"
                                }
                                if (jsonItem.has("Buss")) {
                                    val buss = jsonItem.getString("Buss")
                                    // Every occurrence of the literal fragment "":null, is removed
                                    // from the Buss text before it is stored. For example,
                                    // {"":null,"a":1} becomes {"a":1}.
                                    modelBean.buss = buss.replace("\"\":null,", "")
                                }
                                listBean.add(modelBean)
                            }
                        }
                    }
                    onSuccess(listBean)
                    return@Consumer
                }
                // Reached for a null or unsuccessful response. The error consumer below calls the
                // same onFailure, so callers cannot tell the causes apart.
                onFailure()
            }, Consumer {
                onFailure()
            })
    }

    /**
     * Decodes a response's Base64 Data into text. It returns null instead of throwing when
     * decoding fails, and every caller treats that null as a failure.
     */
    fun paasRespString(resp: PaasNetResp): String? {
        var result: String? = null
        try {
            val base64String = resp.Data
            result = decodeFromBase64(base64String)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    /**
     * Query the latest general info of the device and pass the Info of the first matching ID
     *
     * @param deviceId      device id
     * @param aiIotType     AI IoT type
     * @param idList        IDs to look for
     * @param onSuccess     request success callback
     * @param onFailure     request failure callback
     * @return Disposable
     */
    private fun queryDeviceLastGenInfo(
        deviceId: String,
        aiIotType: Int,
        idList: List<String>,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ): Disposable? {
        // Unlike the fixed-path endpoints, this request goes to a full URL built from the user's
        // PaaS address plus the path constant, passed through @Url.
        val paasAddress = IHMUserInfoManager.paasAddress + PaasService.DEVICE_LAST_GEN_INFO
        // Asks for the IDs in idList under the given IoT type. The third field is always sent as
        // "0".
        val reqJson = Gson().toJson(
            DeviceLastGenInfoReq(
                deviceId,
                aiIotType.toString(),
                "0",
                idList.toMutableList()
            )
        )
        val reqEncode = encodeToBase64(reqJson)
        val service = HmEnvRetrofit.instance.paasService()
        if (service == null) {
            onFailure()
            return null
        }
        return service.getDeviceLatestGeneralInfo(paasAddress, PaasNetReq(reqEncode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it != null && it.isSuccess()) {
                    val respString = paasRespString(it)
                    if (respString.isNullOrEmpty()) {
                        onFailure()
                        return@Consumer
                    }
                    val json = JSONObject(respString)
                    // Scans IDStatusList in order and keeps the Info of the first entry whose ID
                    // is in idList. A missing list, an empty list or no match all become an empty
                    // string, which is then reported as failure.
                    val infoStatus = if (json.has("IDStatusList")) {
                        val infoListObj = json.getJSONArray("IDStatusList")
                        val infoSize = infoListObj.length()
                        if (infoSize > 0) {
                            var jsonItem: JSONObject?
                            var itemId: String
                            var statusValue: String? = null
                            for(i in 0 until infoSize){
                                jsonItem = infoListObj.getJSONObject(i)
                                // getString throws if an entry lacks ID or Info. RxJava routes
                                // that exception to the error consumer, so it still ends in
                                // onFailure.
                                itemId = jsonItem.getString("ID")
                                if(idList.contains(itemId)){
                                    statusValue = jsonItem.getString("Info")
                                    break
                                }
                            }
                            statusValue ?: ""
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    // This check also catches an Info value that is itself empty.
                    if (infoStatus.isNullOrEmpty()) {
                        onFailure()
                        return@Consumer
                    }
                    // The matched Info text is passed on as-is; parsing it is up to the caller.
                    onSuccess(infoStatus)
                    return@Consumer
                }
                onFailure()
            }, Consumer {
                onFailure()
            })
    }


//region Query Fish Env Info

    /**
     * Query Fish Env Info
     *
     * @param deviceId      device id
     * @param onSuccess     request success callback
     * @param onFailure     request failure callback
     * @return  HTTP request
     */
    fun queryFishEnvInfo(
        deviceId: String,
        onSuccess: (FishEnvInfo) -> Unit,
        onFailure: () -> Unit
    ): Disposable? {
        // Same request and scan as queryDeviceLastGenInfo, fixed to the fish IoT type and the
        // single ID FISH_EVENT. The matched Info is then parsed into FishEnvInfo.
        val ioType = AIIoTTypeEnum.AIIOT_TYPE_FISH.intValue()
        val fishIoTIdList = ArrayList<String>()
        fishIoTIdList.add(PaasService.FISH_EVENT)
        val paasAddress = IHMUserInfoManager.paasAddress + PaasService.DEVICE_LAST_GEN_INFO
        val fishReqJson = Gson().toJson(
            DeviceLastGenInfoReq(
                deviceId,
                ioType.toString(),
                "0",
                fishIoTIdList
            )
        )
        val fishEncode = encodeToBase64(fishReqJson)
        val service = HmEnvRetrofit.instance.paasService()
        if (service == null) {
            onFailure()
            return null
        }
        return service.getDeviceLatestGeneralInfo(paasAddress, PaasNetReq(fishEncode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it != null && it.isSuccess()) {
                    val respString = paasRespString(it)
                    if (respString.isNullOrEmpty()) {
                        onFailure()
                        return@Consumer
                    }
                    val json = JSONObject(respString)
                    val infoStatus = if (json.has("IDStatusList")) {
                        val infoListObj = json.getJSONArray("IDStatusList")
                        val infoSize = infoListObj.length()
                        if (infoSize > 0) {
                            var jsonItem: JSONObject?
                            var itemId: String
                            var status: String
                            var statusValue: String? = null
                            for(i in 0 until infoSize){
                                jsonItem = infoListObj.getJSONObject(i)
                                itemId = jsonItem.getString("ID")
                                // With one ID in the list, this picks the first entry whose ID
                                // equals FISH_EVENT.
                                if(fishIoTIdList.contains(itemId)){
                                    status = jsonItem.getString("Info")
                                    statusValue = status
                                    break
                                }
                            }
                            statusValue ?: ""
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    if (infoStatus.isNullOrEmpty()) {
                        onFailure()
                        return@Consumer
                    }
                    // The Info text must itself be JSON. If Gson throws while mapping it onto
                    // FishEnvInfo, the exception reaches onFailure through the error consumer.
                    onSuccess(Gson().fromJson(infoStatus,FishEnvInfo::class.java))
                    return@Consumer
                }
                onFailure()
            }, Consumer {
                onFailure()
            })
    }
//endregion


//region Query Device GPS Info

    /**
     * Query Device GPS Info
     *
     * @param deviceId
     * @param onSuccess
     * @param onFailure
     * @return Disposable
     */
    fun queryGPSInfo(
        deviceId: String,
        onSuccess: (LocationInfo) -> Unit,
        onFailure: () -> Unit
    ): Disposable? {
        // Same flow as queryFishEnvInfo for the GPS IoT type and the GPS_INFO ID, with one extra
        // check that rejects an empty object.
        val ioType = AIIoTTypeEnum.AIIOT_TYPE_GPS.intValue()
        val gpsIoTIdList = ArrayList<String>()
        gpsIoTIdList.add(PaasService.GPS_INFO)
        val paasAddress = IHMUserInfoManager.paasAddress + PaasService.DEVICE_LAST_GEN_INFO
        val gpsReqJson = Gson().toJson(
            DeviceLastGenInfoReq(
                deviceId, ioType.toString(), "0", gpsIoTIdList))
        val gpsEncode = encodeToBase64(gpsReqJson)
        val service = HmEnvRetrofit.instance.paasService()
        if (service == null) {
            onFailure()
            return null
        }
        return service.getDeviceLatestGeneralInfo(paasAddress, PaasNetReq(gpsEncode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it != null && it.isSuccess()) {
                    val respString = paasRespString(it)
                    if (respString.isNullOrEmpty()) {
                        onFailure()
                        return@Consumer
                    }
                    val json = JSONObject(respString)
                    val infoStatus = if (json.has("IDStatusList")) {
                        val infoStatusList = json.getJSONArray("IDStatusList")
                        val infoSize = infoStatusList.length()
                        if (infoSize > 0) {
                            var jsonItem: JSONObject?
                            var itemId: String
                            var status: String
                            var statusValue: String? = null
                            for(i in 0 until infoSize){
                                jsonItem = infoStatusList.getJSONObject(i)
                                itemId = jsonItem.getString("ID")
                                if(gpsIoTIdList.contains(itemId)){
                                    status = jsonItem.getString("Info")
                                    statusValue = status
                                    break
                                }
                            }
                            statusValue ?: ""
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    if (infoStatus.isNullOrEmpty()) {
                        onFailure()
                        return@Consumer
                    }
                    // An Info of exactly "{}" has no location fields, so it is reported as failure
                    // rather than giving an empty LocationInfo. Only this exact text matches; "{
                    // }" does not.
                    if (infoStatus == "{}") {
                        onFailure()
                        return@Consumer
                    }
                    // Gson maps the Info JSON onto LocationInfo.
                    onSuccess(Gson().fromJson(infoStatus,LocationInfo::class.java))
                    return@Consumer
                }
                onFailure()
            }, Consumer {
                onFailure()
            })
    }
//endregion


//region Set Device General Model Event

    /**
     * Set Device General Model Event.
     *
     * @param deviceId
     * @param aiIoTType
     * @param aiIoTID
     * @param commands
     * @param resultCallback
     * @return Disposable
     */
    fun setDeviceGeneralModel(
        deviceId: String,
        aiIoTType: Int,
        aiIoTID: Int,
        commands: List<DeviceIotCommand>,
        resultCallback: IResultCallback?
    ): Disposable? {
        // The device id, IoT type, IoT ID and command list go into one request. No response
        // payload is read.
        val jsonReq = Gson().toJson(SetDeviceGeneralModelReq(deviceId, aiIoTType, aiIoTID, commands))
        val reqEncode = encodeToBase64(jsonReq)
        val service = HmEnvRetrofit.instance.paasService()
        if (service == null) {
            // Every failure path reports the same ErrorEnum.ERR code, whether the service is
            // missing, the response is unsuccessful or the stream errors.
            resultCallback?.onError(ErrorEnum.ERR.intValue())
            return null
        }
        return service.setDeviceGeneralModel(PaasNetReq(reqEncode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success depends only on isSuccess; Data is ignored.
                if (it != null && it.isSuccess()) {
                    resultCallback?.onSuccess()
                    return@subscribe
                }
                resultCallback?.onError(ErrorEnum.ERR.intValue())
            }, {
                resultCallback?.onError(ErrorEnum.ERR.intValue())
            })
    }
//endregion



    inline fun <reified T> fromPaasResp(resp: PaasNetResp): T? {
        // Decodes Data and parses it as T in one step. Any exception is printed and swallowed, so
        // failure shows up only as a null result.
        try {
            val base64String = resp.Data
            val jsonString = decodeFromBase64(base64String)
            // The anonymous TypeToken subclass keeps T's type arguments at runtime. For types such
            // as List<IotModule>, Gson can then build typed elements, which T::class.java alone
            // could not describe.
            val typeToken = object : TypeToken<T>(){}.type
            return Gson().fromJson(jsonString, typeToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
