/*
 * Draws frames that a producer queues into a SurfaceTexture onto a GLSurfaceView, sampling them
 * through an external OES texture on one full-screen quad shaped by a zoom, rotation and pan
 * matrix. init must run on the GL thread first; each queued frame then calls requestRender, and
 * renderFrame latches the frame, draws it and, if a screenshot is pending, reads the viewport back
 * into a Bitmap. setZoom sets the pan limits that setTranX, setTranY and addTranslate clamp to,
 * and showMatrix rebuilds the transform from these fields on every draw.
 */
package com.hm.video.player.renderer

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import z1.b_2 as St

class RenderOES constructor(val glSurfaceView: GLSurfaceView) {
    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0

    private var yuvWidth: Int = 0
    private var yuvHeight: Int = 0

    /**
     * Stays -1 until init creates the texture.
     */
    private var oesTextureId = -1
    var surfaceTexture: SurfaceTexture? = null

    private var programId: Int = 0

    private var positionHandle: Int = 0
    private var texCoordHandle: Int = 0
    private var transformMatrixHandle: Int = 0
    private var textureHandle: Int = 0

    // 视口坐标
    private var viewPortX = 0
    private var viewPortY = 0
    private var viewPortWidth = 0
    private var viewPortHeight = 0

    // 标记是否需要截图
    @Volatile
    private var isTakeScreenshot = false

    /**
     * 角度
     */
    var currAngle = 0

    /**
     * X和Y方向的偏移量
     */
    var currTranX = 0f
    var currTranY = 0f

    /**
     * Kept after use; each requestScreenshot replaces it, and it is invoked on the GL thread from
     * renderFrame.
     */
    private var screenshotCallback: ((Bitmap) -> Unit)? = null

    // 顶点着色器代码
    private val vertexShaderCode =
        """
        attribute vec4 aPosition;
        attribute vec2 aTexCoord;
        varying vec2 vTexCoord;
        uniform mat4 uTransformMatrix;
        void main() {
            gl_Position = uTransformMatrix * aPosition;
            vTexCoord = aTexCoord;
        }
    """

    // 片段着色器代码，使用外部纹理
    private val fragmentShaderCode =
        """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTexCoord;
        uniform samplerExternalOES uTexture;
        void main() {
            gl_FragColor = texture2D(uTexture, vTexCoord);
        }
    """

    // 顶点和纹理坐标
    private val vertexCoords =
        floatArrayOf(
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, 1.0f,
            1.0f, -1.0f,
        )

    /**
     * Pairs with vertexCoords in the same order (top-left, bottom-left, top-right, bottom-right),
     * so the triangle strip covers the quad with t = 1 at the top edge.
     */
    private val textureCoords =
        floatArrayOf(
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
        )

    fun init() {
        // The texture name must exist before the SurfaceTexture is built, because the
        // SurfaceTexture writes its frames into that texture.
        oesTextureId = createOESTexture()
        surfaceTexture =
            SurfaceTexture(oesTextureId).apply {
                // This only schedules a draw; the frame is not consumed until updateTexImage runs
                // in renderFrame.
                setOnFrameAvailableListener {
                    glSurfaceView.requestRender()
                }
            }

        // 编译和链接着色器
        programId = createProgram(vertexShaderCode, fragmentShaderCode)
        // These names must match the shader sources exactly, otherwise the lookup returns -1.
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition")
        texCoordHandle = GLES20.glGetAttribLocation(programId, "aTexCoord")
        transformMatrixHandle = GLES20.glGetUniformLocation(programId, "uTransformMatrix")
        textureHandle = GLES20.glGetUniformLocation(programId, "uTexture")
    }

    fun onSurfaceChanged(
        surfaceWidth: Int,
        surfaceHeight: Int,
    ) {
        mSurfaceWidth = surfaceWidth
        mSurfaceHeight = surfaceHeight

        // The producer's buffers get the surface size here, not the yuvWidth and yuvHeight size.
        surfaceTexture?.setDefaultBufferSize(surfaceWidth, surfaceHeight)
    }

