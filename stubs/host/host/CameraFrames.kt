// Stand-in (stubs/host): the video frames a camera stand-in sends, and their plain pictures. No camera encodes video
// here, so a frame is an H.265 access unit in Annex-B form (start code, NAL header: IDR for a key frame, else a
// trailing picture) whose payload is a plain picture's description: its size, its colour (Y, U, V) and its number.
// The stand-in decoder (PhoneMedia) turns it back into that picture, planar YUV 4:2:0: the colour, with a
// lighter band that moves down with the frame number. Files (a recording, a downloaded record) hold the frames in
// turn, each as its length, its time stamp and its bytes.
package host

import java.io.DataOutputStream
import java.nio.ByteBuffer

object CameraFrames {
    const val WIDTH = 640
    const val HEIGHT = 360
    const val RATE = 15
    const val MAX_FRAME = 64
    const val MAX_PICTURE = WIDTH * HEIGHT * 3 / 2

    class Frame(val bytes: ByteArray, val timeStamp: Int, val number: Int, val key: Boolean)

    /** Frame [number] of a camera's picture (its colour taken from its id), every RATE-th one a key frame. */
    fun frame(deviceId: String, number: Int, timeStamp: Int): Frame {
        val key = number % RATE == 0
        val hash = deviceId.hashCode()
        val payload = byteArrayOf(0, 0, 0, 1, if (key) 0x26 else 0x02, 0x01,
            (WIDTH shr 8).toByte(), WIDTH.toByte(), (HEIGHT shr 8).toByte(), HEIGHT.toByte(),
            (96 + (hash and 0x3f)).toByte(), (hash shr 8).toByte(), (hash shr 16).toByte(), number.toByte())
        return Frame(payload, timeStamp, number, key)
    }

    /** Paints the picture a frame describes into [out]; a frame it can't read leaves [out] empty. */
    fun picture(frame: ByteBuffer, out: ByteBuffer) {
        if (frame.remaining() < 14 || frame.getInt(frame.position()) != 1) return
        val at = frame.position() + 6
        val width = frame.getShort(at).toInt() and 0xffff
        val height = frame.getShort(at + 2).toInt() and 0xffff
        if (width * height * 3 / 2 > out.remaining()) return
        val luma = frame.get(at + 4)
        val band = (frame.get(at + 7).toInt() and 0xff) * 4 % height
        val row = ByteArray(width) { luma }
        val bright = ByteArray(width) { (luma + 64).toByte() }
        for (y in 0 until height) out.put(if (y - band in 0 until height / 8) bright else row)
        out.put(ByteArray(width * height / 4) { frame.get(at + 5) })
        out.put(ByteArray(width * height / 4) { frame.get(at + 6) })
    }

    fun write(out: DataOutputStream, frame: Frame) {
        out.writeInt(frame.bytes.size); out.writeInt(frame.timeStamp); out.write(frame.bytes)
    }

}
