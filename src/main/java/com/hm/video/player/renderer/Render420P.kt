/*
 * Draws planar YUV 4:2:0 video frames, given as separate Y, U and V byte planes, onto a
 * GLSurfaceView. Each plane is uploaded as its own luminance texture, and a fragment shader
 * converts the three samples to RGB. updateYUV stores the latest planes and asks the view to
 * redraw. renderFrame, run on the GL thread, uploads those planes to texture units 0, 1 and 2 and
 * draws one quad. initShaderAttr must create the textures and find the sampler locations before
 * the first draw, and release frees them; captureVideoImage turns the same stored planes into an
 * NV21 YuvImage, compresses it to JPEG and decodes a Bitmap.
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

class Render420P(glSurfaceView: GLSurfaceView) : NorTextureRender(glSurfaceView) {

    /**
     * Latest full-size Y plane, set by updateYUV and read by renderFrame and createYuvImage; it is
     * null until the first frame and again after release.
     */
    private var yBytes: ByteArray? = null
    /**
     * U and V planes are each a quarter of the Y size, for example 320×240 = 76800 bytes each for
     * a 640×480 frame.
     */
    private var uBytes: ByteArray? = null
    private var vBytes: ByteArray? = null

    /**
     * Sampler uniform locations found by initShaderAttr; a location is -1 if the shader has no
     * active uniform of that name, and glUniform1i on -1 is silently ignored.
     */
    private var yTextureLocation = 0
    private var uTextureLocation = 0
    private var vTextureLocation = 0
    /**
     * Texture names from createTexture; renderFrame binds them on every frame and release deletes
     * them.
     */
    private var yTextureId = 0
    private var uTextureId = 0
    private var vTextureId = 0

    /**
     * The text is rebuilt on every read, so it reflects mSplitType, mSplitHalfPercent and
     * splitScreenFlag as they are at the moment of reading.
     */
    override val fragmentShaderCode: String get() {
        return getFragmentShaderCodeYUV()
    }

    private fun getFragmentShaderCodeYUV(): String {
        // The condition marks the fragments to discard. With mSplitHalfPercent 0.3, the left
        // direction drops x > 0.3 and keeps the left 30%; otherwise x < 0.7 is dropped and the
        // right 30% is kept.
        val condition: String = if (mSplitType == SplitScreenRendererHelper.LEFT_HALF_SCREEN_DIRECTION) {
            "vTexCoord.x > $mSplitHalfPercent"
        } else {
            "vTexCoord.x < ${1.0f - mSplitHalfPercent}"
        }
        //从Y、U、V三个纹理取值并转换为RGB
        val yuvToRgb = ("\n                mediump vec3 yuv;"
                + "\n                lowp vec3 rgb;"
                + "\n                yuv.x = texture2D(yTexture, vTexCoord).r;"
                + "\n                yuv.y = texture2D(uTexture, vTexCoord).r - 0.5;"
                + "\n                yuv.z = texture2D(vTexture, vTexCoord).r - 0.5;"
                + "\n                rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;"
                + "\n                gl_FragColor = vec4(rgb, 1);"
                + "\n        ")
        // GLSL mat3 is column-major, so the product gives R = Y + 1.13983V, G = Y − 0.39465U −
        // 0.58060V and B = Y + 2.03211U. For example, yuv (0.5, 0, 0.25) gives rgb ≈ (0.785,
        // 0.355, 0.5). Discarded fragments leave the cleared background visible.
        return ("\n            precision mediump float;"
                + "\n            uniform sampler2D yTexture;"
                + "\n            uniform sampler2D uTexture;"
                + "\n            uniform sampler2D vTexture;"
                + "\n            varying vec2 vTexCoord;"
                + "\n            void main() {\n                "
                + (if (splitScreenFlag) {
            "\n                lowp float x = vTexCoord.x;" +
                    "\n                if (" + condition + ") {" +
                    "\n                    discard;" +
                    "\n                } else {\n                    " + yuvToRgb +
                    "\n                }\n            "
        } else {
            // Without split screen, every fragment is converted, so the whole quad shows video.
            yuvToRgb
        })
                + "\n            }\n        ")
    }

    /**
     * This must run on the GL thread after programId is linked. The uniform names must match the
     * samplers declared in fragmentShaderCode.
     */
    override fun initShaderAttr() {
        //Y分量索引
        yTextureId = createTexture()
        yTextureLocation = GLES20.glGetUniformLocation(programId, "yTexture")

        //U分量索引
        uTextureId = createTexture()
        uTextureLocation = GLES20.glGetUniformLocation(programId, "uTexture")

        //V分量索引
        vTextureId = createTexture()
        vTextureLocation = GLES20.glGetUniformLocation(programId, "vTexture")
    }

    override fun logTag(): String {
        // For example, currCamId 3 and currIndex 1 give "420PRender_C3_I1".
        return "420PRender_C" + currCamId + "_I" + currIndex
    }

    /**
     * Needs the GL context current on the calling thread, like every GLES20 call here.
     */
    fun release() {
        GLES20.glDeleteTextures(
            3, intArrayOf(yTextureId, uTextureId, vTextureId), 0
        )
        GLES20.glDeleteProgram(programId)
        // With the planes cleared, later renderFrame calls return before touching the deleted
        // objects, and captureVideoImage returns null.
        yBytes = null
        uBytes = null
        vBytes = null
    }

    override fun renderFrame() {
        // Each field is read once into a local, so the null check and the upload use the same
        // array even if updateYUV replaces the field meanwhile.
        val copyYByte: ByteArray? = yBytes
        val copyUByte: ByteArray? = uBytes
        val copyVByte: ByteArray? = vBytes
        if (copyYByte == null) {
            return
        }
        if (copyUByte == null) {
            return
        }
        if (copyVByte == null) {
            return
        }
        // wrap shares the arrays without copying; glTexImage2D reads them directly during this
        // frame.
        val yByteCopy: ByteBuffer = ByteBuffer.wrap(copyYByte)
        val uByteCopy: ByteBuffer = ByteBuffer.wrap(copyUByte)
        val vByteCopy: ByteBuffer = ByteBuffer.wrap(copyVByte)


        // The program must be current before the glUniform calls below, because they apply to the
        // program in use.
        GLES20.glUseProgram(programId)
        //清屏
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        //启用顶点坐标
        val vertexBuffer = createFloatBuffer(vertexCoords)
        // Two floats per vertex with stride 0, so vertexCoords must hold tightly packed x,y pairs
        // for the four strip vertices drawn below.
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glVertexAttribPointer(
            positionHandle,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            vertexBuffer
        )

        // The texture coordinate pairs feed vTexCoord in the fragment shader, which samples all
        // three planes with the same coordinates.
        val textureBuffer = createFloatBuffer(useTextureCoords)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glVertexAttribPointer(
            texCoordHandle, 2, GLES20.GL_FLOAT, false, 0,
            textureBuffer
        )
        // Uploads showMatrix as one 4×4 matrix; GLES 2 requires transpose to be false.
        GLES20.glUniformMatrix4fv(transformMatrixHandle, 1, false, showMatrix, 0)


        //启用纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // The Y upload reads renderWidth×renderHeight bytes, so yBytes must be at least that long
        // for the current size.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, yTextureId)
        //配置图片
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,  //2d纹理
            0,  //细节基本 默认0
            GLES20.GL_LUMINANCE,  //gpu内部格式 亮度，灰度图
            renderWidth,  //加载的纹理宽度。最好为2的次幂
            renderHeight,  //加载的纹理高度。最好为2的次幂
            0,  //边框
            GLES20.GL_LUMINANCE,  //数据的像素格式 亮度，灰度图 要与上面一致
            GLES20.GL_UNSIGNED_BYTE,  //像素点存储的数据类型
            yByteCopy
        ) //纹理的数据
        // Value 0 ties the yTexture sampler to GL_TEXTURE0; each unit index must match the
        // glActiveTexture call before it.
        GLES20.glUniform1i(yTextureLocation, 0)

        // The chroma textures are half size in each direction, and integer division rounds odd
        // sizes down, so 641 becomes 320.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uTextureId)
        //配置图片
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,  //2d纹理
            0,  //细节基本 默认0
            GLES20.GL_LUMINANCE,  //gpu内部格式 亮度，灰度图
            renderWidth / 2,  //加载的纹理宽度。最好为2的次幂
            renderHeight / 2,  //加载的纹理高度。最好为2的次幂
            0,  //边框
            GLES20.GL_LUMINANCE,  //数据的像素格式 亮度，灰度图 要与上面一直
            GLES20.GL_UNSIGNED_BYTE,  //像素点存储的数据类型
            uByteCopy
        ) //纹理的数据
        // The uTexture sampler reads unit 1.
        GLES20.glUniform1i(uTextureLocation, 1)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vTextureId)
        //配置图片
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,  //2d纹理
            0,  //细节基本 默认0
            GLES20.GL_LUMINANCE,  //gpu内部格式 亮度，灰度图
            renderWidth / 2,  //加载的纹理宽度。最好为2的次幂
            renderHeight / 2,  //加载的纹理高度。最好为2的次幂
            0,  //边框
            GLES20.GL_LUMINANCE,  //数据的像素格式 亮度，灰度图 要与上面一直
            GLES20.GL_UNSIGNED_BYTE,  //像素点存储的数据类型
            vByteCopy
        ) //纹理的数据
        // The vTexture sampler reads unit 2.
        GLES20.glUniform1i(vTextureLocation, 2)

        //开始绘制
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        //禁止顶点和纹理
        GLES20.glDisableVertexAttribArray(positionHandle)
        // Disabling both arrays keeps them from staying enabled for later drawing on the same
        // context.
        GLES20.glDisableVertexAttribArray(texCoordHandle)
    }


    /**
     * Stores references, not copies, so any later changes the caller makes to these arrays show in
     * the next upload or capture.
     */
    fun updateYUV(yBytes: ByteArray?, uBytes: ByteArray?, vBytes: ByteArray?) {
        this.yBytes = yBytes
        this.uBytes = uBytes
        this.vBytes = vBytes
        // Only schedules a redraw; the upload happens later in renderFrame on the GL thread.
        glSurfaceView.requestRender()
    }

    //数据或尺寸缺失时返回null
    private fun createYuvImage(): YuvImage? {
        try {
            // Zero sizes are rejected here, because they would make an empty YuvImage and crop
            // rect.
            if (yBytes == null || uBytes == null || vBytes == null || renderWidth == 0 || renderHeight == 0) return null
            // Any exception from the conversion is printed and turned into a null result.
            return getYuvImage(yBytes!!, uBytes!!, vBytes!!, renderWidth, renderHeight)
        } catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    //将分离的Y、U、V数据合成为NV21图像
    private fun getYuvImage(bytes_y: ByteArray, bytes_u: ByteArray, bytes_v: ByteArray, yuv_w: Int, yuv_h: Int): YuvImage {
        // Passes false with an empty array for the interleaved input, because this class keeps U
        // and V separate. Null strides make YuvImage assume tightly packed rows.
        return YuvImage(
            YUVOperation.yuvSplitByteArrayToYUV(false, bytes_y, bytes_u, bytes_v, ByteArray(0), yuv_w, yuv_h),
            ImageFormat.NV21,
            yuv_w,
            yuv_h,
            null
        )
    }

    /**
     * Returns null when no frame or size is available; the JPEG at quality 100 is decoded back
     * into a Bitmap.
     */
    fun captureVideoImage(): Bitmap? {
        val yuvImage = createYuvImage() ?: return null
        val os = ByteArrayOutputStream()
        val rect = Rect(0, 0, renderWidth, renderHeight)
        yuvImage.compressToJpeg(rect, 100, os)
        val data = os.toByteArray()
        os.reset()
        // decodeByteArray returns null if the JPEG bytes cannot be decoded, and that null is
        // passed on to the caller.
        val bm = BitmapFactory.decodeByteArray(data, 0, data.size)
        try {
            os.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bm
    }

}
