/*
 * Compiles two shader programs from one vertex shader source. One program is for planar YUV420P
 * frames with separate Y, U and V samplers; the other is for semi-planar YUV420SP frames with a Y
 * sampler and an interleaved UV sampler. For each program it records the generated texture names
 * and the uniform and attribute locations. The texture names and sampler locations line up with
 * the textureId and localId arguments of GLUtil.setGLYUVTexture. All of this work is done with
 * GLES20 calls in init, so the object must be built on a thread with a current GL context.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20

class GLSplitParam(
    private val vertexShader: String,
    private val fragmentShader420P: String,
    private val fragmentShader420SP: String
) {

    /*****yuv420p***GL解码byte数据生成的纹理*/
    val YUV420P_yTextures = IntArray(1)
    val YUV420P_uTextures = IntArray(1)
    val YUV420P_vTextures = IntArray(1)
    val YUV420P_program: Int
    val YUV420P_yLocation: Int
    val YUV420P_uLocation: Int
    val YUV420P_vLocation: Int
    val YUV420P_positionLoc: Int
    val YUV420P_texCoordLoc: Int
    val YUV420P_scale: Int
    /**
     * yuv420sP****
     */
    var YUV420SP_yTextures = IntArray(1)
    var YUV420SP_uvTextures = IntArray(1)
    val YUV420SP_program: Int
    val YUV420SP_yLocation: Int
    val YUV420SP_uvLocation: Int
    val YUV420SP_positionLoc: Int
    val YUV420SP_texCoordLoc: Int
    val YUV420SP_scale: Int

    init {
        // loadProgram returns 0 when compiling or linking fails. The constructor still finishes in
        // that case, and every location below is then looked up on program 0.
        YUV420P_program = GLUtil.loadProgram(vertexShader, fragmentShader420P)

        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        // These sampler names must match the uniforms declared in fragmentShader420P;
        // glGetUniformLocation returns -1 for a name the program lacks.
        YUV420P_yLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerY")
        GLES20.glGenTextures(1, YUV420P_yTextures, 0)

        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420P_uLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerU")
        GLES20.glGenTextures(1, YUV420P_uTextures, 0)

        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420P_vLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerV")
        GLES20.glGenTextures(1, YUV420P_vTextures, 0)

        // vPosition, a_texCoord and scale are looked up in both programs, because both programs
        // share the same vertex shader source.
        YUV420P_positionLoc = GLES20.glGetAttribLocation(YUV420P_program, "vPosition")
        YUV420P_texCoordLoc = GLES20.glGetAttribLocation(YUV420P_program, "a_texCoord")
        YUV420P_scale = GLES20.glGetUniformLocation(YUV420P_program, "scale")

        // loadProgram compiles the vertex shader source again here, so the two programs do not
        // share one shader object.
        YUV420SP_program = GLUtil.loadProgram(vertexShader, fragmentShader420SP)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420SP_yLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureY")
        GLES20.glGenTextures(1, YUV420SP_yTextures, 0)

        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420SP_uvLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureUV")
        GLES20.glGenTextures(1, YUV420SP_uvTextures, 0)

        YUV420SP_positionLoc = GLES20.glGetAttribLocation(YUV420SP_program, "vPosition")
        YUV420SP_texCoordLoc = GLES20.glGetAttribLocation(YUV420SP_program, "a_texCoord")
        YUV420SP_scale = GLES20.glGetUniformLocation(YUV420SP_program, "scale")
    }
}
