package com.evlevio.smarthome.viewer.util.gl

import java.nio.ByteBuffer

/**
 * Chroma planes here are planar 4:2:0, each (width/2) x (height/2) bytes, with a row stride of
 * width/2.
 */
object YUVOperation {
    /**
     * 裁剪YUV数据，保留 (100 - cropPercent)% 的宽度
     *
     * @param yData         原始 Y 数据
     * @param uData         原始 U 数据
     * @param vData         原始 V 数据
     * @param width         原始数据的宽度
     * @param height        原始数据的高度
     * @param cropPercent   需要裁剪的百分比 1 - 99
     * @param cropFromRight 为 true 时保留右侧部分，为 false 时保留左侧部分
     * @return 裁剪后的 Y、U、V 数据
     */
    fun cropYUV420(
        yData: ByteArray?,
        uData: ByteArray?,
        vData: ByteArray?,
        width: Int,
        height: Int,
        cropPercent: Int,  //裁剪百分比 1 - 99
        cropFromRight: Boolean
    ): Array<ByteArray> {
        // Outside 1 to 99 the kept width would be zero or the whole frame.
        if (cropPercent < 1 || cropPercent > 99) {
            throw IllegalArgumentException("cropPercent 值 必须在 1 - 99 之间")
        }

        // The kept width is made even so the chroma width is exactly half. For example, width 1920
        // with cropPercent 60 keeps 768 luma and 384 chroma columns, and width 999 with 50 gives
        // 499, which becomes 498.
        var y_width = width * (100 - cropPercent) / 100
        if (y_width % 2 != 0) --y_width

        val crop_y_width = y_width
        val crop_uv_width = y_width / 2
        val crop_uv_height = height / 2

        // A right crop ends at the right edge: 1920 - 768 = 1152 for luma and 960 - 384 = 576 for
        // chroma.
        val croppedOffset = if (cropFromRight) width - crop_y_width else 0
        val uvCroppedOffset = if (cropFromRight) width / 2 - crop_uv_width else 0

        //裁剪后的YUV数组
        val crop_y_bytes = ByteArray(crop_y_width * height)
        val crop_u_bytes = ByteArray(crop_uv_width * crop_uv_height)
        val crop_v_bytes = ByteArray(crop_uv_width * crop_uv_height)

        // A null input makes System.arraycopy throw NullPointerException. yData needs at least
        // width * height bytes.
        for (i in 0 until height) {
            System.arraycopy(yData, i * width + croppedOffset, crop_y_bytes, i * crop_y_width, crop_y_width)
        }

        // With an odd height, the last luma row has no matching chroma row.
        for (i in 0 until crop_uv_height) {
            System.arraycopy(
                uData, width / 2 * i + uvCroppedOffset, crop_u_bytes, i * crop_uv_width, crop_uv_width
            )
            System.arraycopy(
                vData, width / 2 * i + uvCroppedOffset, crop_v_bytes, i * crop_uv_width, crop_uv_width
            )
        }
        return arrayOf(crop_y_bytes, crop_u_bytes, crop_v_bytes)
    }


    fun cropYUV420(
        yBuffer: ByteBuffer,
        uBuffer: ByteBuffer,
        vBuffer: ByteBuffer,
        width: Int,
        height: Int,
        cropFromRight: Boolean,
        cropRatio: Float
    ): Array<ByteBuffer> {
        // Rows are read through duplicates, so the caller's buffer positions stay where they were.
        val yBuffer = yBuffer.duplicate()
        val uBuffer = uBuffer.duplicate()
        val vBuffer = vBuffer.duplicate()
        // cropRatio is the fraction kept, not cut. For example, 1920 * 0.4 gives 768, and odd
        // results drop to even.
        var crop_y_w = (width * cropRatio).toInt()
        if (crop_y_w % 2 != 0) --crop_y_w

        val y_size = crop_y_w * height
        // This is a quarter of the luma size: 768 * 720 / 4 = 138240, which is 384 x 360.
        val uv_size = y_size / 4

        val croppedYBuffer = ByteBuffer.allocate(y_size)
        val croppedUBuffer = ByteBuffer.allocate(uv_size)
        val croppedVBuffer = ByteBuffer.allocate(uv_size)

        var y_position: Int
        for (i in 0 until height) {
            y_position = if (cropFromRight) {
                i * width + (width - crop_y_w)
            } else
                i * width
            val yData = ByteArray(crop_y_w)
            // get throws BufferUnderflowException if fewer than crop_y_w bytes remain.
            yBuffer.position(y_position)
            yBuffer.get(yData)
            croppedYBuffer.put(yData)
        }

        var uv_position: Int
        for (i in 0 until height / 2) {
            uv_position = if (cropFromRight) {
                i * (width / 2) + (width / 2 - crop_y_w / 2)
            } else
                i * (width / 2)
            val halfCroppedWidth = crop_y_w / 2
            val uData = ByteArray(halfCroppedWidth)
            val vData = ByteArray(halfCroppedWidth)
            uBuffer.position(uv_position)
            uBuffer.get(uData)
            croppedUBuffer.put(uData)

            vBuffer.position(uv_position)
            vBuffer.get(vData)
            croppedVBuffer.put(vData)
        }
        // The cropped buffers are handed back rewound, ready to be read from the start.
        return arrayOf(croppedYBuffer, croppedUBuffer, croppedVBuffer).apply { forEach { it.rewind() } }
    }


