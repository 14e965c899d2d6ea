package com.evlevio.smarthome.viewer.bean

import java.nio.ByteBuffer

/**
 * 渲染数据
 */
data class YUVRenderData(
    //渲染的宽高
    val renderWidth: Int,
    val renderHeight: Int,
    val yBuffer: ByteBuffer,
    val uBuffer: ByteBuffer,
    val vBuffer: ByteBuffer,
    val uvBuffer: ByteBuffer
)
