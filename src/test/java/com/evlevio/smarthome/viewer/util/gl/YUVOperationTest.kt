package com.evlevio.smarthome.viewer.util.gl

import org.junit.Assert.assertEquals
import org.junit.Test

class YUVOperationTest {
    /** Half of a 4x2 frame, kept from the right, comes back as the right half of each plane. */
    @Test
    fun theRightHalfOfAFrameIsHandedBack() {
        val y = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7)
        val planes = YUVOperation.cropYUV420(y, byteArrayOf(10, 11), byteArrayOf(20, 21), 4, 2, 50, true)
        assertEquals(listOf(listOf<Byte>(2, 3, 6, 7), listOf<Byte>(11), listOf<Byte>(21)), planes.map { it.toList() })
    }
}
