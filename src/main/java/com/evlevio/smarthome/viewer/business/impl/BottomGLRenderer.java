/*
 * Renders a camera stream into a GLSurfaceView. On each onDrawFrame the main renderer decodes a
 * frame itself, using the hardware decoder with a software fallback, while other renderers adopt
 * the YUV planes of a source GLRenderer. The planes are uploaded as textures and drawn on one quad
 * whose fragment shader converts YUV to RGB, in either a planar or a semi-planar layout. Zoom and
 * pan move and resize the GL viewport: setters store zoomLevel, panX/panY and change flags, and
 * the next frame applies them. Human-region tracking and a 5-second recentre task animate the
 * viewport origin on a main-looper handler, and onDrawFrame commits the result. A lens switch
 * freezes the last frame in copy buffers and finishes through LensSwitchTask and
 * LensSwitchCompleteTask.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMDeviceConfigManager;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.HumanRegion;
import com.evlevio.smarthome.viewer.bean.YUVRenderData;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.util.gl.GLUtil;
import com.evlevio.smarthome.viewer.util.gl.SplitScreenRendererHelper;
import com.evlevio.smarthome.viewer.util.gl.YUVOperation;
import com.hm.pass.nativeimpl.NativeMediaPlayer;
import com.hm.video.player.renderer.MediaFormatChangeCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import render.RenderController;

public final class BottomGLRenderer implements GLSurfaceView.Renderer, MediaFormatChangeCallback {
    /**
     * Static, so one value is shared by every instance. In live-sync pacing, while it is nonzero
     * and more than two frames are buffered, the delay is forced to 20 ms. The first time two or
     * fewer are buffered while it still equals 2, it drops to 0 and the buffer-based speed-up
     * takes over.
     */
    public static int startupFrames = 2;

    private final String TAG = "BottomGLRenderer";
    private final float minZoom = 1.0F;
    private final float maxZoom = 3.0F;
    private final int zoomSteps = 20;
    /**
     * Four ints written by the stream SDK. Index 0 is the frame timestamp and index 1 is the data
     * length on the hardware path (passed to setVideoRate on the software path). Index 2 is the
     * count of buffered frames and index 3 the frame type, where 1 is handled as a key frame. A
     * non-main renderer replaces it with the source renderer's array, so both then read the same
     * object.
     */
    int[] decodeResult = new int[4];
    /**
     * Four vertices of five floats each (x, y, z, then u, v), giving the 20-byte stride used in
     * drawYuv. The top-left corner (-1, 1) samples texture (0, 0), so the first uploaded row
     * appears at the top.
     */
    private final float[] vertices = new float[]{-1.0F, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F,
            1.0F, 1.0F, 0.0F, 1.0F, 0.0F};
    /**
     * Two triangles, 0-1-2 and 0-2-3, covering the quad. They are drawn as GL_UNSIGNED_SHORT, so
     * each index takes 2 bytes in indexBuffer.
     */
    private short[] drawIndices = new short[]{0, 1, 2, 0, 2, 3};
    private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;

    /**
     * Program, attribute and uniform locations and texture names for the semi-planar path: Y in a
     * luminance texture and interleaved chroma in a luminance-alpha texture.
     */
    private int programNv12;
    private int posAttribNv12;
    private int texAttribNv12;
    private int scaleUniformNv12;
    private int[] yTextureNv12;
    private int textureYLoc;
    private int[] uvTextureNv12;
    private int textureUVLoc;

    /**
     * Program and locations for the planar path, with separate Y, U and V luminance textures; U
     * and V are bound to texture units 1 and 2.
     */
    private int programYuv420;
    private int posAttribYuv;
    private int texAttribYuv;
    private int scaleUniformYuv;
    private int[] yTextureYuv;
    private int[] uTextureYuv;
    private int[] vTextureYuv;
    private int samplerYLoc;
    private int samplerULoc;
    private int samplerVLoc;

    /**
     * Framebuffer and renderbuffer names and the renderbuffer size read back from GL, all filled
     * in onSurfaceCreated.
     */
    private IntBuffer frameBufferId_buf;
    private IntBuffer renderBufferId_buf;
    private IntBuffer renderWidthBuf;
    private IntBuffer renderHeightBuf;

    /**
     * Last size passed to setVideoParamInfo; it is read only there, to detect that the parameters
     * changed.
     */
    private int streamWidth;
    private int streamHeight;
    /**
     * Viewport size in pixels. After zooming, or in FIT_CENTER on a non-main renderer, it can
     * exceed the surface, so only part of the frame is visible.
     */
    public int displayWidth;
    public int displayHeight;
    /**
     * Copies of the layout size taken in onSurfaceChanged.
     */
    public int prevDisplayWidth;
    public int prevDisplayHeight;
    /**
     * Viewport size at zoom 1 as laid out by onSurfaceChanged. applyZoom and the zoom runnable
     * scale from it, not from the current size, so zoom steps do not compound.
     */
    public int baseDisplayWidth;
    public int baseDisplayHeight;
    /**
     * Viewport origin. The pan and tracking code keeps each axis between -(display size - view
     * size) and 0.
     */
    public int playPosX;
    public int playPosY;
    /**
     * Surface size from the last onSurfaceChanged; onDrawFrame passes it back in when the stream
     * size changes.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Also the surface size; overflow for clamping and centring is measured against it.
     */
    public int fatherViewW;
    public int fatherViewH;
    /**
     * Size of the decoded frame now held in the planes. The chroma textures are half of it in each
     * direction (integer division).
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Base origin that panX/panY are added to. moveView reads it without changing it, so pan
     * offsets accumulate from it until onDrawFrame commits a new base.
     */
    public int prevPlayPosX;
    public int prevPlayPosY;
    /**
     * Origin saved by onSurfaceChanged for the current layout.
     */
    public int play_pos_x_save;
    public int play_pos_y_save;

    /**
     * Sizes derived from the frame: frameSize = width * height, uvSize = frameSize / 4,
     * totalFrameSize = frameSize * 3 / 2. For 1280x720 these are 921600, 230400 and 1382400.
     * onDrawFrame draws only while the wrapped buffers have exactly these capacities.
     */
    private int frameSize;
    private int uvSize;
    private int totalFrameSize;
    /**
     * Start and end of the pan animation. -30 on both target axes means no target has been set
     * yet, and updateHumanTracking then starts from the current origin.
     */
    private int animStartPosX;
    private int animStartPosY;
    private int targetPosY = -30;
    private int targetPosX = -30;
    /**
     * zoomLevel scales the viewport and is kept between 1.0 and 3.0. zoomScale is the vertex
     * shader's scale uniform, driven by lens zoom and kept at 1.0 or more.
     */
    private double zoomLevel = 1.0;
    double zoomScale = 1.0;
    /**
     * 1 selects the height-based 16:9 width in FIT_CENTER and the side-by-side split layout; any
     * other value uses the surface width.
     */
    private int orientation = 1;
    /**
     * Pending pan offset from prevPlayPosX/Y. panView increases or decreases it and moveView
     * applies it.
     */
    private int panX;
    private int panY;
    private int frameRate;
    /**
     * Set by the zoom and pan setters and cleared after each drawn frame. If both are set in the
     * same frame, neither zoom nor pan is applied.
     */
    private boolean zoomChanged;
    private boolean panChanged;
    /**
     * True while a tracking or recentre animation is pending or running; no new region query is
     * made until the animation ends or is cancelled.
     */
    private boolean trackingActive;
    /**
     * Set by ResetPanTask so that onDrawFrame commits the animated origin as the new pan base.
     */
    private boolean savedCursor;

    /**
     * Decoder output planes: Y of frameSize bytes, U and V of uvSize bytes each, and interleaved
     * UV of 2 * uvSize bytes.
     */
    private byte[] yPlane;
    private byte[] uPlane;
    private byte[] vPlane;
    private byte[] uvPlane;
    /**
     * Buffers wrapping the planes of the frame being drawn. They keep the previous frame when no
     * new one arrives.
     */
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;
    private ByteBuffer uvBuffer;
    /**
     * Snapshot of the planes taken before a lens switch. While useCopyBuffers is true these are
     * drawn instead of the live buffers, freezing the picture until LensSwitchCompleteTask clears
     * the flag.
     */
    ByteBuffer yBufferCopy;
    ByteBuffer uBufferCopy;
    ByteBuffer vBufferCopy;
    ByteBuffer uvBufferCopy;
    boolean useCopyBuffers;
    /**
     * Set by LensSwitchCompleteTask: true after switching to lens id 1. In that state
     * updateLensZoom subtracts quotient - 1 from requested scales that exceed it.
     */
    boolean changeLens;

    /**
     * Reads U from the red and V from the alpha channel of one luminance-alpha texel, and centres
     * both at zero by subtracting 0.5 before the colour matrix.
     */
    String fragShaderNv12 = "varying lowp vec2 tc;\nuniform sampler2D textureY;\nuniform sampler2D textureUV;\nvoid main(void)\n{\nmediump vec3 yuv; \nlowp vec3 rgb; \nyuv.x = texture2D(textureY, tc).r; \nyuv.y = texture2D(textureUV, tc).r - 0.5; \nyuv.z = texture2D(textureUV, tc).a - 0.5; \nrgb = mat3( 1,       1,         1, \n0,       -0.39465,  2.03211, \n1.13983, -0.58060,  0) * yuv; \ngl_FragColor = vec4(rgb, 1); \n}\n";
    String fragShaderYuv = "varying lowp vec2 tc;\nuniform sampler2D SamplerY;\nuniform sampler2D SamplerU;\nuniform sampler2D SamplerV;\nvoid main(void)\n{\nmediump vec3 yuv;\nlowp vec3 rgb;\nyuv.x = texture2D(SamplerY, tc).r;\nyuv.y = texture2D(SamplerU, tc).r - 0.5;\nyuv.z = texture2D(SamplerV, tc).r - 0.5;\nrgb = mat3( 1,   1,   1,\n0,       -0.39465,  2.03211,\n1.13983,   -0.58060,  0) * yuv;\ngl_FragColor = vec4(rgb, 1);\n}\n";
    /**
     * Multiplies x, y and z by scale and leaves w at 1. A scale above 1 enlarges the quad about
     * the viewport centre, and the part beyond the viewport is clipped.
     */
    String vertShader = "attribute vec4 vPosition;attribute vec2 a_texCoord;uniform float scale;varying vec2 tc;void main(){gl_Position = vPosition * vec4(scale, scale, scale, 1.0);tc = a_texCoord;}";

    /**
     * Compressed frame data read from the stream SDK and fed to the hardware decoder.
     */
    private byte[] decodeInput;
    private HardDecoder hardDecoder;
    /**
     * True while the hardware path is used. It is cleared when the decoder fails too often or
     * cannot be created, which sends decodeStreamFrame to the software call.
     */
    private boolean hardDecodeEnabled;
    int streamId;
    /**
     * Counts frames that pass the capacity check; a log line is written every 200.
     */
    int frameCounter = 0;
    private boolean timingEnabled = true;
    /**
     * Whether the region model flag has been sent to the native player since the last
     * resetDecodeState or stopDecoder.
     */
    private boolean savedSize;
    /**
     * Set by onMediaFormatChanged. Together with hardware decoding it selects the semi-planar draw
     * path and the semi-planar snapshot conversion.
     */
    private boolean mediaFormatChanged;
    private boolean h265;
    private boolean liveSync;
    /**
     * Frames waiting in the stream, from decodeResult[2]. The pacing code shortens the delay when
     * the count is large.
     */
    int bufferedFrames = 0;
    long lastFrameTime;
    /**
     * Set by requestSizeReset; makes the next changed setVideoParamInfo reallocate the planes and
     * write the new size into streamSize.
     */
    private boolean needSizeReset;
    private HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    /**
     * Main-looper handler that runs the pan animation, the 5-second recentre task and the first
     * step of lens-switch completion.
     */
    private RenderHandler groundHandler = new RenderHandler(Looper.getMainLooper(), this);
    /**
     * Lens ids with the shortest and second-shortest focal lengths, filled by loadLensInfo when
     * the camera reports at least two lenses.
     */
    private int lensId1;
    private int lensId2;
    private int curLensId;
    /**
     * Ratio of the second focal length to the first. updateLensZoom uses lensId1 for requested
     * scales below it and lensId2 for the rest.
     */
    float quotient;
    /**
     * When false, onDrawFrame only retargets the animation to the centre and draws nothing.
     */
    private boolean initialized = true;
    private int renderState = 1003;
    private HumanRegion humanRegion;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;
    private AnimatorSet mAnimatorSet;
    private PanAnimationTask panAnimationTask;
    private ResetPanTask resetPanTask;
    private HMMediaRenderView renderView;
    private boolean autoPan;
    private int panStepX;
    /**
     * Timestamp of the frame obtained last, or -1 when no new frame was obtained.
     */
    private int frameTimestamp = -1;
    private LensSwitchCallback pinchCtrlCallback;
    private Runnable zoomRunnable;
    /**
     * Taken from the split config for this device. It halves displayHeight in FIT_CENTER and
     * selects the alternative fragment shaders.
     */
    public boolean fourEyes = false;
    /**
     * Size and vertical offset of each half viewport in split mode, computed at the end of
     * onSurfaceChanged.
     */
    private int splitWidth;
    private int splitHeight;
    private int splitY;
    /**
     * Width and height reported with each decoded frame. onDrawFrame compares it with
     * videoWidth/Height to detect a size change; a non-main renderer shares the source's array.
     */
    public int[] streamSize = new int[2];
    /**
     * Whether the layout has been computed for a known stream size; the first such frame only lays
     * out and does not draw.
     */
    boolean surfaceReady = false;
    /**
     * True once a decoder has produced an image. Cleared after a resize and by resetDecodeState
     * and stopDecoder; snapshots return null while it is false.
     */
    private boolean frameReady;
    /**
     * Timestamp of the previous paced frame in live-sync mode; 0 means none yet.
     */
    private int lastFrameStamp = 0;
    /**
     * Set by the animation updates and cleared when the animation ends. Together with
     * trackingActive it makes onDrawFrame apply the animated origin.
     */
    private boolean isPinch = false;
    /**
     * 1 records a touch anchor, 2 applies zoom around the anchor, and 3 saves the anchor for
     * smoothing; see setZoomMode and getZoomRunnable.
     */
    private int zoomMode;
    /**
     * Touch point in surface pixels, used as the zoom anchor in mode 1.
     */
    private int touchX = 0;
    private int touchY = 0;
    /**
     * Largest move of the saved anchor per zoom step: one twentieth of the anchor's jump, or 0
     * when below 0.001.
     */
    private double maxStepX = 0.0;
    private double maxStepY = 0.0;
    /**
     * Anchor as a fraction of the zoomed viewport size (0 to 1 on each axis), current and saved.
     */
    private float relPosX = 0.0F;
    private float relPosY = 0.0F;
    private float savedRelX = 0.0F;
    private float savedRelY = 0.0F;
    /**
     * Consecutive hardware decode failures; reset by a successful decode or a new decoder.
     */
    private int errorCount = 0;
    /**
     * Frame skipping while the render controller reports state 2; see decodeStreamFrame.
     */
    private boolean skipFrame;
    private int skipsForDecode;
    /**
     * Selects decodeHardFrameSkipping on the hardware path. It also makes the software path return
     * early on a try-again result, skips setVideoRate and disables frame pacing.
     */
    private boolean useAltDecode = false;
    /**
     * 4 or 8 enables packet skipping in decodeHardFrameSkipping; any other value decodes every
     * packet.
     */
    private int decodeMode = 0;
    /**
     * Frames between key frames, as compared with hardFrameCounter; 0 is stored as 100.
     */
    private int frameInterval = 0;
    /**
     * Packets since the last key frame in decodeHardFrameSkipping.
     */
    private int hardFrameCounter = 0;
    /**
     * True for 100 ms after each zoom change; panView ignores pan requests meanwhile.
     */
    private boolean panBlocked = false;
    /**
     * Pending main-thread timer that clears panBlocked; replaced on each zoom change.
     */
    private Disposable pendingLensDebounce;
    private boolean renderPaused = false;
    /**
     * Direction used by panByStep. moveView flips it at an edge when autoPan is set, so repeated
     * steps bounce between the edges.
     */
    private PTZCtrlTypeEnum ptzDirection = PTZCtrlTypeEnum.RIGHT;
    private GLRenderer.VideoRenderType renderType = GLRenderer.VideoRenderType.FIT_CENTER;
    Context context;
    GLSurfaceView glSurfaceView;
    private GLRenderer sourceRenderer;
    private String deviceId;
    private boolean isMain;
    private int streamHandle;
    private RenderController renderController;
    private IHMDeviceConfigManager deviceConfigInstance;
    /**
     * Read once from camera info; true when the camera reports a human region ability of 1.
     */
    private final boolean hasHumanAbility;
    private ScreenSplitBean screenSplitBean;
    public boolean splitScreen;
    /**
     * Supplies the fragment shaders and draws each half in split mode; built with the same vertex
     * shader and the split config's half percentage.
     */
    private SplitScreenRendererHelper splitHelper;

    /**
     * Builds the quad buffers and loads lens info but creates no GL objects, because no GL context
     * is current here; programs are built in onSurfaceCreated. screenSplitBean must not be null.
     * Split mode applies only to the main renderer, only while split is open, and only when
     * streamHandle equals the split camera id.
     */
    public BottomGLRenderer(Context context, GLSurfaceView glSurfaceView, GLRenderer sourceRenderer, String deviceId,
            boolean isMain, int streamHandle, RenderController renderController, ScreenSplitBean screenSplitBean) {
        this.context = context;
        this.glSurfaceView = glSurfaceView;
        this.sourceRenderer = sourceRenderer;
        this.deviceId = deviceId;
        this.isMain = isMain;
        this.streamHandle = streamHandle;
        this.renderController = renderController;
        // glVertexAttribPointer and glDrawElements read client memory directly, so the arrays go
        // into direct buffers in native byte order: 4 bytes per float and 2 per short. Rewinding
        // to position 0 lets GL start at the first element.
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertices).position(0);
        indexBuffer = ByteBuffer.allocateDirect(drawIndices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(drawIndices).position(0);
        deviceConfigInstance = HMViewerSdk.getInstance().newDeviceConfigInstance();
        hasHumanAbility = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId)
                .getHumanRegionAbility() == 1;
        loadLensInfo();
        this.screenSplitBean = screenSplitBean;
        splitScreen = screenSplitBean.isOpen() && streamHandle == screenSplitBean.getSplitCamID() && isMain;
        fourEyes = screenSplitBean.isFourEyes(deviceId);
        splitHelper = new SplitScreenRendererHelper(vertShader, screenSplitBean.getHalfPercent());
    }

    /**
     * Runs on the GL thread, which is also the thread that decodes into the planes in onDrawFrame,
     * so the copy cannot see a half-written frame. The copies are sized from the current frameSize
     * and uvSize, and a null plane leaves its copy zero-filled. useCopyBuffers is set last, so
     * drawing switches to the snapshot only once it is complete.
     */
    private void copyBuffersForLensSwitch() {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                byte[] uvCopy = new byte[uvSize * 2];
                byte[] yCopy = new byte[frameSize];
                byte[] uCopy = new byte[uvSize];
                byte[] vCopy = new byte[uvSize];
                if (yPlane != null) {
                    System.arraycopy(yPlane, 0, yCopy, 0, yPlane.length);
                }
                if (uPlane != null) {
                    System.arraycopy(uPlane, 0, uCopy, 0, uPlane.length);
                }
                if (vPlane != null) {
                    System.arraycopy(vPlane, 0, vCopy, 0, vPlane.length);
                }
                if (uvPlane != null) {
                    System.arraycopy(uvPlane, 0, uvCopy, 0, uvPlane.length);
                }
                yBufferCopy = ByteBuffer.wrap(yCopy);
                uBufferCopy = ByteBuffer.wrap(uCopy);
                vBufferCopy = ByteBuffer.wrap(vCopy);
                uvBufferCopy = ByteBuffer.wrap(uvCopy);
                useCopyBuffers = true;
            }
        });
    }

    /**
     * Runs on the GL thread. It picks the lens from the requested scale and sets zoomScale at
     * once, even though a lens change finishes later in LensSwitchCompleteTask. With quotient 3,
     * scale 2 selects lensId1 and zoomScale becomes 2. Scale 3.5 selects lensId2 and, when
     * changeLens is true, zoomScale becomes 3.5 + 1 - 3 = 1.5. With resetZoom, zoomScale is set to
     * 1.0 here only when the lens stays the same.
     */
    private void updateLensZoom(double scale, boolean resetZoom) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.e("GlRenderer212",
                        "scale:" + scale + " quotient:" + quotient + " curLensId:" + curLensId + "  lensID1:"
                        + lensId1 + " lensID2:" + lensId2 + " zoomScale:" + zoomScale);
                if (scale < quotient) {
                    if (curLensId != lensId1) {
                        switchLens(lensId1, resetZoom);
                    } else if (resetZoom) {
                        zoomScale = 1.0;
                    }
                } else if (curLensId != lensId2) {
                    switchLens(lensId2, resetZoom);
                } else if (resetZoom) {
                    zoomScale = 1.0;
                }
                if (!resetZoom) {
                    if (changeLens && scale + 1.0 > quotient) {
                        zoomScale = scale + 1.0 - quotient;
                    } else {
                        zoomScale = scale;
                    }
                    if (zoomScale < 1.0) {
                        zoomScale = 1.0;
                    }
                }
            }
        });
    }

    /**
     * Disposes the previous panBlocked timer so that only the newest one can clear the flag.
     */
    private void cancelPendingDebounce() {
        Disposable debounce = pendingLensDebounce;
        if (debounce != null && !debounce.isDisposed()) {
            pendingLensDebounce.dispose();
        }
    }

    /**
     * Ignored while a switch is already in progress, which useCopyBuffers marks. Freezes the
     * current frame and notifies the pinch callback before asking the SDK to switch. On error the
     * frozen frame is released on the GL thread. On success the new lens id is recorded and the
     * zoom adjustment is scheduled through the main handler and then the GL thread.
     */
    private void switchLens(int lensId, boolean resetZoom) {
        if (useCopyBuffers) {
            return;
        }
        copyBuffersForLensSwitch();
        LensSwitchCallback callback = pinchCtrlCallback;
        if (callback != null) {
            callback.startSwitch(lensId);
        }
        HMViewerSdk.getInstance().newDeviceOperationInstance().switchCameraLensLenId(deviceId, lensId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                glSurfaceView.queueEvent(() -> useCopyBuffers = false);
            }

            @Override
            public void onSuccess() {
                curLensId = lensId;
                scheduleLensSwitch(lensId, resetZoom);
            }
        });
    }

    private void toggleDirection() {
        ptzDirection = ptzDirection == PTZCtrlTypeEnum.LEFT ? PTZCtrlTypeEnum.RIGHT : PTZCtrlTypeEnum.LEFT;
    }

    /**
     * Each zoom change blocks panning for 100 ms and restarts the window, so a pinch gesture does
     * not also pan the view.
     */
    private void startPanDebounce() {
        cancelPendingDebounce();
        panBlocked = true;
        pendingLensDebounce = AndroidSchedulers.mainThread().createWorker().schedule(() -> panBlocked = false, 100L,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Rescales the viewport from the base size by zoomLevel and keeps the visible point at the
     * same relative position. Example: base width 1000, view width 1000, origin 0, zoom 1.5. The
     * special case gives ratio 0.5 and a negative origin, so newWidth 1500 yields playPosX -(500 *
     * 0.5) = -250, centred. A frame smaller than the view along Y is placed at (surfaceHeight -
     * newHeight) / 4. Called from onDrawFrame, where glViewport has a current context.
     */
    private void applyZoom() {
        double zoom = zoomLevel;
        if (!(zoom >= 1.0) && !(zoom <= 3.0)) {
            return;
        }
        int baseWidth = baseDisplayWidth;
        int newWidth = (int) (baseWidth * zoom);
        int newHeight = (int) (baseDisplayHeight * zoom);
        int posX = playPosX;
        float ratioX;
        if (posX == 0 && baseWidth == fatherViewW && zoom > 1.0) {
            playPosX = -1;
            ratioX = 0.5F;
        } else {
            // Relative pan position is the origin's share of the old overflow, measured before
            // displayWidth is updated below.
            ratioX = (float) Math.abs(posX) / (displayWidth - fatherViewW);
        }
        float ratioY = (float) Math.abs(playPosY) / (displayHeight - fatherViewH);
        displayWidth = newWidth;
        displayHeight = newHeight;
        if (newWidth >= fatherViewW) {
            if (playPosX < 0) {
                playPosX = (int) -((newWidth - fatherViewW) * ratioX);
            } else {
                playPosX = 0;
            }
        } else {
            playPosX = (int) (0.0F - (newWidth - fatherViewW) / 2.0F);
        }
        if (newHeight >= fatherViewH) {
            if (playPosY <= 0) {
                playPosY = (int) -((newHeight - fatherViewH) * ratioY);
            } else {
                playPosY = 0;
            }
        } else {
            playPosY = (surfaceHeight - newHeight) / 4;
        }
        // Every position tracker is synced to the new origin, so a later animation or pan starts
        // from here rather than from a stale position.
        targetPosX = playPosX;
        targetPosY = playPosY;
        animStartPosX = playPosX;
        animStartPosY = playPosY;
        prevPlayPosX = playPosX;
        prevPlayPosY = playPosY;
        ZJLog.d("BottomGLRenderer",
                "4zoomVideo=play_pos_x:" + playPosX + "//play_pos_y:" + playPosY + "//display_w:" + displayWidth
                + "//display_h" + displayHeight);
        GLES20.glViewport(playPosX, playPosY, displayWidth, displayHeight);
    }

    /**
     * Each call, including one made while panning is blocked, pushes the recentre task back to 5
     * seconds from now. LEFT and DOWN increase the offset and RIGHT and UP decrease it; moveView
     * clamps the result.
     */
    private void panView(PTZCtrlTypeEnum direction, int step) {
        if (resetPanTask == null) {
            resetPanTask = new ResetPanTask();
        }
        groundHandler.removeCallbacks(resetPanTask);
        groundHandler.postDelayed(resetPanTask, 5000L);
        if (panBlocked) {
            return;
        }
        switch (direction) {
            case UP:
                panY -= step;
                break;
            case DOWN:
                panY += step;
                break;
            case LEFT:
                panX += step;
                break;
            case RIGHT:
                panX -= step;
                break;
            default:
                break;
        }
        panChanged = true;
    }

    /**
     * Keeps zoomLevel between 1.0 and 3.0; for example 2.9 + 0.3 becomes 3.0.
     */
    private void clampZoomLevel() {
        if (zoomLevel < 1.0) {
            zoomLevel = 1.0;
        }
        if (zoomLevel > 3.0) {
            zoomLevel = 3.0;
        }
    }

    /**
     * The 100 ms delay runs on the main looper; LensSwitchTask then queues the actual completion
     * on the GL thread.
     */
    private void scheduleLensSwitch(int lensId, boolean resetZoom) {
        groundHandler.postDelayed(new LensSwitchTask(this, lensId, resetZoom), 100L);
    }

    /**
     * Needs all four planes and a nonzero video size. Otherwise, or if conversion throws, it
     * returns null.
     */
    private YuvImage getCurrentYuvImage() {
        try {
            byte[] y = yPlane;
            byte[] u = uPlane;
            byte[] v = vPlane;
            byte[] uv = uvPlane;
            int width = videoWidth;
            int height = videoHeight;
            if (y != null && u != null && v != null && uv != null && width != 0 && height != 0) {
                return createYuvImage(y, u, v, uv, width, height);
            }
            return null;
        } catch (Exception e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
            return null;
        }
    }

    /**
     * Draws one frame with the program that matches the layout. Y is uploaded through GLUtil at
     * the render size. Chroma is uploaded at half the video size: as luminance-alpha for NV12, so
     * each texel holds a U,V byte pair and 2 * uvSize bytes fill it, or as two luminance textures.
     * During a lens switch the chroma comes from the snapshot. Every texture is re-uploaded each
     * frame with linear filtering and edge clamping.
     */
    private void drawYuv(boolean nv12, YUVRenderData data) {
        int program;
        int posAttrib;
        int texAttrib;
        int yTexture;
        int yLoc;
        int scaleLoc;
        int uvTexture;
        int uvLoc;
        int uTexture;
        int uLoc;
        int vTexture;
        int vLoc;
        if (nv12) {
            program = programNv12;
            posAttrib = posAttribNv12;
            texAttrib = texAttribNv12;
            yTexture = yTextureNv12[0];
            yLoc = textureYLoc;
            uvTexture = uvTextureNv12[0];
            uvLoc = textureUVLoc;
            scaleLoc = scaleUniformNv12;
            uTexture = 0;
            uLoc = 0;
            vLoc = 0;
            vTexture = 0;
        } else {
            program = programYuv420;
            posAttrib = posAttribYuv;
            texAttrib = texAttribYuv;
            yTexture = yTextureYuv[0];
            yLoc = samplerYLoc;
            uTexture = uTextureYuv[0];
            uLoc = samplerULoc;
            vTexture = vTextureYuv[0];
            vLoc = samplerVLoc;
            scaleLoc = scaleUniformYuv;
            uvTexture = 0;
            uvLoc = 0;
        }
        GLES20.glUseProgram(program);
        // Positions and texture coordinates share one interleaved buffer: both use a 20-byte
        // stride, and texture coordinates start 3 floats in.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(posAttrib, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(texAttrib, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(posAttrib);
        GLES20.glEnableVertexAttribArray(texAttrib);
        GLUtil.INSTANCE.setGLYUVTexture(yTexture, yLoc, 0, data.getRenderWidth(), data.getRenderHeight(), data.getYBuffer());
        if (nv12) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uvTexture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE_ALPHA, videoWidth / 2, videoHeight / 2, 0, GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_UNSIGNED_BYTE,
                    useCopyBuffers ? uvBufferCopy : uvBuffer);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glUniform1i(uvLoc, 1);
        } else {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uTexture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, videoWidth / 2, videoHeight / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE,
                    useCopyBuffers ? uBufferCopy : uBuffer);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glUniform1i(uLoc, 1);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vTexture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, videoWidth / 2, videoHeight / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE,
                    useCopyBuffers ? vBufferCopy : vBuffer);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glUniform1i(vLoc, 2);
        }
        // The shader scales the quad by zoomScale; this is how lens zoom enlarges the picture
        // inside the viewport.
        GLES20.glUniform1f(scaleLoc, (float) zoomScale);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
    }

    /**
     * Used by non-main renderers instead of decoding. They take the source renderer's arrays by
     * reference, so both renderers read the same plane memory. If the Y array is still the same
     * object and the source reports no decoded frame, only the timestamp from the shared
     * decodeResult is returned and nothing else is adopted.
     */
    private int loadFromRenderer() {
        byte[] currentY = this.yPlane;
        GLRenderer source = this.sourceRenderer;
        byte[] sourceY = source.yData;
        if (currentY == sourceY && !source.hasDecodedFrame) {
            return decodeResult[0];
        }
        frameRate = source.frameRateTarget;
        int[] info = source.decodeInfo;
        decodeResult = info;
        frameReady = source.hasFrame;
        int timestamp = info[0];
        bufferedFrames = info[2];
        streamSize = source.decodedSize;
        mediaFormatChanged = source.mediaFormatChanged;
        hardDecodeEnabled = source.hardDecodeActive;
        decodeInput = source.streamBuffer;
        this.yPlane = sourceY;
        uPlane = source.uData;
        vPlane = source.vData;
        uvPlane = source.uvData;
        return timestamp;
    }

    /**
     * Obtains one frame for the main renderer and reports its timestamp to the render controller.
     * While the controller reports state 2 on a nonzero handle, three calls in a row return -1 and
     * the third sets skipFrame, so the fourth decodes; only one call in four reaches a decoder.
     * The hardware path needs the Y, U and V planes allocated; the software path fills them in
     * place. A return of -1 means no new frame.
     */
    private int decodeStreamFrame() {
        // Every third frame passes while the controller reports state 2
        if (streamHandle != 0 && renderController.getState() == 2 && !skipFrame) {
            if (++skipsForDecode == 3) {
                skipsForDecode = 0;
                skipFrame = true;
            }
            return -1;
        }
        skipsForDecode = 0;
        skipFrame = false;
        int timestamp;
        if (hardDecodeEnabled) {
            if (yPlane != null && uPlane != null && vPlane != null) {
                if (useAltDecode) {
                    timestamp = decodeHardFrameSkipping(streamId);
                } else {
                    timestamp = decodeHardFrame(streamId);
                }
            } else {
                timestamp = -1;
            }
        } else if (yPlane != null && uPlane != null && vPlane != null) {
            int result = HMViewerSdk.getInstance().getStreamInstance()
                    .getYUV420DataWithHandle(streamHandle, streamId, yPlane, uPlane, vPlane, streamSize, decodeResult);
            // In alternate mode a try-again result returns before the skip counters matter, and -1
            // is not reported to the render controller.
            if (useAltDecode && result == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                return -1;
            }
            if (result == ErrorEnum.SUCCESS.intValue()) {
                if (!useAltDecode) {
                    HMMediaRenderView.setVideoRate(decodeResult[1]);
                }
                frameReady = true;
                int[] info = decodeResult;
                timestamp = info[0];
                bufferedFrames = info[2];
            } else {
                timestamp = -1;
            }
        } else {
            timestamp = -1;
        }
        if (timestamp != -1) {
            renderController.onFrameDecoded(streamHandle, timestamp);
        }
        return timestamp;
    }

    /**
     * Reads one compressed packet and decodes it into the planes. After 50 consecutive failures,
     * or at once on a -2 result, the renderer falls back to software decoding for good by
     * releasing the decoder and clearing decodeResult. A zero result means the decoder has no
     * image yet, so frameReady is not set. When no packet is available, streamSize is zeroed so
     * onDrawFrame does not mistake it for a size change.
     */
    private int decodeHardFrame(int liveStreamId) {
        int result = HMViewerSdk.getInstance().getStreamInstance()
                .getVideoDataWithHandle(streamHandle, liveStreamId, decodeInput, decodeResult);
        int[] info = decodeResult;
        int dataLength = info[1];
        if (dataLength > 0 && result == 0) {
            int decoded = hardDecoder.decodeToImage(decodeInput, dataLength, info[0], yPlane, uPlane, vPlane, uvPlane,
                    streamSize);
            if (decoded < 0) {
                if (++errorCount == 50 || decoded == -2) {
                    decodeResult = new int[]{0, 0, 0, 0};
                    ZJLog.e("BottomGLRenderer", "hardDecoder error, switch softDecoder!");
                    hardDecodeEnabled = false;
                    hardDecoder.release();
                    hardDecoder = null;
                }
                return -1;
            }
            errorCount = 0;
            if (decoded == 0) {
                ZJLog.e("BottomGLRenderer", "--------------------size=0 ---------------------");
            } else {
                frameReady = true;
            }
            int[] current = decodeResult;
            bufferedFrames = current[2];
            return current[0];
        }
        int[] size = streamSize;
        size[0] = 0;
        size[1] = 0;
        return -1;
    }

    /**
     * Reads packets until one is decoded and returned or none is left. With frameRate 16 and
     * frameInterval 100, mode 4 sets a window of 8, so non-key packets whose counter exceeds 92
     * are discarded until the next key frame. Mode 8 sets a window of 12 (counter above 88) and
     * also passes over two decoded frames before returning the third. A key frame, or the counter
     * reaching the window edge exactly, resets the skip count to 0. Decode errors are checked only
     * on the returned frame; the threshold here is 20.
     */
    private int decodeHardFrameSkipping(int liveStreamId) {
        int[] size = streamSize;
        size[0] = 0;
        size[1] = 0;
        int mode = decodeMode;
        int skipWindow;
        int framesToSkip;
        if (mode == 4) {
            skipWindow = frameRate / 2;
            framesToSkip = 1;
        } else if (mode == 8) {
            skipWindow = frameRate - 4;
            framesToSkip = 2;
        } else {
            skipWindow = 0;
            framesToSkip = 0;
        }
        while (true) {
            int result = HMViewerSdk.getInstance().getStreamInstance()
                    .getVideoDataWithHandle(streamHandle, liveStreamId, decodeInput, decodeResult);
            int[] info = decodeResult;
            int timestamp = info[0];
            int dataLength = info[1];
            int frameType = info[3];
            if (dataLength <= 0 || result != 0) {
                return -1;
            }
            int count = ++hardFrameCounter;
            // Non-key frames past the skip window are dropped without decoding
            if (frameType != 1 && decodeMode >= 4) {
                // Packets are discarded without being decoded; continue moves on to the next
                // packet.
                int interval = frameInterval;
                if (interval - skipWindow < count) {
                    continue;
                }
                if (interval - skipWindow == count) {
                    framesToSkip = 0;
                }
            } else {
                hardFrameCounter = 0;
                framesToSkip = 0;
            }
            int decoded = hardDecoder.decodeToImage(decodeInput, dataLength, timestamp, yPlane, uPlane, vPlane,
                    uvPlane, streamSize);
            // Frames passed over are still fed to the decoder, which needs them to decode later
            // frames, but only the frame that brings the count below 0 is timestamped and
            // returned.
            if (--framesToSkip < 0) {
                groundHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeStampChangedCallback.onTimeStampChanged(timestamp);
                    }
                });
                if (decoded < 0) {
                    if (++errorCount == 20 || decoded == -2) {
                        ZJLog.e("BottomGLRenderer", "hardDecoder error, switch softDecoder!");
                        hardDecodeEnabled = false;
                        hardDecoder.release();
                        hardDecoder = null;
                    }
                    return -1;
                }
                errorCount = 0;
                if (decoded == 0) {
                    ZJLog.e("BottomGLRenderer", "--------------------size=0 ---------------------");
                } else {
                    frameReady = true;
                }
                int[] current = decodeResult;
                bufferedFrames = current[2];
                return current[0];
            }
        }
    }

    /**
     * Returns null until a frame has been decoded. Otherwise it merges the split planes into one
     * array for YuvImage, treating the input as semi-planar when hardware decoding reports that
     * format.
     */
    private YuvImage createYuvImage(byte[] y, byte[] u, byte[] v, byte[] uv, int width, int height) {
        if (!frameReady) {
            return null;
        }
        return new YuvImage(YUVOperation.INSTANCE.yuvSplitByteArrayToYUV(hardDecodeEnabled && mediaFormatChanged, y, u,
                v, uv, width, height), 17, width, height, null);
    }

    /**
     * Built once and reused, so every queued zoom runs the same code on the GL thread. In mode 1
     * it records the anchor: relPosX = (touchX - playPosX) / newWidth, so touch 600 with origin
     * -200 and width 1600 gives 0.5. In other modes it resizes the viewport and sets the origin to
     * -(newWidth - baseWidth) * anchor: base 1000 at zoom 2 with anchor 0.5 gives origin -500. The
     * result is clamped to 0 or below.
     */
    private Runnable getZoomRunnable() {
        if (zoomRunnable == null) {
            zoomRunnable = () -> {
                double zoom = zoomLevel;
                if (zoom >= 1.0 || zoom <= 3.0) {
                    int newWidth = (int) (baseDisplayWidth * zoom);
                    int newHeight = (int) (baseDisplayHeight * zoom);
                    if (zoomMode != 1) {
                        float currentRelX = relPosX;
                        float currentRelY = relPosY;
                        float lastRelX = savedRelX;
                        // Move the saved position towards the current one by at most one step
                        if (lastRelX > 0.0F && savedRelY > 0.0F) {
                            // Example: saved anchor 0.2 with step 0.02 and current anchor 0.6.
                            // Each run moves the saved anchor by 0.02 toward the current one and
                            // zooms around that, so the view glides over 20 runs instead of
                            // jumping.
                            double distanceX = Math.abs(currentRelX - lastRelX);
                            double stepX = maxStepX;
                            if (distanceX > stepX) {
                                float targetX = relPosX;
                                float savedX = savedRelX;
                                if (targetX < savedX) {
                                    savedRelX = (float) (savedX - stepX);
                                } else {
                                    savedRelX = (float) (savedX + stepX);
                                }
                                currentRelX = savedRelX;
                            }
                            double distanceY = Math.abs(relPosY - savedRelY);
                            double stepY = maxStepY;
                            if (distanceY > stepY) {
                                float targetY = relPosY;
                                float savedY = savedRelY;
                                if (targetY < savedY) {
                                    savedRelY = (float) (savedY - stepY);
                                } else {
                                    savedRelY = (float) (savedY + stepY);
                                }
                                currentRelY = savedRelY;
                            }
                        }
                        displayWidth = newWidth;
                        displayHeight = newHeight;
                        if (newWidth >= fatherViewW) {
                            playPosX = (int) ((newWidth - baseDisplayWidth) * -1 * currentRelX);
                        } else {
                            playPosX = (int) (0.0F - (newWidth - baseDisplayWidth) / 2.0F);
                        }
                        if (newHeight >= fatherViewH) {
                            playPosY = (int) ((newHeight - baseDisplayHeight) * -1 * currentRelY);
                        } else {
                            playPosY = (surfaceHeight - newHeight) / 4;
                        }
                        if (playPosX > 0) {
                            playPosX = 0;
                        }
                        if (playPosY > 0) {
                            playPosY = 0;
                        }
                        targetPosX = playPosX;
                        targetPosY = playPosY;
                        animStartPosX = playPosX;
                        animStartPosY = playPosY;
                        prevPlayPosX = playPosX;
                        prevPlayPosY = playPosY;
                        ZJLog.d("BottomGLRenderer",
                                "3getZoomTask=play_pos_x:" + playPosX + "//play_pos_y:" + playPosY + "//display_w:"
                                + displayWidth + "//display_h" + displayHeight);
                        GLES20.glViewport(playPosX, playPosY, displayWidth, displayHeight);
                        return;
                    }
                    // Measured against newWidth and newHeight, the size the next zoom will
                    // produce, not the current viewport.
                    int offsetX = touchX - playPosX;
                    int offsetY = touchY - playPosY;
                    float touchRelX = relPosX = (float) offsetX / newWidth;
                    relPosY = (float) offsetY / newHeight;
                    float lastRelX = savedRelX;
                    // The step is computed only when an anchor was saved (mode 3) with both
                    // coordinates above 0; otherwise the mode 2 run zooms straight around relPos.
                    if (lastRelX > 0.0F && savedRelY > 0.0F) {
                        maxStepX = Math.abs(lastRelX - touchRelX) / 20.0F;
                        double stepY = maxStepY = Math.abs(savedRelY - relPosY) / 20.0F;
                        if (maxStepX < 0.001) {
                            maxStepX = 0.0;
                        }
                        if (stepY < 0.001) {
                            maxStepY = 0.0;
                        }
                    }
                }
            };
        }
        return zoomRunnable;
    }

    /**
     * Runs on the GL thread for the non-main renderer. It asks the native player for the human
     * region at this frame's timestamp, clearing the reused region first so that an old result
     * cannot leak in. A region found is converted from percent to pixels with integer division: at
     * a display width of 1920, displayWidth / 100 is 19. The origin target that centres the region
     * in the view is then clamped to the overflow range. The animation is posted on the main
     * handler and clears trackingActive when it ends; with no region, trackingActive is cleared at
     * once so the next frame queries again.
     */
    private void updateHumanTracking(int timestamp) {
        trackingActive = true;
        HumanRegion region = this.humanRegion;
        if (region == null) {
            this.humanRegion = new HumanRegion();
        } else {
            region.setHumanRegionX(0);
            this.humanRegion.setHumanRegionY(0);
            this.humanRegion.setHumanRegionW(0);
            this.humanRegion.setHumanRegionH(0);
        }
        NativeMediaPlayer.INSTANCE.getStreamRegionInfByTimeStamp(streamId, timestamp, this.humanRegion);
        if (this.humanRegion.getHumanRegionH() > 0 && this.humanRegion.getHumanRegionW() > 0) {
            AnimatorSet animatorSet = this.mAnimatorSet;
            // A running animation is paused so that the new target replaces it.
            if (animatorSet != null && animatorSet.isRunning()) {
                this.mAnimatorSet.pause();
            }
            if (resetPanTask == null) {
                resetPanTask = new ResetPanTask();
            }
            groundHandler.removeCallbacks(resetPanTask);
            groundHandler.postDelayed(resetPanTask, 5000L);
            // Region values are percentages of the displayed frame
            humanRegion.setHumanRegionX(displayWidth / 100 * humanRegion.getHumanRegionX());
            humanRegion.setHumanRegionY(displayHeight / 100 * humanRegion.getHumanRegionY());
            humanRegion.setHumanRegionW(displayWidth / 100 * humanRegion.getHumanRegionW());
            humanRegion.setHumanRegionH(displayHeight / 100 * humanRegion.getHumanRegionH());
            clampZoomLevel();
            float centerX = humanRegion.getHumanRegionX() + humanRegion.getHumanRegionW() / 2.0F;
            int viewW = fatherViewW;
            int nextX;
            // Example: display width 2000, view 1000, region centre 1500. The target is -(1500 -
            // 500) = -1000, which is also the clamp limit.
            if (centerX > viewW / 2.0F) {
                nextX = (int) ((centerX - viewW / 2.0F) * -1.0F);
            } else {
                nextX = 0;
            }
            float halfHeight = humanRegion.getHumanRegionH() / 2.0F;
            double halfHeightValue = halfHeight;
            // Half the region height is reduced by a factor of 1 / zoomLevel, and the difference
            // shifts the vertical centre; at zoom 1 the shift is 0.
            double zoomOffset = halfHeightValue - halfHeightValue / zoomLevel;
            // The region's Y is subtracted from displayHeight, so the centre is measured from the
            // opposite edge.
            double centerY = displayHeight - humanRegion.getHumanRegionY() - halfHeight + zoomOffset;
            int viewH = fatherViewH;
            int nextY;
            if (centerY > viewH / 2.0F) {
                nextY = (int) ((centerY - viewH / 2.0F) * -1.0);
            } else {
                nextY = 0;
            }
            if (targetPosX == -30 && targetPosY == -30) {
                targetPosX = playPosX;
                targetPosY = playPosY;
            }
            animStartPosX = targetPosX;
            animStartPosY = targetPosY;
            targetPosX = nextX;
            targetPosY = nextY;
            if (nextX > 0) {
                targetPosX = 0;
            }
            if (nextY > 0) {
                targetPosY = 0;
            }
            if (targetPosX < -(displayWidth - fatherViewW)) {
                targetPosX = -(displayWidth - fatherViewW);
            }
            if (targetPosY < -(displayHeight - viewH)) {
                targetPosY = -(displayHeight - viewH);
            }
            if (panAnimationTask == null) {
                panAnimationTask = new PanAnimationTask();
            }
            groundHandler.post(panAnimationTask);
            return;
        }
        trackingActive = false;
    }

    /**
     * Sorts the reported lenses by focal length, ascending. The first two give lensId1, lensId2
     * and their ratio: focal lengths 4 and 12 give quotient 3.0. With fewer than two lenses, the
     * ids and quotient stay 0.
     */
    private void loadLensInfo() {
        List<LensBean> lensList = deviceConfigInstance.getCameraInfo(deviceId).getLensList();
        if (lensList != null && lensList.size() >= 2) {
            Collections.sort(lensList, new Comparator<LensBean>() {
                @Override
                public int compare(LensBean bean, LensBean bean1) {
                    return Double.compare(bean.getFocalLength(), bean1.getFocalLength());
                }
            });
            double focalLength = lensList.get(0).getFocalLength();
            double focalLength1 = lensList.get(1).getFocalLength();
            curLensId = deviceConfigInstance.getCameraInfo(deviceId).getCurLensId();
            lensId1 = lensList.get(0).getLensId();
            lensId2 = lensList.get(1).getLensId();
            quotient = (float) (focalLength1 / focalLength);
            Log.e("BottomGLRenderer",
                    "checkCamLens: length1:" + focalLength + ",length2:" + focalLength1 + ",quotient:" + quotient);
        }
    }

    /**
     * Runs on the GL thread through setVideoParamInfo. Any existing decoder is flushed, stopped
     * and released before a new one is started for the given codec and size. The renderer
     * registers itself for format changes, so mediaFormatChanged follows the decoder's output
     * layout. If creation throws, hardware decoding is left off and frames come from the software
     * call.
     */
    private void createHardDecoder(boolean h265, int width, int height) {
        try {
            hardDecodeEnabled = true;
            HardDecoder decoder = hardDecoder;
            if (decoder != null) {
                decoder.flush();
                hardDecoder.stop();
                hardDecoder.release();
                hardDecoder = null;
            }
            hardDecoder = new HardDecoder(h265, true);
            hardDecoder.setFormatChangeCallback(this);
            hardDecoder.startDecoder(width, height);
            errorCount = 0;
        } catch (Exception e) {
            hardDecodeEnabled = false;
            e.printStackTrace();
            ZJLog.e("BottomGLRenderer", "create hard_decoder fail: " + e.getMessage());
        }
    }

    /**
     * Called from onSurfaceCreated, so it runs every time a GL context is created. The fragment
     * sources come from the split helper, and the uniform names looked up here (textureY/textureUV
     * and SamplerY/U/V) must match them. The texture arrays are allocated once, but new texture
     * names are generated on every call.
     */
    private void initPrograms() {
        String planarFragment = this.splitHelper.get420PInitFragment(this.fourEyes);
        String semiPlanarFragment = this.splitHelper.get420SPInitFragment(this.fourEyes);
        this.programNv12 = GLUtil.INSTANCE.loadProgram(this.vertShader, semiPlanarFragment);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        this.textureYLoc = GLES20.glGetUniformLocation(this.programNv12, "textureY");
        if (this.yTextureNv12 == null) {
            this.yTextureNv12 = new int[1];
        }

        GLES20.glGenTextures(1, this.yTextureNv12, 0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        this.textureUVLoc = GLES20.glGetUniformLocation(this.programNv12, "textureUV");
        if (this.uvTextureNv12 == null) {
            this.uvTextureNv12 = new int[1];
        }

        GLES20.glGenTextures(1, this.uvTextureNv12, 0);
        this.posAttribNv12 = GLES20.glGetAttribLocation(this.programNv12, "vPosition");
        this.texAttribNv12 = GLES20.glGetAttribLocation(this.programNv12, "a_texCoord");
        this.scaleUniformNv12 = GLES20.glGetUniformLocation(this.programNv12, "scale");
        this.programYuv420 = GLUtil.INSTANCE.loadProgram(this.vertShader, planarFragment);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        this.samplerYLoc = GLES20.glGetUniformLocation(this.programYuv420, "SamplerY");
        if (this.yTextureYuv == null) {
            this.yTextureYuv = new int[1];
        }

        GLES20.glGenTextures(1, this.yTextureYuv, 0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        this.samplerULoc = GLES20.glGetUniformLocation(this.programYuv420, "SamplerU");
        if (this.uTextureYuv == null) {
            this.uTextureYuv = new int[1];
        }

        GLES20.glGenTextures(1, this.uTextureYuv, 0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        this.samplerVLoc = GLES20.glGetUniformLocation(this.programYuv420, "SamplerV");
        if (this.vTextureYuv == null) {
            this.vTextureYuv = new int[1];
        }

        GLES20.glGenTextures(1, this.vTextureYuv, 0);
        this.posAttribYuv = GLES20.glGetAttribLocation(this.programYuv420, "vPosition");
        this.texAttribYuv = GLES20.glGetAttribLocation(this.programYuv420, "a_texCoord");
        this.scaleUniformYuv = GLES20.glGetUniformLocation(this.programYuv420, "scale");
        if (this.splitScreen) {
            this.splitHelper.initGLSplitParam();
        }

    }

    /**
     * Applies panX/panY to the base origin and clamps each axis to [-(display - view), 0], only on
     * an axis where the display overflows the view. Example: base -100 and panX 150 give 50, which
     * is clamped to 0, and panX becomes 100; further pans then build on the edge. The step size is
     * recomputed from the overflow: display 3500 in a view of 1000 gives round(2500 / 250) = 10.
     */
    private void moveView(boolean autoPan) {
        int startPanX = panX;
        if (startPanX == 0 && panY == 0) {
            return;
        }
        int minPos;
        if (displayWidth > fatherViewW) {
            if (startPanX > 0) {
                playPosX = prevPlayPosX + startPanX;
                if (playPosX >= 0) {
                    playPosX = 0;
                    // At an edge, panX becomes the offset that lands exactly on it. With autoPan set,
                    // the PTZ direction flips so stepping bounces back.
                    panX = Math.abs(prevPlayPosX);
                    if (autoPan) {
                        toggleDirection();
                    }
                }
            } else {
                minPos = -(displayWidth - fatherViewW);
                playPosX = prevPlayPosX + startPanX;
                if (playPosX <= minPos) {
                    playPosX = minPos;
                    panX = minPos - prevPlayPosX;
                    if (autoPan) {
                        toggleDirection();
                    }
                }
            }

            // The animation start and target follow the manual pan, so a later animation starts
            // from where the user left the view.
            animStartPosX = targetPosX = playPosX;
        }

        if (displayHeight > fatherViewH) {
            if (panY > 0) {
                playPosY = prevPlayPosY + panY;
                if (playPosY >= 0) {
                    playPosY = 0;
                    panY = Math.abs(prevPlayPosY);
                }
            } else {
                minPos = -(displayHeight - fatherViewH);
                playPosY = prevPlayPosY + panY;
                if (playPosY <= minPos) {
                    playPosY = minPos;
                    panY = minPos - prevPlayPosY;
                }
            }

            animStartPosY = targetPosY = playPosY;
        }

        panStepX = Math.round((displayWidth - fatherViewW) / 250.0F);
        ZJLog.d("BottomGLRenderer", "5moveVideo=play_pos_x:" + playPosX + "//play_pos_y:" + playPosY + "//display_w:" + displayWidth + "//display_h" + displayHeight);
        GLES20.glViewport(playPosX, playPosY, displayWidth, displayHeight);
    }

    /**
     * Takes one step in ptzDirection when recalculateStep is false and a step is known. Otherwise it
     * recomputes the step only.
     */
    public void panByStep(boolean autoPan, boolean recalculateStep) {
        // With panStepX 10, each call shifts the view 10 px, so crossing the full overflow takes
        // about 250 calls.
        if (!recalculateStep) {
            int step = this.panStepX;
            if (step != 0) {
                this.autoPan = autoPan;
                panView(ptzDirection, step);
                return;
            }
        }
        Objects.toString(ptzDirection);
        this.panStepX = Math.round((displayWidth - fatherViewW) / 250.0F);
    }

    public void setStreamIdAndSync(int streamId, boolean liveSync) {
        this.streamId = streamId;
        this.liveSync = liveSync;
    }

    public void panDirection(PTZCtrlTypeEnum ctrlTypeEnum, int step) {
        this.autoPan = false;
        panView(ctrlTypeEnum, step);
    }

    public void setTouchPosition(float x, float y) {
        this.touchX = (int) x;
        this.touchY = (int) y;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    /**
     * A decoder is queued on the GL thread whenever hard is true, even if the other parameters are
     * unchanged. The values are normalised before comparing: a frame rate of 0 or above 50 becomes
     * 16, and an interval of 0 becomes 100. The planes are allocated only when none exist yet or
     * after requestSizeReset. They are filled with Y 0 and chroma -128 (unsigned 128), so the
     * first frame shows black.
     */
    public void setVideoParamInfo(int w, int h, boolean h265, int frate, int frameInterval, boolean hard) {
        ZJLog.i("HardDecoder", "setVideoParamInfo bottom width:" + w + ",frameInterval " + frameInterval + "  height:" + h + "   h265 = " + h265 + "  glSurfaceView = " + this.glSurfaceView + "  useHardDecoder = " + hard);
        if (hard) {
            GLSurfaceView surfaceView = this.glSurfaceView;
            if (surfaceView != null) {
                surfaceView.queueEvent(() -> createHardDecoder(h265, w, h));
            }
        }

        if (this.streamWidth == w && this.streamHeight == h && this.h265 == h265
                && this.frameRate == (frate != 0 && frate <= 50 ? frate : 16)
                && this.frameInterval == (frameInterval == 0 ? 100 : frameInterval)) {
            return;
        }
        this.streamWidth = w;
        this.streamHeight = h;
        this.h265 = h265;
        if (this.uvPlane == null || this.needSizeReset) {
            this.frameSize = w * h;
            this.uvSize = this.frameSize / 4;
            this.totalFrameSize = this.frameSize * 3 / 2;
            this.uvPlane = new byte[this.uvSize * 2];
            this.yPlane = new byte[this.frameSize];
            this.uPlane = new byte[this.uvSize];
            this.vPlane = new byte[this.uvSize];
            Arrays.fill(this.yPlane, (byte) 0);
            Arrays.fill(this.uPlane, (byte) -128);
            Arrays.fill(this.vPlane, (byte) -128);
            Arrays.fill(this.uvPlane, (byte) -128);
        }

        this.decodeInput = new byte[3110400];
        if (this.needSizeReset && this.streamSize != null) {
            this.needSizeReset = false;
            this.streamSize[0] = w;
            this.streamSize[1] = h;
        }

        this.frameRate = frate == 0 || frate > 50 ? 16 : frate;
        this.frameInterval = frameInterval == 0 ? 100 : frameInterval;
    }

    public void setRenderType(GLRenderer.VideoRenderType renderType) {
        this.renderType = renderType;
    }

    public void setRenderView(HMMediaRenderView renderView) {
        this.renderView = renderView;
    }

    /**
     * Modes 1 and 2 queue the zoom runnable on the GL thread. Mode 3 saves the current anchor as
     * the start point for smoothing. Any other value is only stored.
     */
    public void setZoomMode(int mode) {
        zoomMode = mode;
        if (mode != 1 && mode != 2) {
            if (mode == 3) {
                savedRelX = relPosX;
                savedRelY = relPosY;
            }
            return;
        }
        glSurfaceView.queueEvent(getZoomRunnable());
    }

    /**
     * Clears panChanged so the next frame runs applyZoom rather than moveView, and blocks panning
     * for 100 ms.
     */
    public void adjustZoom(float delta) {
        zoomLevel += delta;
        clampZoomLevel();
        startPanDebounce();
        zoomChanged = true;
        panChanged = false;
    }

    public void setZoomLevel(double zoom) {
        zoomLevel = zoom;
        clampZoomLevel();
        startPanDebounce();
        zoomChanged = true;
        panChanged = false;
    }

    /**
     * The callback is kept so that switchLens can notify it when a switch starts.
     */
    public void setZoomWithLensSwitch(double scale, boolean resetZoom, LensSwitchCallback callback) {
        pinchCtrlCallback = callback;
        updateLensZoom(scale, resetZoom);
    }

    /**
     * Queued on the GL thread so it cannot interleave with a decode. Clearing frameReady stops
     * snapshots of the old frame; clearing savedSize makes the region flag be sent again on the
     * next drawn frame.
     */
    public void resetDecodeState() {
        this.glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                BottomGLRenderer.this.savedSize = false;
                BottomGLRenderer.this.frameReady = false;
                if (BottomGLRenderer.this.hardDecoder != null) {
                    BottomGLRenderer.this.hardDecoder.flush();
                }

            }
        });
    }

    /**
     * Encodes the current frame as JPEG at quality 100 and decodes it back into a Bitmap. Returns
     * null when no frame has been decoded or the planes are missing. A failure to close the stream
     * still returns the bitmap.
     */
    public Bitmap captureBitmap() {
        YuvImage image = getCurrentYuvImage();
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, videoWidth, videoHeight), 100, stream);
        byte[] jpeg = stream.toByteArray();
        stream.reset();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        try {
            stream.close();
            return bitmap;
        } catch (IOException e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
            return bitmap;
        }
    }

    /**
     * Takes effect on the next setVideoParamInfo call whose parameters differ from the stored
     * ones.
     */
    public void requestSizeReset() {
        needSizeReset = true;
    }

    /**
     * The decoder release is queued on the GL thread, while the planes are dropped at once.
     * Pending animations, recentre tasks and lens completions on the handler are removed.
     */
    public void releaseResources() {
        try {
            this.renderView = null;
            this.stopDecoder();
            if (this.context != null) {
                this.context = null;
            }

            Handler handler = this.groundHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            this.decodeInput = null;
            this.yPlane = null;
            this.uPlane = null;
            this.uvPlane = null;
            this.vPlane = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getStreamHandle() {
        return this.streamHandle;
    }

    /**
     * Runs on the GL thread for each frame. It obtains a frame, handles a size change, chooses the
     * buffers, applies any pending zoom, pan or tracking, draws, and then sleeps to pace playback.
     * Each early return leaves this frame undrawn. Exceptions and OutOfMemoryError are logged, so
     * the GL thread keeps running.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        if (streamId <= 0) {
            return;
        }
        if (!initialized) {
            // The target becomes the horizontally centred origin with Y at 0, and any posted
            // animation is removed.
            int centerX = (int) (0.0F - (displayWidth - fatherViewW) / 2.0F);
            animStartPosX = targetPosX;
            animStartPosY = targetPosY;
            targetPosX = centerX;
            targetPosY = 0;
            groundHandler.removeCallbacks(panAnimationTask);
            return;
        }
        try {
            // The frame start time is taken before decoding, so decode time counts as elapsed time
            // in the pacing below.
            if (timingEnabled) {
                lastFrameTime = System.currentTimeMillis();
            }
            if (isMain) {
                frameTimestamp = decodeStreamFrame();
            } else {
                frameTimestamp = loadFromRenderer();
            }
            boolean hasFrame = frameReady;
            // A break means the size is unchanged: width and height are 0 or equal to the video
            // size, and frameSize still matches it. Otherwise a nonzero width with a zero height,
            // or a zero width with a changed height, returns without drawing.
            sizeCheck:
            {
                if (hasFrame) {
                    int[] size = streamSize;
                    int newWidth = size[0];
                    if (newWidth <= 0 || newWidth == videoWidth) {
                        int newHeight = size[1];
                        if ((newHeight <= 0 || newHeight == videoHeight) && frameSize == videoWidth * videoHeight) {
                            break sizeCheck;
                        }
                    }
                    if (newWidth != 0) {
                        int newHeight = size[1];
                        if (newHeight == 0) {
                            return;
                        }
                        // The stream size changed: keep the last frame and reallocate the planes
                        videoWidth = newWidth;
                        // Example: 1920x1080 shrinking to 1280x720 copies the first bytes of each
                        // old plane into the wrapped buffers. When the size grows, the old arrays
                        // are too small, nothing is copied, and the capacity check below blocks
                        // drawing until a new frame arrives. The planes are then reallocated
                        // blank, the layout is recomputed, and this frame is not drawn.
                        videoHeight = newHeight;
                        int ySize = newWidth * newHeight;
                        frameSize = ySize;
                        int chromaSize = ySize / 4;
                        uvSize = chromaSize;
                        totalFrameSize = newWidth * newHeight * 3 / 2;
                        byte[] currentY = yPlane;
                        if (currentY.length >= ySize && uPlane.length >= chromaSize) {
                            byte[] yCopy = new byte[ySize];
                            byte[] uCopy = new byte[chromaSize];
                            byte[] vCopy = new byte[chromaSize];
                            byte[] uvCopy = new byte[chromaSize * 2];
                            System.arraycopy(currentY, 0, yCopy, 0, ySize);
                            System.arraycopy(uPlane, 0, uCopy, 0, uvSize);
                            System.arraycopy(vPlane, 0, vCopy, 0, uvSize);
                            System.arraycopy(uvPlane, 0, uvCopy, 0, uvSize * 2);
                            yBuffer = ByteBuffer.wrap(yCopy);
                            uBuffer = ByteBuffer.wrap(uCopy);
                            vBuffer = ByteBuffer.wrap(vCopy);
                            uvBuffer = ByteBuffer.wrap(uvCopy);
                        }
                        byte[] newY = yPlane = new byte[frameSize];
                        int chroma = uvSize;
                        uPlane = new byte[chroma];
                        vPlane = new byte[chroma];
                        uvPlane = new byte[chroma * 2];
                        Arrays.fill(newY, (byte) 0);
                        Arrays.fill(uPlane, (byte) -128);
                        Arrays.fill(vPlane, (byte) -128);
                        Arrays.fill(uvPlane, (byte) -128);
                        onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
                        surfaceReady = true;
                        frameReady = false;
                        return;
                    }
                    return;
                }
            }
            // The first frame with a known stream size only lays out the viewport.
            if (!surfaceReady && streamSize[0] > 0) {
                onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
                surfaceReady = true;
                return;
            }
            // A new frame wraps the plane arrays without copying. Without one, the previous
            // buffers are redrawn; the semi-planar path needs only Y and UV, the planar path Y, U
            // and V.
            if (hasFrame) {
                yBuffer = ByteBuffer.wrap(yPlane);
                uBuffer = ByteBuffer.wrap(uPlane);
                vBuffer = ByteBuffer.wrap(vPlane);
                uvBuffer = ByteBuffer.wrap(uvPlane);
            } else if (hardDecodeEnabled && mediaFormatChanged
                    ? yBuffer == null || uvBuffer == null
                    : yBuffer == null || uBuffer == null || vBuffer == null) {
                return;
            }
            // Buffers that do not match the current sizes are not drawn, which happens between a
            // resize and the next decoded frame.
            if (yBuffer.capacity() == frameSize && uBuffer.capacity() == uvSize && vBuffer.capacity() == uvSize) {
                if (frameCounter % 200 == 0) {
                    ZJLog.i("BottomGLRenderer", "rendering liveStreamId:" + streamId + "," + streamSize[0] + "," + streamSize[1]);
                }
                frameCounter++;
                if (zoomChanged && !panChanged) {
                    applyZoom();
                }
                if (panChanged && !zoomChanged) {
                    moveView(autoPan);
                }
                // Tracking runs only on a non-main renderer with a render view, in a frame without
                // manual zoom or pan. A positive timestamp starts a region query when no animation
                // is pending.
                if (renderView != null && !panChanged && !zoomChanged && !isMain) {
                    int timestamp = frameTimestamp;
                    if (timestamp > 0 && !trackingActive) {
                        updateHumanTracking(timestamp);
                    } else if (isPinch && trackingActive || savedCursor) {
                        // Reached while an animation runs (isPinch with trackingActive) or after
                        // the recentre task set savedCursor. The animated origin becomes the new
                        // pan base and pending pan offsets are dropped.
                        prevPlayPosX = playPosX;
                        prevPlayPosY = playPosY;
                        panX = 0;
                        panY = 0;
                        ZJLog.d("BottomGLRenderer", "2onDrawFrame=play_pos_x:" + playPosX + "//play_pos_y:" + playPosY + "//display_w:" + displayWidth + "//display_h" + displayHeight);
                        GLES20.glViewport(playPosX, playPosY, displayWidth, displayHeight);
                        savedCursor = false;
                    }
                }
                panChanged = false;
                zoomChanged = false;
                boolean copy = useCopyBuffers;
                YUVRenderData data = new YUVRenderData(videoWidth, videoHeight, copy ? yBufferCopy : yBuffer,
                        copy ? uBufferCopy : uBuffer, copy ? vBufferCopy : vBuffer, copy ? uvBufferCopy : uvBuffer);
                // Semi-planar output is drawn only when hardware decoding is active and the
                // decoder reported that format; every other case uses the planar program.
                boolean nv12 = hardDecodeEnabled && mediaFormatChanged;
                if (nv12) {
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                } else {
                    GLES20.glClear(16640);
                }
                // Split mode draws the same frame twice side by side, starting at playPosX, each
                // half splitWidth wide and offset vertically by splitY.
                if (splitScreen) {
                    GLES20.glViewport(playPosX, splitY, splitWidth, splitHeight);
                    SplitScreenRendererHelper helper = splitHelper;
                    SplitScreenRendererHelper.Companion companion = SplitScreenRendererHelper.Companion;
                    helper.drawYUV(nv12, companion.getLEFT_HALF_SCREEN_DIRECTION(), (float) zoomScale, data);
                    GLES20.glViewport(playPosX + splitWidth, splitY, splitWidth, splitHeight);
                    splitHelper.drawYUV(nv12, companion.getRIGHT_HALF_SCREEN_DIRECTION(), (float) zoomScale, data);
                } else {
                    drawYuv(nv12, data);
                }
                // The program is unbound after each draw.
                GLES20.glUseProgram(0);
                // With no new frame, a 10 ms pause replaces pacing, so the loop polls rather than
                // spins.
                if (frameTimestamp == -1) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Frame pacing: sleep for what is left of the frame interval
                if (timingEnabled && !useAltDecode) {
                    long now = System.currentTimeMillis();
                    int rate = frameRate;
                    // The base delay is one frame period: 1000 / 16 = 62 ms at 16 fps.
                    long delay = 1000 / rate;
                    long elapsed = now - lastFrameTime;
                    // In live sync, the delay grows to the gap between timestamps, capped at 200.
                    // Stamps 1000 then 1080 raise 62 to 80; a 500 gap is cut to 200. The first
                    // frame has no previous stamp, so the gap is 0.
                    if (liveSync) {
                        int lastStamp = lastFrameStamp;
                        long stampDelta;
                        if (lastStamp != 0) {
                            stampDelta = frameTimestamp - lastStamp;
                            if (stampDelta > 200L) {
                                stampDelta = 200L;
                            }
                        } else {
                            stampDelta = 0L;
                        }
                        lastFrameStamp = frameTimestamp;
                        if (delay < stampDelta) {
                            delay = stampDelta;
                        }
                        int startup = startupFrames;
                        if (startup != 0) {
                            if (bufferedFrames <= 2) {
                                if (startup == 2) {
                                    startupFrames = 0;
                                }
                            } else {
                                delay = 20L;
                            }
                        } else {
                            // Catch-up when frames pile up, at 16 fps with a 62 ms base: 16 or
                            // more buffered halves it to 31, 8 to 15 gives 41, and 5 to 7 gives
                            // 46.
                            int buffered = bufferedFrames;
                            if (buffered >= rate) {
                                delay /= 2L;
                            } else if (buffered >= rate / 2) {
                                delay = delay * 2L / 3L;
                            } else if (buffered >= rate / 3) {
                                delay = delay * 3L / 4L;
                            }
                        }
                    } else if (bufferedFrames <= rate) {
                        // Without live sync and with no backlog beyond one second of frames, the
                        // sleep below equals the full delay whatever the frame took. With a larger
                        // backlog, decode and draw time is subtracted.
                        delay += elapsed;
                    }
                    long sleepTime;
                    if (delay > elapsed) {
                        sleepTime = delay - elapsed;
                    } else {
                        sleepTime = 0L;
                    }
                    if (sleepTime > 0L) {
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Done once after the first drawn frame since the last reset, so the native player
                // starts producing region data for tracking.
                if (frameReady && !savedSize) {
                    savedSize = true;
                    NativeMediaPlayer.INSTANCE.setStreamReginModelOpenFlag(streamId, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMediaFormatChanged(boolean isSemiPlanarYUV) {
        this.mediaFormatChanged = isSemiPlanarYUV;
    }

    /**
     * Sets the base layout for the current surface and video size. onDrawFrame also calls it after
     * a stream size change. With no video size yet, the viewport covers the surface. In split mode
     * with orientation 1, renderType is overwritten with FIT_XY and stays so.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        fatherViewW = width;
        fatherViewH = height;
        GLES20.glActiveTexture(34016);
        try {
            surfaceWidth = width;
            surfaceHeight = height;
            if (videoWidth == 0) {
                ZJLog.d("BottomGLRenderer", "0onSurfaceChanged=play_pos_x:" + playPosX + "//play_pos_y:" + playPosY + "//display_w:" + displayWidth + "//display_h" + displayHeight);
                GLES20.glViewport(0, 0, width, height);
            } else {
                if (splitScreen && this.orientation == 1) {
                    renderType = GLRenderer.VideoRenderType.FIT_XY;
                }

                ZJLog.d("BottomGLRenderer", "renderType:" + this.renderType);
                switch (this.renderType) {
                    case FIT_CENTER: {
                        int factor;
                        // FIT_CENTER doubles the size for non-main renderers. At surface 1920x1080
                        // with orientation 1 this gives 3840x2160 at origin (-960, -540), leaving
                        // room to pan and track. A main renderer gets 1920x1080 at (0, 0).
                        if (isMain) {
                            factor = 1;
                        } else {
                            factor = 2;
                        }
                        if (orientation == 1) {
                            displayWidth = height * 16 / 9 * factor;
                        } else {
                            displayWidth = width * factor;
                        }
                        if (fourEyes) {
                            displayHeight = factor * height / 2;
                        } else {
                            displayHeight = factor * height;
                        }
                        playPosX = (int) (0.0F - (displayWidth - width) / 2.0F);
                        playPosY = (int) (0.0F - (displayHeight - height) / 2.0F);
                        break;
                    }
                    case FIT_XY_WITH_RATIO: {
                        // The video is scaled to cover the surface and the overflow is split
                        // evenly. Surface 2000x1000 with video 1280x720 gives 2000x1125 at Y -62.
                        // A surface narrower than the video's aspect fills the height and crops
                        // the width instead.
                        if (videoHeight * ((float) width / height) > videoWidth) {
                            this.displayWidth = width;
                            this.displayHeight = width * videoHeight / videoWidth;
                            this.playPosX = 0;
                            this.playPosY = (this.surfaceHeight - this.displayHeight) / 2;
                            break;
                        }
                        this.displayWidth = videoWidth * height / videoHeight;
                        this.displayHeight = height;
                        this.playPosX = (width - this.displayWidth) / 2;
                        this.playPosY = 0;
                        break;
                    }
                    case FIT_XY:
                        this.displayWidth = width;
                        this.displayHeight = height;
                        this.playPosX = 0;
                        this.playPosY = 0;
                        break;
                    default:
                        break;
                }

                // Every saved, base and previous value restarts from this layout, so earlier zoom
                // and pan are dropped.
                this.prevPlayPosX = this.playPosX;
                this.prevPlayPosY = this.playPosY;
                this.play_pos_x_save = this.playPosX;
                this.play_pos_y_save = this.playPosY;
                this.baseDisplayWidth = this.displayWidth;
                this.baseDisplayHeight = this.displayHeight;
                this.prevDisplayWidth = this.displayWidth;
                this.prevDisplayHeight = this.displayHeight;
                ZJLog.d("BottomGLRenderer", "1onSurfaceChanged=play_pos_x:" + playPosX + "//play_pos_y:" + playPosY + "//display_w:" + displayWidth + "//display_h" + displayHeight);
                GLES20.glViewport(playPosX, playPosY, displayWidth, displayHeight);
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            }

            ZJLog.d("BottomGLRenderer", "splitScreenFlag:" + this.splitScreen + "//orientation:" + this.orientation + "//screenSplitBean.getHalfPercent():" + this.screenSplitBean.getHalfPercent());
            // Each half is half the display width. With orientation 1 it also takes the full
            // height. Otherwise its height is displayHeight / (2 * halfPercent), centred:
            // halfPercent 0.5 gives the full height, and 1.0 half the height offset by a quarter.
            if (this.splitScreen && this.orientation == 1) {
                this.splitWidth = this.displayWidth / 2;
                this.splitHeight = this.displayHeight;
                this.splitY = 0;
            } else {
                this.splitWidth = this.displayWidth / 2;
                this.splitHeight = (int) ((float) this.displayHeight / (this.screenSplitBean.getHalfPercent() * 2.0F));
                this.splitY = (this.displayHeight - this.splitHeight) / 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ZJLog.d("BottomGLRenderer", "fatherViewW:" + this.fatherViewW + "//fatherViewH:" + this.fatherViewH);
        ZJLog.d("BottomGLRenderer", "display_w:" + this.displayWidth + "//display_h:" + this.displayHeight);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        frameBufferId_buf = IntBuffer.allocate(1);
        renderBufferId_buf = IntBuffer.allocate(1);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        GLES20.glGenFramebuffers(1, frameBufferId_buf);
        GLES20.glGenRenderbuffers(1, renderBufferId_buf);
        GLES20.glActiveTexture(34016);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId_buf.get(0));
        GLES20.glClear(0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBufferId_buf.get(0));
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, 1280, 720);
        this.renderHeightBuf = IntBuffer.allocate(1);
        this.renderWidthBuf = IntBuffer.allocate(1);
        GLES20.glGetRenderbufferParameteriv(GLES20.GL_RENDERBUFFER, GLES20.GL_RENDERBUFFER_WIDTH, this.renderWidthBuf);
        GLES20.glGetRenderbufferParameteriv(GLES20.GL_RENDERBUFFER, GLES20.GL_RENDERBUFFER_HEIGHT, this.renderHeightBuf);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_RENDERBUFFER, renderBufferId_buf.get(0));
        GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClear(0);
        this.initPrograms();
    }

    public long getFrameTimestamp() {
        return frameTimestamp;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    /**
     * The flag reset and the decoder release are both queued to the GL thread.
     */
    public void stopDecoder() {
        // Flush, stop and release run in that order, and the decoder reference is then cleared so
        // the creation code does not release it twice.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                BottomGLRenderer.this.savedSize = false;
                BottomGLRenderer.this.frameReady = false;
                if (BottomGLRenderer.this.hardDecoder != null) {
                    BottomGLRenderer.this.hardDecoder.flush();
                    BottomGLRenderer.this.hardDecoder.stop();
                    BottomGLRenderer.this.hardDecoder.release();
                    BottomGLRenderer.this.hardDecoder = null;
                }
            }
        });

    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Handler bound to the given looper; the renderer argument is not stored.
     */
    private static class RenderHandler extends Handler {
        public RenderHandler(Looper looper, BottomGLRenderer renderer) {
            super(looper);
        }
    }

    /**
     * Runs on the main looper. X and Y move together over 1 second from the start to the target
     * origin as fractions of the display size. Start -500 and target -1000 with width 2000 animate
     * 0.25 to 0.5. Each update writes playPos as -(fraction * size), clamped at the lower edge,
     * and sets isPinch so the next frame applies it. The fractions use absolute values, so origins
     * are assumed to be 0 or below.
     */
    private class PanAnimationTask implements Runnable {
        @Override
        public void run() {
            if (BottomGLRenderer.this.mAnimatorX == null) {
                BottomGLRenderer.this.mAnimatorX = new ValueAnimator();
            }

            float startFraction = (float) Math.abs(animStartPosX) / displayWidth;
            float targetFraction = (float) Math.abs(targetPosX) / displayWidth;
            BottomGLRenderer.this.mAnimatorX.setFloatValues(startFraction, targetFraction);
            // The animators are reused, so old listeners are removed first and each animator keeps
            // exactly one.
            BottomGLRenderer.this.mAnimatorX.removeAllUpdateListeners();
            BottomGLRenderer.this.mAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (Float) animation.getAnimatedValue();
                    int width = displayWidth;
                    int minPos = -(width - fatherViewW);
                    playPosX = (int) (-(fraction * width));
                    if (playPosX <= minPos) {
                        playPosX = minPos;
                    }

                    isPinch = true;
                }
            });
            if (BottomGLRenderer.this.mAnimatorY == null) {
                BottomGLRenderer.this.mAnimatorY = new ValueAnimator();
            }

            startFraction = (float) Math.abs(animStartPosY) / displayHeight;
            targetFraction = (float) Math.abs(targetPosY) / displayHeight;
            BottomGLRenderer.this.mAnimatorY.setFloatValues(startFraction, targetFraction);
            BottomGLRenderer.this.mAnimatorY.removeAllUpdateListeners();
            BottomGLRenderer.this.mAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (Float) animation.getAnimatedValue();
                    int height = displayHeight;
                    int minPos = -(height - fatherViewH);
                    playPosY = (int) (-(fraction * height));
                    if (playPosY <= minPos) {
                        playPosY = minPos;
                    }

                    isPinch = true;
                }
            });
            BottomGLRenderer.this.mAnimatorSet = new AnimatorSet();
            BottomGLRenderer.this.mAnimatorSet.playTogether(BottomGLRenderer.this.mAnimatorX, BottomGLRenderer.this.mAnimatorY);
            BottomGLRenderer.this.mAnimatorSet.setDuration(1000L);
            // Ending or cancelling clears both flags, which lets the next frame query the human
            // region again.
            BottomGLRenderer.this.mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    trackingActive = false;
                    isPinch = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    trackingActive = false;
                    isPinch = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            BottomGLRenderer.this.mAnimatorSet.start();
        }
    }

    /**
     * Fires 5 seconds after the last pan or detected region and animates back to the horizontally
     * centred origin with Y 0. It sets trackingActive so no region query interrupts, and
     * savedCursor so onDrawFrame commits the result as the new pan base.
     */
    private class ResetPanTask implements Runnable {
        @Override
        public void run() {
            trackingActive = true;
            savedCursor = true;
            int centerX = (int) (0.0F - (displayWidth - fatherViewW) / 2.0F);
            animStartPosX = targetPosX;
            animStartPosY = targetPosY;
            targetPosX = centerX;
            targetPosY = 0;
            if (panAnimationTask == null) {
                panAnimationTask = new PanAnimationTask();
            }

            BottomGLRenderer.this.groundHandler.post(panAnimationTask);
        }
    }
}
