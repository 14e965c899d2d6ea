// Stand-in for the native video renderer (no renderer is rebuilt here): takes the stream's frames, keeps zoom
// and view state, captures the last frame, and draws only a cleared screen.
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.util.gl.YUVOperation;

import java.io.ByteArrayOutputStream;

import render.RenderController;

/**
 * Stand-in for the SDK's main video renderer (the native YUV shader renderer is not rebuilt here).
 * It does the renderer's stream work: on each frame it pulls the decoded YUV planes of its stream
 * from the SDK (as BottomGLRenderer does, which reads them from here), reports the frame time and
 * the first frame, keeps the view state callers set (zoom, render type, orientation, decode mode)
 * and captures the last frame as a bitmap; drawing itself only clears the surface.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    /** How frames are dropped when playback falls behind: 1 normal, 2 for low-end devices. */
    public static int frameDropMode = 1;

    public enum VideoRenderType {
        FIT_XY, FIT_XY_WITH_RATIO, CENTER_CROP, FIT_CENTER
    }

    private final GLSurfaceView glSurfaceView;
    private final String deviceId;
    private final int camId;
    private final RenderController renderController;

    /** Planes and frame data that BottomGLRenderer reads from this renderer. */
    public byte[] yData;
    public byte[] uData;
    public byte[] vData;
    public byte[] uvData;
    public byte[] streamBuffer;
    /** Frame time, size, buffered frames and frame type of the last read. */
    public int[] decodeInfo = new int[4];
    /** Width and height of the last decoded frame. */
    public int[] decodedSize = new int[2];
    public boolean hasFrame;
    public boolean hasDecodedFrame;
    public boolean mediaFormatChanged;
    public boolean hardDecodeActive;
    public int frameRateTarget;
    public int streamHandle;

    private int videoWidth;
    private int videoHeight;
    private int frameInterval;
    private int decodeMode;
    private int orientation;
    private int streamIndex;
    private boolean renderEnabled = true;
    private boolean pacingEnabled;
    private boolean firstFrameShown;
    private double zoomScale = 1.0d;
    private double playScale = 1.0d;
    private float offsetX;
    private float offsetY;
    private VideoRenderType renderType = VideoRenderType.FIT_CENTER;
    private HMMediaRenderView.TimeStampChangedCallback timeStampCallback;
    private HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;

    public GLRenderer(Context context, GLSurfaceView glSurfaceView, String deviceId, int camId,
                      RenderController renderController, ScreenSplitBean screenSplitBean, boolean useGpuRender) {
        this.glSurfaceView = glSurfaceView;
        this.deviceId = deviceId;
        this.camId = camId;
        this.renderController = renderController;
    }

    /** The stream's video: the planes are sized for it and the first frame is awaited again. */
    public void configure(int width, int height, boolean isH265, int frameRate, int frameInterval, boolean hardDecoder) {
        if (width != videoWidth || height != videoHeight) {
            mediaFormatChanged = true;
        }
        videoWidth = width;
        videoHeight = height;
        frameRateTarget = frameRate;
        this.frameInterval = frameInterval;
        hardDecodeActive = hardDecoder;
        int frame = width * height;
        yData = new byte[frame];
        uData = new byte[frame / 4];
        vData = new byte[frame / 4];
        uvData = new byte[frame / 2];
        streamBuffer = new byte[Math.max(frame * 3 / 2, 1)];
    }

    public void setDecodeConfig(int streamId, boolean isLive) {
        streamHandle = streamId;
        firstFrameShown = false;
        hasFrame = false;
    }

    public int getStreamHandle() {
        return streamHandle;
    }

    public void setDecodeMode(int mode) {
        decodeMode = mode;
    }

    public void setFrameRate(int streamIndex) {
        this.streamIndex = streamIndex;
    }

    public void setTimeStampCallback(HMMediaRenderView.TimeStampChangedCallback callback) {
        timeStampCallback = callback;
    }

    public void setFirstVideoFrameShowCallback(HMMediaRenderView.FirstVideoFrameShowCallback callback) {
        firstVideoFrameShowCallback = callback;
    }

    public void setOrientation(int degree) {
        orientation = degree;
    }

    public void setRenderType(VideoRenderType type) {
        renderType = type;
    }

    public void setRenderEnabled(boolean enabled) {
        renderEnabled = enabled;
    }

    public void setPacingEnabled(boolean enabled) {
        pacingEnabled = enabled;
    }

    public void setPlayScale(double scale) {
        playScale = scale;
    }

    public void pauseRendering() {
        renderEnabled = false;
        hasFrame = false;
    }

    public void flushHardDecoder() {
        hasDecodedFrame = false;
    }

    public void markSurfaceChanged() {
        mediaFormatChanged = true;
    }

    public double getZoomScale() {
        return zoomScale;
    }

    public void setZoom(double scale) {
        zoomScale = Math.max(1.0d, scale);
    }

    public void zoomBy(float factor) {
        setZoom(zoomScale * (1 + factor));
    }

    public void adjustZoomLens(double scale, boolean enableSoftZoom) {
        if (enableSoftZoom) {
            setZoom(scale);
        }
    }

    public void switchLensZoom(int shotIndex) {
        resetZoomState();
    }

    public void resetZoomState() {
        zoomScale = 1.0d;
        offsetX = 0;
        offsetY = 0;
    }

    public void requestViewReset() {
        resetZoomState();
    }

    /** Moves the zoomed view by a drag. */
    public void onScroll(float deltaX, float deltaY) {
        offsetX += deltaX;
        offsetY += deltaY;
    }

    public void moveView(boolean horizontal, boolean vertical) {
        onScroll(horizontal ? 1 : 0, vertical ? 1 : 0);
    }

    /** Moves the zoomed view one step the way a PTZ command turns. */
    public void onPtzMove(PTZCtrlTypeEnum direction, int step) {
        switch (direction) {
            case LEFT:
                onScroll(-step, 0);
                break;
            case RIGHT:
                onScroll(step, 0);
                break;
            case UP:
                onScroll(0, -step);
                break;
            case DOWN:
                onScroll(0, step);
                break;
            default:
                break;
        }
    }

    public void release() {
        renderEnabled = false;
        streamHandle = 0;
        yData = uData = vData = uvData = streamBuffer = null;
    }

    /** The last frame as a bitmap, or null before one arrived. */
    public Bitmap captureBitmap() {
        return hasFrame ? frameBitmap(yData, uData, vData, videoWidth, videoHeight) : null;
    }

    /** A decoded planar YUV420 frame as a bitmap (the stand-in renderers' capture), or null without one. */
    public static Bitmap frameBitmap(byte[] y, byte[] u, byte[] v, int width, int height) {
        if (y == null || width <= 0 || height <= 0) {
            return null;
        }
        byte[] nv21 = YUVOperation.INSTANCE.yuvSplitByteArrayToYUV(false, y, u, v, new byte[0], width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                .compressToJpeg(new Rect(0, 0, width, height), 100, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Override
    public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 gl, javax.microedition.khronos.egl.EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(javax.microedition.khronos.opengles.GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (renderEnabled && streamHandle > 0 && yData != null) {
            readFrame();
        }
    }

    /** Pulls one decoded frame of the stream; a success is reported as the frame's time. */
    private void readFrame() {
        int result = HMViewerSdk.getInstance().getStreamInstance()
                .getYUV420DataWithHandle(camId, streamHandle, yData, uData, vData, decodedSize, decodeInfo);
        hasDecodedFrame = result == ErrorEnum.SUCCESS.intValue();
        if (!hasDecodedFrame) {
            return;
        }
        hasFrame = true;
        if (renderController != null) {
            renderController.onFrameDecoded(streamHandle, decodeInfo[0]);
        }
        if (!firstFrameShown && firstVideoFrameShowCallback != null) {
            firstFrameShown = true;
            firstVideoFrameShowCallback.onFirstVideoFrameShow();
        }
        if (timeStampCallback != null) {
            timeStampCallback.onTimeStampChanged(decodeInfo[0] & 0xffffffffL);
        }
    }
}
