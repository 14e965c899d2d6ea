/*
 * Abstract OpenGL ES 2.0 renderer base that holds shader handles, a full-screen quad and the pan,
 * zoom and rotation state for one video view. Subclasses supply the fragment shader,
 * initShaderAttr and renderFrame. init must run with a current GL context before any frame is
 * rendered, and setSplitScreen must come before init because init applies the split crop to
 * textureCoords. setZoom and setYZoom set the translation bounds that setTranslate and
 * addTranslate clamp into. showMatrix then combines scale, rotation and translation into the
 * transform each subclass can upload.
 */
package com.hm.video.player.renderer

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix

import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean
import com.evlevio.smarthome.viewer.util.gl.SplitScreenRendererHelper

import z1.b_2

/**
 *Description: GL渲染器模型，定义渲染步骤
 */
abstract class NorTextureRender(protected val glSurfaceView: GLSurfaceView) {
    protected var programId = 0
    protected var positionHandle = 0
    protected var texCoordHandle = 0
    protected var transformMatrixHandle = 0
    protected var currCamId = -1 //当前的相机ID
    protected var currIndex = -1 //当前渲染器的位置
    /**
     * Each vertex is multiplied by uTransformMatrix and aTexCoord is passed through unchanged; the
     * attribute and uniform names must match the lookups in init.
     */
    protected val commonVertexShaderCode: String = "" +
            "\n" +
            "            attribute vec4 aPosition;\n" +
            "            attribute vec2 aTexCoord;\n" +
            "            varying vec2 vTexCoord;\n" +
            "            uniform mat4 uTransformMatrix;\n" +
            "            void main() {\n" +
            "                gl_Position = uTransformMatrix * aPosition;\n" +
            "                vTexCoord = aTexCoord;\n" +
            "            }\n" +
            "        "
    /**
     * Corners go bottom-left, bottom-right, top-left, top-right, and each pair lines up with the
     * same entry in textureCoords.
     */
    protected val vertexCoords = floatArrayOf(
            -1f, -1f,  // 0 bottom left
            1f, -1f,  // 1 bottom right
            -1f, 1f,  // 2 top left
            1f, 1f // 3 top right
    )
    /**
     * v is 1 at the bottom and 0 at the top, so the image is flipped vertically. Indices 0 and 4
     * hold the left u and indices 2 and 6 the right u; init and useTextureCoords overwrite these
     * in place.
     */
    protected val textureCoords = floatArrayOf(
            0f, 1f,  // 0 bottom left
            1f, 1f,  // 1 bottom right
            0f, 0f,  // 2 top left
            1f, 0f // 3 top right
    )

    /**
     * 视频帧的宽和高
     */
    protected var renderWidth = 0
    protected var renderHeight = 0

    /**
     * 分屏 相关数据
     */
    protected var splitScreenFlag = false
    protected var mSplitType: Int = SplitScreenRendererHelper.LEFT_HALF_SCREEN_DIRECTION
    protected var mSplitHalfPercent = 0.5f
    protected var mergeHorSubFlag = false
    protected var subFramePercent = 1f
    var mergeHorXStart: Float = 0f
    var mergeHorXEnd: Float = 1f

    /**
     * 相关变换 数据
     */
    var currTranX = 0f
    var currTranY = 0f

    var mtxZoom = 1f
    /**
     * Bounds start at 0, so at zoom 1 no panning is possible until setZoom widens them.
     */
    var maxTran = 1f - 1f //缩放时最大转换值
    var minTran = -(1f - 1f) //缩放时最小转换值
    private var yZoom = 1f //单独设置Y轴缩放比例
    private var maxYTran = 1f - 1f //缩放时最大转换值
    private var minYTran = -(1f - 1f) //缩放时最小转换值

    var currAngle = 0 //当前的 角度
    private var useYZoom = false //是否使用y轴缩放限制

    /**
     * 视口区域
     */
    private var viewPortX = 0
    private var viewPortY = 0
    private var viewPortWidth = 0
    private var viewPortHeight = 0