    /**
     * 裁剪YUV数据
     * 保留原数据宽度的百分之40
     * cropFromRight 为 true 时从宽度的百分之60处开始截取
     *
     * @param yData         原始 Y 数据
     * @param uData         原始 U 数据
     * @param vData         原始 V 数据
     * @param width         原始数据的宽度
     * @param height        原始数据的高度
     * @param cropFromRight 是否截取右侧部分
     * @return 裁剪后的 Y、U、V 数据
     */
    fun cropYUV420P(
        yData: ByteArray?,
        uData: ByteArray?,
        vData: ByteArray?,
        width: Int,
        height: Int,
        cropFromRight: Boolean
    ): Array<ByteArray> {
        // Keeps a fixed 40% of the width, which is not forced even. A right crop starts at 60% so
        // it ends at the edge: 1152 + 768 = 1920 luma and 576 + 384 = 960 chroma.
        val crop_y_width = width * 40 / 100
        val crop_uv_width = crop_y_width / 2
        val crop_uv_height = height / 2

        val croppedYOffset = if (cropFromRight) width * 60 / 100 else 0
        val croppedUVOffset = if (cropFromRight) width / 2 * 60 / 100 else 0

        //裁剪后的YUV数组
        val crop_y_bytes = ByteArray(crop_y_width * height)
        val crop_u_bytes = ByteArray(crop_uv_width * crop_uv_height)
        val crop_v_bytes = ByteArray(crop_uv_width * crop_uv_height)

        for (i in 0 until height) {
            System.arraycopy(yData, i * width + croppedYOffset, crop_y_bytes, i * crop_y_width, crop_y_width)
        }

        for (i in 0 until crop_uv_height) {
            System.arraycopy(
                uData,
                width / 2 * i + croppedUVOffset,
                crop_u_bytes,
                i * crop_uv_width,
                crop_uv_width
            )
            System.arraycopy(
                vData,
                width / 2 * i + croppedUVOffset,
                crop_v_bytes,
                i * crop_uv_width,
                crop_uv_width
            )
        }
        return arrayOf(crop_y_bytes, crop_u_bytes, crop_v_bytes)
    }


    /**
     * 将分离的 YUV 数据合并为 Y 平面加 VU 交错排列的数据
     * @param is420SP  为 true 时使用 bytes_uv，否则使用 bytes_u 与 bytes_v
     * @param bytes_y  Y 数据
     * @param bytes_u  U 数据
     * @param bytes_v  V 数据
     * @param bytes_uv UV 交错数据
     * @param yuv_w    宽度
     * @param yuv_h    高度
     * @return 合并后的数据
     */
    fun yuvSplitByteArrayToYUV(
        is420SP: Boolean,
        bytes_y: ByteArray,
        bytes_u: ByteArray,
        bytes_v: ByteArray,
        bytes_uv: ByteArray,
        yuv_w: Int,
        yuv_h: Int
    ): ByteArray {
        // The output is 1.5 bytes per pixel: 1280x720 gives 921600 + 460800 = 1382400.
        val y_size: Int = yuv_w * yuv_h
        val uv_size: Int = y_size / 2

        val yuv = ByteArray(y_size + uv_size)

        System.arraycopy(bytes_y, 0, yuv, 0, y_size)
        var j = y_size
        // Each U,V pair is written V first. A bytes_uv longer than uv_size overflows yuv, and an
        // odd length drops its last byte.
        if (is420SP) {
            var i = 1
            while (i < bytes_uv.size) {
                yuv[j++] = bytes_uv[i]//v
                yuv[j++] = bytes_uv[i - 1]//u
                i += 2
            }
        } else {
            // Reads (w/2) * (h/2) bytes from each plane. With an odd w or h, the trailing output
            // bytes stay zero. The unused arrays must still be passed, but may be empty.
            var offset = 0
            for (i in 0 until yuv_h / 2) {
                for (k in 0 until yuv_w / 2) {
                    yuv[j++] = (bytes_v[offset])
                    yuv[j++] = (bytes_u[offset])
                    offset++
                }
            }
        }
        return yuv
    }
}
