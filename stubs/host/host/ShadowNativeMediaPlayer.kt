// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeMediaPlayer, the
// streams from the cameras. A stream opens (a handle, then onMediaStreamState CREATE), describes
// itself (H.265 640x360 at 15 fps, G.711A 8 kHz mono sound) and sends no frames: every frame pull finds nothing (0) and leaves the caller's arrays as they are.
// The stand-in cameras hold no recording media to download: a download reports a total length of 0.
package host

import com.evlevio.smarthome.viewer.bean.HumanRegion
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.hm.pass.nativeimpl.NativeMediaPlayer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.ConcurrentHashMap

@Implements(value = NativeMediaPlayer::class, isInAndroidSdk = false)
class ShadowNativeMediaPlayer {
    companion object {
        /** Open streams: handle -> what was opened. */
        val streams = ConcurrentHashMap<Int, String>()
        private val VOD_RECORD = 1
    }

    private fun open(what: String): Int {
        val handle = NativeAnswers.request("onMediaStreamState", VODTypeEnum.CREATE.intValue(), NativeAnswers.SUCCESS)
        streams[handle] = what
        return handle
    }

    private fun noRecord(): Int = NativeAnswers.request("onDownloadProgress", 0, 0)

    @Implementation fun downloadCloudRecord(deviceId: String, camId: Int, startTime: String, endTime: String, downloadPath: String): Int = noRecord()
    @Implementation fun downloadLocalRecord(deviceId: String, camId: Int, startTime: String, endTime: String, downloadPath: String): Int = noRecord()
    @Implementation fun downloadRecordEx(deviceId: String, cameraId: Int, startTime: String, endTime: String, downloadPath: String): Int = noRecord()
    @Implementation fun cancelDownloadRecord(downloadId: Int): Int = 0
    @Implementation fun destroy(): Int = 0
    @Implementation fun init(): Int = 0

    @Implementation
    fun closeStream(hPlayID: Int): Int = if (streams.remove(hPlayID) != null) 0 else ErrorEnum.ERR.intValue()

    @Implementation fun getAudioDecodedFrameEx(mediaStreamId: Int, decoderHandle: Long, audioData: ShortArray?): Int = 0
    @Implementation fun getAudioFrame(streamId: Int, audioData: ByteArray, frameInfo: IntArray): Int = 0
    @Implementation fun getLocalFileFirstFrame(fileName: String, frame: ByteArray, size: Int): Int = 0
    @Implementation fun getLocalFileParam(pucFileName: String): LocalFileParam = LocalFileParam()
    @Implementation
    fun getStreamDesc(camId: Int, streamId: Int, mediaDesc: StreamDescBean): Int {
        mediaDesc.videoParam = VideoParamBean().apply { encodeType = VideoEncTypeEnum.H265; videoWidth = 640; videoHeight = 360; frameRate = 15 }
        mediaDesc.audioParam = AudioParamBean().apply { encType = AudioEncTypeEnum.G711A; sampleRate = 8000; channel = 1; depth = 16 }
        return 0
    }
    @Implementation fun getStreamRegionInfByTimeStamp(hPlayID: Int, uiTimeStamp: Int, humanRegion: HumanRegion): Int = 0

    @Implementation
    fun getVideoDecodedFrame(camid: Int, mediaStreamId: Int, decoderHandle: Long, y: ByteArray?, u: ByteArray?, v: ByteArray?,
                             lastWidth: Int, width_height: IntArray?, frameInfo: IntArray?): Int = 0

    @Implementation fun getVideoFrame(camId: Int, streamId: Int, videoData: ByteArray, frameInfo: IntArray): Int = 0
    @Implementation fun initAudioDecoder(audio_type: Int, sampleRate: Int, channel: Int, depth: Int): Long = NativeAnswers.newId().toLong()
    @Implementation fun initVideoDecoder(video_type: Int): Long = NativeAnswers.newId().toLong()
    @Implementation fun openCloudStream(peerId: String, iCameraId: Int, pucStartTime: String): Int = open("cloud:$peerId $pucStartTime")

    @Implementation
    fun openLiveStreamEx(peerId: String, iAudioFlag: Int, iCameraId: Int, streamIndex: Int, iAutoFlag: Int): Int = open("live:$peerId")

    @Implementation
    fun openLocalFileStream(pucFileName: String): Int =
        if (java.io.File(pucFileName).isFile) open("file:$pucFileName") else ErrorEnum.ERR.intValue()

    @Implementation fun openMulMediaStream(peerId: String, iAudioFlag: Int, iCameraId: Int, iStreamId: Int): Int = open("live:$peerId")
    @Implementation fun openRecordStream(peerId: String, iCameraId: Int, pucStartTime: String): Int = open("record:$peerId $pucStartTime")
    @Implementation fun openRecordStreamEx(peerId: String, iCameraId: Int, pucStartTime: String): Int = open("record:$peerId $pucStartTime")
    @Implementation fun pauseStream(hPlayID: Int, uiAvFlag: Int): Int = 0
    @Implementation fun resumeStream(hPlayID: Int, uiAvFlag: Int): Int = 0
    @Implementation fun seekLocalFileStream(hPlayID: Int, uiSeekStamp: Int): Int = 0
    @Implementation fun startPushStream(pucPeerId: String, iCamId: Int, iStreamId: Int): Int = open("push:$pucPeerId")
    @Implementation fun createFLVStream(flvStreamUrl: String): Int = open("flv:$flvStreamUrl")
    @Implementation fun startRecordMP4(hPlayID: Int, pucFileName: String): Int = 0

    /** No frames came, so the recording holds nothing: the result reports an error. */
    @Implementation
    fun stopRecordMP4(hPlayID: Int): Int {
        NativeAnswers.notify("onRecordMp4Result", ErrorEnum.ERR_NORES.intValue(), "")
        return 0
    }

    @Implementation fun setStreamPlayScale(hPlayID: Int, iScale: Int, dPlaySpeed: Double): Int = 0
    @Implementation fun setStreamReginModelOpenFlag(hPlayID: Int, uiOpenFlag: Int): Int = 0
    @Implementation fun destroyAudioDecoder(handle: Long): Int = 0
    @Implementation fun destroyVideoDecoder(handle: Long): Int = 0
}
