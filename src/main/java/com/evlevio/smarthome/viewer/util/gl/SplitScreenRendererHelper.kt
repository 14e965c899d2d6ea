/*
 * Draws one side of a split-screen YUV video frame with OpenGL ES 2.0. Each side has a full-screen
 * quad whose texture coordinates cover only a horizontal slice of the frame: 0..halfPercent on the
 * left and 1 - halfPercent..1 on the right. Fragment shader sources for planar (three textures)
 * and semi-planar (Y plus interleaved chroma) frames are generated per side at construction, with
 * the slice bounds written into the GLSL text. initGLSplitParam wraps each side's sources in a
 * GLSplitParam, and drawYUV uses it to bind the program, upload the planes as textures and draw
 * two triangles. drawYUV draws nothing for a side until initGLSplitParam has run.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20.*
import com.evlevio.smarthome.viewer.bean.YUVRenderData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * halfPercent is the share of the frame width each side shows. The two slices overlap whenever it
 * exceeds 0.5, so with the default 0.6 both sides show the band from 0.4 to 0.6.
 */
class SplitScreenRendererHelper(private val VERTEX_SHADER: String, private val halfPercent: Float = 0.6f) {
    /**
     * Direction values are compared with the direction argument of drawYUV and the shader
     * builders, and any value other than LEFT_HALF_SCREEN_DIRECTION is handled as the right side.
     * MID_LINE_WIDTH_HALF is subtracted from the left slice edge, or added to the right one, in
     * texture units to set the width of the white divider strip.
     */
    companion object {
        //左中位置
        val LEFT_HALF_SCREEN_DIRECTION = 0
        //右中位置
        val RIGHT_HALF_SCREEN_DIRECTION = 1

        //切割 的中值
        val HALF_SCREEN_DIRECTION = 0.5f
        //控制中间线条的宽度百分比
        val MID_LINE_WIDTH_HALF = 0.002F
    }

    /**
     * Interleaved layout of five floats per vertex (x, y, z, then s, t), giving a 20-byte stride.
     * Positions span the whole clip space, and t is 0 at the top and 1 at the bottom. The s values
     * at indices 3, 8, 13 and 18 are overwritten in init, so after construction this array holds
     * the right-side values.
     */
    private val originVerticesData =
            floatArrayOf( // Position,Coordinate
                -1.0f,
                1.0f,
                0.0f,
                0.0f,
                0.0f,  //left top
                -1.0f,
                -1.0f,
                0.0f,
                0.0f,
                1.0f,  //left bottom
                1.0f,
                -1.0f,
                0.0f,
                1.0f,
                1.0f,  //right bottom
                1.0f,
                1.0f,
                0.0f,
                1.0f,
                0.0f //right top
            )
    /**
     * Two triangles, (0,1,2) and (0,2,3), cover the quad: top-left, bottom-left, bottom-right,
     * then top-left, bottom-right, top-right.
     */
    private val mIndicesData: ShortArray = shortArrayOf(0, 1, 2, 0, 2, 3)
    /**
     * Direct, native-order buffer of 2 bytes per short, which client-side index arrays passed to
     * glDrawElements need; it is filled in init.
     */
    private val mIndices: ShortBuffer = ByteBuffer
        .allocateDirect(mIndicesData.size * 2)
        .order(ByteOrder.nativeOrder())
        .asShortBuffer()

    /**
     * Built during construction, so each side's shader thresholds are fixed from halfPercent at
     * that moment.
     */
    private val left420PFragment = get420PFragment(LEFT_HALF_SCREEN_DIRECTION)
    private val left420SPFragment = get420SPFragment(LEFT_HALF_SCREEN_DIRECTION)
    private val right420PFragment = get420PFragment(RIGHT_HALF_SCREEN_DIRECTION)
    private val right420SPFragment = get420SPFragment(RIGHT_HALF_SCREEN_DIRECTION)

    /**
     * Filled once in init and never refilled; drawYUV only moves their position.
     */
    private val leftVertices: FloatBuffer
    private val rightVertices: FloatBuffer

    /**
     * Null until initGLSplitParam runs; drawYUV returns without drawing while the chosen side's
     * value is null.
     */
    private var leftGLParam: GLSplitParam? = null
    private var rightGLParam: GLSplitParam? = null

