// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeMediaPlayer, the
// streams from the cameras. A stream opens (a handle, then onMediaStreamState CREATE a moment later), describes
// itself (H.265 640x360 at 15 fps, G.711A 8 kHz mono sound) and sends video frames (CameraFrames) as the SDK hands
// them to the app, paced at the frame rate: a live stream while it is open; a record stream (SD card or cloud) from
// its start time to the end of the record that holds it, time-stamped in milliseconds of the day, then it tears down.
// The SDK's software decoder (getVideoDecodedFrame) hands a frame over as its picture (CameraFrames.picture).
// Recording a stream writes its frames to the file; a download writes the frames of the records within its span
// and reports the file (onRecordMp4Result), then its progress in seconds; a span no record covers has length 0.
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
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

@Implements(value = NativeMediaPlayer::class, isInAndroidSdk = false)
class ShadowNativeMediaPlayer {
    companion object {
        /** Open streams: handle -> what was opened. */
        val streams = ConcurrentHashMap<Int, String>()
        /** Open streams that carry frames: handle -> its flow. */
        private val flows = ConcurrentHashMap<Int, Flow>()
        private val paths = ConcurrentHashMap<Int, String>()
        private const val STEP = 1000 / CameraFrames.RATE
        private const val DAY = 86_400_000L
        private fun format() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        private fun millis(time: String): Long = runCatching { format().parse(time)!!.time }.getOrDefault(-1L)

        /** The spans (start, end in ms) of the records a camera holds on its SD card or in the cloud, in order. */
        private fun spans(deviceId: String, cloud: Boolean): List<LongArray> = FakeCameras.of(deviceId).run {
            (if (cloud) cloudRecords else localRecords).values.flatten().map { longArrayOf(millis(it.startTime), millis(it.endTime)) }
        }.filter { it[0] in 0 until it[1] }.sortedBy { it[0] }
    }

    /** A stream's frames: live ones (from < 0) while it is open, else those of [from, to) ms. */
    private class Flow(val handle: Int, val deviceId: String, val from: Long, val to: Long) {
        val opened = System.currentTimeMillis()
        var sent = 0
        var recording: DataOutputStream? = null
        var recorded = 0

        /** The next frame if it is due, null before it is or after the last. */
        fun next(): CameraFrames.Frame? {
            if (sent > (System.currentTimeMillis() - opened) / STEP) return null
            val at = from + sent.toLong() * STEP
            if (from >= 0 && at >= to) {
                if (at - STEP < to) NativeAnswers.notify("onMediaStreamState", handle, VODTypeEnum.TEARDOWN.intValue(), NativeAnswers.SUCCESS)
                sent++
                return null
            }
            val frame = CameraFrames.frame(deviceId, sent, if (from < 0) sent * STEP else (at % DAY).toInt())
            sent++
            recording?.let { CameraFrames.write(it, frame); recorded++ }
            return frame
        }
    }

    private fun open(what: String, deviceId: String? = null, from: Long = -1, to: Long = -1): Int {
        val handle = NativeAnswers.newId()
        streams[handle] = what
        if (deviceId != null) flows[handle] = Flow(handle, deviceId, from, to)
        // The camera answers once it has set the stream up, a moment after the request, as over the network.
        NativeAnswers.afterRoundTrip("onMediaStreamState", handle, VODTypeEnum.CREATE.intValue(), NativeAnswers.SUCCESS)
        return handle
    }

    /** A record stream from [startTime] to the end of the record that holds it (or the next one). */
    private fun openRecord(what: String, deviceId: String, startTime: String, cloud: Boolean): Int {
        val start = millis(startTime)
        val span = spans(deviceId, cloud).firstOrNull { it[1] > start }
        val from = maxOf(start, span?.get(0) ?: start, 0)
        return open("$what:$deviceId $startTime", deviceId, from, span?.get(1) ?: from)
    }

    /** Writes the frames of the records within [startTime, endTime] to a file in [path], then reports it and the progress. */
    private fun download(deviceId: String, startTime: String, endTime: String, path: String, cloud: Boolean): Int {
        val (start, end) = millis(startTime) to millis(endTime)
        val parts = spans(deviceId, cloud).map { longArrayOf(maxOf(it[0], start), minOf(it[1], end)) }.filter { it[0] < it[1] }
        val seconds = (parts.sumOf { it[1] - it[0] } / 1000).toInt()
        if (seconds == 0) return NativeAnswers.request("onDownloadProgress", 0, 0)
        val file = File(path, "${startTime.replace(Regex("[^0-9]"), "")}@0.mp4")
        file.parentFile?.mkdirs()
        DataOutputStream(file.outputStream().buffered()).use { out ->
            var number = 0
            for (part in parts) for (at in part[0] until part[1] step STEP.toLong())
                CameraFrames.write(out, CameraFrames.frame(deviceId, number++, (at % DAY).toInt()))
        }
        NativeAnswers.notify("onRecordMp4Result", NativeAnswers.SUCCESS, file.path)
        return NativeAnswers.request("onDownloadProgress", seconds, seconds)
    }

    @Implementation fun downloadCloudRecord(deviceId: String, camId: Int, startTime: String, endTime: String, downloadPath: String): Int =
        download(deviceId, startTime, endTime, downloadPath, true)
    @Implementation fun downloadLocalRecord(deviceId: String, camId: Int, startTime: String, endTime: String, downloadPath: String): Int =
        download(deviceId, startTime, endTime, downloadPath, false)
    @Implementation fun downloadRecordEx(deviceId: String, cameraId: Int, startTime: String, endTime: String, downloadPath: String): Int =
        download(deviceId, startTime, endTime, downloadPath, false)
    @Implementation fun cancelDownloadRecord(downloadId: Int): Int = 0
    @Implementation fun destroy(): Int = 0
    @Implementation fun init(): Int { PhoneMedia.install(); return 0 }

