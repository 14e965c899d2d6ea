/*
 * Small OpenGL ES 2.0 helpers for the video renderers: vertex data as direct buffers, a linked
 * shader program built from two sources, and texture names set up for a SurfaceTexture or for YUV
 * planes. Each helper issues GLES20 calls, so it must run on a thread with a current GL context.
 * createProgram builds on loadShader. Both report failure as 0, the name GL never gives a real
 * object.
 */
package com.hm.video.player.renderer

import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** A direct, native-order buffer holding [coords], positioned at 0 for glVertexAttribPointer. */
fun createFloatBuffer(coords: FloatArray): FloatBuffer =
    ByteBuffer.allocateDirect(coords.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(coords)
        // put leaves the position after the last float (8 coordinates take 32 bytes); rewinding
        // makes glVertexAttribPointer read from the first one.
        position(0)
    }

/** Compiles both shaders and links them into a program; 0 when either step fails. */
fun createProgram(vertexShaderCode: String, fragmentShaderCode: String): Int {
    val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
    val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)
    // A shader that failed to compile was already deleted inside loadShader.
    if (vertexShader == 0 || fragmentShader == 0) return 0
    val program = GLES20.glCreateProgram()
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    val status = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
    // Attached shaders are only flagged for deletion; GL frees them once no program holds them, so
    // the linked program keeps working.
    GLES20.glDeleteShader(vertexShader)
    GLES20.glDeleteShader(fragmentShader)
    // On a link failure the program is dropped and 0 returned, the same as for a compile failure.
    if (status[0] == 0) {
        GLES20.glDeleteProgram(program)
        return 0
    }
    return program
}

private fun loadShader(type: Int, code: String): Int {
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, code)
    GLES20.glCompileShader(shader)
    val status = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
    // Status 0 means the compile failed; the info log is not read, only 0 returned.
    if (status[0] == 0) {
        GLES20.glDeleteShader(shader)
        return 0
    }
    return shader
}

/** A new external (OES) texture for a SurfaceTexture, linear filtering, clamped at the edges. */
fun createOESTexture(): Int {
    val textures = IntArray(1)
    GLES20.glGenTextures(1, textures, 0)
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
    // External textures accept only NEAREST or LINEAR filtering and CLAMP_TO_EDGE wrapping, since
    // they have no mipmaps.
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    // Unbinding keeps later texture calls from changing this texture by accident.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    return textures[0]
}

/** A new 2D texture for one plane of a YUV frame, linear filtering, clamped at the edges. */
fun createTexture(): Int {
    val textures = IntArray(1)
    GLES20.glGenTextures(1, textures, 0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
    // A non-mipmap min filter is needed: with the default mipmap filter and no mipmaps, the
    // texture is incomplete and samples as black. Clamping also lets ES 2.0 use planes of any
    // size, not only powers of two.
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    return textures[0]
}
