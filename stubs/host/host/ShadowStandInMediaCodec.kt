// Stand-in (stubs/host): Robolectric's MediaCodec shadow, plus the output Image that it lacks: the decoded picture
// (planar YUV 4:2:0 at the output format's size, see PhoneMedia) in the output buffer, as three planes.
package host

import android.graphics.ImageFormat
import android.media.Image
import android.media.MediaCodec
import android.media.MediaFormat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import java.nio.ByteBuffer

@Implements(MediaCodec::class)
class ShadowStandInMediaCodec : ShadowMediaCodec() {
    @Implementation
    protected fun getImage(input: Boolean, index: Int): Image? {
        val data = getBuffer(input, index) ?: return null
        val format = getOutputFormat() ?: return null
        return Picture(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT), data)
    }

    private class Picture(private val w: Int, private val h: Int, data: ByteBuffer) : Image() {
        private val planes = arrayOf(plane(data, 0, w * h, w), plane(data, w * h, w * h / 4, w / 2),
            plane(data, w * h * 5 / 4, w * h / 4, w / 2))
        init { mIsImageValid = true }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        /**
         * Always 0 here; the platform's codec images carry the buffer's presentation time in
         * nanoseconds.
         */
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        /**
         * Answers even after close, unlike platform codec images, which then throw
         * IllegalStateException.
         */
        override fun getPlanes() = planes
        override fun close() { mIsImageValid = false }
    }

    private companion object {
        fun plane(data: ByteBuffer, at: Int, size: Int, stride: Int): Image.Plane = object : Image.Plane() {
            private val bytes = data.duplicate().apply { limit(minOf(at + size, capacity())); position(minOf(at, limit())) }.slice()
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = bytes
        }
    }
}