    @Implementation
    fun closeStream(hPlayID: Int): Int {
        flows.remove(hPlayID)?.recording?.close()
        return if (streams.remove(hPlayID) != null) 0 else ErrorEnum.ERR.intValue()
    }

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

    /** The SDK's own (software) decoder: the stream's next due frame as its picture, in the Y, U and V arrays. */
    @Implementation
    fun getVideoDecodedFrame(camid: Int, mediaStreamId: Int, decoderHandle: Long, y: ByteArray?, u: ByteArray?, v: ByteArray?,
                             lastWidth: Int, width_height: IntArray?, frameInfo: IntArray?): Int {
        frameInfo?.set(1, 0)
        val frame = flows[mediaStreamId]?.next() ?: return ErrorEnum.ERR_NORES.intValue()
        val picture = ByteBuffer.allocate(CameraFrames.MAX_PICTURE)
        CameraFrames.picture(ByteBuffer.wrap(frame.bytes), picture)
        picture.flip()
        val size = CameraFrames.WIDTH * CameraFrames.HEIGHT
        for ((plane, length) in listOf(y to size, u to size / 4, v to size / 4)) {
            val bytes = ByteArray(length).also { picture.get(it) }
            plane?.let { bytes.copyInto(it, 0, 0, minOf(length, it.size)) }
        }
        width_height?.apply { set(0, CameraFrames.WIDTH); set(1, CameraFrames.HEIGHT) }
        frameInfo?.let { handOver(frame, it) }
        return 0
    }

    /** Hands over the stream's next frame if one is due: its bytes, and [time stamp, length, number, key frame]. */
    @Implementation
    fun getVideoFrame(camId: Int, streamId: Int, videoData: ByteArray, frameInfo: IntArray): Int {
        frameInfo[1] = 0
        val frame = flows[streamId]?.next() ?: return ErrorEnum.ERR_NORES.intValue()
        frame.bytes.copyInto(videoData)
        handOver(frame, frameInfo)
        return 0
    }

    private fun handOver(frame: CameraFrames.Frame, frameInfo: IntArray) {
        frameInfo[0] = frame.timeStamp; frameInfo[1] = frame.bytes.size; frameInfo[2] = frame.number; frameInfo[3] = if (frame.key) 1 else 0
    }
    @Implementation fun initAudioDecoder(audio_type: Int, sampleRate: Int, channel: Int, depth: Int): Long = NativeAnswers.newId().toLong()
    @Implementation fun initVideoDecoder(video_type: Int): Long = NativeAnswers.newId().toLong()
    @Implementation fun openCloudStream(peerId: String, iCameraId: Int, pucStartTime: String): Int = openRecord("cloud", peerId, pucStartTime, true)

    @Implementation
    fun openLiveStreamEx(peerId: String, iAudioFlag: Int, iCameraId: Int, streamIndex: Int, iAutoFlag: Int): Int = open("live:$peerId", peerId)

    @Implementation
    fun openLocalFileStream(pucFileName: String): Int =
        if (java.io.File(pucFileName).isFile) open("file:$pucFileName") else ErrorEnum.ERR.intValue()

    @Implementation fun openMulMediaStream(peerId: String, iAudioFlag: Int, iCameraId: Int, iStreamId: Int): Int = open("live:$peerId", peerId)
    @Implementation fun openRecordStream(peerId: String, iCameraId: Int, pucStartTime: String): Int = openRecord("record", peerId, pucStartTime, false)
    @Implementation fun openRecordStreamEx(peerId: String, iCameraId: Int, pucStartTime: String): Int = openRecord("record", peerId, pucStartTime, false)
    @Implementation fun pauseStream(hPlayID: Int, uiAvFlag: Int): Int = 0
    @Implementation fun resumeStream(hPlayID: Int, uiAvFlag: Int): Int = 0
    @Implementation fun seekLocalFileStream(hPlayID: Int, uiSeekStamp: Int): Int = 0
    @Implementation fun startPushStream(pucPeerId: String, iCamId: Int, iStreamId: Int): Int = open("push:$pucPeerId")
    @Implementation fun createFLVStream(flvStreamUrl: String): Int = open("flv:$flvStreamUrl")
    /** The frames the stream hands over from now on go to the file too. */
    @Implementation
    fun startRecordMP4(hPlayID: Int, pucFileName: String): Int {
        val flow = flows[hPlayID] ?: return ErrorEnum.ERR.intValue()
        File(pucFileName).parentFile?.mkdirs()
        flow.recording = DataOutputStream(File(pucFileName).outputStream().buffered())
        flow.recorded = 0
        paths[hPlayID] = pucFileName
        return 0
    }

    /** The recording ends: its file, or an error when no frame came while it ran. */
    @Implementation
    fun stopRecordMP4(hPlayID: Int): Int {
        val flow = flows[hPlayID]
        flow?.recording?.close()
        flow?.recording = null
        val path = paths.remove(hPlayID)
        if (flow != null && flow.recorded > 0 && path != null) NativeAnswers.notify("onRecordMp4Result", NativeAnswers.SUCCESS, path)
        else NativeAnswers.notify("onRecordMp4Result", ErrorEnum.ERR_NORES.intValue(), "")
        return 0
    }

    @Implementation fun setStreamPlayScale(hPlayID: Int, iScale: Int, dPlaySpeed: Double): Int = 0
    @Implementation fun setStreamReginModelOpenFlag(hPlayID: Int, uiOpenFlag: Int): Int = 0
    @Implementation fun destroyAudioDecoder(handle: Long): Int = 0
    @Implementation fun destroyVideoDecoder(handle: Long): Int = 0
}
