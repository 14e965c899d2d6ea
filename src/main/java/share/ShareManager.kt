/*
 * Creates a group-sharing QR code and redeems a scanned one, both through the SaaS Retrofit
 * service. createDeviceShareQR sends a "bring"/"term" request carrying the group id and group
 * token to a temporary-links URL. From the reply it takes the link marked "self", adds a flag=20
 * parameter and renders that URL as a QR bitmap. shareDeviceByQRUrl takes the scanned text,
 * removes that flag again, and posts the current user id to the remaining URL. Transport failures,
 * unsuccessful HTTP replies and a missing body all report ErrorEnum.ERR; a body whose code is not
 * 1000 passes its own code to the caller.
 */
package share

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.impl.HMViewerSdkImpl
import com.evlevio.smarthome.viewer.api.net.bean.DeviceShareQRReq
import com.evlevio.smarthome.viewer.api.net.bean.DeviceShareQRReqBringBean
import com.evlevio.smarthome.viewer.api.net.bean.DeviceShareQRResp
import com.evlevio.smarthome.viewer.api.net.bean.ShareToGroupReq
import com.evlevio.smarthome.viewer.api.net.bean.ShareToGroupResp
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.hm.HmSdk
import com.hm.base.net.HmRetrofit
import com.hm.saas.callback.GetShareQRBitmapListener
import com.hm.utils.GenerateQRUtils
import com.hm.utils.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import saas.SaasService
import java.util.Locale

object ShareManager {
    /**
     * 1、创建设备共享二维码
     */
    fun createDeviceShareQR(groupId:String,listener: GetShareQRBitmapListener) {
        val deviceShareQRReq = DeviceShareQRReq()
        val deviceShareQRBringReqBean = DeviceShareQRReqBringBean()
        // If queryGroup finds no group, the request still goes out, with an empty token instead of
        // failing here.
        val groupBean = HmSdk.sdkInstance.newGroupManager().queryGroup(groupId)
        deviceShareQRBringReqBean.gid =groupId
        deviceShareQRBringReqBean.gtoken = groupBean?.groupToken ?: ""
        deviceShareQRReq.bring =deviceShareQRBringReqBean
        deviceShareQRReq.company_id = HmSdk.sdkInstance.companyId
        deviceShareQRReq.type = "bring"
        deviceShareQRReq.mode = "term"
        // If getCurLanguage returns 3, the base web URL gets "/temp/links?language=3" appended.
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val tempLinkUrl = HMViewerSdkImpl.getBaseWebUrl() + String.format(
            Locale.US,
            "/temp/links?language=%d",
            ZJUtil.getCurLanguage()
        )

        HmRetrofit.getInstance().saasRetrofit().create(SaasService::class.java)
            .createShareQR(tempLinkUrl, deviceShareQRReq).enqueue(object :
                Callback<DeviceShareQRResp> {
                override fun onFailure(call: Call<DeviceShareQRResp>, t: Throwable) {
                    listener.onError(ErrorEnum.ERR.intValue())
                }

                override fun onResponse(
                    call: Call<DeviceShareQRResp>,
                    response: Response<DeviceShareQRResp>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 1000) {
                            // Only the first entry whose rel is "self" is used, because the break
                            // below ends the loop after it.
                            for (bring in body.data.bring) {
                                if (bring.rel == "self") {
                                    // An empty or null https field falls back to href.
                                    val url = if (TextUtils.isEmpty(
                                            bring.https
                                        )
                                    ) bring.href
                                    else bring.https
                                    // "a" becomes "a?flag=20" and "a?b=1" becomes "a?b=1&flag=20".
                                    // shareDeviceByQRUrl strips exactly these two forms.
                                    val urlByParam = "$url${if (url.contains("?")) "&" else "?"}flag=20"
                                    // A null bitmap means the QR code could not be generated, so
                                    // the listener gets an error instead of an image.
                                    val bitmap = GenerateQRUtils.generateQRCode(urlByParam, ErrorCorrectionLevel.M);
                                    if (bitmap!=null){
                                        listener.getShareQRBitmap(bitmap)
                                    }else{
                                        listener.onError(ErrorEnum.ERR.intValue())
                                    }
                                    break
                                }
                            }
                        } else {
                            // A body that is present but has a code other than 1000 forwards the
                            // server's code unchanged.
                            listener.onError(if (body == null) ErrorEnum.ERR.intValue() else body.code)
                        }

                    } else {
                        listener.onError(ErrorEnum.ERR.intValue())
                    }
                }

            })
    }

    /**
     * 2、通过二维码分享设备
     */
    fun shareDeviceByQRUrl(shareQR: String, callback: IResultCallback) {
        // This undoes the suffix added in createDeviceShareQR. For example, "a?b=1&flag=20" is
        // sent as "a?b=1".
        val saasUrl = if (shareQR.contains("?flag=20"))
            shareQR.replace("?flag=20","")
        else if (shareQR.contains("&flag=20"))
            shareQR.replace("&flag=20","")
        else shareQR
        // The scanned URL itself is the endpoint, and the request body carries only the logged-in
        // user's id.
        HmRetrofit.getInstance().saasRetrofit().create(SaasService::class.java)
            .shareToGroup(
                saasUrl, ShareToGroupReq(
                    HmSdk.sdkInstance.newUserInfoManager().userId
                )
            )
            .enqueue(object : Callback<ShareToGroupResp?> {
                override fun onFailure(call: Call<ShareToGroupResp?>, t: Throwable) {
                    callback.onError(ErrorEnum.ERR.intValue())
                }

                override fun onResponse(
                    call: Call<ShareToGroupResp?>,
                    response: Response<ShareToGroupResp?>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 1000) {
                            // The success callback does not run directly in onResponse. It is
                            // handed to the delay helper with 2000 on an IO-dispatcher scope.
                            CoroutineScope(Dispatchers.IO).delay(2000){
                                callback.onSuccess()
                            }
                        } else {
                            callback.onError(if (body == null) ErrorEnum.ERR.intValue() else body.code)
                        }
                    } else {
                        callback.onError(ErrorEnum.ERR.intValue())
                    }
                }
            })
    }

}
