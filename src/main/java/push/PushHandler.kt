/*
 * Starts the push library and uploads the token it reports through the SDK's user-info manager.
 * The callback is assigned before initPush runs, so a result reported during that call finds it
 * set. A success with a non-empty token is packed into a PushInfoBean and handed to setPushToken,
 * whose outcome is only logged.
 */
package push

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum
import com.hm.HmSdk
import com.hm.base.constant.AppConstants
import com.hm.base.push.InitPushCallback
import com.hm.push.PushManager
import kotlin.LazyThreadSafetyMode

class PushHandler {
    private val TAG = "PushManager"

    /**
     * Exceptions thrown while sending are caught here, so a failed upload never reaches the push
     * library's callback.
     */
    private fun setPushToken(pushInfoBean: PushInfoBean){
        try {
            ZJLog.i(TAG,"setPushToken "+" pushInfoBean:$pushInfoBean")
            HmSdk.sdkInstance.newUserInfoManager().setPushToken(pushInfoBean,object :
                IResultCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.i(TAG,"setPushToken onError = $errorCode")
                }

                override fun onSuccess() {
                    ZJLog.i(TAG,"setPushToken onSuccess")
                }

            })
        }catch (e:Exception){
            e.message
        }

    }

    fun initPush(){
        PushManager.instance.initPushCallback = object : InitPushCallback{
            override fun onInitPushSuccess(pushPlat: PushPlatformEnum, pushToken: String, sdkVersionName: String, sdkVersionCode: String) {
                // An empty token is dropped and nothing is sent.
                if (pushToken.isNotEmpty()){
                    setPushToken(
                        PushInfoBean(
                            pushPlat,
                            pushToken,
                            sdkVersionName,
                            sdkVersionCode,
                            AppConstants.appInfoModel.android.APP_VERSION_CODE.toString()
                            )
                    )
                }
            }

            override fun onInitPushFailed(errorCode: Int) {

            }


        }

        PushManager.instance.run {
            initPush()
        }
    }


    fun removeToken(){
        PushManager.instance.removeToken()
    }

    companion object {
        /**
         * Created lazily once under a lock, so threads racing on first access share one handler.
         */
        @JvmStatic
        val instance: PushHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PushHandler()}
    }
}