    /**
     * 重置中点
     */
    fun resetTranMiddle() {
        currTranX = 0f
        currTranY = 0f
    }

    //拖放时判定是否需要开启子屏
    fun setMergeHorSubFlag(mergeHorSubFlag: Boolean, subFramePercent: Float) {
        this.mergeHorSubFlag = mergeHorSubFlag
        this.subFramePercent = subFramePercent
        // Recomputes the window from the current start so a new subFramePercent is clamped into
        // 0..1 at once.
        updateMergeHorParam(mergeHorXStart) //x初始化
    }


    fun setSplitScreen(splitScreen: ScreenSplitBean, splitType: Int) {
        splitScreenFlag = splitScreen.isOpen
        mSplitType = splitType
        mSplitHalfPercent = splitScreen.halfPercent
    }

    fun setTag(camId: Int, index: Int) {
        currCamId = camId
        currIndex = index
    }

    fun setUseYZoom(flag: Boolean) {
        useYZoom = flag
    }

    fun setViewPortArea(x: Int, y: Int, width: Int, height: Int) {
        viewPortX = x
        viewPortY = y
        viewPortWidth = width
        viewPortHeight = height
    }

    /**
     * 设置相关属性接口 目标转换
     */
    fun setTranslate(transX: Float, transY: Float) {
        setTranX(transX)
        setTranY(transY)
    }

    /**
     * Example: after setZoom(2f) the bounds are ±1, so transX 1.5 is stored as 1 and -3 as -1.
     */
    fun setTranX(transX: Float) {
        var newTranX = transX
        if (transX < minTran) {
            newTranX = minTran
        } else if (transX > maxTran) {
            newTranX = maxTran
        }
        currTranX = newTranX
    }

    fun setTranY(transY: Float) {
        var newY = transY
        // With useYZoom set, Y is clamped by the bounds from setYZoom rather than the shared zoom
        // bounds.
        if (useYZoom) { //是否使用了y轴的缩放
            newY = if (transY < minYTran) {
                minYTran
            } else if (transY > maxYTran) {
                maxYTran
            } else {
                transY
            }
        } else {
            newY = if (transY < minTran) {
                minTran
            } else if (transY > maxTran) {
                maxTran
            } else {
                transY
            }
        }
        currTranY = newY
    }

    /**
     * 目标转换
     */
    fun addTranslate(transX: Float, transY: Float) {
        currTranX += transX
        // transY is subtracted while transX is added, so the Y direction of the incoming delta is
        // inverted relative to X.
        currTranY -= transY

        var newTranX = currTranX
        if (currTranX < minTran) {
            newTranX = minTran
        } else if (currTranX > maxTran) {
            newTranX = maxTran
        }
        currTranX = newTranX
        var newY = currTranY
        if (useYZoom) { //是否使用了y轴的缩放
            newY = if (currTranY < minYTran) {
                minYTran
            } else if (currTranY > maxYTran) {
                maxYTran
            } else {
                currTranY
            }
        } else {
            newY = if (currTranY < minTran) {
                minTran
            } else if (currTranY > maxTran) {
                maxTran
            } else {
                currTranY
            }
        }
        currTranY = newY
    }

    fun setZoom(zoom: Float) {
        mtxZoom = zoom
        // Example: zoom 1.5 gives bounds ±0.5, so the enlarged quad can shift by half a clip unit
        // each way.
        maxTran = zoom - 1f //缩放时最大转换值
        minTran = -(zoom - 1f) //缩放时最小转换值
    }
    fun setYZoom(zoom: Float) {
        yZoom = zoom
        maxYTran = zoom - 1f //缩放时最大转换值
        minYTran = -(zoom - 1f) //缩放时最小转换值
    }

