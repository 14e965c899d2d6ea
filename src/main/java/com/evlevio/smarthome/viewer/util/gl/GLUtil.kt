/*
 * Provides the GLES20 helpers used to build shader programs and upload YUV planes, along with
 * shared quad vertex buffers. loadProgram builds both shaders through loadShader, links them, and
 * returns the program name; if any step fails, it logs through ZJLog and returns 0.
 * setGLYUVTexture binds a texture to a unit, uploads one plane as a single-channel luminance
 * image, sets filtering and wrapping through setGLTexParam, and points a sampler uniform at that
 * unit. Every call needs a current GL context on the calling thread.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20
import com.evlevio.smarthome.viewer.api.ZJLog
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object GLUtil {
    private const val TAG = "GLUtil"

    /**
     * Returns the shader name, or 0 on failure. When compilation fails, the info log is written
     * out and the shader is deleted, so no shader object is left behind.
     */
    private fun loadShader(type: Int, shaderSrc: String): Int {
        var shader = 0
        val compileStatus = IntArray(1)

        shader = GLES20.glCreateShader(type)
        if (shader == 0) {
            return 0
        }

        GLES20.glShaderSource(shader, shaderSrc)
        GLES20.glCompileShader(shader)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] == 0) {
            ZJLog.writeLogToFile(
                TAG,
                "Could not compile shader " + type + ":"
            )
            ZJLog.writeLogToFile(
                TAG,
                GLES20.glGetShaderInfoLog(shader)
            )
            GLES20.glDeleteShader(shader)
            shader = 0
        }

        return shader

    }

    /**
     * If the vertex shader fails, the method returns before the fragment shader is built. If the
     * fragment shader fails, the vertex shader that was already compiled is deleted first.
     */
    fun loadProgram(vertShaderSrc: String, fragShaderSrc: String): Int {
        val vertexShader: Int
        val fragmentShader: Int
        val programObject: Int
        val linkStatus = IntArray(1)

        vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertShaderSrc)
        if (vertexShader == 0) {
            return 0
        }

        fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragShaderSrc)
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader)
            return 0
        }

        programObject = GLES20.glCreateProgram()

        if (programObject == 0) {
            return 0
        }

        GLES20.glAttachShader(programObject, vertexShader)
        GLES20.glAttachShader(programObject, fragmentShader)

        GLES20.glLinkProgram(programObject)

        GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linkStatus, 0)
        if (linkStatus[0] == 0) {
            ZJLog.writeLogToFile(
                TAG,
                "Could not compile program " + programObject + ":"
            )

            ZJLog.writeLogToFile(
                TAG,
                GLES20.glGetProgramInfoLog(programObject)
            )
            GLES20.glDeleteProgram(programObject)
            return 0
        }
        // After a successful link, the shaders can be flagged for deletion. GL keeps them alive
        // while they are attached, so the returned program still works.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        return programObject
    }


    /**
     * Each vertex holds 5 floats: x, y and z, then texture s and t. The four vertices run
     * top-left, bottom-left, bottom-right, top-right, and t=0 sits at the top of the screen.
     */
    val normalVerticesData =
        floatArrayOf(-1f, 1f, 0.0f, 0.0f, 0.0f, -1f, -1f, 0.0f, 0.0f, 1.0f, 1f, -1f, 0.0f, 1.0f, 1.0f, 1f, 1f, 0.0f, 1.0f, 0.0f)

    /**
     * Texture t runs from 0 to 0.5 here, so the full quad shows the upper half of the texture;
     * bottomVerticesData uses 0.5 to 1.0 for the lower half. For a texture 720 rows high, that is
     * rows 0–359 versus rows 360–719.
     */
    val topVerticesData =
        floatArrayOf(-1f, 1f, 0.0f, 0.0f, 0.0f, -1f, -1f, 0.0f, 0.0f, 0.5f, 1f, -1f, 0.0f, 1.0f, 0.5f, 1f, 1f, 0.0f, 1.0f, 0.0f)

    val bottomVerticesData =
        floatArrayOf(-1f, 1f, 0.0f, 0.0f, 0.5f, -1f, -1f, 0.0f, 0.0f, 1.0f, 1f, -1f, 0.0f, 1.0f, 1.0f, 1f, 1f, 0.0f, 1.0f, 0.5f)

    /**
     * The buffer takes 20 floats at 4 bytes each, 80 bytes in native order. Its position is reset
     * to 0 so readers start at the first float. The top and bottom buffers are sized from
     * normalVerticesData, which has the same length as their own arrays.
     */
    val normalVertices: FloatBuffer = ByteBuffer.allocateDirect(normalVerticesData.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer().apply { (put(normalVerticesData) as Buffer).position(0) }

    // 顶
    val topVertices: FloatBuffer = ByteBuffer.allocateDirect(normalVerticesData.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer().apply { (put(topVerticesData) as Buffer).position(0) }

    //底
    val bottomVertices: FloatBuffer = ByteBuffer.allocateDirect(normalVerticesData.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer().apply { (put(bottomVerticesData) as Buffer).position(0) }


    /**
     * Acts on the currently bound texture. The default minification filter uses mipmaps, which
     * these textures lack, so LINEAR is needed to make the texture complete. GLES 2.0 also
     * requires CLAMP_TO_EDGE for textures whose sides are not powers of two.
     */
    fun setGLTexParam() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
    }

    fun setGLYUVTexture(
        textureId: Int, localId: Int, index: Int, width: Int, height: Int, byteBuffer: ByteBuffer
    ) {
        // Indexes 0 to 2 select texture units 0 to 2; any other value selects unit 0.
        val target = when (index) {
            0 -> GLES20.GL_TEXTURE0
            1 -> GLES20.GL_TEXTURE1
            2 -> GLES20.GL_TEXTURE2
            else -> GLES20.GL_TEXTURE0
        }

        GLES20.glActiveTexture(target)
        GLES20.glBindTexture(
            GLES20.GL_TEXTURE_2D,
            textureId
        )

        // GL_LUMINANCE stores one byte per texel, so byteBuffer must hold at least width×height
        // bytes; a 1280×720 plane needs 921600.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0,
            GLES20.GL_LUMINANCE,
            width,
            height, 0,
            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE,
            byteBuffer
        )
        setGLTexParam()
        // Sets the sampler to the unit number. glUniform writes into the program currently in use,
        // so that program must be active before this call.
        GLES20.glUniform1i(localId, index)
    }
}
