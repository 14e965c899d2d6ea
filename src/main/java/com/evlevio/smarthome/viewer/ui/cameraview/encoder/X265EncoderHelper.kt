/*
 * Feeds raw frames to an X265Encoder, but only after initEncoderConfig has marked it ready. Each
 * encoded buffer arrives in the encoder callback. The callback hands the buffer to writeFile and
 * to the SDK stream instance as a push video frame, flagged 1 for key frames and 0 otherwise.
 */
package com.evlevio.smarthome.viewer.ui.cameraview.encoder

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.xm.x256forandroid.X265Encoder
import java.io.FileOutputStream

class X265EncoderHelper {
    private var initSuccess = false
    private var videoOutPutStream: FileOutputStream? = null
    private var YUV_videoOutPutStream: FileOutputStream? = null
    private var BYTE_PATH: String? = null
    private var YUV_BYTE_PATH: String? = null

    private val x265Encoder = X265Encoder { dstBuf: ByteArray, isKeyFrame: Boolean ->
        writeFile(dstBuf)
        HMViewerSdk.getInstance().streamInstance.writePushVideoFrame(0, dstBuf, dstBuf.size, if(isKeyFrame) 1 else 0)
        Thread.currentThread().toString()
    }

    private fun writeFile(videoArray: ByteArray?) {
    }

    fun encoder265(byteArray: ByteArray) {
        // Frames that arrive before initEncoderConfig are dropped.
        if (!initSuccess) {
            return
        }
        x265Encoder.encode265(byteArray)
    }


    fun initEncoderConfig(width: Int, height: Int) {
        x265Encoder.initEncoder(width, height, 50, 25)
        initSuccess = true
    }

    fun release() {
        x265Encoder.destoryEncoder()
    }
}
