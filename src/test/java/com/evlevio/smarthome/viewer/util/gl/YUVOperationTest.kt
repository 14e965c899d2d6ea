package com.evlevio.smarthome.viewer.util.gl

import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer

class YUVOperationTest {
    /** Half of a 4x2 frame, kept from the right, comes back as the right half of each plane. */
    @Test
    fun theRightHalfOfAFrameIsHandedBack() {
        val y = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7)
        val planes = YUVOperation.cropYUV420(y, byteArrayOf(10, 11), byteArrayOf(20, 21), 4, 2, 50, true)
        assertEquals(listOf(listOf<Byte>(2, 3, 6, 7), listOf<Byte>(11), listOf<Byte>(21)), planes.map { it.toList() })
    }

    /** Cropping a frame's buffers leaves them where the caller had them, ready to be read again. */
    @Test
    fun theFramesBuffersKeepTheirPositions() {
        val planes = listOf(ByteBuffer.wrap(byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7)), ByteBuffer.wrap(byteArrayOf(10, 11)), ByteBuffer.wrap(byteArrayOf(20, 21)))
        YUVOperation.cropYUV420(planes[0], planes[1], planes[2], 4, 2, true, 0.5f)
        assertEquals(listOf(0, 0, 0), planes.map { it.position() })
    }
}
