// Stand-in (stubs/host): the phone's media: its video decoder, media player and shared storage, which Robolectric
// lacks. install(), run at the app's start (ShadowNativeMediaPlayer.init), registers a decoder with Robolectric's
// MediaCodec shadows for the formats the app asks for (H.265 and H.264, under the codec names the app looks for and
// their MIME types): it turns each camera frame into its plain picture (CameraFrames.picture), planar YUV 4:2:0,
// which ShadowStandInMediaCodec hands out as the output Image. The media player gets media info for any source, so the
// app's own sounds (the scanner's beep) play. Shared storage is mounted, as on a phone, so recordings can be saved.
package host

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.os.Environment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaPlayer

object PhoneMedia {
    private val codecs = mapOf("OMX.google.hevc.decoder" to MediaFormat.MIMETYPE_VIDEO_HEVC,
        "OMX.google.h264.decoder" to MediaFormat.MIMETYPE_VIDEO_AVC)

    fun install() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowMediaCodecList.reset() // the list as the phone has it, read afresh: these codecs alone
        val config = ShadowMediaCodec.CodecConfig(CameraFrames.MAX_FRAME, CameraFrames.MAX_PICTURE, CameraFrames::picture)
        codecs.forEach { (name, mime) ->
            val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) })
                .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Planar)).build()
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build())
            ShadowMediaCodec.addDecoder(name, config)
            ShadowMediaCodec.addDecoder(mime, config)
        }
    }
}
