/*
 * Builds human-readable resolution labels for a device's video streams and offers a clipboard
 * helper. Both stream methods fetch camera info from the SDK by device id and pass each stream's
 * width and height to getResolutionLabel. getStreamIndexDataList returns one entry per stream,
 * ordered from largest to smallest pixel count, and flags the selected one. getStreamIndexString
 * resolves a single stream id and falls back to a localized unknown string.
 */
package com.hm.toolconfig.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils

object ConfigDeviceUtils {

    const val WIFI_TYPE = 0

    const val DEVICE_SDCARD_MODEL="DEVICE_SDCARD_MODEL"

    const val DEVICE_SOUND_ALARM = "DEVICE_SOUND_ALARM" // 报警声

    fun Context.copyTextToClipboard(text: String) {
        // 获取剪贴板服务
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个包含该文本的剪贴板数据对象
        val clip = ClipData.newPlainText("label", text)
        // 将该剪贴板数据设置为当前剪贴板
        clipboard.setPrimaryClip(clip)
    }

    // 根据设备的码流列表（按分辨率从高到低）返回对应的 StreamIndexData 列表
    fun getStreamIndexDataList(deviceId: String,selectedStreamId: Int): List<StreamIndexData> {
        val res = mutableListOf<StreamIndexData>()
        val cameraInfo =
            HmSdk.getSdkInstance().newDeviceConfigInstance().getCameraInfo(deviceId)
        val streamList = cameraInfo.streamerList
        // Sorts the camera info's stream list in place by pixel count, largest first, so the
        // output runs from high to low resolution.
        if (streamList.size > 1) {
            streamList.sortByDescending { it.videoParam.videoWidth * it.videoParam.videoHeight }
        }
        streamList.forEachIndexed { index, streamBean ->
            HmLogUtils.i("DHL","streamId:${streamBean.streamId} videoWidth ${streamBean.videoParam.videoWidth} videoHeight ${streamBean.videoParam.videoHeight}")
            val resolutionStr = getResolutionLabel(streamBean.videoParam.videoWidth, streamBean.videoParam.videoHeight)
            // Only an entry whose id equals selectedStreamId is flagged, so if no id matches,
            // nothing is selected.
            res.add(StreamIndexData(resolutionStr,streamBean.streamId,streamBean.streamId == selectedStreamId))
        }
        return res
    }


    fun getStreamIndexString(deviceId: String,streamIndex:Int): String {
        val cameraInfo =
            HmSdk.getSdkInstance().newDeviceConfigInstance().getCameraInfo(deviceId)
        // A null camera info yields an empty list, which leads straight to the unknown label.
        val streamList = cameraInfo?.streamerList ?: emptyList()
        streamList.forEach {
            if (it.streamId == streamIndex){
                // The return exits the whole function from inside the inline forEach, so the first
                // stream with a matching id wins.
                return getResolutionLabel(it.videoParam.videoWidth, it.videoParam.videoHeight)
            }
        }
        return BaseApp.app.getString(R.string.stream_unknown)
    }

    private fun getResolutionLabel(videoWidth: Int, videoHeight: Int): String {
        // Example: 1920×1080 = 2,073,600 gives 1080P, 1280×720 = 921,600 gives 720P, and 3840×2160
        // = 8,294,400 gives 4K. The ranges don't overlap, so the branch order doesn't matter. The
        // else branch is reached only at 9,000,000 pixels or more.
        val cal = videoWidth * videoHeight
        return when {
            4000000 <= cal && cal < 6000000 -> "3K"
            6000000 <= cal && cal < 9000000 -> "4K"
            2200000 <= cal && cal < 4000000 -> "2K"
            1500000 <= cal && cal < 2200000 -> "1080P"
            700000 <= cal && cal < 1500000 -> "720P"
            300000 <= cal && cal < 700000 -> "480P"
            cal < 300000 -> "360P"
            else -> "0"
        }
    }

}
