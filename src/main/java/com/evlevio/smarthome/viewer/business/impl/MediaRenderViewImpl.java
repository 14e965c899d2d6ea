/*
 * Plays one camera stream from a device inside a host HMMediaRenderView, handling live video,
 * record playback, cloud segments, local files and FLV channels. Each start method opens a native
 * stream handle, stores it in streamId, registers a BaseTask under that handle with the shared
 * mediaStreamStateCallback, and binds the handle to a JPEG ImagePlayView, a GLRenderer (plus an
 * optional BottomGLRenderer for a second camera) or a VR VideoGLRenderer. The choice of view
 * depends on videoEncType and vrMode. When the first state event for a new handle is CREATE,
 * onVodState calls prepareStream, which pushes the stream description and audio parameters and
 * enables rendering. A RenderCtrlThread keeps requesting frames while renderEnabled is set;
 * stopStream and destroyRender undo this work in the reverse order. Touch events go through
 * handleTouch, which drives pinch zoom, view panning, gesture PTZ and 3D positioning, or hands off
 * to the VR touch handler.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMDeviceConfigManager;
import com.evlevio.smarthome.viewer.api.IHMPTZManager;
import com.evlevio.smarthome.viewer.api.IHMViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.PlayBackExtKt;
import com.hm.pass.nativeimpl.NativeMediaPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import render.RenderController;

/**
 * 播放器对象
 *
 */
public final class MediaRenderViewImpl implements VideoPlayer, IRecordMP4Listener {

    /**
     * Static, so every instance in the process shares it. onSuccess passes the vod state to
     * onVodState only when a callback arrives for a stream id that differs from the one stored
     * here, and then stores that id.
     */
    private static int currentPlayStreamId;

    private final String TAG = "MediaRenderViewImpl";

    private final int stateIdle = 0;
    private final int stateStarting = 1;
    private final int stateRunning = 2;
    private final int stateStopping = 3;

    /**
     * Local file path set by initStream and opened later by startLocalFileStream.
     */
    private String filePath;
    private GLSurfaceView glSurfaceView;
    /**
     * Optional extra surface set from outside; while rendering is enabled, RenderCtrlThread
     * requests a render on it after the main surface.
     */
    private GLSurfaceView doubleScreenSurfaceView;
    private HMMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback;
    private HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    private HMMediaRenderView.PlayCallback playCallback;
    private HMMediaRenderView renderView;
    private IHMDeviceConfigManager deviceConfigManager;
    private IHMPTZManager ptzManager;
    private CameraBean cameraBean;
    private ImagePlayView imagePlayView;
    private VideoGLRenderer vrRenderer;
    /**
     * Set as the VR renderer's frame listener; switchVRMode posts mode changes through it instead
     * of calling the renderer directly.
     */
    private MainThreadRunner vrRunQueue;
    /**
     * Created lazily on the main looper to post the one delayed live-stream retry; stopStream and
     * destroyRender clear every message queued on it.
     */
    private Handler mainHandler;
    private GLRenderer glRenderer;
    /**
     * Only read by prepareStream, which takes its streamHandle as the stream id when streamId is
     * still 0.
     */
    private GLRenderer renderer;
    /**
     * Renderer for the second camera's surface, supplied through setSecondScreenGLRenderer; most
     * paths check it for null before use.
     */
    private BottomGLRenderer secondRenderer;
    /**
     * Status read when a live or replay start begins; the P2P listener restarts the stream only if
     * this snapshot was OFFLINE and the device then reports that it is connected.
     */
    private int deviceStatus;
    private boolean p2pStatusReceived;
    private HMMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    private IResultValueCallback zoomCallback;
    /**
     * Task for the current live stream; startStreamRender cancels it and removes its id from
     * AudioDevice before creating a replacement.
     */
    private BaseTask streamTask;
    private float pinchDeltaX, pinchDeltaY;
    private float pinchStartCenterX, pinchStartCenterY;
    private float pinchCenterX, pinchCenterY;
    private float pinchDistance;
    private float pinchStartDistance;
    /**
     * Always the inverse of is3DPositionMode, because set3DPositionSwitch writes both; while it is
     * false, pinch zoom and lens zoom are ignored.
     */
    private boolean zoomEnabled = true;

    private HMMediaRenderView.TimeStampChangedCallback timeStampCallback;
    private String playbackStartTime, playbackEndTime;
    private String deviceId;
    private int camId;
    private boolean supportGestureDetector;
    /**
     * Finger spacing at the last processed pinch step; each multi-touch move overwrites it, so
     * every zoom step is relative to the previous step and not to the first touch.
     */
    private float pinchStartSpacing;
    private boolean is3DPositionMode;
    /**
     * Live stream index kept so that a teardown, a P2P reconnect or switchStream can reopen the
     * same quality.
     */
    private int streamIndex;
    /**
     * 0 means no handle is open and -1 means the last open failed; stopStream resets only positive
     * values to 0, so after it runs the value is 0 or -1.
     */
    private int streamId = 0;
    /**
     * Stream type passed to openLiveStream; nothing shown here changes it from 1.
     */
    private int streamType = 1;
    private int streamMode = 0; // 0:realTime 1:record playback 2:cloud 3:local file
    private SurfaceHolder.Callback surfaceCallback;
    private int orientation = 1;//0:横屏 1:竖屏
    private boolean gestureZoomEnabled = true;
    /**
     * Passed to both renderers when a stream description is applied, so a change only takes effect
     * at the next prepareStream.
     */
    private boolean hardDecoder = true;
    private VRMode vrMode = VRMode.None;
    private IMediaStreamStateListener mediaStreamStateListener;
    private IRecordMP4Listener recordListener;
    private IFailureLisener failureListener;
    /**
     * Starts UNKNOWN and, once resolved, is kept across restarts, because resolveVideoEncType and
     * probeVideoEncType skip the native lookup when it is already known.
     */
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.UNKNOWN;
    private boolean gesturePtzEnabled = true;
    private boolean useGpuRender = false;
    private RenderController renderController;
    private RenderCtrlThread renderCtrlThread;
    /**
     * When true, zoom, pan and position gestures target secondRenderer for the selected window,
     * and videoMove never moves the main renderer.
     */
    private boolean gestureUseBottomRenderer;
    private Disposable ptzFlagDisposable;
    /**
     * Set when onScroll has started a PTZ move; on ACTION_UP it decides whether stopCtrlPtz must
     * be sent and is then cleared.
     */
    private boolean ptzActive;
    private Context context;

    @Override
    public void orientationChanged(int degree, boolean changeMode) {
        // Orientation is not tracked at all in VR mode.
        if (vrMode == VRMode.None) {
            orientation = degree;
            if (videoEncType == VideoEncTypeEnum.JPEG && !changeMode) {
                if (imagePlayView != null) {
                    imagePlayView.orientationChanged(degree);
                }
            } else {
                if (glRenderer != null) {
                    glRenderer.setOrientation(degree);
                }
                if (secondRenderer != null) {
                    secondRenderer.setOrientation(degree);
                }
            }
        }
    }

