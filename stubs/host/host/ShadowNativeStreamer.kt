// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeStreamer, the talk-back
// push to a camera. The stand-in camera takes the parameters and frames and plays nothing, counting the talk-back
// sound it receives on an open push stream (heard); the encoders produce no output (0 bytes).
package host

import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.hm.pass.nativeimpl.NativeStreamer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.ConcurrentHashMap

@Implements(value = NativeStreamer::class, isInAndroidSdk = false)
class ShadowNativeStreamer {
    companion object {
        /** Talk-back sound frames each camera has received: device id -> count. */
        val heard = ConcurrentHashMap<String, Int>()
    }

    @Implementation fun encodeG711a(inFrame: ByteArray, outFrame: ByteArray, volumeFlag: Int, volume: Int): Int = 0
    @Implementation fun encodeG711u(inFrame: ByteArray, outFrame: ByteArray, volumeFlag: Int, volume: Int): Int = 0
    @Implementation fun setPushAudioParam(sampleRate: Int, channel: Int, depth: Int, audioType: Int): Int = 0
    @Implementation fun setPushVideoParam(iStreamID: Int, videoParamBean: VideoParamBean): Int = 0
    @Implementation fun setStreamCnt(uiStreamCnt: Int): Int = 0
    @Implementation
    fun writePushAudioFrame(pucFrame: ShortArray, uiFrameLen: Int, volumFlag: Int, volume: Int): Int {
        ShadowNativeMediaPlayer.streams.values.filter { it.startsWith("push:") }.forEach { heard.merge(it.removePrefix("push:"), 1, Int::plus) }
        return 0
    }
    @Implementation fun writePushVideoFrame(revStreamId: Int, pucFrame: ByteArray, uiFrameLen: Int, uiFrameType: Int): Int = 0
}
