/*
 * Draws live video into a GLSurfaceView by delegating to one of three sub-renderers: an OES
 * renderer that is fed through a SurfaceTexture, and two renderers that take 420P or 420SP byte
 * arrays. mRenderDrawType decides which one draws each frame. Transform, tag, size and merge
 * settings are sent to every renderer that takes them, so switching draw type keeps the view
 * state. The viewport depends on renderType, surface size, split-screen settings and the video
 * aspect ratio. It is recomputed directly in onSurfaceChanged and otherwise posted to the GL
 * thread with queueEvent whenever one of those inputs changes.
 */
package com.hm.video.player.renderer

import android.animation.AnimatorSet
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean
import com.evlevio.smarthome.viewer.ui.gl.GLRenderTypeEnum
import com.hm.video.player.decode.DecodeFrameHelper
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 视频渲染器
 */
class YPGLRender(
    private val glSurfaceView: GLSurfaceView, val sharedHardData: Boolean
) : GLSurfaceView.Renderer {

    /**
     * When sharedHardData is true there is no OES renderer, so every renderOES call below is
     * skipped, USE_OES draws nothing, and the getters fall back to render420P values.
     */
    private var renderOES: RenderOES? = if (sharedHardData) null else RenderOES(glSurfaceView)
    private val render420P = Render420P(glSurfaceView)
    private val render420SP = Render420SP(glSurfaceView)

    /**
     * Starts on the OES path; callers switch it with setRenderDrawType once they know the frame
     * format.
     */
    private var mRenderDrawType = RenderDrawType.USE_OES             // 使用哪个渲染器来绘图
    private var renderType = GLRenderTypeEnum.FIT_XY

    private var yuvWidth = 0
    private var yuvHeight = 0

    private var glSurfaceWidth = 0
    private var glSurfaceHeight = 0

    private var splitScreenFlag = false         // 是否为分屏模式
    private var mSplitHalfPercent = 0.5f        // 分屏二分之一模式下渲染器大小百分比
    /**
     * Set by setMergeHorSubFlag together with the YUV renderers' own flag.
     */
    var isMergeHorSub = false

    var humanTrackAnimSet: AnimatorSet? = null
    var openHumanTrack = false
    /**
     * Both ids start at -1 until setTag is called and are used only to build the log tag.
     */
    private var currCamId = -1
    private var currIndex = -1

    /**
     * 设置渲染类型
     */
    fun setRenderType(renderType: GLRenderTypeEnum) {
        // 分屏状态下，暂时只使用CENTER 模式
        val currentType = if (splitScreenFlag) {
            GLRenderTypeEnum.FIT_CENTER
        } else {
            renderType
        }
        // An unchanged type returns early, so neither the Y-zoom toggle nor the viewport recompute
        // runs again.
        if (this.renderType == currentType) {
            return
        }
        this.renderType = currentType
        if (renderType == GLRenderTypeEnum.FIT_REAL_WIDTH) {
            render420P.setUseYZoom(true)
            render420SP.setUseYZoom(true)
        } else {
            render420P.setUseYZoom(false)
            render420SP.setUseYZoom(false)
        }
        // glViewport needs the GL context, so the recompute is posted to the GL thread rather than
        // run on the caller's thread.
        glSurfaceView.queueEvent { calculationViewPort() }
    }

    fun setSplitScreen(splitScreen: ScreenSplitBean, splitType: Int) {
        // The flags are stored before setRenderType is called so that it sees split mode and
        // forces FIT_CENTER. Closing split mode only clears the flag; renderType stays FIT_CENTER
        // until setRenderType is called again.
        this.splitScreenFlag = splitScreen.isOpen
        this.mSplitHalfPercent = splitScreen.halfPercent
        if (splitScreenFlag) {
            // 分屏模式，只用用CENTER 模式
            setRenderType(GLRenderTypeEnum.FIT_CENTER)
            render420P.setSplitScreen(splitScreen, splitType)
            render420SP.setSplitScreen(splitScreen, splitType)
            // 分屏宽度可能变化，需重新计算viewPort
            glSurfaceView.queueEvent { calculationViewPort() }
        }
    }

    /**
     * 计算整个滤镜的显示区域，主要是用来计算glViewport
     */
    private fun calculationViewPort() {
        when (renderType) {
            GLRenderTypeEnum.FIT_CENTER -> {
                // 以高度按16:9计算渲染宽度
                // 再判断是否是分屏模式，若是分屏模式的话，将尺寸乘分屏渲染值
                var surWidth = (glSurfaceHeight * 16.0f / 9.0f).toInt()
                if (splitScreenFlag) {
                    surWidth = (surWidth * mSplitHalfPercent).toInt()
                }
                val posX = (0 - (surWidth - glSurfaceWidth) / 2.0f).toInt()
                val posY = 0

                ZJLog.i(
                    logTag(),
                    "GLRender FIT_CENTER glViewport posX=$posX posY=$posY surWidth=$surWidth surHeight=$glSurfaceHeight"
                )

                GLES20.glViewport(posX, posY, surWidth, glSurfaceHeight)
                // The OES renderer is given the same rectangle so its own drawing and screenshots
                // match the viewport.
                renderOES?.setViewPortArea(posX, posY, surWidth, glSurfaceHeight)
            }

            GLRenderTypeEnum.FIT_AUTO_HEIGHT -> {
                // 高度自适应，动态适应高度
                var surWidth = glSurfaceWidth
                // This fits a 9:16 portrait box inside the surface. On 1080x1600 the height would
                // be 1920, which is more than 1600, so the width shrinks to 900 and posX = 90
                // centres it.
                var surHeight = (surWidth * 16.0f / 9.0f).toInt()

                if (surHeight > glSurfaceHeight) {
                    surWidth = (glSurfaceHeight * 9.0f / 16.0f).toInt()
                    surHeight = glSurfaceHeight
                }

                val posX = ((glSurfaceWidth - surWidth) / 2.0f).toInt()
                val posY = ((glSurfaceHeight - surHeight) / 2.0f).toInt()

                ZJLog.i(
                    logTag(),
                    "GLRender FIT_AUTO_HEIGHT glViewport posX=$posX posY=$posY surWidth=$surWidth surHeight=$surHeight"
                )

                GLES20.glViewport(posX, posY, surWidth, surHeight)
                renderOES?.setViewPortArea(posX, posY, surWidth, surHeight)
            }

            GLRenderTypeEnum.FIT_REAL_WIDTH -> {
                // yuvHeight is the divisor below; it stays 0 until updateVideoWH supplies a size,
                // so this branch leaves the current viewport as it is.
                if (yuvHeight <= 0) {
                    return  // 特殊情况未收到数据，使用非法参数初始化了界面
                }
                // 按视频宽高比以整个宽度计算高度
                val mtxZoom = getCurrMtxZoom()
                val videoScale = yuvWidth / yuvHeight.toFloat()
                val surWidth = glSurfaceWidth

                // Example: a 1920x1080 video on a 1080x1920 surface gives 1080/1.778 = 607 at zoom
                // 1, so posY = 656. At zoom 4 the height is 2430, above 1920, so it is clamped
                // with yZoom = 2430/1920 = 1.2656 and posY = 0.
                var surHeight = (surWidth / videoScale * mtxZoom).toInt()
                var yZoom = 1.0f       // 当surHeight > glSurfaceHeight的时候，就控制Y方向
                val posX = 0

                if (surHeight > glSurfaceHeight) {
                    yZoom = surHeight / glSurfaceHeight.toFloat()
                    surHeight = glSurfaceHeight
                }
                val posY = ((glSurfaceHeight - surHeight) / 2.0f).toInt()
                ZJLog.i(
                    logTag(),
                    "GLRender FIT_REAL_WIDTH glViewport posX=$posX posY=$posY surWidth=$surWidth surHeight=$surHeight mtxZoom = $mtxZoom yZoom = $yZoom"
                )
                GLES20.glViewport(posX, posY, surWidth, surHeight)

                // Only the YUV renderers get the extra Y factor; the OES renderer gets just the
                // viewport rectangle.
                render420P.setYZoom(yZoom)
                render420SP.setYZoom(yZoom)

                renderOES?.setViewPortArea(posX, posY, surWidth, surHeight)
            }

            // 可拉伸填充，默认持有这个状态
            else -> {
                ZJLog.i(
                    logTag(),
                    "GLRender FIT_XY glViewport posX=0 posY=0 surWidth=$glSurfaceWidth surHeight=$glSurfaceHeight"
                )
                // FIT_XY stretches the frame over the whole surface, ignoring the video aspect
                // ratio.
                GLES20.glViewport(0, 0, glSurfaceWidth, glSurfaceHeight)
                renderOES?.setViewPortArea(0, 0, glSurfaceWidth, glSurfaceHeight)
            }
        }
    }


    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Runs on the GL thread when a context exists; every renderer must create its GL objects
        // here before any renderFrame call.
        ZJLog.i(logTag(), "GLRender onSurfaceCreated")
        renderOES?.init()
        render420P.init()
        render420SP.init()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // The size is stored first because every calculationViewPort branch reads these fields.
        glSurfaceWidth = width
        glSurfaceHeight = height
        ZJLog.i(logTag(), "GLRender onSurfaceChanged w=$width h=$height")
        renderOES?.onSurfaceChanged(width, height)
        calculationViewPort()
    }

    override fun onDrawFrame(gl: GL10?) {
        // Only the selected renderer draws; the others keep their textures and transforms
        // untouched.
        when (mRenderDrawType) {
            RenderDrawType.USE_OES -> {
                renderOES?.renderFrame()
            }

            RenderDrawType.USE_420SP -> {
                render420SP.renderFrame()
            }

            RenderDrawType.USE_420P -> {
                render420P.renderFrame()
            }
        }
    }

    /**
     *  设置当前的渲染器
     */
    fun setRenderDrawType(renderDrawType: RenderDrawType) {
        this.mRenderDrawType = renderDrawType
    }

    /**
     * Each transform is applied to all renderers so the picture does not jump when the draw type
     * changes.
     */
    fun addTranslate(transferX: Float, transferY: Float) {
        renderOES?.addTranslate(transferX, transferY)
        render420P.addTranslate(transferX, transferY)
        render420SP.addTranslate(transferX, transferY)
    }

    fun setTranslate(transferX: Float, transferY: Float) {
        renderOES?.setTranslate(transferX, transferY)
        render420P.setTranslate(transferX, transferY)
        render420SP.setTranslate(transferX, transferY)
    }

    fun setTranX(transferX: Float) {
        renderOES?.setTranX(transferX)
        render420P.setTranX(transferX)
        render420SP.setTranX(transferX)
    }

    fun setTranY(transferY: Float) {
        renderOES?.setTranY(transferY)
        render420P.setTranY(transferY)
        render420SP.setTranY(transferY)
    }


    fun resetTranMiddle() {
        renderOES?.resetTranMiddle()
        render420P.resetTranMiddle()
        render420SP.resetTranMiddle()
    }


    fun setAngle(angle: Int) {
        renderOES?.setAngle(angle)
        render420P.setAngle(angle)
        render420SP.setAngle(angle)
    }


    fun setZoom(zoom: Float) {
        renderOES?.setZoom(zoom)
        render420P.setZoom(zoom)
        render420SP.setZoom(zoom)
        // 真实等宽模式，Y坐标的放大与缩小，需重新计算viewPort才能达到拖动效果
        if (renderType == GLRenderTypeEnum.FIT_REAL_WIDTH) {
            // Zoom changes the computed height in FIT_REAL_WIDTH, so only that mode needs a new
            // viewport.
            glSurfaceView.queueEvent { calculationViewPort() }
        }
    }


    fun getCurrTranX(): Float {
        return when (mRenderDrawType) {
            // Both YUV cases read render420P, which holds the same values as render420SP because
            // every setter updates both.
            RenderDrawType.USE_OES -> renderOES?.currTranX ?: render420P.currTranX
            RenderDrawType.USE_420SP -> render420P.currTranX
            else -> render420P.currTranX
        }
    }

    fun getCurrTranY(): Float {
        return when (mRenderDrawType) {
            RenderDrawType.USE_OES -> renderOES?.currTranY ?: render420P.currTranY
            RenderDrawType.USE_420SP -> render420P.currTranY
            else -> render420P.currTranY
        }
    }

    fun getCurrMtxZoom(): Float {
        return when (mRenderDrawType) {
            RenderDrawType.USE_OES -> renderOES?.mtxZoom ?: render420P.mtxZoom
            RenderDrawType.USE_420SP -> render420P.mtxZoom
            else -> render420P.mtxZoom
        }
    }

    fun getCurrXStart(): Float {
        return when (mRenderDrawType) {
            // The OES path has no horizontal merge offset, so it always reports 0.
            RenderDrawType.USE_OES -> 0f
            RenderDrawType.USE_420SP -> render420P.mergeHorXStart
            else -> render420P.mergeHorXStart
        }
    }

    fun setMergeHorSubFlag(isSub: Boolean, subRenderWidthRatio: Float) {
        isMergeHorSub = isSub
        render420P.setMergeHorSubFlag(isSub, subRenderWidthRatio)
        render420SP.setMergeHorSubFlag(isSub, subRenderWidthRatio)
    }

    fun updateMergeHorParam(xSubStartRatio: Float) {
        render420P.updateMergeHorParam(xSubStartRatio)
        render420SP.updateMergeHorParam(xSubStartRatio)
        // 强制刷新一次渲染
        glSurfaceView.requestRender()
    }

    fun setHumanTrackFlag(openHumanTrack: Boolean) {
        this.openHumanTrack = openHumanTrack
    }

    fun setTag(camId: Int, index: Int) {
        currCamId = camId
        currIndex = index
        renderOES?.setTag(camId, index)
        render420P.setTag(camId, index)
        render420SP.setTag(camId, index)
    }

    private fun logTag(): String {
        // For example, camera 3 at index 1 logs as GLRender_C3_I1.
        return "GLRender_C${currCamId}_I${currIndex}"
    }


    fun update420pYUV(
        y: ByteArray?, u: ByteArray?, v: ByteArray?
    ) {
        // This only hands the planes over and does not request a render; drawing happens on the
        // next onDrawFrame.
        render420P.updateYUV(y, u, v)
    }

    fun update420spYUV(y: ByteArray?, uv: ByteArray?) {
        render420SP.updateYUV(y, uv)
    }


    /**
     * 更新视频宽高
     */
    fun updateVideoWH(width: Int, height: Int) {
        // These values gate FIT_REAL_WIDTH and captureBitmap, which both treat 0 as no video yet.
        yuvWidth = width
        yuvHeight = height
        renderOES?.updateWH(width, height)
        render420P.updateWH(width, height)
        render420SP.updateWH(width, height)
        // The aspect ratio may have changed, so the viewport is recomputed on the GL thread.
        glSurfaceView.queueEvent { calculationViewPort() }
    }

    fun getHardSurfaceTexture(): SurfaceTexture? {
        // This is null when sharedHardData is true, because then no OES renderer exists to own a
        // texture.
        return renderOES?.surfaceTexture
    }

    fun bindDecodeFrameHelper(decodeHelper: DecodeFrameHelper) {
        decodeFrameHelper = decodeHelper
    }

    // 绑定的解码帧辅助类
    private var decodeFrameHelper: DecodeFrameHelper? = null

    fun clearAnimSet() {
        // Listeners are removed first so that the cancel and end calls below do not fire their
        // callbacks.
        humanTrackAnimSet?.removeAllListeners()
        if (humanTrackAnimSet?.isRunning == true) {
            humanTrackAnimSet?.cancel()
        }
        humanTrackAnimSet?.childAnimations?.forEach { animator ->
            animator.cancel()
        }
        humanTrackAnimSet?.end()
        // The field is cleared last so that a later clear or release finds nothing to stop.
        humanTrackAnimSet = null

    }

    fun release() {
        // Animators are cleared on the main thread, while the renderer releases below run at once
        // on the caller's thread.
        CoroutineScope(Dispatchers.Main).launch {
            clearAnimSet()
        }
        renderOES?.release()
        render420P.release()
        render420SP.release()
    }

    fun captureBitmap(bitmapCallback: OnCaptureBitmapCallback) {
        // Without a known video size the callback receives null at once, on the calling thread.
        if (yuvWidth == 0 || yuvHeight == 0) {
            bitmapCallback.captureBitmap(null)
            return
        }
        when (mRenderDrawType) {
            RenderDrawType.USE_OES -> {
                // OES capture is asynchronous; its result is posted to the main thread. The YUV
                // paths below call back synchronously on the calling thread.
                renderOES?.requestScreenshot { bitmap ->
                    CoroutineScope(Dispatchers.Main).launch {
                        bitmapCallback.captureBitmap(bitmap)
                    }
                }
            }

            RenderDrawType.USE_420SP -> {
                bitmapCallback.captureBitmap(render420SP.captureVideoImage())
            }

            RenderDrawType.USE_420P -> {
                bitmapCallback.captureBitmap(render420P.captureVideoImage())
            }
        }
    }
}
