/*
 * Declares JNI entry points for image download, media file conversion and JPEG scaling, plus a
 * mutable flag held on the same singleton.
 */
package com.hm.pass.nativeimpl

import com.evlevio.smarthome.viewer.bean.config.MediaFileBean

object NativeMedia {
    external fun cancelDownloadCloudImage(requestId: Int):Int

    external fun cancelDownloadLocalImage(requestId: Int):Int

    external fun collectPeerLogFile(deviceId: String, logPath: String):Int

    external fun deletePtzPresetJpg(deviceId: String, fileId: String):Int

    external fun destroy():Int

    external fun downloadCloudImage(deviceId: String?, cloudFileId: String?, eventTime: String?):Int

    external fun downloadLocalImage(deviceId: String?, cameraId: Int, jpgName: String?):Int

    external fun downloadPtzJpg(deviceId: String, fileId: String):Int

    external fun formatMp4MJpegToH264(srcFileName: String, destFileName: String):Int

    external fun getLiveStreamImage(deviceId: String?, cameraId: Int, lenId: Int, picType: Int):Int

    /**
     * pathArray is a Java String array handed to native code as a reference. Its length and
     * contents are not checked here.
     */
    external fun getTimeLineIcons(deviceId: String, camId: Int, day: String, pathArray: Array<String>):Int

    external fun init():Int

    external fun mergeMediaFile(fileList: List<MediaFileBean>, fileInfo: MediaFileBean):Int

    external fun resampleMp4File(srcFileName: String, srcWidth: Int, srcHeight: Int):Int

    /**
     * The caller allocates dstYuv. Nothing here checks either array against its width and height,
     * so each buffer's size must suit the dimensions passed alongside it.
     */
    external fun scaleJpeg(srcYuv: ByteArray?, srcWidth: Int, srcHeight: Int, dstYuv: ByteArray?, dstWidth: Int, dstHeight: Int):Int

    external fun uploadPTZImageToCloud(deviceId: String, fileName: String):Int
    /**
     * Kotlin stores this as a static field with a getter and setter on INSTANCE. It starts false,
     * and no code in this object assigns it.
     */
    var USE_SAAS:Boolean = false
}
