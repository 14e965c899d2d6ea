/*
 * Parcelable split-screen settings: an on/off flag, the id of the camera shown in the split, and
 * the first view's share of the width. Helpers turn the flag into a Boolean and the percent into a
 * fraction. isFourEyes asks the SDK's device config for a device's camera bean and reports whether
 * the device has multiple cameras and more than one lens.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ScreenSplitBean(
    var openFlag:Int=0,//app 分屏是否开启 0-关闭 1-开启
    var splitCamID:Int=0,//分屏的摄像机ID
    var shownPrecent:Int=70  //第2个出现时第一个在左右分屏时所占的百分比 [1~99] 
)
    : Parcelable {

    val isOpen: Boolean
        get() = openFlag == 1
    val halfPercent: Float
        get() {
            // A percent outside 1..99 falls back to the whole width, so 70 gives 0.7f while 0 or
            // 100 gives 1f.
            return if(shownPrecent in 1..99){
                shownPrecent / 100f
            }else{
                1f
            }
        }
    /**
     * 设备支持多摄像头且镜头数大于1时返回 true
     */
    fun isFourEyes(did: String): Boolean {
        var lenSize = 0
        val hasMultipleCam=DeviceAbilityTools.hasMultipleCamera(did)
        // Lens lists are read only for multi-camera devices; otherwise lenSize stays 0 and the
        // result is false.
        if(hasMultipleCam){
            val cameraBean =
                HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(did, false)
            // The camera info fetched with index 1 is used only for logging its lens count and
            // current lens id.
            val cameraInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(did,1)
            cameraInfo?.apply {
                lensList?.let {
                    ZJLog.d(
                        "AppSettingBean",
                        "isFourEyes==did:$did///lenSize:${it.size},curLensId:${cameraInfo.curLensId}"
                    )
                }
            }
            cameraBean?.let {
                it.lensList?.let {
                    // Only the camera bean's lens list sets lenSize, so a null bean or list leaves
                    // it at 0.
                    lenSize=it.size
                    ZJLog.d(
                        "AppSettingBean",
                        "isFourEyes==did:$did///lenSize:${it.size},curLensId:${cameraInfo.curLensId}"
                    )
                }
            }
        }
        return hasMultipleCam && lenSize >1
    }
}