    @Override
    public void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        this.glRenderer.setTimeStampCallback(timeStampCallback);
    }


    @Override
    public void setTimeStampChangedCallback(HMMediaRenderView.DoubleFlowTimeStampChangedCallback timeStampChangedCallback) {
        // Wraps the caller's callback so that each main-renderer timestamp is reported together
        // with the second renderer's handle and clock.
        this.glRenderer.setTimeStampCallback(new HMMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timeStamp) {
                int mainStreamId = glRenderer.getStreamHandle();
                if (secondRenderer != null) {
                    int secondStreamId = secondRenderer.getStreamHandle();
                    // If both renderers report the same handle, nothing is reported for that
                    // frame, so two-stream callers only hear about two distinct streams.
                    if (mainStreamId != secondStreamId) {
                        long otherStreamClock = secondRenderer.getFrameTimestamp();
                        timeStampChangedCallback.onTimeStampChanged(mainStreamId, timeStamp, secondStreamId, otherStreamClock);
                    }
                } else {
                    // With no second renderer, the other stream id and clock are reported as 0.
                    if (timeStampChangedCallback != null) {
                        timeStampChangedCallback.onTimeStampChanged(mainStreamId, timeStamp, 0, 0L);
                    }

                }
            }
        });
    }

    @Override
    public void orientationChanged(int degree) {
        if (vrMode == VRMode.None) {
            orientation = degree;
            if (videoEncType == VideoEncTypeEnum.JPEG) {
                if (imagePlayView != null) {
                    imagePlayView.orientationChanged(degree);
                }
            } else {
                if (glRenderer != null) {
                    glRenderer.setOrientation(degree);
                }
                if (secondRenderer != null) {
                    secondRenderer.setOrientation(degree);
                }
            }
        }
    }

    /**
     * Background loop that drives on-demand rendering: the GL surfaces use RENDERMODE_WHEN_DIRTY,
     * so frames are drawn only when this thread calls requestRender.
     */
    public static class RenderCtrlThread extends Thread {
        /**
         * Written from other threads (stopStream, prepareStream, start methods and destroyRender),
         * so both are volatile to make changes visible to the loop.
         */
        private volatile boolean running = true;
        private volatile boolean renderEnabled = false;
        /**
         * Weak, so the thread does not keep the player alive; a cleared reference makes the loop
         * return.
         */
        private WeakReference outerRef;
        private VideoEncTypeEnum encType;
        private RenderController renderControl;

        public RenderCtrlThread(MediaRenderViewImpl outer, RenderController controller) {
            this.outerRef = new WeakReference<>(outer);
            this.renderControl = controller;
        }

        /**
         * Called by destroyRender after join. A null outerRef makes the loop skip work instead of
         * failing.
         */
        public void release() {
            outerRef.clear();
            outerRef = null;
        }

        /**
         * JPEG selects the image-view branch of the loop; every other value uses the GL surfaces.
         */
        public void setEncType(VideoEncTypeEnum encType) {
            this.encType = encType;
        }

        @Override
        public void run() {
            while (running) {
                // spins until rendering is enabled again
                if (!renderEnabled) continue;
                try {
                    if (outerRef == null) continue;
                    MediaRenderViewImpl outer = (MediaRenderViewImpl) outerRef.get();
                    // The player was garbage collected, so the thread ends on its own.
                    if (outer == null) return;
                    // JPEG is polled every 50 ms (about 20 requests a second). GL surfaces are
                    // requested every 25 ms and then wait in renderController.awaitFrame before
                    // the next pass.
                    if (encType == VideoEncTypeEnum.JPEG) {
                        outer.imagePlayView.requestRender();
                        Thread.sleep(50);
                    } else {
                        outer.glSurfaceView.requestRender();
                        if (outer.doubleScreenSurfaceView != null) {
                            outer.doubleScreenSurfaceView.requestRender();
                        }
                        Thread.sleep(25);
                        renderControl.awaitFrame();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * gestureListener is an instance field initialized before this body runs, so the detector gets
     * a non-null listener. This instance is registered for MP4 record results until destroyRender
     * removes it.
     */
    public MediaRenderViewImpl(Context context, final HMMediaRenderView renderView, RenderController renderController) {
        this.context = context;
        this.renderView = renderView;
        this.gestureDetector = new GestureDetector(context, gestureListener);
        NativeInternal.getInstance().addRecordMP4Listener(this);
        this.renderController = renderController;
    }

    /**
     * Midpoint of the first two pointers on one axis, e.g. x values 100 and 300 give 200. The
     * event must carry at least two pointers.
     */
    private float pinchCenter(MotionEvent event, boolean horizontal) {
        float res = horizontal ? event.getX(1) + event.getX(0) : event.getY(1) + event.getY(0);
        return res / 2;
    }

    /**
     * Straight-line distance between the first two pointers, e.g. (0,0) and (30,40) give 50.
     */
    private float pinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Same distance as pinchDistance, but it returns 1.0 instead of throwing when the event has
     * fewer than two pointers.
     */
    private float touchSpacing(MotionEvent event) {
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return 1.0f;
        }
    }

    /**
     * Returns the bitmap unchanged; every capture result passes through it before it reaches the
     * caller.
     */
    private Bitmap passThroughBitmap(Bitmap bitmap) {
        return bitmap;
    }

    /**
     * Runs on the CREATE state event. It resolves the handle, applies the main camera's descriptor
     * and audio parameters, turns on frame requests, and then configures the second camera when
     * camId marks one.
     */
    private void prepareStream() {
        // Without a stored handle, the handle of the renderer field is used instead.
        if (streamId == 0 && renderer != null) {

            streamId = renderer.streamHandle;
        }

        IHMViewerStream stream = HMViewerSdk.getInstance().getStreamInstance();
        stream.setVideoEncType(videoEncType);
        // Descriptor for the main camera id reported by the device config; a null result skips all
        // main-camera setup below.
        StreamDescBean streamDescBean = stream.getStreamDesc(streamId, getCameraId(true));

        if (streamDescBean != null) {
            setStreamDesc(streamDescBean);
            AudioParamBean audioParamBean = streamDescBean.getAudioParam();
            // fails fast when the audio encoding type is missing
            streamDescBean.getAudioParam().getEncType().intValue();
            // Audio parameters go to the shared AudioDevice singleton, so they apply to whatever
            // stream it is playing.
            AudioDevice.getInstance().setAudioParam(audioParamBean);

            // Creates the thread only if none exists and tags it with the current encoding;
            // start() is not called on this path.
            if (renderCtrlThread == null) {
                renderCtrlThread = new RenderCtrlThread(this, renderController);
                renderCtrlThread.setEncType(videoEncType);

            }
            // The controller is reset before renderEnabled becomes true, so the loop's first
            // awaitFrame starts from a clean state.
            renderController.reset();
            renderCtrlThread.renderEnabled = true;
            // Only local-file playback (mode 3) turns on audio here; the other modes leave it to
            // activateVoice.
            if (streamMode == 3) {
                activateVoice();
            }

        }
        // Also runs when the main descriptor was null. It fetches the second camera's descriptor
        // from the same handle, and setStreamDescSecond reads it without a null check.
        if(hasSecondCamera()){
            int secondCamId = getCameraId(false);
            StreamDescBean streamDescBean1 = stream.getStreamDesc(streamId, secondCamId);
            ZJLog.d(TAG, "dddddmediaStreamId2222  getStreamDesc mStreamId:" + streamId + "   camId:" + secondCamId);
            setStreamDescSecond(streamDescBean1);
        }

    }

    /**
     * Asks a new config instance every time; mainId selects the main or the secondary camera id of
     * deviceId.
     */
    private int getCameraId(boolean mainId) {
        return HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraID(deviceId, mainId);
    }

    /**
     * A camId of exactly 65535 turns on second-camera handling: second-renderer binding, its
     * descriptor, and closing streamId + 1 in stopStream.
     */
    private boolean hasSecondCamera() {
        return camId == 65535;
    }

    /**
     * Two-step lookup that runs only while the type is UNKNOWN: first the native stream descriptor
     * for the given camera, then the first configured stream of the device. For example, native
     * UNKNOWN with config H265 resolves to H265 and returns true.
     */
    private boolean resolveVideoEncType(final int streamId, int openRealCamId) {

        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            StreamDescBean streamDesc = new StreamDescBean();
            NativeMediaPlayer.INSTANCE.getStreamDesc(openRealCamId, streamId, streamDesc);
            videoEncType = streamDesc.getVideoParam().getEncodeType();
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                loadVideoEncType();
            }
            ZJLog.d("mediaRenderViewImpl", "dddddmediaStreamId3333  getEncType2 streamId = " + streamId + "  videoEncType = " + videoEncType + " camId:" + openRealCamId);
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN;
    }

    /**
     * Same as resolveVideoEncType, but it queries only the native descriptor for camera 0 and has
     * no fallback to the device config.
     */
    private boolean probeVideoEncType(final int streamId) {
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            StreamDescBean streamDesc = new StreamDescBean();
            NativeMediaPlayer.INSTANCE.getStreamDesc(0, streamId, streamDesc);
            videoEncType = streamDesc.getVideoParam().getEncodeType();
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN;
    }

    /**
     * Asks the device for its zone asynchronously and gives the zone name to the JPEG view's
     * timestamp display. An empty deviceId (local files) skips the call, and errors are ignored.
     */
    private void updateTimeZone() {
        if(TextUtils.isEmpty(deviceId)){
            return;
        }
        HMViewerSdk.getInstance().newDeviceOperationInstance().getZoneAndTime(deviceId, new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean dstEnable, String timeZone, int timezoneGap, String timezoneName, String realTimeZoneId) {
                imagePlayView.setTimeZone(timezoneName, realTimeZoneId);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Creates the config manager if needed, then reads the encoding of the first StreamBean in the
     * device's camera info. An empty or null list, or a null first entry, leaves videoEncType
     * unchanged.
     */
    private void loadVideoEncType() {
        if (deviceConfigManager == null) {
            deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        }
        CameraBean cameraBean = deviceConfigManager.getCameraInfo(deviceId);
        List<StreamBean> streamList = cameraBean.getStreamerList();

        if(streamList!=null && streamList.size()!=0){
            StreamBean streamBean = streamList.get(0);
            if (streamBean == null) {
                ZJLog.e(TAG, "getVideoEncType stream is null");
                return;
            }
            videoEncType = streamBean.getVideoParam().getEncodeType();
            ZJLog.e(TAG, "getVideoEncType videoEncType:" + videoEncType);
        }else{
            ZJLog.e(TAG, "getVideoEncType streamList is null");
        }
    }

    /**
     * Live start sequence: re-enable frame requests, store the index and talk callback, take a
     * device status snapshot, switch the renderer to decode mode 0, register for P2P changes, open
     * the stream, then bind it.
     */
    private int startRealTimeInternal(int streamIndex, HMMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean needRetry) {
        if (renderCtrlThread != null) {
            renderCtrlThread.renderEnabled = true;
        }

        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        AudioDevice.getInstance().setTalkVolumeCallback(deviceId, talkVolumeCallback);
        // Snapshot used later by p2pStatusListener to decide whether a reconnect must restart
        // playback.
        deviceStatus = HMViewerSdk.getInstance().newDeviceConfigInstance().getCurrDeviceStatus(deviceId).intValue();
        ZJLog.i(TAG, "startRealTimeStream" + " deviceId:" + deviceId + ",streamIndex:" + streamIndex + ",initStatus:" + deviceStatus+"  videoEncType = "+videoEncType);
        streamMode = 0;
        if (glRenderer != null) {
            glRenderer.setDecodeMode(0);
        }

        // Registered before the open, so a device that comes online after a failed open still
        // triggers a restart.
        NativeInternal.getInstance().addDeviceP2PStatusListener(p2pStatusListener);
        openRealTimeStream(streamIndex, talkVolumeCallback, needRetry);
        ZJLog.i(TAG, "startRealTimeStream FLAG3 setLiveStream streamIndex = " + streamIndex);
        // Runs even when the open failed and a retry is pending, so the task and renderers are
        // bound to whatever streamId holds at this point, possibly -1.
        startStreamRender(streamIndex);
        return streamId;
    }

    /**
     * Reuses a positive handle, which happens on the retry path when the first open succeeded but
     * the encoding was still unknown.
     */
    private void openRealTimeStream(int streamIndex, HMMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean needRetry) {

        // Coming from startRealTimeStream, stopStream has just left streamId at 0 or -1, so a new
        // live stream is opened.
        if (streamId <= 0) {
            streamId = HMViewerSdk.getInstance().getStreamInstance().openLiveStream(deviceId, streamType, camId, streamIndex);

        }

        // deviceConfigManager must already be set (by startVrStream or initStream). The view is
        // built only when both the handle and the encoding are valid.
        if (streamId != -1 && resolveVideoEncType(streamId, deviceConfigManager.getCameraID(deviceId, true))) {
            ZJLog.i(TAG, "startRealTimeStream FLAG1 mStreamId = " + streamId + " videoEncType = " + videoEncType);
            initRenderView(videoEncType);
        } else {
            // One retry only: the delayed call passes needRetry false. For example, if the first
            // open returns -1, a second open runs after 1000 ms. The retry reopens and builds the
            // view but does not call startStreamRender again.
            if (needRetry && (streamId == -1 || videoEncType == VideoEncTypeEnum.UNKNOWN)) {
                ZJLog.i(TAG, "startRealTimeStream FLAG2 mStreamId = " + streamId + " videoEncType = " + videoEncType);
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.postDelayed(() -> {
                    ZJLog.i(TAG, "startRealTimeStream FLAG_RETRY mDeviceId = " + deviceId + " mStreamId = " + streamId + " streamIndex = " + streamIndex);
                    openRealTimeStream(streamIndex, talkVolumeCallback, false);
                }, 1000);
            }
        }
    }

    /**
     * Builds each kind of view at most once and reuses an existing one. It returns early when
     * neither a stored context nor renderView is available, which is the case after destroyRender.
     */
    private void initRenderView(VideoEncTypeEnum videoEncType) {
        if (context == null && renderView != null) {
            context = renderView.getContext();
        }

        if (context == null) return;
        // A known encoding passed in takes priority; otherwise it falls back to the device config,
        // which may leave the type UNKNOWN and lead to the GL branch.
        if (videoEncType != null && videoEncType != VideoEncTypeEnum.UNKNOWN) {
            MediaRenderViewImpl.this.videoEncType = videoEncType;
        } else {
            loadVideoEncType();
        }
        ZJLog.d("MediaRenderViewImpl", " initRenderView   videoEncType = " + this.videoEncType + "  vrMode = " + vrMode + "   glSurfaceView = " + glSurfaceView);
        // JPEG uses a full-size image view that replaces all children of renderView and forwards
        // its clicks to renderView.
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView == null) {
                imagePlayView = new ImagePlayView(context);
                imagePlayView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                updateTimeZone();
                renderView.removeAllViews();
                imagePlayView.setTag("一");
                renderView.addView(imagePlayView);
                imagePlayView.setFirstVideoFrameShowCallback(firstVideoFrameShowCallback);
                imagePlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (renderView != null) {
                            renderView.performClick();
                        }
                    }
                });
            }
        } else {
            if (glSurfaceView == null) {
                glSurfaceView = new GLSurfaceView(context);
                glSurfaceView.getHolder().setSizeFromLayout();
                // Forwards surface events to surfaceCallback, which is read when each event fires,
                // so a callback set later still receives events.
                glSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        if (surfaceCallback != null) {
                            surfaceCallback.surfaceCreated(holder);
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        if (surfaceCallback != null) {
                            surfaceCallback.surfaceChanged(holder, format, width, height);
                        }
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {

                        if (surfaceCallback != null) {
                            surfaceCallback.surfaceDestroyed(holder);
                        }
                    }
                });
                // OpenGL ES 2 with 8-bit RGBA, a 16-bit depth buffer and no stencil buffer.
                glSurfaceView.setEGLContextClientVersion(2);
                glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
                if (vrMode == VRMode.None) {
                    int realOpenCamId ;
                    // Zoom devices render the main camera id; all others use camera 0.
                    if(deviceConfigManager.isZoomDevice(deviceId)){
                        realOpenCamId = getCameraId(true);
                    }else{
                        realOpenCamId = 0;
                    }
                    ZJLog.d("initRenderView","set camId deviceId:"+deviceId+"  camId:"+realOpenCamId);
                    glRenderer = new GLRenderer(context, glSurfaceView, deviceId, realOpenCamId, renderController, new ScreenSplitBean(), useGpuRender);
                    glSurfaceView.setRenderer(glRenderer);
                    glRenderer.setFirstVideoFrameShowCallback(firstVideoFrameShowCallback);
                    glSurfaceView.setTag("一");
                } else {
                    // In VR mode the VR renderer draws the surface, and a MainThreadRunner becomes
                    // its frame listener so that switchVRMode can post to it.
                    vrRenderer = new VideoGLRenderer(context, glSurfaceView, deviceId, vrMode);
                    glSurfaceView.setRenderer(vrRenderer);
                    vrRunQueue = new MainThreadRunner();
                    vrRenderer.setFrameListener(vrRunQueue);
                    vrRenderer.setFirstVideoFrameShowCallback(firstVideoFrameShowCallback);
                    glSurfaceView.setTag("一");
                }

                // Frames are drawn only on requestRender, which RenderCtrlThread issues in a loop.
                glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                glSurfaceView.setZOrderOnTop(false);
                glSurfaceView.setZOrderMediaOverlay(false);
                renderView.removeAllViews();
                renderView.addView(glSurfaceView);
            }

        }

        Log.e(TAG, "initRenderView: renderCtrlThread = " + renderCtrlThread);
        // The render thread is created and started once; later calls only update its encoding tag.
        if (renderCtrlThread == null) {
            renderCtrlThread = new RenderCtrlThread(this, renderController);
            renderCtrlThread.start();

        }
        Log.e(TAG, "initRenderView: renderCtrlThread.setVideoEncType = " + this.videoEncType);
        renderCtrlThread.setEncType(this.videoEncType);
    }

    /**
     * True when the last ACTION_DOWN was in the lower half, e.g. height 1000 and touchDownY 600.
     */
    private boolean isSplitScreenBottom() {
        return renderView != null && touchDownY > renderView.getHeight() / 2f;
    }

    /**
     * Full teardown: unregister listeners and callbacks, cancel timers, stop and join the render
     * thread, destroy audio, release the renderers, then drop references. closeNative only decides
     * whether the VR renderer is fully released or just reset.
     */
    private void destroyRender(boolean closeNative) {
        try {
            ZJLog.i(TAG, "RenderView destroy enter");
            NativeInternal.getInstance().removeDeviceP2PStatusListener(p2pStatusListener);
            NativeInternal.getInstance().removeRecordMP4Listener(this);
            // Removes only the callback for the current handle; the stream itself is not closed
            // here.
            NativeInternal.getInstance().removeCallback(streamId);
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }

            if (ptzFlagDisposable != null && !ptzFlagDisposable.isDisposed()) {
                ptzFlagDisposable.dispose();
            }

            // The order matters: running false ends the loop, renderEnabled false stops new
            // requests, interrupt breaks a sleep, and join blocks the caller until the thread has
            // exited.
            if (renderCtrlThread != null) {
                renderCtrlThread.running = false;
                renderCtrlThread.renderEnabled = false;
                renderCtrlThread.interrupt();
                renderCtrlThread.join();
                renderCtrlThread.release();
                renderCtrlThread = null;
            }

            AudioDevice.getInstance().destroyAudio();
            // Releases the view that matches the current encoding and mode; the second renderer is
            // released separately whatever the mode.
            if (videoEncType == VideoEncTypeEnum.JPEG) {
                if (imagePlayView != null) {
                    imagePlayView.destroy();
                }
            } else {
                if (vrMode == VRMode.None) {
                    if (glRenderer != null) {
                        glRenderer.release();
                    }
                } else {
                    if (vrRenderer != null) {
                        vrRenderer.resetState();
                        if (closeNative) {
                            vrRenderer.release();
                        }
                    }
                }
            }
            if (secondRenderer != null) {
                secondRenderer.releaseResources();
            }

            // After these assignments initRenderView can no longer get a context, because both
            // context and renderView are null, so the instance cannot rebuild its view.
            ptzFlagDisposable = null;
            context = null;
            glSurfaceView = null;
            soundTouch = null;
            talkVolumeCallback = null;
            recordListener = null;
            renderView = null;
            ZJLog.i(TAG, "RenderView destroy return");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the live handle: replaces the previous stream task, registers the new one under
     * streamId, hands the handle to the active renderer, and adds it to AudioDevice.
     */
    private void startStreamRender(int streamIndex) {
        if (streamTask != null) {
            AudioDevice.getInstance().removeStreamId(streamTask.getTaskId());
            streamTask.cancelRequest();
        }
        streamTask = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
        NativeInternal.getInstance().addCallback(streamId, streamTask);
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.startRealTimeStream(deviceId);
            }
        } else {
            if (vrMode == VRMode.None) {
                if (glRenderer != null) {
                    // The stream index is passed as the frame-rate argument; setDecodeConfig gets
                    // true here, while the playback paths pass false.
                    glRenderer.setFrameRate(streamIndex);
                    glRenderer.setDecodeConfig(streamId, true);
                }
                // The second renderer is fed the same handle only when camId marks a second
                // camera.
                if (secondRenderer != null && hasSecondCamera()) {
                    secondRenderer.setStreamIdAndSync(streamId, true);
                }
            } else {
                if (vrRenderer != null) {
                    vrRenderer.setStreamHandle(streamId);
                }
            }
        }
        AudioDevice.getInstance().addStreamId(streamId);
        ZJLog.e(TAG, "startRealTimeStream: mStreamId: " + streamId);
    }

    /**
     * Shared by every start method and by startTalk, so events from the talk stream reach it too;
     * both handlers filter them out by comparing against AudioDevice's getRevStreamId.
     */
    IMediaStreamStateCallback mediaStreamStateCallback = new IMediaStreamStateCallback() {
        @Override
        public void onError(int errCode) {
            ZJLog.i(TAG, "onMediaStreamState onError errorCode = " + errCode);
        }

        @Override
        public void onError(int streamId, VODTypeEnum vodType, int errCode) {
            ZJLog.i(TAG, "onMediaStreamState errorCode:" + errCode + ",streamID:" + streamId + "//vodType:" + vodType);
            int revStreamId = AudioDevice.getInstance().getRevStreamId();
            if (playCallback != null) {
                if (streamId != revStreamId) {
                    playCallback.onPlayState(streamId, vodType, errCode);
                }

            }
            if (mediaStreamStateListener != null) {
                mediaStreamStateListener.onMediaStreamState(MediaRenderViewImpl.this.streamId, VODTypeEnum.CLOSE);
            }
        }

        @Override
        public void onSuccess(int streamId, VODTypeEnum vodType, int errCode) {
            loadVideoEncType();
            ZJLog.i(TAG, "onMediaStreamState currenStreamID = " + currentPlayStreamId + " streamID: " + streamId + " mStreamId:" + MediaRenderViewImpl.this.streamId + ",vodType:" + vodType + "  listener = " + mediaStreamStateListener);
            final int revStreamId = AudioDevice.getInstance().getRevStreamId();
            boolean isRevStream = streamId == revStreamId;
            // Only the first event seen for a new stream id reaches onVodState, so prepareStream
            // runs only if that first event is CREATE.
            if ((currentPlayStreamId != streamId && !isRevStream)) {
                currentPlayStreamId = streamId;
                onVodState(vodType);

            }

            // A TEARDOWN of the live stream in live mode closes the handle and reopens live
            // playback at the same stream index.
            if (vodType != null && (vodType == VODTypeEnum.TEARDOWN) && streamMode == 0 && currentPlayStreamId == streamId && !isRevStream) {
                ZJLog.i(TAG, "teradown wait startRealTime");
                if (MediaRenderViewImpl.this.streamId > 0) {
                    MediaRenderViewImpl.this.stopStream();
                }
                startRealTimeStream(streamIndex, talkVolumeCallback);
            }
            // Reports this instance's streamId, not the id carried by the event.
            if (mediaStreamStateListener != null) {
                mediaStreamStateListener.onMediaStreamState(MediaRenderViewImpl.this.streamId, vodType);

            }

            if (playCallback != null && !isRevStream) {
                playCallback.onPlayState(streamId, vodType, errCode);
            }

        }
    };

    /**
     * Restarts playback when the device comes back online. Events for other devices or with an
     * empty id are ignored, and cloud and local-file modes are never restarted.
     */
    IDeviceP2PStatusListener p2pStatusListener = new IDeviceP2PStatusListener() {
        @Override
        public void onP2PStatus(String did, boolean status, int clientNumber) {
            if (TextUtils.isEmpty(did) || !did.equals(deviceId)) return;
            // deviceStatus is not updated here; the restart methods read it again, so a second
            // online event does not restart again unless the new snapshot is OFFLINE.
            if (deviceStatus == DeviceStatusEnum.OFFLINE.intValue() && status) {
                if (MediaRenderViewImpl.this.streamId > 0) {
                    MediaRenderViewImpl.this.stopStream();
                }
                if (streamMode == 0) {
                    startRealTimeStream(streamIndex, talkVolumeCallback);
                } else if (streamMode == 1) {
                    startReplay(playbackStartTime, playbackEndTime, timeStampCallback);
                }
            }
            p2pStatusReceived = true;
        }
    };

    /**
     * Applies the second camera's size, codec (H265 or not), frame rate, frame interval and
     * decoder choice to the bottom renderer; JPEG and VR streams are skipped.
     */
    private void setStreamDescSecond(StreamDescBean streamDesc) {
        VideoParamBean videoParam = streamDesc.getVideoParam();
        if (videoParam == null) {
            ZJLog.e("setStreamDescSecond", "setStreamDesc videoParam null");
            return;
        }
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            if (vrMode == VRMode.None) {
                if (secondRenderer != null) {
                    ZJLog.e("setStreamDescSecond", "second setVideoParam");
                    secondRenderer.setVideoParamInfo(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoParam.getEncodeType() == VideoEncTypeEnum.H265, videoParam.getFrameRate(), videoParam.getFrameInterval(), hardDecoder);
                }
            }
        }
    }

    /**
     * Hands the descriptor to whichever renderer matches the encoding and mode. The JPEG branch
     * expects imagePlayView to exist.
     */
    private void setStreamDesc(StreamDescBean streamDesc) {
        VideoParamBean videoParam = streamDesc.getVideoParam();
        if (videoParam == null) {
            ZJLog.e(TAG, "setStreamDesc videoParam null");
            return;
        }
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.setMediaDescribe(streamId, streamDesc);
        } else {
            if (vrMode == VRMode.None) {
                if (glRenderer != null) {
                    glRenderer.configure(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoParam.getEncodeType() == VideoEncTypeEnum.H265, videoParam.getFrameRate(), videoParam.getFrameInterval(), hardDecoder);
                }
            } else {
                // When the circle's c2y exceeds 10000, the circle values are overwritten in place
                // with fixed ones before the VR renderer reads them.
                if (streamDesc.getVideoCircle() != null && streamDesc.getVideoCircle().getC2y() > 10000) {
                    VideoCircleBean videoCircle = streamDesc.getVideoCircle();
                    videoCircle.setC1X(896);
                    videoCircle.setC1y(528);
                    videoCircle.setC2x(0);
                    videoCircle.setC2y(0);
                    videoCircle.setAngle(54.07918);
                    videoCircle.setRadius(900);
                }
                if (vrRenderer != null) {
                    VideoCircleBean videoCircle = streamDesc.getVideoCircle();
                    // The sphere angle stays 0 when the descriptor has no circle data.
                    double sphereAngle = 0f;
                    if (videoCircle != null) {
                        sphereAngle = videoCircle.getAngle();
                    }
                    vrRenderer.setVideoParams(videoParam.getVideoWidth(), videoParam.getVideoHeight(), (float) sphereAngle, streamDesc);
                }
            }
        }
    }

    /**
     * Created on first use by setSoundType and dropped in destroyRender.
     */
    JNISoundTouch soundTouch;

    /**
     * Sets up 8000 Hz mono processing with zero tempo, pitch and rate change, plus three numeric
     * settings keyed by the ids below.
     */
    private void initSoundTouch() {
        soundTouch = new JNISoundTouch();
        soundTouch.setSampleRate(8000);
        soundTouch.setChannels(1);
        soundTouch.setTempoChange(0);
        soundTouch.setPitchSemiTones(0);
        soundTouch.setRateChange(0);
        soundTouch.setSetting(settingIdSequence, 40);
        soundTouch.setSetting(settingIdSeekWindow, 16);
        soundTouch.setSetting(settingIdOverlap, 8);
    }

    /**
     * Pending 500 ms timer that clears ptzTouchBlocked.
     */
    private Disposable workerDisposable;

    private void cancelWorker() {
        if (workerDisposable != null && !workerDisposable.isDisposed()) {
            workerDisposable.dispose();
        }
    }

    /**
     * Setting keys passed to soundTouch.setSetting in initSoundTouch.
     */
    int settingIdSequence = 3, settingIdSeekWindow = 4, settingIdOverlap = 5;

    /**
     * Built in the constructor from gestureListener and replaceable through setGestureDetector;
     * handleTouch feeds it only single-pointer events.
     */
    private GestureDetector gestureDetector;
    /**
     * Position of the last ACTION_DOWN, used as the origin for pan deltas and to decide whether
     * the lower half of a split view was touched.
     */
    float touchDownX, touchDownY;
    /**
     * Set to 0 on the first touch, 2 when another pointer goes down, and 1 on a multi-pointer move
     * outside cruise.
     */
    int touchMode;

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (renderView != null) {
                renderView.performClick();
            }
            if (!TextUtils.isEmpty(deviceId) && is3DPositionMode) {
                CameraBean cameraInfo = deviceConfigManager.getCameraInfo(deviceId);
                if (cameraInfo != null && ((cameraInfo.getSupport3dpositon() & 1) == 1)) {
                    if (renderView != null) {
                        float touchX = e.getX();
                        float touchY = e.getY();
                        // Example: a width of 1080 minus an 80-pixel status bar gives 1000; a tap
                        // at x 250 then gives 25, and y 125 in a view 500 high also gives 25.
                        int width = renderView.getWidth() - getStatusBarHeight();
                        int height = renderView.getHeight();
                        if (width == 0 || height == 0) return false;
                        float xpt = touchX / width * 100f;
                        float ypt = touchY / height * 100f;
                        HMViewerSdk.getInstance().newPTZInstance().startPeer3DPosition(deviceId, 0, (int) xpt, (int) ypt, null);
                        // Holds the renderers' static frame flags at their tap value for two
                        // seconds while the camera moves.
                        runPtzFlagChange();
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (TextUtils.isEmpty(deviceId)) return false;

            if (zoomScale == 1.0f) {
                final boolean support = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
                if (support || ptzBusy || !gesturePtzEnabled || e1 == null || e2 == null) {
                    // Cruise blocks the move and raises an alert, but only when gesture PTZ is
                    // enabled.
                    if (failureListener != null && gesturePtzEnabled && support) {
                        failureListener.failureAlert(FunctionFailureEnum.IN_CRUISE);
                    }
                } else {
                    // Set before the command; only the stopCtrlPtz callbacks sent on ACTION_UP
                    // clear it, so one drag starts at most one PTZ move.
                    ptzBusy = true;
                    float deltaX = e2.getX() - e1.getX();
                    float deltaY = e2.getY() - e1.getY();
                    if (ptzManager == null) {
                        ptzManager = HMViewerSdk.getInstance().newPTZInstance();
                    }

                    // The dominant axis picks the direction, e.g. deltaX 80 and deltaY -30 give
                    // RIGHT; deltaY -90 and deltaX 20 give UP.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {

                        if (deltaX > 0) {
                            ptzManager.startCtrlPtz(deviceId, PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        } else {
                            ptzManager.startCtrlPtz(deviceId, PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        }
                    } else {
                        if (deltaY > 0) {
                            ptzManager.startCtrlPtz(deviceId, PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        } else {
                            ptzManager.startCtrlPtz(deviceId, PTZCtrlTypeEnum.UP, 360, 7, null);
                        }
                    }

                    // Tells ACTION_UP that a stop command has to be sent.
                    ptzActive = true;
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    };

    /**
     * zoomScale is reset to 1.0 on each first touch and otherwise only changes with two-finger moves. Single-finger PTZ scrolling runs only
     * while it is exactly 1.0.
     */
    private float zoomScale = 1.0f;
    /**
     * Pinch sensitivity between 0 and 1, computed when a second pointer goes down and multiplied
     * into every zoom step.
     */
    private float zoomFactor = 1.0f;

    /**
     * Runs for every non-VR event before the main switch. It records the pinch start, then adds
     * the relative spread to zoomScale on each move and pans the main renderer by how far the
     * pinch center has moved from its start.
     */
    private void handleMultiTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinchStartDistance = pinchDistance(event);
                    pinchStartCenterX = pinchCenter(event, true);
                    pinchStartCenterY = pinchCenter(event, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    pinchDistance = pinchDistance(event);
                    // The change is measured against the start distance, not the last move, so it
                    // accumulates: start 200 and two moves at 250 give 1.0 + 0.25 + 0.25 = 1.5.
                    zoomScale += (pinchDistance - pinchStartDistance) / pinchStartDistance;
                    pinchCenterX = pinchCenter(event, true);
                    pinchCenterY = pinchCenter(event, false);
                    pinchDeltaX = pinchCenterX - pinchStartCenterX;
                    pinchDeltaY = pinchCenterY - pinchStartCenterY;
                    if (glRenderer != null) {
                        glRenderer.onScroll(pinchDeltaX, pinchDeltaY);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pans the picture with one finger. It ignores moves within 10 pixels of the touch-down point
     * on both axes, halves the displacement, and sends only the change since the last call.
     */
    private void handleSingleTouchPan(MotionEvent event) {
        if (glRenderer == null || !gesturePtzEnabled) return;

        if (Math.abs(event.getX() - touchDownX) < 10f && Math.abs(event.getY() - touchDownY) < 10f)
            return;

        if (renderView != null) {
            renderView.stopPtzMove();
        }

        // Example: touch-down x 100 and move to 140 give deltaX 20 with panDeltaX 0, so
        // videoMove(LEFT, 20); a move to 150 then sends LEFT 5.
        float deltaX = (event.getX() - touchDownX) / 2;
        float deltaY = (event.getY() - touchDownY) / 2;

        if (deltaX - panDeltaX < 0) {
            videoMove(PTZCtrlTypeEnum.RIGHT, (int) Math.abs(deltaX - panDeltaX));
        } else {
            videoMove(PTZCtrlTypeEnum.LEFT, (int) Math.abs(deltaX - panDeltaX));
        }
        panDeltaX = deltaX;

        // Example: touch-down y 100 and move to 160 give deltaY 30, so UP 30; moving back up gives
        // a negative difference and sends DOWN.
        if (deltaY - panDeltaY < 0) {
            videoMove(PTZCtrlTypeEnum.DOWN, (int) Math.abs(deltaY - panDeltaY));
        } else {
            videoMove(PTZCtrlTypeEnum.UP, (int) Math.abs(deltaY - panDeltaY));
        }
        panDeltaY = deltaY;
    }

    /**
     * True for 500 ms after the latest pinch move; while it is set, single-finger moves do not
     * pan, so a finger left on the screen right after a pinch does not start a pan.
     */
    private boolean ptzTouchBlocked = false;

    /**
     * Cancels any earlier timer so the 500 ms counts from the most recent call; the flag is
     * cleared on the Android main thread.
     */
    private void holdTouchFlag() {
        cancelWorker();
        ptzTouchBlocked = true;
        workerDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> ptzTouchBlocked = false, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public int startPlaybackSegment(String startTime, String endTime, HMMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        stopStream();
        int time = PlayBackExtKt.handleTimeToStamp(endTime);
        streamMode = 2;
        if (glRenderer != null) {
            glRenderer.setDecodeMode(2);
        }
        ZJLog.i(TAG, "startCloudStream" + " deviceId:" + deviceId + ",startTime:" + startTime);
        streamId = HMViewerSdk.getInstance().getStreamInstance().openCloudStream(deviceId, camId, startTime);
        // The lookup uses camera 0 and its result is ignored; an encoding that stays UNKNOWN leads
        // to the GL branch below.
        resolveVideoEncType(streamId, 0);

        BaseTask task = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
        NativeInternal.getInstance().addCallback(streamId, task);
        HMMediaRenderView.TimeStampChangedCallback callback = timeStamp -> {
            // The check is made for each frame, so once a live stream has been started, frames
            // from this callback are dropped.
            if (streamMode == 0) {
                return;
            }
            long currentTime = timeStamp / 1000;
            // timeStamp is divided by 1000 and compared with the converted end time. For example,
            // with time 5000, a timestamp of 5001000 gives 5001 and closes the stream. Without a
            // playCallback, frames are never cut off.
            if (time > 0 && currentTime > time && playCallback != null) {
                playCallback.onPlayState(streamId, VODTypeEnum.CLOSE, ErrorEnum.ERR.intValue());
                stopStream();
            } else {
                timeStampCallback.onTimeStampChanged(timeStamp);
            }
        };
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.startRecordStream(deviceId, startTime);
            imagePlayView.setTimeStampChangedCallback(callback);
        } else {
            if (vrMode == VRMode.None) {
                // The renderer for the current mode must already exist; unlike the live path,
                // these calls are not guarded against null.
                glRenderer.setTimeStampCallback(callback);
                glRenderer.setDecodeConfig(streamId, false);
                if (secondRenderer != null && hasSecondCamera()) {
                    secondRenderer.setStreamIdAndSync(streamId, false);
                }
            } else {
                vrRenderer.setTimeStampCallback(callback);
                vrRenderer.setStreamHandle(streamId);
            }
        }
        AudioDevice.getInstance().addStreamId(streamId);

        return streamId;
    }

    @Override
    public void activateVoice() {
        ZJLog.i(TAG, "activateVoice");
        AudioDevice.getInstance().activateVoice(context, deviceId, streamId);
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCallback);
    }

    @Override
    public int startReplay(String startTime, String endTime, HMMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        stopStream();
        playbackStartTime = startTime;
        playbackEndTime = endTime;
        this.timeStampCallback = timeStampCallback;
        int time = PlayBackExtKt.handleTimeToStamp(endTime);
        if (!TextUtils.isEmpty(deviceId)) {
            String[] devices = deviceId.split("_");
            ZJLog.d(TAG, "lenths:" + devices.length);
            String statusDid = devices.length > 1 ? devices[0] : deviceId;
            ZJLog.d(TAG, "statusDid:" + statusDid);
        }
        // When the status is not CANUSE, nothing is opened, and the return value is streamId as
        // stopStream left it (0 or -1).
        deviceStatus = HMViewerSdk.getInstance().newDeviceConfigInstance().getCurrDeviceStatus(deviceId).intValue();
        streamMode = 1;
        if (glRenderer != null) {
            glRenderer.setDecodeMode(1);
        }
        NativeInternal.getInstance().addDeviceP2PStatusListener(p2pStatusListener);
        // Same end-time check as the cloud path: timeStamp / 1000 above the converted end time
        // closes the stream, provided a playCallback is set.
        HMMediaRenderView.TimeStampChangedCallback callback = timeStamp -> {
            if (streamMode == 0) {
                return;
            }
            long currentTime = timeStamp / 1000;
            if (time > 0 && currentTime > time && playCallback != null) {
                playCallback.onPlayState(streamId, VODTypeEnum.CLOSE, ErrorEnum.ERR.intValue());
                stopStream();
            } else {
                timeStampCallback.onTimeStampChanged(timeStamp);
            }
        };
        if (deviceStatus == DeviceStatusEnum.CANUSE.intValue()) {
            // Unlike the cloud and local paths, no encoding lookup runs here; the type already
            // known decides which view is bound.
            streamId = HMViewerSdk.getInstance().getStreamInstance().openRecordStream(deviceId, camId, startTime);
            ZJLog.writeLogToFile(TAG, "startRecordStream" + " deviceId:" + deviceId + ",startTime:" + startTime + ",streamId:" + streamId + " openLiveCamIdTag = " + camId);
            BaseTask task = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
            NativeInternal.getInstance().addCallback(streamId, task);

            if (videoEncType == VideoEncTypeEnum.JPEG) {
                imagePlayView.startRecordStream(deviceId, startTime);
                imagePlayView.setTimeStampChangedCallback(callback);
            } else {
                if (vrMode == VRMode.None) {
                    glRenderer.setTimeStampCallback(callback);
                    glRenderer.setDecodeConfig(streamId, false);
                    if (secondRenderer != null && hasSecondCamera()) {
                        secondRenderer.setStreamIdAndSync(streamId, false);
                    }
                } else {
                    vrRenderer.setTimeStampCallback(callback);
                    vrRenderer.setStreamHandle(streamId);
                }
            }
            AudioDevice.getInstance().addStreamId(streamId);
        }
        return streamId;
    }

    @Override
    public void startVrStream(String deviceId, int camId, VRMode vrMode, boolean useGPURender, HMMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, HMMediaRenderView.PlayCallback playCallback) {
        ptzManager = HMViewerSdk.getInstance().newPTZInstance();
        deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        cameraBean = deviceConfigManager.getCameraBean(deviceId, true);
        this.deviceId = deviceId;
        this.streamChannelCreatedCallback = streamChannelCreatedCallback;
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
        this.playCallback = playCallback;
        this.vrMode = vrMode;
        this.camId = camId;
        this.useGpuRender = useGPURender;
        initRenderView(null);
    }

    @Override
    public Bitmap captureVideoImage() {
        Bitmap bitmap = null;
        if (videoEncType == VideoEncTypeEnum.JPEG && imagePlayView != null) {
            bitmap = imagePlayView.captureVideoImage();
        } else {
            if (vrMode == VRMode.None) {
                if (glRenderer != null) {
                    bitmap = glRenderer.captureBitmap();
                } else if (vrRenderer != null) {
                    bitmap = vrRenderer.captureBitmap();
                }
            } else {
                if (vrRenderer != null) {
                    bitmap = vrRenderer.captureBitmap();
                }
            }
        }
        return passThroughBitmap(bitmap);
    }

    @Override
    public List captureVideoImages() {
        List bitmaps = new ArrayList();
        if (videoEncType == VideoEncTypeEnum.JPEG && imagePlayView != null) {
            bitmaps.add(passThroughBitmap(imagePlayView.captureVideoImage()));
        } else {
            final int count = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraCount(deviceId);
            if (vrMode == VRMode.None) {
                if (glRenderer != null) {
                    bitmaps.add(passThroughBitmap(glRenderer.captureBitmap()));
                }
                if (secondRenderer != null && count > 1) {
                    bitmaps.add(passThroughBitmap(secondRenderer.captureBitmap()));
                }
            } else {
                if (vrRenderer != null) {
                    bitmaps.add(passThroughBitmap(vrRenderer.captureBitmap()));
                }
            }
        }
        return bitmaps;
    }

    @Override
    public void changeTimeOSDSize(float scale) {
        if (imagePlayView != null) {
            imagePlayView.changeTimeOSDSize(scale);
        }
    }

    @Override
    public void clearDataAndCallback() {
        destroyRender(false);
    }


    @Override
    public void setAudioEncType(AudioEncTypeEnum encType) {
        ZJLog.i(TAG, "forceRevAudioEncType revAudioEncType = " + encType);
        AudioDevice.getInstance().forceSetPushAudioParam(encType);

    }


    @Override
    public void destroy() {
        destroyRender(true);
    }

    @Override
    public void setStreamPlayScale(boolean enabled, double scale) {
        if (streamId > 0) {
            HMViewerSdk.getInstance().getStreamInstance().setStreamPlayScale(streamId, !enabled ? 1 : 0, scale);
            if (glRenderer != null) {
                glRenderer.setPlayScale(scale);
            }
        }
    }

    @Override
    public void enableAutoCruise(boolean enabled) {
        if (vrMode == VRMode.None) return;
        vrRenderer.setAutoCruise(enabled);
    }

    @Override
    public void enableGesturePtz(boolean gesturePtzEnabled) {
        this.gesturePtzEnabled = gesturePtzEnabled;
    }

    @Override
    public void enableGestureZoom(boolean gestureZoomEnabled) {
        this.gestureZoomEnabled = gestureZoomEnabled;
    }

    @Override
    public int getChannelStatus(String channelName) {
        stopStream();
        if (renderCtrlThread != null) {
            renderCtrlThread.renderEnabled = true;
        }

        ZJLog.i(TAG, "startFlvStream flvStream:" + channelName);
        streamMode = 0;
        if (glRenderer != null) {
            glRenderer.setDecodeMode(0);
        }
        // stopStream has just left streamId at 0 or -1, so a new FLV stream is always opened.
        if (streamId <= 0) {
            streamId = HMViewerSdk.getInstance().getStreamInstance().openFLVStream(channelName);
        }
        // Only the native descriptor for camera 0 is checked; the view is still built when the
        // type stays UNKNOWN.
        probeVideoEncType(streamId);
        if (streamId != -1) {
            ZJLog.i(TAG, "startFlvStream FLAG1 mStreamId = " + streamId + " videoEncType = " + videoEncType);
            initRenderView(videoEncType);
        }
        startStreamRender(0);
        return streamId;
    }

    @Override
    public void setVideoRenderType(HMMediaRenderView.VideoRenderType renderType) {
        if (vrMode == VRMode.None) {
            if (videoEncType == VideoEncTypeEnum.JPEG) {
                if (imagePlayView != null) {
                    imagePlayView.setRenderType(renderType);
                }
            } else {
                GLRenderer.VideoRenderType type;
                if (renderType == HMMediaRenderView.VideoRenderType.FIT_XY) {
                    type = GLRenderer.VideoRenderType.FIT_XY;
                } else if (renderType == HMMediaRenderView.VideoRenderType.FIT_XY_WITH_RATIO) {
                    type = GLRenderer.VideoRenderType.FIT_XY_WITH_RATIO;
                } else if (renderType == HMMediaRenderView.VideoRenderType.CENTER_CROP) {
                    type = GLRenderer.VideoRenderType.CENTER_CROP;
                } else {
                    type = GLRenderer.VideoRenderType.FIT_CENTER;
                }
                if (glRenderer != null) {
                    glRenderer.setRenderType(type);
                }
                if (hasSecondCamera() && secondRenderer != null) {
                    secondRenderer.setRenderType(type);
                }
            }

        }
    }

    @Override
    public int getCurrentStreamId() {
        return streamId;
    }

    @Override
    public double getElectronicZoom() {
        if (gestureUseBottomRenderer && secondRenderer != null) {
            return secondRenderer.getZoomLevel();
        } else if (glRenderer != null) {
            return glRenderer.getZoomScale();
        }
        return 1.0d;
    }

    @Override
    public GLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    @Override
    public LocalFileParam getLocalFileParam(String filePath) {
        return HMViewerSdk.getInstance().getStreamInstance().getLocalFileParam(filePath);
    }

    @Override
    public boolean handleTouch(MotionEvent motionEvent) {
        if (vrMode == VRMode.None) {

            //多指操作多指放大
            handleMultiTouch(motionEvent);

            int action = motionEvent.getAction();
            switch (action & MotionEvent.ACTION_MASK) {

                // A new touch resets zoomScale to 1.0, which allows scroll-driven PTZ again until
                // the next pinch changes it.
                case MotionEvent.ACTION_DOWN:
                    touchMode = 0;
                    zoomScale = 1.0f;
                    touchDownX = motionEvent.getX();
                    touchDownY = motionEvent.getY();
                    if (motionEvent.getPointerCount() < 2) {
                        pinchStartSpacing = 0.0f;
                    }
                    break;
                // Ending a touch resets the renderer's zoom gesture state (except in 3D mode) and
                // decides whether a PTZ stop must be sent.
                case MotionEvent.ACTION_UP:
                    if (glRenderer != null && gestureZoomEnabled) {
                        if (!is3DPositionMode) {
                            glRenderer.resetZoomState();
                        }
                    }
                    final boolean cruiseInProcess = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
                    // The stop is skipped when cruise, missing gesture support or 3D mode applies
                    // and no PTZ move is active, or whenever a pinch changed zoomScale. Example:
                    // 3D mode with ptzActive false skips the stop.
                    if (((cruiseInProcess || !supportGestureDetector || is3DPositionMode) && !ptzActive) || zoomScale != 1.0f) {
                        if (is3DPositionMode) {
                            if (failureListener != null && cruiseInProcess) {
                                if (supportGestureDetector) {
                                    failureListener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                                }
                            }
                        }

                        panDeltaY = 0;
                        panDeltaX = 0;
                        break;
                    }

                    // ptzManager must be set, by a setup method or by onScroll. The stop is sent
                    // even if this touch started no PTZ move.
                    ptzManager.stopCtrlPtz(deviceId, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ptzBusy = false;
                            ptzRetryCount = 0;
                        }

                        @Override
                        public void onError(int errorcode) {
                            // Retries while the count is at most 3, so one failing stop is retried
                            // four times before ptzBusy is cleared. The count returns to 0 only
                            // after a success.
                            if (ptzRetryCount <= 3) {
                                ptzRetryCount++;
                                ptzManager.stopCtrlPtz(deviceId, this);
                            } else {
                                ptzBusy = false;
                            }
                        }
                    });
                    ptzActive = false;
                    panDeltaY = 0;
                    panDeltaX = 0;
                    break;
                // Sensitivity is the initial spread divided by a third of the view height, clamped
                // to 0–1. For example, height 900 gives 300; a spread of 150 gives 0.5, and 450 is
                // clamped to 1.0.
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchMode = 2;
                    if (motionEvent.getPointerCount() > 1) {
                        pinchStartSpacing = touchSpacing(motionEvent);
                        if (renderView != null) {
                            if(glRenderer!=null) {
                                float height = renderView.getBottom() - renderView.getTop();
                                zoomFactor = pinchStartSpacing / (height / 3.0f);
                            }
                        }
                        if (zoomFactor > 1.0f) {
                            zoomFactor = 1.0f;
                        }
                        if (zoomFactor < 0.0f) {
                            zoomFactor = 0.0f;

                        }
                    }
                    break;
                // Lifting one finger of a pinch resets the zoom gesture state; in 3D mode with
                // zoom disabled, it raises an alert.
                case MotionEvent.ACTION_POINTER_UP:
                    if (motionEvent.getPointerCount() > 1) {
                        if (glRenderer != null && gestureZoomEnabled) {
                            glRenderer.resetZoomState();
                        }
                    }
                    if (is3DPositionMode && failureListener != null) {
                        if (glRenderer != null && gestureZoomEnabled) {
                            if (motionEvent.getPointerCount() > 1 && !zoomEnabled) {
                                failureListener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                            }
                        }

                    }
                    break;
                // Multi-finger moves zoom unless the device is cruising or zoom is disabled. Each
                // move also restarts the 500 ms pan block.
                case MotionEvent.ACTION_MOVE:
                    if (motionEvent.getPointerCount() > 1) {
                        final boolean support = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
                        if (!support) {
                            touchMode = 1;
                            if (zoomEnabled) {
                                holdTouchFlag();
                                if (gestureUseBottomRenderer || gestureZoomEnabled) {

                                    float newSpacing = touchSpacing(motionEvent);
                                    // Example: start spacing 200, new spacing 220 and zoomFactor
                                    // 0.5 give (20 / 200) * 0.5 = 0.05.
                                    float spacingFactor = (newSpacing - pinchStartSpacing) / pinchStartSpacing;
                                    spacingFactor *= zoomFactor;
                                    boolean mainPlayIsCurrWindow = false;
                                    // In portrait, a touch-down in the lower half selects the
                                    // second window; in landscape, it is selected when the current
                                    // main camera id equals the secondary camera id.
                                    if (orientation == 1) {
                                        float downY = touchDownY;
                                        float v = renderView != null ? renderView.getHeight() / 2f : 0;
                                        if (downY > v) {
                                            mainPlayIsCurrWindow = true;
                                        }
                                    }
                                    if (orientation != 1) {
                                        mainPlayIsCurrWindow = (renderView != null ? renderView.getCurrMainCamId() : 0) == getCameraId(false);
                                    }
                                    // The bottom renderer zooms when it owns gestures and its
                                    // window is selected; otherwise the main renderer zooms, but
                                    // only if isZoomDevice is false for the device.
                                    if (gestureUseBottomRenderer && secondRenderer != null && mainPlayIsCurrWindow) {

                                        secondRenderer.adjustZoom(spacingFactor);

                                    } else if (glRenderer != null && gestureZoomEnabled && !deviceConfigManager.isZoomDevice(deviceId)) {
                                        glRenderer.zoomBy(spacingFactor);
                                    }

                                    // The new spacing becomes the base, so the next step measures
                                    // only further spread.
                                    pinchStartSpacing = newSpacing;
                                }
                            }
                        }
                    } else {
                        // One finger pans the picture unless a pinch ended less than 500 ms ago.
                        if (motionEvent.getPointerCount() == 1 && !ptzTouchBlocked) {
                            handleSingleTouchPan(motionEvent);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Multi-pointer events are not passed to the detector, so they cannot start
            // scroll-driven PTZ or taps.
            if (gestureDetector != null && motionEvent.getPointerCount() <= 1) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
            return false;
        } else {
            // The tap listener is set again for each event; taps are forwarded to renderView as
            // clicks.
            TouchGestureHandler touchGestureHandler = vrRenderer.getVrController().getTouchHandler();
            if (touchGestureHandler == null) return false;
            touchGestureHandler.setTapListener(new TouchGestureHandler.TapListener() {
                @Override
                public void onTap(MotionEvent e) {
                    if (renderView != null) {
                        renderView.performClick();
                    }
                }
            });
            return touchGestureHandler.onTouchEvent(motionEvent, 0);
        }
    }

    public GLRenderer getGlRenderer() {
        return this.glRenderer;
    }


    @Override
    public void initStream(String localFileDid, int camId, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, HMMediaRenderView.PlayCallback playCallback) {
        this.deviceId = "";
        ptzManager = HMViewerSdk.getInstance().newPTZInstance();
        deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        this.filePath = localFileDid;
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
        this.playCallback = playCallback;
        this.camId = camId;
        this.useGpuRender = false;
        LocalFileParam localFileParam = getLocalFileParam(localFileDid);
        ZJLog.i(TAG, "initLocalFileStream filePath = " + localFileDid + ", localFileParam = " + localFileParam.toString());
        initRenderView(localFileParam.getEncType());
    }

    /**
     * Looks up the system status bar height resource and returns 0 when it does not exist; context
     * must still be set.
     */
    public int getStatusBarHeight() {
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }

        return 0;
    }

    @Override
    public void onRecordResult(int ret, String filePath) {
        if (recordListener == null) return;
        recordListener.onRecordResult(ret, filePath);
    }

    @Override
    public void pauseRecordStream() {
        if (streamMode == 0) {
            ZJLog.e(TAG, "pauseRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(TAG, "pauseRecordStream mStreamId:" + streamId);
        if (streamId > 0) {
            HMViewerSdk.getInstance().getStreamInstance().pauseStreamWithHandle(streamId);
        }
    }

    @Override
    public void resumeRecordStream() {
        if (streamMode == 0) {
            ZJLog.e(TAG, "resumeRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(TAG, "resumeRecordStream mStreamId:" + streamId);
        if (streamId > 0) {
            HMViewerSdk.getInstance().getStreamInstance().resumeStreamWithHandle(streamId);
        }
    }

    @Override
    public void runPtzFlagChange() {
        if (ptzFlagDisposable != null && !ptzFlagDisposable.isDisposed()) {
            ptzFlagDisposable.dispose();
        }
        GLRenderer.frameDropMode = 1;
        BottomGLRenderer.startupFrames = 1;
        ptzFlagDisposable = Schedulers.io().scheduleDirect(() -> {
            GLRenderer.frameDropMode = 2;
            BottomGLRenderer.startupFrames = 2;
        }, 2, TimeUnit.SECONDS);
    }

    /**
     * Only CREATE is handled: the channel-created callback fires first, then the stream
     * description is applied.
     */
    public void onVodState(VODTypeEnum typeEnum) {
        if (typeEnum == VODTypeEnum.CREATE) {
            if (streamChannelCreatedCallback != null) {
                streamChannelCreatedCallback.onStreamChannelCreated();
            }
            prepareStream();
        }
    }

    @Override
    public boolean seekLocalFileStream(int skipMillisecond) {
        return HMViewerSdk.getInstance().getStreamInstance().seekLocalFileStream(streamId, skipMillisecond);
    }

    @Override
    public void seekStream(String seekPoint) {

    }

    /**
     * Last halved pan displacement already sent to videoMove; reset to 0 on every ACTION_UP.
     */
    private float panDeltaX, panDeltaY;

    @Override
    public void set3DPositionSwitch(boolean enabled) {
        this.is3DPositionMode = enabled;
        this.zoomEnabled = !is3DPositionMode;
        if (glRenderer != null && enabled) {
            glRenderer.requestViewReset();
        }
    }

    @Override
    public void setAutoVideoMove(boolean autoHorizontalScan, boolean autoVerticalScan) {
        if (glRenderer != null) {
            glRenderer.moveView(autoHorizontalScan, autoVerticalScan);
        }
    }

    @Override
    public void setBackgroundResource(int bgResId) {
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.setBackgroundResource(bgResId);
            }
        } else {
            if (glSurfaceView != null) {
                glSurfaceView.setBackgroundResource(bgResId);
            }
        }
    }

    @Override
    public void setDeviceZoomCallback(IResultValueCallback callback) {
        this.zoomCallback = callback;
    }

    @Override
    public void setDoubleScreenSurfaceView(GLSurfaceView glSurfaceView) {
        this.doubleScreenSurfaceView = glSurfaceView;
    }

    @Override
    public void setElectronicZoom(double zoomScale) {
        if (gestureUseBottomRenderer && secondRenderer != null) {
            secondRenderer.setZoomLevel(zoomScale);
        } else if (glRenderer != null) {
            glRenderer.setZoom(zoomScale);
        }
    }

    @Override
    public void setFailureLisener(IFailureLisener failureLisener) {
        this.failureListener = failureLisener;
    }

    @Override
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void setGestureUseBottomGLRenderer(boolean use) {
        this.gestureUseBottomRenderer = use;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                ViewGroup.LayoutParams oldLayoutParams = imagePlayView.getLayoutParams();
                oldLayoutParams.width = params.width;
                oldLayoutParams.height = params.height;
                imagePlayView.setLayoutParams(oldLayoutParams);
            }
        } else {
            if (glSurfaceView != null) {
                ViewGroup.LayoutParams oldLayoutParams = glSurfaceView.getLayoutParams();
                oldLayoutParams.width = params.width;
                oldLayoutParams.height = params.height;
                glSurfaceView.setLayoutParams(oldLayoutParams);
            }
        }
        renderView.requestLayout();
    }

    @Override
    public void setPositionXY(float positionX, float positionY) {
        if (renderView != null) {
            boolean mainPlayIsCurrWindow = false;
            if (orientation == 1 && touchDownY > renderView.getHeight() / 2f) {
                mainPlayIsCurrWindow = true;
            }
            if (orientation != 1) {
                mainPlayIsCurrWindow = renderView.getCurrMainCamId() == getCameraId(false);
            }
            if (secondRenderer != null && gestureUseBottomRenderer && mainPlayIsCurrWindow) {
                secondRenderer.setTouchPosition(positionX, positionY);
            }
        }
    }

    @Override
    public void setReadFrameVideo(boolean read) {
        glRenderer.setRenderEnabled(read);
    }


    @Override
    public void setSecondScreenGLRenderer(GLSurfaceView.Renderer renderer) {
        this.secondRenderer = (BottomGLRenderer) renderer;
    }

    @Override
    public void setSmoothMode(boolean enabled) {
        if (vrMode != VRMode.None || videoEncType == VideoEncTypeEnum.JPEG) return;
        glRenderer.setPacingEnabled(enabled);
    }

    @Override
    public void setSoundType(int soundType) {
        if (soundType == 0) {
            AudioDevice.getInstance().stopChangeSound();
            return;
        } else {
            if (soundTouch == null) {
                initSoundTouch();
            }
            AudioDevice.getInstance().startChangeSound(soundTouch);
        }
        float tempoChange = 0;
        int pitchSemi = 0;
        float rate = 0;
        switch (soundType) {
            case 1:
                pitchSemi = 12;
                rate = 0.5f;
                tempoChange = -0.7f;
                break;
            // Example: type 2 applies pitch -7 semitones, rate 0.5 and tempo -0.7.
            case 2:
                pitchSemi = -7;
                rate = 0.5f;
                tempoChange = -0.7f;
                break;
            case 3:
                pitchSemi = -10;
                rate = 50;
                tempoChange = -10;
                break;
            case 4:
                pitchSemi = 8;
                rate = -30;
                tempoChange = -10;
                break;
            case 5:
                pitchSemi = 10;
                rate = 50;
                tempoChange = -10;
                break;
            default:
                break;
        }
        // The parameters are set after startChangeSound has received soundTouch, so they change
        // the object already in use.
        soundTouch.setPitchSemiTones(pitchSemi);
        soundTouch.setRateChange(rate);
        soundTouch.setTempoChange(tempoChange);
        ZJLog.i(TAG, "setSoundType:" + soundType);
    }

    @Override
    public void setSupportGestureDetector(boolean supportGestureDetector) {
        this.supportGestureDetector = supportGestureDetector;
    }

    @Override
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        surfaceCallback = callback;
    }

    @Override
    public void setVisibility(int visibility) {
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.setVisibility(visibility);
            }
        } else {
            if (glSurfaceView != null) {
                glSurfaceView.setVisibility(visibility);
            }
        }
    }

    @Override
    public void setVisibleState() {
        if (imagePlayView != null) {
            updateTimeZone();
        }
    }

    @Override
    public void setZoomActionType(int zoomType) {
        if (renderView != null) {
            final int height = renderView.getHeight();
            final int currMainCameraId = renderView.getCurrMainCamId();
            boolean mainPlayIsCurrWindow = false;
            if (orientation == 1 && touchDownY > height / 2f) {
                mainPlayIsCurrWindow = true;
            }
            if (orientation != 1) {
                mainPlayIsCurrWindow = currMainCameraId == getCameraId(false);
            }
            if (secondRenderer != null && gestureUseBottomRenderer && mainPlayIsCurrWindow) {
                secondRenderer.setZoomMode(zoomType);
            }
        }
    }

    @Override
    public void setZoomScale(double zoomScale, boolean enableSoftZoom) {
        if (glRenderer != null) {
            glRenderer.adjustZoomLens(zoomScale, enableSoftZoom);
        }
    }

    @Override
    public void setZoomValue(float value, boolean reset) {
        final boolean cruise = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
        boolean isZoomDevice = deviceConfigManager.isZoomDevice(deviceId);
        boolean mainPlayIsCurrWindow = false;
        if (orientation == 1 && touchDownY > (renderView != null ? renderView.getHeight() / 2f : 0)) {
            mainPlayIsCurrWindow = true;
        }
        if (orientation != 1) {
            mainPlayIsCurrWindow = (renderView != null ? renderView.getCurrMainCamId() : 0) == getCameraId(false);
        }
        if (!cruise && isZoomDevice) {
            if (zoomEnabled && glRenderer != null && gestureZoomEnabled && !mainPlayIsCurrWindow) {
                if (!reset) {
                    // cameraBean comes from startVrStream. On success the zoom reported back is
                    // re-read from a fresh camera bean, not taken from value; errors are ignored.
                    HMViewerSdk.getInstance().newDeviceOperationInstance().setFocalLenth(deviceId, cameraBean.getCamid(), cameraBean.getZoomLensId(), 1, 1, value, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            CameraBean cameraBean = deviceConfigManager.getCameraBean(deviceId, true);
                            double curZoom = cameraBean.getCurZoom();
                            if (zoomCallback != null) {
                                zoomCallback.onResult((float) curZoom);
                            }
                            ZJLog.d("setLenFocalLenth", "curZoom:" + curZoom + "  isStart:" + reset);

                        }

                        @Override
                        public void onError(int errorCode) {

                        }
                    });
                } else {
                    if (zoomCallback != null) {
                        zoomCallback.onResult(value);
                        ZJLog.d("setLenFocalLenth", "curZoom:" + value + "  isStart:" + reset);
                    }
                }

            }
        }
    }

    @Override
    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        if (vrMode == VRMode.None) return;
        vrRenderer.handleJoystick(direction);
    }

    @Override
    public void startLocalFileStream(HMMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        ZJLog.i(TAG, "startLocalFileStream filePath: " + filePath);
        streamMode = 3;
        if (glRenderer != null) {
            glRenderer.setDecodeMode(3);
        }
        streamId = HMViewerSdk.getInstance().getStreamInstance().openLocalRecordStream(filePath);
        resolveVideoEncType(streamId, 0);

        BaseTask task = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
        NativeInternal.getInstance().addCallback(streamId, task);
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.setTimeStampChangedCallback(timeStampCallback);
        } else {
            if (vrMode == VRMode.None) {
                glRenderer.setTimeStampCallback(timeStampCallback);
                glRenderer.setDecodeConfig(streamId, false);
                if (secondRenderer != null && hasSecondCamera()) {
                    secondRenderer.setStreamIdAndSync(streamId, false);
                }
            } else {
                vrRenderer.setTimeStampCallback(timeStampCallback);
                vrRenderer.setStreamHandle(streamId);
            }
        }
        AudioDevice.getInstance().addStreamId(streamId);
    }

    @Override
    public void startLocalRecord(String filePath, final IRecordMP4Listener recordListener) {
        this.recordListener = recordListener;
        ZJLog.i(TAG, "startRecord streamId:" + streamId + ",filePath:" + filePath);
        HMViewerSdk.getInstance().getStreamInstance().startRecordLiveStreamWithHandle(streamId, filePath);
    }

    @Override
    public void startMute() {
        ZJLog.i(TAG, "startMute");
        AudioDevice.getInstance().pauseAudioPlay();
    }

    /**
     * 播放直播流
     */
    @Override
    public int startRealTimeStream(int streamIndex, HMMediaRenderView.TalkVolumeCallback talkVolumeCallback) {
        // Closing first leaves streamId at 0 or -1, so a new live stream opens, with one delayed
        // retry allowed.
        stopStream();
        return startRealTimeInternal(streamIndex, talkVolumeCallback, true);
    }

    /**
     * Failed stopCtrlPtz attempts since the last successful stop.
     */
    private int ptzRetryCount;
    /**
     * True from the moment onScroll starts a PTZ move until a stop succeeds or its retries run
     * out.
     */
    private boolean ptzBusy = false;

    @Override
    public void startTalk() {
        ZJLog.i(TAG, "startTalk");
        AudioDevice.getInstance().resumeAudioRecord(mediaStreamStateCallback);
    }

    @Override
    public void stopDecoderCatch() {
        glRenderer.flushHardDecoder();
    }

    @Override
    public void stopLocalRecord() {
        ZJLog.i(TAG, "stopRecord streamId:" + streamId);
        HMViewerSdk.getInstance().getStreamInstance().stopRecordLiveStreamWithHandle(streamId);
    }


    @Override
    public void stopMute() {
        ZJLog.i(TAG, "stopMute");
        AudioDevice.getInstance().resumeAudioPlay();

    }

    /**
     * Only drops a pending live retry when no handle is open, which covers both 0 and -1. Callbacks, the P2P listener and
     * audio are detached before the native close, and streamId is reset to 0 so the next start
     * opens a fresh handle.
     */
    @Override
    public void stopStream() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (streamId <= 0) return;
        // Frame requests stop, but the render thread keeps running so that a later start can
        // re-enable it.
        if (renderCtrlThread != null) {
            renderCtrlThread.renderEnabled = false;
        }
        ZJLog.i(TAG, "RenderView stopStream enter streamId: " + streamId);
        NativeInternal.getInstance().removeCallback(streamId);
        NativeInternal.getInstance().removeDeviceP2PStatusListener(p2pStatusListener);
        AudioDevice.getInstance().removeStreamId(streamId);
        AudioDevice.getInstance().releaseAudio();
        // With a second camera, the handle one above streamId is closed as well.
        if (hasSecondCamera()) {
            HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(streamId + 1);
        }
        // Stops the view for the current encoding; the second renderer's decode state is reset
        // even when no second camera is marked.
        if (imagePlayView != null && videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.stop();
        } else {
            if (vrMode == VRMode.None) {
                if (glRenderer != null) {
                    glRenderer.pauseRendering();
                }
                if (secondRenderer != null) {
                    secondRenderer.resetDecodeState();
                }

            } else {
                if (vrRenderer != null) {
                    vrRenderer.resetState();
                }
            }
        }

        // The main handle is closed last, after every listener has been detached.
        HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(streamId);
        streamId = 0;
        ZJLog.i(TAG, "RenderView stopStream return");
    }


    @Override
    public void stopTalk() {
        ZJLog.i(TAG, "stopTalk");
        AudioDevice.getInstance().pauseAudioRecord();
    }

    @Override
    public void switchShot(int shotIndex) {
        if (glRenderer != null) {
            glRenderer.switchLensZoom(shotIndex);
        }

    }

    @Override
    public void switchStream(int streamIndex) {
        ZJLog.i(TAG, "switchStream streamIndex:" + streamIndex);
        if (streamMode != 0) {
            ZJLog.e(TAG, "switchStream only support realtime streaming");
            return;
        }
        if (glRenderer == null && vrRenderer == null) return;
        stopStream();
        this.streamIndex = streamIndex;
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            if (vrMode == VRMode.None) {
                glRenderer.setFrameRate(streamIndex);
                glRenderer.markSurfaceChanged();
                if (hasSecondCamera() && secondRenderer != null) {
                    secondRenderer.requestSizeReset();
                }
            } else {
                vrRenderer.requestSizeUpdate();
            }
        }

        startRealTimeStream(streamIndex, talkVolumeCallback);
    }

    @Override
    public void switchVRMode(VRMode vrMode) {
        if (this.vrMode == VRMode.None) return;
        this.vrMode = vrMode;
        if (vrRunQueue != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    vrRenderer.setVrMode(vrMode);
                }
            };
            vrRunQueue.post(runnable);
        }
    }

    @Override
    public void userHardDecoder(boolean userHardDecoder) {
        hardDecoder = userHardDecoder;
    }

    @Override
    public void videoMove(PTZCtrlTypeEnum direction, int step) {
        if (gestureUseBottomRenderer && secondRenderer != null && isSplitScreenBottom()) {
            secondRenderer.panDirection(direction, step);
        } else if (glRenderer != null && !gestureUseBottomRenderer) {
            glRenderer.onPtzMove(direction, step);
        }
    }
}
