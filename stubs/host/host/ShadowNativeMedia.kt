// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeMedia, the image and
// file work of the native SDK. The stand-in cameras send no frames and hold no pictures, so image
// downloads and live snapshots answer ERR_NORES; deletes succeed, and so does uploading a picture file that holds something. Merging media files puts the
// frames of each (CameraFrames) in turn into one file.
package host

import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.pass.nativeimpl.NativeMedia
import host.NativeAnswers.common
import host.NativeAnswers.request
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = NativeMedia::class, isInAndroidSdk = false)
class ShadowNativeMedia {
    private val NORES = ErrorEnum.ERR_NORES.intValue()
    private fun noImage(): Int = request("onDownloadImage", "", NORES)

    @Implementation fun cancelDownloadCloudImage(requestId: Int): Int = 0
    @Implementation fun cancelDownloadLocalImage(requestId: Int): Int = 0
    @Implementation fun collectPeerLogFile(deviceId: String, logPath: String): Int = common(NORES)
    @Implementation fun deletePtzPresetJpg(deviceId: String, fileId: String): Int = common()
    @Implementation fun destroy(): Int = 0
    @Implementation fun downloadCloudImage(deviceId: String?, cloudFileId: String?, eventTime: String?): Int = noImage()
    @Implementation fun downloadLocalImage(deviceId: String?, cameraId: Int, jpgName: String?): Int = noImage()
    @Implementation fun downloadPtzJpg(deviceId: String, fileId: String): Int = noImage()
    @Implementation fun formatMp4MJpegToH264(srcFileName: String, destFileName: String): Int = ErrorEnum.ERR.intValue()

    @Implementation
    fun getLiveStreamImage(deviceId: String?, cameraId: Int, lenId: Int, picType: Int): Int =
        request("onGetLiveImage", ByteArray(0), NORES)

    @Implementation fun getTimeLineIcons(deviceId: String, camId: Int, day: String, pathArray: Array<String>): Int = 0
    @Implementation fun init(): Int = 0
    @Implementation
    fun mergeMediaFile(fileList: List<MediaFileBean>, fileInfo: MediaFileBean): Int {
        val parts = fileList.map { java.io.File(it.filePath) }
        if (parts.isEmpty() || parts.any { !it.isFile }) return ErrorEnum.ERR.intValue()
        java.io.File(fileInfo.filePath).apply { parentFile?.mkdirs() }.outputStream().use { out -> parts.forEach { it.inputStream().use { p -> p.copyTo(out) } } }
        return 0
    }
    @Implementation fun resampleMp4File(srcFileName: String, srcWidth: Int, srcHeight: Int): Int = ErrorEnum.ERR.intValue()

    @Implementation
    fun scaleJpeg(srcYuv: ByteArray?, srcWidth: Int, srcHeight: Int, dstYuv: ByteArray?, dstWidth: Int, dstHeight: Int): Int =
        ErrorEnum.ERR.intValue()

    @Implementation
    fun uploadPTZImageToCloud(deviceId: String, fileName: String): Int =
        if (java.io.File(fileName).length() > 0) request("onUploadFile", "ptz-" + NativeAnswers.newId(), NativeAnswers.SUCCESS)
        else request("onUploadFile", "", NORES)
}