    fun release() {
        // GL calls, so this must run on the GL thread with the context current.
        GLES20.glDeleteTextures(1, intArrayOf(oesTextureId), 0)
        GLES20.glDeleteProgram(programId)
        try {
            if (surfaceTexture != null) {
                surfaceTexture?.release()
                // Once this is null, renderFrame skips updateTexImage and redraws the last texture
                // contents.
                surfaceTexture = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun renderFrame() {
        // 取得最新的帧

        surfaceTexture?.updateTexImage()

        // 清除颜色和深度缓冲区
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        // 使用着色器程序
        GLES20.glUseProgram(programId)

        // 绘制场景
        drawFrame()

        // The capture runs after drawFrame, so it reads the frame just drawn. The flag is cleared
        // before the capture, so a request arriving during the capture is served on the next
        // frame.
        if (isTakeScreenshot) {
            isTakeScreenshot = false
            val bmp = captureScreenshot()
            screenshotCallback?.invoke(bmp)
        }
    }

    /**
     * Can be called from any thread. The callback is stored before the volatile flag is set, so
     * the GL thread sees it when it sees the flag.
     */
    fun requestScreenshot(callback: (Bitmap) -> Unit) {
        screenshotCallback = callback
        isTakeScreenshot = true
    }

    private fun drawFrame() {
        // 设置顶点数据
        val vertexBuffer = createFloatBuffer(vertexCoords)
        GLES20.glEnableVertexAttribArray(positionHandle)
        // Client-side arrays with two floats per vertex; the buffers are rebuilt on each draw.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)

        // 设置纹理坐标
        val textureBuffer = createFloatBuffer(textureCoords)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)

        // 传递变换矩阵
        GLES20.glUniformMatrix4fv(transformMatrixHandle, 1, false, showMatrix, 0)

        // 设置纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // samplerExternalOES only samples a texture bound to the external target.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId)
        // Unit 0 matches GL_TEXTURE0 selected above.
        GLES20.glUniform1i(textureHandle, 0)

        // 绘制图形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
    }

    /**
     * Rebuilt on each draw, so angle, zoom and pan changes show on the next frame.
     * multiplyMM(matrix, rotate) post-multiplies, so vertices are rotated before the earlier scale
     * is applied.
     */
    private val showMatrix: FloatArray
        get() {
            val matrix = St.getOriginalMatrix()

            // 先做翻转处理
            St.flip(matrix, false, true)

            // 缩放比例
            android.opengl.Matrix.scaleM(matrix, 0, mtxZoom, mtxZoom, 1f)

            // 旋转处理
            if (currAngle != 0) {
                val rotate = FloatArray(16)
                android.opengl.Matrix.setRotateM(rotate, 0, currAngle.toFloat(), 0f, 0f, 1f)
                val result = FloatArray(16)
                android.opengl.Matrix.multiplyMM(result, 0, matrix, 0, rotate, 0)
                System.arraycopy(result, 0, matrix, 0, 16)
            }

            // Writes the translation column directly and replaces any translation that was there.
            // Example: zoom 2 with currTranX 0.5 spans x from -1.5 to 2.5 in NDC.
            matrix[12] = currTranX
            matrix[13] = currTranY

            return matrix
        }

    /**
     * 截图
     */
    private fun captureScreenshot(): Bitmap {
        // 读取 OpenGL 渲染缓冲区到 Bitmap
        val size = mSurfaceWidth * mSurfaceHeight * 4
        val buffer = ByteBuffer.allocateDirect(size)
        buffer.order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(viewPortX, viewPortY, viewPortWidth, viewPortHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        val bmp = Bitmap.createBitmap(viewPortWidth, viewPortHeight, Bitmap.Config.ARGB_8888)
        buffer.rewind()
        bmp.copyPixelsFromBuffer(buffer)
        // Scales the viewport size up or down to the yuv size. Example: a 540x960 viewport with a
        // 1080x1920 yuv size gives a scale of (2, -2) and a 1080x1920 result. preRotate applies
        // the rotation before the scale.
        val matrix =
            Matrix().apply {
                postScale(
                    1.0f * yuvWidth / viewPortWidth * 1.0f,
                    1.0f * yuvHeight / viewPortHeight * -1.0f,
                )
                if (currAngle != 0) {
                    preRotate(currAngle.toFloat())
                }
            }
        val target = Bitmap.createBitmap(bmp, 0, 0, viewPortWidth, viewPortHeight, matrix, false)
        // The intermediate bitmap is no longer needed once the transformed copy exists.
        bmp.recycle()
        return target
    }

    // 视口
    fun setViewPortArea(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
    ) {
        viewPortX = x
        viewPortY = y
        viewPortWidth = width
        viewPortHeight = height
    }

    // 使用变量存储此次缩放的大小
    var mtxZoom = 1f
    /**
     * The pan limit is zoom - 1. At zoom 1 the limit is 0, so panning is locked. At zoom 3 the
     * quad spans ±3, and a shift of 2 still puts an edge only at ±1, which keeps the view covered
     * if there is no rotation.
     */
    fun setZoom(zoom: Float) {
        mtxZoom = zoom

        // 更新最大偏移量
        maxTran = zoom - 1f
        minTran = -(zoom - 1f)
    }

    fun resetTranMiddle() {
        currTranX = 0f
        currTranY = 0f
    }

    // 设置角度
    fun setAngle(angle: Int) {
        currAngle = angle
    }

    // 偏移处理
    fun setTranslate(
        x: Float,
        y: Float,
    ) {
        setTranX(x)
        setTranY(y)
    }

    fun setTranX(x: Float) {
        var tranX = x
        // Clamps to the range that setZoom set.
        if (tranX < minTran) {
            tranX = minTran
        } else if (tranX > maxTran) {
            tranX = maxTran
        }

        currTranX = tranX
    }

    fun setTranY(y: Float) {
        var tranY = y
        if (tranY < minTran) {
            tranY = minTran
        } else if (tranY > maxTran) {
            tranY = maxTran
        }
        currTranY = tranY
    }

    fun addTranslate(
        x: Float,
        y: Float,
    ) {
        // x is added but y is subtracted, so a positive y moves the image toward negative GL y.
        currTranX += x
        currTranY -= y

        // 判断X方向的范围
        if (currTranX < minTran) {
            currTranX = minTran
        } else if (currTranX > maxTran) {
            currTranX = maxTran
        }

        if (currTranY < minTran) {
            currTranY = minTran
        } else if (currTranY > maxTran) {
            currTranY = maxTran
        }
    }

    /**
     * Both start at 0, so every translation clamps to 0 until setZoom runs.
     */
    var maxTran = 1f - 1f
    var minTran = -(1f - 1f)

    fun updateWH(
        yuvWidth: Int,
        yuvHeight: Int,
    ) {
        // Used only to scale the screenshot.
        this.yuvWidth = yuvWidth
        this.yuvHeight = yuvHeight
    }

    // 标记
    private var currCamId = -1
    private var currIndex = -1
    fun setTag(
        camId: Int,
        index: Int,
    ) {
        // Used only by getLogTag.
        currCamId = camId
        currIndex = index
    }

    private fun getLogTag(): String {
        return "HardRenderer_C$currCamId" + "_I$currIndex"
    }
}
