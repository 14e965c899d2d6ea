/*
 * Passes a list of media files and a target description to NativeMedia.mergeMediaFile, logs the
 * int result under tag FileTools and returns it unchanged.
 */
package com.evlevio.smarthome.viewer.tools

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.hm.pass.nativeimpl.NativeMedia

@Keep
class FileTools {
    companion object {

        @Keep
        @JvmStatic
        fun mergeMediaFile(fileList: List<MediaFileBean>, fileInfo: MediaFileBean): Int {
            val result = NativeMedia.mergeMediaFile(fileList, fileInfo)
            ZJLog.d("FileTools", "mergeMediaFile:$result")
            return result
        }

    }

}
