// Stand-in for the native multi-screen video renderer (no renderer is rebuilt here): takes the stream's frames,
// keeps zoom and view state, captures the last frame, and draws only a cleared screen.
package com.evlevio.smarthome.viewer.api.player;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the renderer that PlayerView draws its GL surface with. Like GLRenderer, it pulls the
 * decoded YUV planes of its stream on each frame, reports the first frame and each frame's time,
 * keeps the state PlayerView sets (zoom, offset, render type, orientation, speed) and captures the
 * last frame as a bitmap; drawing only clears the surface.
 */
public class MultiScreenGLRenderer implements GLSurfaceView.Renderer {
    /** 1 while a PTZ move runs, 2 once it has settled (PlayerView.runPtzFlagChange). */
    public static int isRunPtz = 2;

    public enum VideoRenderType {
        FIT_XY, FIT_XY_WITH_RATIO, CENTER_CROP, FIT_CENTER
    }

    public int liveStreamId;

    private int camId;
    private int streamIndex;
    private boolean isLive;
    private boolean rendering = true;
    private boolean readFrameVideo = true;
    private boolean smoothMode;
    private boolean firstFrameShown;
    private boolean hasFrame;
    private boolean fastPlay;
    private int playSpeed = 1;
    private int timeLineMode;
    private int orientation;
    private int videoWidth;
    private int videoHeight;
    private byte[] yData;
    private byte[] uData;
    private byte[] vData;
    private final int[] decodeInfo = new int[4];
    private final int[] decodedSize = new int[2];
    private double zoomRate = 1.0d;
    private float offsetX;
    private float offsetY;
    private boolean autoMoveX;
    private boolean autoMoveY;
    private VideoRenderType videoRenderType = VideoRenderType.FIT_CENTER;
    private Callback notFrameCountCallback;
    private HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    private HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;

    /** The stream's video: the planes are sized for it. */
    public void setVideoParam(int width, int height, boolean isH265, int frameRate, int frameInterval, boolean hardDecoder) {
        videoWidth = width;
        videoHeight = height;
        int frame = width * height;
        yData = new byte[frame];
        uData = new byte[frame / 4];
        vData = new byte[frame / 4];
    }

    /** The stream to draw; its first frame is awaited again. */
    public void setLiveStreamId(int streamId, boolean isLive) {
        liveStreamId = streamId;
        this.isLive = isLive;
        rendering = true;
        firstFrameShown = false;
        hasFrame = false;
    }

    public void setStreamIndex(int streamIndex) {
        this.streamIndex = streamIndex;
    }

    /** A new quality of the same stream: its first frame is awaited again. */
    public void changeQuality() {
        firstFrameShown = false;
        hasFrame = false;
    }

    public int getCamId() {
        return camId;
    }

    /** Shows the camera of the given shot (lens), at no zoom. */
    public void switchShot(int shot) {
        camId = shot;
        restoreZoomRate();
    }

    public void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback callback) {
        timeStampChangedCallback = callback;
    }

    public void setFirstVideoFrameShowCallback(HMMediaRenderView.FirstVideoFrameShowCallback callback) {
        firstVideoFrameShowCallback = callback;
    }

    public void setNotFrameCountCallback(Callback callback) {
        notFrameCountCallback = callback;
    }

    public void setPlaySpeed(boolean fast, int speed) {
        fastPlay = fast;
        playSpeed = speed;
    }

    public void setReadFrameVideo(boolean read) {
        readFrameVideo = read;
    }

    public void setSmoothMode(boolean smooth) {
        smoothMode = smooth;
    }

    public void setTimeLIneMode(int mode) {
        timeLineMode = mode;
    }

    public void orientationChanged(int orientation) {
        this.orientation = orientation;
    }

    public void setVideoRenderType(VideoRenderType type) {
        videoRenderType = type;
    }

    public double getZoomRate() {
        return zoomRate;
    }

    public void setZoomRate(double rate) {
        zoomRate = Math.max(1.0d, rate);
    }

    public void setZoomScale(double scale, boolean enableSoftZoom) {
        if (enableSoftZoom) {
            setZoomRate(scale);
        }
    }

    /** A pinch step: the zoom grows or shrinks by the given factor. */
    public void setZoomDiffValue(float factor) {
        setZoomRate(zoomRate * factor);
    }

    public void restoreZoomRate() {
        zoomRate = 1.0d;
        offsetX = 0;
        offsetY = 0;
    }

    /** After a gesture: a view back at no zoom is centred again. */
    public void refreshState() {
        if (zoomRate <= 1.0d) {
            restoreZoomRate();
        }
    }

    public void setAutoMove(boolean horizontal, boolean vertical) {
        autoMoveX = horizontal;
        autoMoveY = vertical;
    }

    public void setTwoFingerDrag(float deltaX, float deltaY) {
        offsetX += deltaX;
        offsetY += deltaY;
    }

    /** Moves the zoomed view one step the way a PTZ command turns. */
    public void setOffset(PTZCtrlTypeEnum direction, int step) {
        switch (direction) {
            case LEFT:
                offsetX -= step;
                break;
            case RIGHT:
                offsetX += step;
                break;
            case UP:
                offsetY -= step;
                break;
            case DOWN:
                offsetY += step;
                break;
            default:
                break;
        }
    }

    /** Drops what was decoded: the next frame is awaited as the first. */
    public void stopDecoderCatch() {
        hasFrame = false;
        firstFrameShown = false;
    }

    public void stop() {
        rendering = false;
        hasFrame = false;
    }

    public void destroy() {
        stop();
        liveStreamId = 0;
        yData = uData = vData = null;
    }

    /** The last frame as a bitmap, or null before one arrived. */
    public Bitmap captureVideoImage() {
        return hasFrame ? GLRenderer.frameBitmap(yData, uData, vData, videoWidth, videoHeight) : null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (rendering && readFrameVideo && liveStreamId > 0 && yData != null) {
            readFrame();
        }
    }

    /** Pulls one decoded frame of the stream; a success is reported as the frame's time. */
    private void readFrame() {
        int result = HMViewerSdk.getInstance().getStreamInstance()
                .getYUV420DataWithHandle(camId, liveStreamId, yData, uData, vData, decodedSize, decodeInfo);
        if (result != ErrorEnum.SUCCESS.intValue()) {
            return;
        }
        hasFrame = true;
        if (!firstFrameShown && firstVideoFrameShowCallback != null) {
            firstFrameShown = true;
            firstVideoFrameShowCallback.onFirstVideoFrameShow();
        }
        if (timeStampChangedCallback != null) {
            timeStampChangedCallback.onTimeStampChanged(decodeInfo[0] & 0xffffffffL);
        }
    }
}