    abstract fun initShaderAttr()
    protected val useTextureCoords: FloatArray
        protected get() {
            // Only the u values change, so the visible strip runs from mergeHorXStart to
            // mergeHorXEnd across the full height.
            if (mergeHorSubFlag) { //是合并半屏,剪切相关
                textureCoords[0] = mergeHorXStart
                textureCoords[4] = mergeHorXStart
                textureCoords[2] = mergeHorXEnd
                textureCoords[6] = mergeHorXEnd
            }
            return textureCoords
        }

    /**
     * 获取矩阵
     */
    protected val showMatrix: FloatArray
        protected get() {
            val mtxTemp = b_2.getOriginalMatrix()
            // X always scales by mtxZoom; Y scales by yZoom when useYZoom is set, otherwise by
            // mtxZoom.
            Matrix.scaleM(mtxTemp, 0, mtxZoom, if (useYZoom) yZoom else mtxZoom, 1f)
            if (currAngle != 0) { //有旋转角度的时候
                val rotateM = FloatArray(16)
                Matrix.setRotateM(rotateM, 0, -currAngle.toFloat(), 0f, 0f, 1f)
                val rotateMxZoom = FloatArray(16)
                // The product is mtxTemp × rotateM, so each vertex is rotated about Z by
                // -currAngle degrees before it is scaled.
                Matrix.multiplyMM(rotateMxZoom, 0, mtxTemp, 0, rotateM, 0)
                // multiplyMM leaves results undefined when the output overlaps an input, so it
                // writes to a separate array that is copied back.
                System.arraycopy(rotateMxZoom, 0, mtxTemp, 0, 16)
            }
            // Indices 12 and 13 are the X and Y translation in column-major order. They are
            // written directly, so the pan is neither scaled nor rotated.
            mtxTemp[12] = currTranX
            mtxTemp[13] = currTranY
            return mtxTemp
        }

    fun init() {
        programId = createProgram(commonVertexShaderCode, fragmentShaderCode)
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition")
        texCoordHandle = GLES20.glGetAttribLocation(programId, "aTexCoord")
        transformMatrixHandle = GLES20.glGetUniformLocation(programId, "uTransformMatrix")
        // Example: with halfPercent 0.4, the left split shows u 0 to 0.4 and the right split shows
        // u 0.6 to 1.
        if (splitScreenFlag) {
            if (mSplitType == SplitScreenRendererHelper.LEFT_HALF_SCREEN_DIRECTION) {
                textureCoords[0] = 0f
                textureCoords[4] = 0f
                textureCoords[2] = mSplitHalfPercent
                textureCoords[6] = mSplitHalfPercent
            } else {
                textureCoords[0] = 1f - mSplitHalfPercent
                textureCoords[4] = 1f - mSplitHalfPercent
                textureCoords[2] = 1f
                textureCoords[6] = 1f
            }
        }
        //由子类去初始化其他属性
        initShaderAttr()
    }

    abstract val fragmentShaderCode: String

    /**
     * 设置视频帧imageWidth, imageHeight
     */
    open fun updateWH(yuvWidth: Int, yuvHeight: Int) {
        renderWidth = yuvWidth
        renderHeight = yuvHeight
    }

    abstract fun renderFrame()
    protected open fun logTag(): String {
        // Example: camera 3 at index 1 gives "NorTextureRender_C3_I1".
        return "NorTextureRender_C" + currCamId + "_I" + currIndex
    }

    fun setAngle(angle: Int) {
        currAngle = angle
    }

    /**
     * 更新横向合并的起止范围
     */
    fun updateMergeHorParam(xStart: Float) {
        // Example: with subFramePercent 0.4, xStart 0.8 gives an end of 1.2, which is clamped to
        // end 1 and start 0.6. xStart -0.1 gives start 0 and end 0.4.
        mergeHorXStart = xStart
        if (mergeHorXStart < 0) {
            mergeHorXStart = 0f
        }
        mergeHorXEnd = mergeHorXStart + subFramePercent
        if (mergeHorXEnd > 1) {
            mergeHorXEnd = 1f
            mergeHorXStart = 1 - subFramePercent
        }
    }

}
