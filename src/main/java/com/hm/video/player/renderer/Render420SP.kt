/*
 * Draws semi-planar YUV 4:2:0 frames, made of a full Y plane plus one plane of interleaved chroma
 * byte pairs, onto a GLSurfaceView. updateYUV stores the two planes and requests a redraw.
 * renderFrame uploads Y as a luminance texture on unit 0 and the chroma plane as a half-size
 * luminance-alpha texture on unit 1, and the shader reads one chroma value from each channel
 * before converting to RGB. initShaderAttr must set up both textures before the first draw, and
 * release frees them; captureVideoImage builds an NV21 YuvImage from the stored planes and decodes
 * it as a JPEG Bitmap.
 */
package com.hm.video.player.renderer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.opengl.GLES20
import android.opengl.GLSurfaceView

import com.evlevio.smarthome.viewer.util.gl.SplitScreenRendererHelper
import com.evlevio.smarthome.viewer.util.gl.YUVOperation

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class Render420SP(glSurfaceView: GLSurfaceView) : NorTextureRender(glSurfaceView) {

    /**
     * Latest full-size Y plane, null until updateYUV is called and again after release.
     */
    private var yBytes: ByteArray? = null
    private var yTextureLocation = 0;
    private var yTextureId = 0;
    /**
     * The interleaved chroma plane holds (renderWidth/2)×(renderHeight/2) byte pairs, so a 640×480
     * frame needs 2×320×240 = 153600 bytes.
     */
    private var uvBytes: ByteArray? = null
    private var uvTextureLocation = 0;
    private var uvTextureId = 0;

    /**
     * Rebuilt on every read from the current split settings.
     */
    override val fragmentShaderCode: String get() {
        return getFragmentShaderCodeYUV()
    }

    private fun getFragmentShaderCodeYUV(): String {
        // Same discard rule as the planar renderer, for example keeping the left 30% when
        // mSplitHalfPercent is 0.3.
        val condition: String = if (mSplitType == SplitScreenRendererHelper.LEFT_HALF_SCREEN_DIRECTION) {
            "vTexCoord.x > $mSplitHalfPercent"
        } else {
            "vTexCoord.x < ${1.0f - mSplitHalfPercent}"
        }
        //UV交错存放，U取r分量，V取a分量，再转换为RGB
        val yuvToRgb = ("\n                mediump vec3 yuv;"
                + "\n                lowp vec3 rgb;"
                + "\n                yuv.x = texture2D(yTexture, vTexCoord).r;"
                + "\n                yuv.y = texture2D(uvTexture, vTexCoord).r - 0.5;"
                + "\n                yuv.z = texture2D(uvTexture, vTexCoord).a - 0.5;"
                + "\n                rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;"
                + "\n                gl_FragColor = vec4(rgb, 1);"
                + "\n        ")
        // A luminance-alpha texel returns its first byte in r, g and b and its second byte in a,
        // so .r gives the first byte of each pair and .a the second.
        return ("\n            precision mediump float;"
                + "\n            uniform sampler2D yTexture;"
                + "\n            uniform sampler2D uvTexture;"
                + "\n            varying vec2 vTexCoord;"
                + "\n            void main() {\n                "
                + (if (splitScreenFlag) {
            "\n                lowp float x = vTexCoord.x;" +
                    "\n                if (" + condition + ") {" +
                    "\n                    discard;" +
                    "\n                } else {\n                    " + yuvToRgb +
                    "\n                }\n            "
        } else {
            // Without split screen, every fragment is converted.
            yuvToRgb
        })
                + "\n            }\n        ")
    }

    /**
     * Runs on the GL thread after linking; the two names must match the samplers in
     * fragmentShaderCode.
     */
    override fun initShaderAttr() {
        //Y分量索引
        yTextureId = createTexture()
        yTextureLocation = GLES20.glGetUniformLocation(programId, "yTexture")

        //UV分量索引
        uvTextureId = createTexture()
        uvTextureLocation = GLES20.glGetUniformLocation(programId, "uvTexture")
    }

    override fun logTag(): String {
        // For example, currCamId 2 and currIndex 0 give "420SPRender_C2_I0".
        return "420SPRender_C" + currCamId + "_I" + currIndex
    }

    /**
     * Clearing both planes afterwards makes renderFrame return early and captureVideoImage return
     * null.
     */
    fun release() {
        GLES20.glDeleteTextures(
            2, intArrayOf(yTextureId, uvTextureId), 0
        )
        GLES20.glDeleteProgram(programId)
        yBytes = null
        uvBytes = null
    }

    override fun renderFrame() {
        // Both fields are read once, so the checks and the upload see the same arrays.
        val copyYByte: ByteArray? = yBytes
        val copyUVByte: ByteArray? = uvBytes
        if (copyYByte == null) {
            return
        }
        if (copyUVByte == null) {
            return
        }
        // The buffers share the arrays without copying.
        val yByteCopy: ByteBuffer = ByteBuffer.wrap(copyYByte)
        val uvByteCopy: ByteBuffer = ByteBuffer.wrap(copyUVByte)


        // Must come before the glUniform calls, which apply to the current program.
        GLES20.glUseProgram(programId)
        //清屏
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        //启用顶点坐标
        val vertexBuffer = createFloatBuffer(vertexCoords)
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glVertexAttribPointer(
            positionHandle,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            vertexBuffer
        )

        // Two floats per vertex, stride 0, for the four strip vertices.
        val textureBuffer = createFloatBuffer(textureCoords)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glVertexAttribPointer(
            texCoordHandle, 2, GLES20.GL_FLOAT, false, 0,
            textureBuffer
        )
        GLES20.glUniformMatrix4fv(transformMatrixHandle, 1, false, showMatrix, 0)


        //启用纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // Reads renderWidth×renderHeight bytes, so yBytes must be at least that long.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, yTextureId)
        //配置图片
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,  //2d纹理
            0,  //细节基本 默认0
            GLES20.GL_LUMINANCE,  //gpu内部格式 亮度，灰度图
            renderWidth,  //加载的纹理宽度。最好为2的次幂
            renderHeight,  //加载的纹理高度。最好为2的次幂
            0,  //边框
            GLES20.GL_LUMINANCE,  //数据的像素格式 亮度，灰度图 要与上面一直
            GLES20.GL_UNSIGNED_BYTE,  //像素点存储的数据类型
            yByteCopy
        ) //纹理的数据
        GLES20.glUniform1i(yTextureLocation, 0)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        // GL_LUMINANCE_ALPHA takes two bytes per texel, so a 320×240 texture reads the full
        // 153600-byte chroma plane in one upload.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uvTextureId)
        //配置图片
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,  //2d纹理
            0,  //细节基本 默认0
            GLES20.GL_LUMINANCE_ALPHA,  //gpu内部格式 亮度+透明度，分别存放U和V
            renderWidth / 2,  //加载的纹理宽度。最好为2的次幂
            renderHeight / 2,  //加载的纹理高度。最好为2的次幂
            0,  //边框
            GLES20.GL_LUMINANCE_ALPHA,  //数据的像素格式 要与上面一致
            GLES20.GL_UNSIGNED_BYTE,  //像素点存储的数据类型
            uvByteCopy
        ) //纹理的数据
        // Ties uvTexture to unit 1, matching GL_TEXTURE1 above.
        GLES20.glUniform1i(uvTextureLocation, 1)

        //开始绘制
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        //禁止顶点和纹理
        GLES20.glDisableVertexAttribArray(positionHandle)
        // Leaves no vertex arrays enabled after the draw.
        GLES20.glDisableVertexAttribArray(texCoordHandle)
    }

    /**
     * Keeps references to the caller's arrays and only schedules a redraw.
     */
    fun updateYUV(yBytes: ByteArray?, uvBytes: ByteArray?) {
        this.yBytes = yBytes
        this.uvBytes = uvBytes
        glSurfaceView.requestRender()
    }

    //数据或尺寸缺失时返回null
    private fun createYuvImage(): YuvImage? {
        try {
            // Missing planes or a zero size give null, with no image built.
            if (yBytes == null || uvBytes == null || renderWidth == 0 || renderHeight == 0) return null
            return getYuvImage(yBytes!!, uvBytes!!, renderWidth, renderHeight)
        } catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    //将Y数据与交错的UV数据合成为NV21图像
    private fun getYuvImage(bytes_y: ByteArray, bytes_uv: ByteArray, yuv_w: Int, yuv_h: Int): YuvImage {
        // Passes true with empty arrays for separate U and V, and the interleaved plane as the
        // fifth array.
        return YuvImage(
            YUVOperation.yuvSplitByteArrayToYUV(true, bytes_y, ByteArray(0), ByteArray(0) , bytes_uv, yuv_w, yuv_h),
            ImageFormat.NV21,
            yuv_w,
            yuv_h,
            null
        )
    }


    /**
     * Returns null without a frame; otherwise the JPEG at quality 100 is decoded, and the result
     * may be null if decoding fails.
     */
    fun captureVideoImage(): Bitmap? {
        val yuvImage = createYuvImage() ?: return null
        val os = ByteArrayOutputStream()
        val rect = Rect(0, 0, renderWidth, renderHeight)
        yuvImage.compressToJpeg(rect, 100, os)
        val data = os.toByteArray()
        os.reset()
        val bm = BitmapFactory.decodeByteArray(data, 0, data.size)
        try {
            os.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bm
    }
}