    /**
     * Indices 3, 8, 13 and 18 are the s coordinates of the four vertices. put copies the array's
     * current values into each buffer, so the left values must be copied before the right values
     * overwrite the same array.
     */
    init {
        mIndices.put(mIndicesData)
                .position(0)

        //左半边屏
        originVerticesData[3] = 0.0f
        originVerticesData[8] = 0.0f
        originVerticesData[13] = halfPercent
        originVerticesData[18] = halfPercent


        // With halfPercent 0.6 the left s values are 0, 0, 0.6, 0.6, so this quad shows the
        // frame's left 60% stretched over the whole viewport.
        leftVertices = ByteBuffer
                .allocateDirect(originVerticesData.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()

        leftVertices.put(originVerticesData)
                .position(0)

        //右半边屏
        originVerticesData[3] = 1 - halfPercent
        originVerticesData[8] = 1 - halfPercent
        originVerticesData[13] = 1.0f
        originVerticesData[18] = 1.0f

        // With halfPercent 0.6 the right s values are 0.4, 0.4, 1.0, 1.0, so this quad shows the
        // frame's right 60%.
        rightVertices = ByteBuffer
                .allocateDirect(originVerticesData.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()

        rightVertices.put(originVerticesData)
                .position(0)
    }

    /**
     * Must run on the thread that owns the GL context, after initGLSplitParam. is420SP selects the
     * semi-planar program and uvBuffer; otherwise uBuffer and vBuffer are used. renderWidth and
     * renderHeight give the luma size, and each chroma plane is taken as half of it in both
     * directions.
     */
    fun drawYUV(is420SP: Boolean, direction: Int, zoomScale: Float, yuvRenderData: YUVRenderData) {
        //左右位置初始化
        val vertices = if (direction == LEFT_HALF_SCREEN_DIRECTION)
            leftVertices
        else
            rightVertices

        //左右 GL 参数
        val leftRightParam = if (direction == LEFT_HALF_SCREEN_DIRECTION)
            leftGLParam
        else
            rightGLParam
        if (leftRightParam == null) return


        // Only the handles for the chosen format are filled; the other format's locals stay 0 and
        // are not read.
        var program: Int = 0 //程序句柄
        var positionLoc: Int = 0 //位置引用
        var texCoordLoc: Int = 0 //纹理坐标引用
        var yLocation: Int = 0 //y数据文理坐标引用
        var yTexture: Int = 0 //y文理坐标index
        var uvLocation: Int = 0 //UV数据文理坐标引用
        var uTexture: Int = 0 //u文理坐标index
        var uLocation: Int = 0 //u数据文理坐标引用
        var vTexture: Int = 0 //v文理坐标index
        var vLocation: Int = 0 //v数据文理坐标引用
        var uvTexture: Int = 0 //uv文理坐标index
        var scaleLocation: Int = 0 //缩放位置引用

        if (is420SP) {
            program = leftRightParam.YUV420SP_program
            positionLoc = leftRightParam.YUV420SP_positionLoc
            texCoordLoc = leftRightParam.YUV420SP_texCoordLoc
            yTexture = leftRightParam.YUV420SP_yTextures[0]
            yLocation = leftRightParam.YUV420SP_yLocation
            uvTexture = leftRightParam.YUV420SP_uvTextures[0]
            uvLocation = leftRightParam.YUV420SP_uvLocation
            scaleLocation = leftRightParam.YUV420SP_scale
        } else {
            program = leftRightParam.YUV420P_program
            positionLoc = leftRightParam.YUV420P_positionLoc
            texCoordLoc = leftRightParam.YUV420P_texCoordLoc
            yTexture = leftRightParam.YUV420P_yTextures[0]
            yLocation = leftRightParam.YUV420P_yLocation
            uTexture = leftRightParam.YUV420P_uTextures[0]
            uLocation = leftRightParam.YUV420P_uLocation
            vTexture = leftRightParam.YUV420P_vTextures[0]
            vLocation = leftRightParam.YUV420P_vLocation
            scaleLocation = leftRightParam.YUV420P_scale
        }

        // The program must be current before the uniform calls below, because glUniform applies to
        // the program in use.
        glUseProgram(program)
        // The buffer's position at each call sets where that attribute starts: 0 for x, y, z and 3
        // floats in for s, t. Both use a stride of 5 floats times 4 bytes.
        vertices.position(0)
        glVertexAttribPointer(
            positionLoc,
            3,
            GL_FLOAT,
            false,
            5 * 4,
            vertices
        )
        vertices.position(3)
        glVertexAttribPointer(
            texCoordLoc,
            2,
            GL_FLOAT,
            false,
            5 * 4,
            vertices
        )

        glEnableVertexAttribArray(positionLoc)
        glEnableVertexAttribArray(texCoordLoc)

        // Luma goes through GLUtil.setGLYUVTexture with 0 as its third argument, while the chroma
        // uploads below use texture units 1 and 2.
        GLUtil.setGLYUVTexture(
            yTexture,
            yLocation,
            0,
            yuvRenderData.renderWidth,
            yuvRenderData.renderHeight,
            yuvRenderData.yBuffer
        )

        // Semi-planar chroma is uploaded as LUMINANCE_ALPHA, so each texel holds two bytes: the
        // shader reads the first as .r for U and the second as .a for V. A 1280x720 frame gives a
        // 640x360 texture, and odd sizes round down (641 gives 320).
        if (is420SP) {
            glActiveTexture(GL_TEXTURE1)
            glBindTexture(GL_TEXTURE_2D, uvTexture)
            glTexImage2D(
                GL_TEXTURE_2D, 0, GL_LUMINANCE_ALPHA,
                (yuvRenderData.renderWidth / 2), (yuvRenderData.renderHeight / 2),
                0, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE,
                yuvRenderData.uvBuffer
            )
            // Linear filtering and edge clamping are set on every upload. In OpenGL ES 2.0,
            // clamping is also what lets textures whose sizes are not powers of two sample
            // correctly.
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE.toFloat())
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE.toFloat())
            glUniform1i(uvLocation, 1)
        } else {
            // Planar chroma uses two single-byte LUMINANCE textures, U on unit 1 and V on unit 2,
            // each a quarter of the luma size.
            glActiveTexture(GL_TEXTURE1)
            glBindTexture(GL_TEXTURE_2D, uTexture)
            glTexImage2D(
                GL_TEXTURE_2D, 0, GL_LUMINANCE,
                (yuvRenderData.renderWidth / 2), (yuvRenderData.renderHeight / 2),
                0, GL_LUMINANCE, GL_UNSIGNED_BYTE,
                yuvRenderData.uBuffer
            )
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE.toFloat())
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE.toFloat())
            glUniform1i(uLocation, 1)
            glActiveTexture(GL_TEXTURE2)
            glBindTexture(GL_TEXTURE_2D, vTexture)
            glTexImage2D(
                GL_TEXTURE_2D, 0, GL_LUMINANCE,
                (yuvRenderData.renderWidth / 2), (yuvRenderData.renderHeight / 2),
                0, GL_LUMINANCE, GL_UNSIGNED_BYTE,
                yuvRenderData.vBuffer
            )
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE.toFloat())
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE.toFloat())
            glUniform1i(vLocation, 2)
        }

        // zoomScale is passed straight to the program's scale uniform, and this class does not
        // limit its range.
        glUniform1f(scaleLocation, zoomScale)

        // Six unsigned-short indices are read from mIndices, whose position stays 0 because
        // nothing moves it.
        glDrawElements(
            GL_TRIANGLES, mIndicesData.size,
            GL_UNSIGNED_SHORT, mIndices
        )
    }

    /**
     * 获取分屏 420P 着色器程序
     */
    fun get420PFragment(direction: Int): String {
        // The outer test paints white a strip MID_LINE_WIDTH_HALF wide at the inner edge of the
        // slice. With halfPercent 0.6, the left shader whitens tc.x above about 0.598 and the
        // right one tc.x below about 0.402. Other fragments sample Y, U and V, centre the chroma
        // by subtracting 0.5, and convert with the column-major matrix: R = Y + 1.13983V, G = Y -
        // 0.39465U - 0.58060V, B = Y + 2.03211U.
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D SamplerY;\n" +
                "uniform sampler2D SamplerU;\n" +
                "uniform sampler2D SamplerV;\n" +
                "void main()\n" +
                "{\n" +
                "    if (${
                    if (direction == LEFT_HALF_SCREEN_DIRECTION) {
                        val key = (halfPercent - MID_LINE_WIDTH_HALF)
                        "tc.x > $key"
                    } else {
                        val key = (1 - halfPercent + MID_LINE_WIDTH_HALF)
                        "tc.x < $key"
                    }
                }) {\n" +
                "        gl_FragColor = vec4(1, 1, 1, 1);\n" +
                "    } else {\n" +
                "        mediump vec3 yuv;\n" +
                "        lowp vec3 rgb;\n" +
                "        lowp float x = tc.x;\n" +
                "        if (${
                    if (direction == LEFT_HALF_SCREEN_DIRECTION) {
                        "tc.x > $halfPercent"
                    } else {
                        val key = (1 - halfPercent)
                        "tc.x < $key"
                    }
                }) {\n" +
                "            discard;\n" +
                "        } else {\n" +
                "            yuv.x = texture2D(SamplerY, vec2(x, tc.y)).r;\n" +
                "            yuv.y = texture2D(SamplerU, vec2(x, tc.y)).r - 0.5;\n" +
                "            yuv.z = texture2D(SamplerV, vec2(x, tc.y)).r - 0.5;\n" +
                "            rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;\n" +
                "            gl_FragColor = vec4(rgb, 1);\n" +
                "        }\n" +
                "    }\n" +
                "}\n"
    }

    /**
     * Full-frame planar shader with no slice tests. isFourEyes is written into the GLSL as the
     * literal true or false: when true, a black band from tc.x 0.494 to 0.506 runs down the
     * middle, and when false the test never passes.
     */
    fun get420PInitFragment(isFourEyes: Boolean): String {
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D SamplerY;\n" +
                "uniform sampler2D SamplerU;\n" +
                "uniform sampler2D SamplerV;\n" +
                "void main(void)\n" +
                "{\n" +
                "mediump vec3 yuv;\n" +
                "lowp vec3 rgb;\n" +
                "yuv.x = texture2D(SamplerY, tc).r;\n" +
                "yuv.y = texture2D(SamplerU, tc).r - 0.5;\n" +
                "yuv.z = texture2D(SamplerV, tc).r - 0.5;\n" +
                "rgb = mat3( 1,   1,   1,\n" +
                "0,  -0.39465, 2.03211,1.13983,   -0.58060,  0) * yuv;\n" +
                "gl_FragColor = vec4(rgb, 1);\n" +
                "if (tc.x > 0.494 && tc.x < 0.506 && $isFourEyes) {\n" +
                "gl_FragColor = vec4(0, 0, 0, 1);\n" +
                "}\n" +
                "}\n"
    }

    /**
     * 获取分屏 420SP 着色器程序
     */
    fun get420SPFragment(direction: Int): String {
        // Uses the same divider and slice tests as the planar version, but chroma comes from one
        // textureUV sampler, with .r as U and .a as V, matching the LUMINANCE_ALPHA upload in
        // drawYUV.
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D textureY;\n" +
                "uniform sampler2D textureUV;\n" +
                "void main()\n" +
                "{\n" +
                "    if (${
                    if (direction == LEFT_HALF_SCREEN_DIRECTION) {
                        val key = (halfPercent - MID_LINE_WIDTH_HALF)
                        "tc.x > $key"
                    } else {
                        val key = (1 - halfPercent + MID_LINE_WIDTH_HALF)
                        "tc.x < $key"
                    }
                }) {\n" +
                "        gl_FragColor = vec4(1, 1, 1, 1);\n" +
                "    } else {\n" +
                "        lowp float x = tc.x;\n" +
                "        if (${
                    if (direction == LEFT_HALF_SCREEN_DIRECTION) {
                        "tc.x > $halfPercent"
                    } else {
                        val key = (1 - halfPercent)
                        "tc.x < $key"
                    }
                }) {\n" +
                "            discard;\n" +
                "        } else {\n" +
                "            mediump vec3 yuv;\n" +
                "            yuv.x = texture2D(textureY, vec2(x, tc.y)).r;\n" +
                "            yuv.y = texture2D(textureUV, vec2(x, tc.y)).r - 0.5;\n" +
                "            yuv.z = texture2D(textureUV, vec2(x, tc.y)).a - 0.5;\n" +
                "            lowp vec3 rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;\n" +
                "            gl_FragColor = vec4(rgb, 1.0);\n" +
                "        }\n" +
                "    }\n" +
                "}"
    }

    /**
     * Semi-planar counterpart of get420PInitFragment, drawing the same black middle band when
     * isFourEyes is true.
     */
    fun get420SPInitFragment(isFourEyes: Boolean): String {
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D textureY;\n" +
                "uniform sampler2D textureUV;\n" +
                "void main(void)\n" +
                "{\n" +
                "mediump vec3 yuv; \n" +
                "lowp vec3 rgb; \n" +
                "yuv.x = texture2D(textureY, tc).r; \n" +
                "yuv.y = texture2D(textureUV, tc).r - 0.5; \n" +
                "yuv.z = texture2D(textureUV, tc).a - 0.5; \n" +
                "rgb = mat3( 1,       1,         1, \n" +
                "0,       -0.39465,  2.03211, \n" +
                "1.13983, -0.58060,  0) * yuv; \n" +
                "gl_FragColor = vec4(rgb, 1); \n" +
                "if (tc.x > 0.494 && tc.x < 0.506 && $isFourEyes) {\n" +
                "gl_FragColor = vec4(0, 0, 0, 1);\n" +
                "}\n" +
                "}\n"
    }

    /**
     * Builds a GLSplitParam for each side from the shared VERTEX_SHADER and that side's planar and
     * semi-planar sources; drawYUV reads its program, attribute, uniform and texture handles from
     * these objects. Calling it again replaces both objects.
     */
    fun initGLSplitParam() {
        leftGLParam = GLSplitParam(
            VERTEX_SHADER,
            left420PFragment,
            left420SPFragment
        )

        rightGLParam = GLSplitParam(
            VERTEX_SHADER,
            right420PFragment,
            right420SPFragment
        )
    }
}
