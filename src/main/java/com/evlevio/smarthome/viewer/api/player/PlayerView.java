/*
 * Shows one camera or local file in a container view and turns touch gestures into zoom, pan and
 * PTZ commands. An initStream overload stores the device or file and calls initRenderView, which
 * builds either a MultiScreenImagePlayView (JPEG) or a GLSurfaceView with a MultiScreenGLRenderer.
 * It also starts a RenderCtrlThread that keeps asking the active surface to redraw. The
 * start*Stream methods open a stream handle through the SDK and register a BaseTask with
 * NativeInternal, so stream state arrives in streamStateCallback. On CREATE that callback runs
 * applyStreamSetup, which passes the stream descriptors to the renderers. handleTouch,
 * handlePinchGesture, handlePtzDrag and gestureListener share the touch-down point, pinch spans
 * and PTZ flags, and the pinch state must be updated before each event is dispatched. stopStream
 * and releaseResources undo the registrations in reverse order, and initStream has to run before
 * any start or gesture call that uses the renderers.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.content.Context;
import android.content.res.Configuration;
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

import androidx.annotation.NonNull;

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
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.business.impl.AudioDevice;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.Callback;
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
import com.hm.pass.nativeimpl.NativeMediaPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import render.RenderController;

/**
 * Implements IRecordMP4Listener so the constructor can register it with NativeInternal. It relays
 * MP4 record results to the listener passed to startLocalRecord.
 */
public final class PlayerView implements IPlayerView, IRecordMP4Listener {
    private final String logTag = "MediaRenderViewImpl";
    /**
     * Static, so all instances share it. onSuccess calls setPlayState only when a reported stream
     * id differs from the last one seen, and teardown handling only reacts to that last id.
     */
    private static int lastStreamId = 0;
    /**
     * The four stream type codes stored in streamType. The live code gates startLocalRecord and
     * switchStream, and pause and resume refuse to act on it.
     */
    private final int liveStreamType = 0;
    private final int recordStreamType = 1;
    private final int cloudStreamType = 2;
    private final int localStreamType = 3;
    /**
     * Set to an empty string by the local-file initStream, which makes the TextUtils.isEmpty
     * checks skip device-specific work such as the time-zone lookup.
     */
    private String deviceId;
    /**
     * Saved by startRecordStream together with recordTimeStampCallback, so the P2P listener can
     * reopen the same playback after the device comes back online.
     */
    private String recordStartTime;
    private HMMediaRenderView.TimeStampChangedCallback recordTimeStampCallback;
    /**
     * Current native stream handle. 0 means no open stream: stopStream only acts when it is
     * positive, and openLiveStreamWithRetry opens a new stream when it is 0 or less and treats -1
     * as a failed open.
     */
    private int streamId = 0;
    /**
     * Passed as the second argument of openLiveStream. Nothing in this class reassigns it, so
     * every live open uses 1.
     */
    private int liveStreamIndex = 1;
    /**
     * Remembered so teardown handling and the P2P reconnect reopen the live stream at the same
     * index.
     */
    private int streamIndex;
    private int streamType = 0;
    private int cameraIdTag;
    private Context context;
    private MultiScreenGLRenderer glRenderer;
    private GLSurfaceView glSurfaceView;
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * Read only by applyStreamSetup, to take a stream id from its liveStreamId when streamId is
     * still 0.
     */
    private MultiScreenGLRenderer renderer;
    private MultiScreenImagePlayView imagePlayView;
    private BaseTask streamTask;
    private boolean p2pStatusReceived;
    private Handler mainHandler;
    private String localFilePath;
    private RenderCtrlThread renderCtrlThread;
    private GestureDetector gestureDetector;
    private IFailureLisener failureListener;
    private IRecordMP4Listener recordListener;
    private HMPlayerView containerView;
    /**
     * Defaults to portrait. Gesture targeting uses the touch-down height in portrait and the main
     * camera id in other orientations.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private boolean gestureZoomEnabled = true;
    private boolean hardDecoderEnabled = true;
    /**
     * When not None, no MultiScreenGLRenderer is created, and most render, capture and gesture
     * paths skip the GL renderer.
     */
    private VRMode vrMode = VRMode.None;
    /**
     * UNKNOWN until resolved from the native stream descriptor or the device config. JPEG selects
     * the image view path; every other value selects the GL path.
     */
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.UNKNOWN;
    private RenderController renderController;
    /**
     * Device status read when a live or record stream starts. The P2P listener restarts playback
     * only when this value was OFFLINE.
     */
    private int deviceStatus;
    private boolean gesturePtzEnabled = true;
    /**
     * False disables pinch zoom in handleTouch and setZoomValue. The one-argument
     * set3DPositionSwitch makes it the inverse of the 3D flag.
     */
    private boolean zoomAllowed = true;
    private boolean is3DPosition;
    private BottomGLRenderer secondScreenRenderer;
    public JNISoundTouch soundTouch;
    /**
     * True for one second after the latest two-finger move. While it is set, a single-finger move
     * does not start handlePtzDrag, so lifting one finger of a pinch does not pan.
     */
    private boolean gestureCooldown = false;
    private IHMDeviceConfigManager deviceConfigManager;
    /**
     * Reset to 1 on each ACTION_DOWN and changed by handlePinchGesture. Any value other than 1
     * means a pinch happened, which suppresses the PTZ scroll and the PTZ stop on ACTION_UP.
     */
    private float electronicZoomScale = 1.0f;
    /**
     * Pinch sensitivity computed on ACTION_POINTER_DOWN from the finger span and container height,
     * clamped to the range 0 to 1.
     */
    private float zoomScale = 1.0f;
    /**
     * When true, zoom, pan and position gestures go to the BottomGLRenderer whenever the touch
     * targets the lower or second view.
     */
    private boolean gestureUseBottomRenderer;
    private IResultValueCallback deviceZoomCallback;
    private CameraBean cameraBean;
    private boolean supportGestureDetector;
    private GLSurfaceView doubleScreenSurfaceView;
    /**
     * Set to 0 on down, 1 during a two-finger move and 2 on a second pointer down.
     */
    private int touchMode = 0;
    /**
     * Timer that clears gestureCooldown. startGestureCooldown disposes the previous one so the
     * window restarts on every pinch move.
     */
    private Disposable delayedDisposable;
    /**
     * Two-second timer from runPtzFlagChange. A new call disposes it first, and releaseResources
     * disposes it on teardown.
     */
    private Disposable ptzFlagDisposable;
    private HMMediaRenderView.StreamChannelCreatedCallback streamChannelCallback;
    private HMMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;
    private HMMediaRenderView.PlayCallback playCallback;
    private IMediaStreamStateListener mediaStreamStateListener;
    private HMMediaRenderView.TalkVolumeCallback talkVolumeCallback;

    /**
     * Field initializers run before the constructor body, so gestureListener already exists when
     * the GestureDetector is built. Registering this object as a record listener here is undone in
     * releaseResources.
     */
    public PlayerView(Context context, HMPlayerView videoRenderView, RenderController renderController) {
        this.context = context;
        this.containerView = videoRenderView;
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        NativeInternal.getInstance().addRecordMP4Listener(this);
        this.renderController = renderController;
    }

    /**
     * Stores the device, callbacks and VR mode, then calls initRenderView(null), which reads the
     * encoding from the device config and builds the matching surface. The start methods and
     * gesture code rely on the renderers created here.
     */
    @Override
    public void initStream(String deviceId, int cameraIdTag, VRMode vrMode, HMMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, HMMediaRenderView.PlayCallback playCallback) {
        // The config manager is kept for isZoomDevice, getCameraInfo and the zoom read-back in
        // setZoomValue.
        this.deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        this.cameraBean = this.deviceConfigManager.getCameraBean(deviceId, true);
        this.deviceId = deviceId;
        this.streamChannelCallback = streamChannelCreatedCallback;
        this.firstFrameCallback = firstVideoFrameShowCallback;
        this.playCallback = playCallback;
        this.vrMode = vrMode;
        this.cameraIdTag = cameraIdTag;
        initRenderView(null);
    }

    /**
     * Turning 3D positioning on also disables pinch zoom and resets the renderer zoom. Turning it
     * off allows zoom again but keeps the current zoom rate.
     */
    @Override
    public void set3DPositionSwitch(boolean enabled) {
        this.is3DPosition = enabled;
        this.zoomAllowed = !enabled;
        MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
        if (multiScreenGLRenderer != null && enabled) {
            multiScreenGLRenderer.restoreZoomRate();
        }
    }

    /**
     * Same as the one-argument form, but the caller decides whether pinch zoom stays allowed while
     * 3D positioning is on.
     */
    @Override
    public void set3DPositionSwitch(boolean enabled, boolean zoomAllowed) {
        this.is3DPosition = enabled;
        this.zoomAllowed = zoomAllowed;
        MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
        if (multiScreenGLRenderer != null && enabled) {
            multiScreenGLRenderer.restoreZoomRate();
        }
    }

    /**
     * Midpoint of the first two pointers: x when xAxis is true, y otherwise. Needs at least two
     * pointers.
     */
    private float averagePointerCoord(MotionEvent motionEvent, boolean xAxis) {
        if (xAxis) {
            return (motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f;
        }
        return (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0f;
    }

    /**
     * Returns the bitmap unchanged, null included. Both capture methods pass their results through
     * it.
     */
    private Bitmap processCapturedBitmap(Bitmap bitmap) {
        return bitmap;
    }

    /**
     * Runs from setPlayState when a stream reports CREATE. It sends the main-camera descriptor to
     * the active renderer and the audio parameters to AudioDevice, makes sure the render thread
     * exists, resets the render controller and turns rendering on. When cameraIdTag is 65535 it
     * also fetches a second descriptor for the bottom renderer.
     */
    private void applyStreamSetup() {
        // Falls back to the renderer's live stream id when no handle is stored, so the descriptor
        // lookup uses a real id.
        if (this.streamId == 0) {
            MultiScreenGLRenderer multiScreenGLRenderer = this.renderer;
            if (multiScreenGLRenderer != null) {
                this.streamId = multiScreenGLRenderer.liveStreamId;
            }
        }
        IHMViewerStream streamInstance = HMViewerSdk.getInstance().getStreamInstance();
        streamInstance.setVideoEncType(this.videoEncType);
        StreamDescBean streamDesc = streamInstance.getStreamDesc(this.streamId, getCameraId(true));
        Objects.toString(this.videoEncType);
        Objects.toString(streamDesc);
        // A null descriptor skips renderer, audio and thread setup. The second-screen branch below
        // still runs.
        if (streamDesc != null) {
            applyStreamDesc(streamDesc);
            AudioParamBean audioParam = streamDesc.getAudioParam();
            streamDesc.getAudioParam().getEncType().intValue();
            AudioDevice.getInstance().setAudioParam(audioParam);
            if (this.renderCtrlThread == null) {
                this.renderCtrlThread = new RenderCtrlThread(this, this.renderController);
                this.renderCtrlThread.setVideoEncType(this.videoEncType);
                this.renderCtrlThread.start();
            }
            // The controller is reset before rendering is turned on, so the thread's next
            // awaitFrame starts from a fresh controller.
            this.renderController.reset();
            this.renderCtrlThread.rendering = true;
            // Local file playback also calls activateVoice, which in this class only writes a log
            // line.
            if (this.streamType == this.localStreamType) {
                activateVoice();
            }
        }
        // Asks for a descriptor for the same streamId with the non-zoom camera id.
        // applySecondStreamDesc accepts a null result and only logs it.
        if (isCamIdTagDefault()) {
            int camId = getCameraId(false);
            StreamDescBean streamDesc2 = streamInstance.getStreamDesc(this.streamId, camId);
            ZJLog.d("MediaRenderViewImpl", "dddddmediaStreamId2222  getStreamDesc mStreamId:" + this.streamId + "   camId:" + camId);
            applySecondStreamDesc(streamDesc2);
        }
    }

    /**
     * Builds a new config instance on every call. True gives the id used for the main descriptor
     * and the zoom device's main renderer. False gives the id used for the second descriptor and
     * for the landscape bottom-target test.
     */
    private int getCameraId(boolean isZoom) {
        return HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraID(this.deviceId, isZoom);
    }

    /**
     * Single-finger drag pan, active only after the finger moves at least 10 px on either axis
     * from the down point. The step is half the drag, and the direction is reversed: dragging left
     * sends RIGHT. Example: down at x=100, move to 60 gives dragX -20 and ptzOffsetX 0, so RIGHT
     * 20 and ptzOffsetX becomes -20. A move to 50 gives dragX -25, so the step is abs(-20)=20 and
     * ptzOffsetX becomes -5.
     */
    private void handlePtzDrag(MotionEvent motionEvent) {
        if (this.glRenderer != null && this.gesturePtzEnabled && (Math.abs(motionEvent.getX() - this.touchDownX) >= 10.0f || Math.abs(motionEvent.getY() - this.touchDownY) >= 10.0f)) {
            HMPlayerView hMPlayerView = this.containerView;
            if (hMPlayerView != null) {
                // Stops any PTZ move the container is running before the view pan begins.
                hMPlayerView.stopPtzMove();
            }
            float dragX = (motionEvent.getX() - this.touchDownX) / 2.0f;
            float dragY = (motionEvent.getY() - this.touchDownY) / 2.0f;
            if (dragX < 0.0f) {
                float step = this.ptzOffsetX;
                if (step == 0.0f) {
                    step = dragX;
                }
                videoMove(PTZCtrlTypeEnum.RIGHT, (int) Math.abs(step));
            } else {
                float step = this.ptzOffsetX;
                if (step == 0.0f) {
                    step = dragX;
                }
                videoMove(PTZCtrlTypeEnum.LEFT, (int) Math.abs(step));
            }
            // Stores the difference between this drag and the previous offset. The next move uses
            // it as its step, and ACTION_UP resets it to 0.
            this.ptzOffsetX = dragX - this.ptzOffsetX;
            // Vertical works the same way: dragging up (negative dragY) sends DOWN, dragging down
            // sends UP.
            if (dragY < 0.0f) {
                float step = this.ptzOffsetY;
                if (step == 0.0f) {
                    step = dragY;
                }
                videoMove(PTZCtrlTypeEnum.DOWN, (int) Math.abs(step));
            } else {
                float step = this.ptzOffsetY;
                if (step == 0.0f) {
                    step = dragY;
                }
                videoMove(PTZCtrlTypeEnum.UP, (int) Math.abs(step));
            }
            this.ptzOffsetY = dragY - this.ptzOffsetY;
        }
    }

    /**
     * Disposes the previous timer before starting a new one, so gestureCooldown stays true until
     * one second after the latest call. The flag is cleared on the main thread.
     */
    private void startGestureCooldown() {
        disposeDelayedTask();
        this.gestureCooldown = true;
        this.delayedDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> gestureCooldown = false, 1, TimeUnit.SECONDS);
    }

    /**
     * Ignored outside VR mode None. The stored orientation also decides gesture targeting. JPEG
     * streams go to the image view, and all others go to the main GL renderer and, if set, the
     * bottom renderer.
     */
    @Override
    public void orientationChanged(int orientation) {
        if (this.vrMode == VRMode.None) {
            this.orientation = orientation;
            if (this.videoEncType == VideoEncTypeEnum.JPEG) {
                MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
                if (multiScreenImagePlayView != null) {
                    multiScreenImagePlayView.orientationChanged(orientation);
                }
            } else {
                MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
                if (multiScreenGLRenderer != null) {
                    multiScreenGLRenderer.orientationChanged(orientation);
                }
                BottomGLRenderer bottomGLRenderer = this.secondScreenRenderer;
                if (bottomGLRenderer != null) {
                    bottomGLRenderer.setOrientation(orientation);
                }
            }
        }
    }

    /**
     * Like the one-argument form, except that with z true a JPEG stream still sends the change to
     * the GL renderers instead of the image view.
     */
    @Override
    public void orientationChanged(int orientation, boolean z) {
        if (this.vrMode == VRMode.None) {
            this.orientation = orientation;
            if (this.videoEncType == VideoEncTypeEnum.JPEG && !z) {
                MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
                if (multiScreenImagePlayView != null) {
                    multiScreenImagePlayView.orientationChanged(orientation);
                }
            } else {
                MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
                if (multiScreenGLRenderer != null) {
                    multiScreenGLRenderer.orientationChanged(orientation);
                }
                BottomGLRenderer bottomGLRenderer = this.secondScreenRenderer;
                if (bottomGLRenderer != null) {
                    bottomGLRenderer.setOrientation(orientation);
                }
            }
        }
    }

    @Override
    public void activateVoice() {
        ZJLog.i(this.logTag, "activateVoice");
    }

    /**
     * JPEG with an image view captures from that view. Otherwise only VR mode None captures, from
     * the main GL renderer. Null when neither applies.
     */
    @Override
    public Bitmap captureVideoImage() {
        Bitmap bitmap = null;
        if (this.videoEncType == VideoEncTypeEnum.JPEG && this.imagePlayView != null) {
            bitmap = this.imagePlayView.captureVideoImage();
        } else if (this.vrMode == VRMode.None) {
            MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
            if (multiScreenGLRenderer != null) {
                bitmap = multiScreenGLRenderer.captureVideoImage();
            }
        }
        return processCapturedBitmap(bitmap);
    }

    @Override
    public List<Bitmap> captureVideoImages() {
        List<Bitmap> arrayList = new ArrayList<>();
        if (this.videoEncType == VideoEncTypeEnum.JPEG && this.imagePlayView != null) {
            arrayList.add(processCapturedBitmap(this.imagePlayView.captureVideoImage()));
            return arrayList;
        }
        int cameraCount = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraCount(this.deviceId);
        if (this.vrMode == VRMode.None) {
            if (this.glRenderer != null) {
                arrayList.add(processCapturedBitmap(this.glRenderer.captureVideoImage()));
            }
            if (this.secondScreenRenderer != null && cameraCount > 1) {
                arrayList.add(processCapturedBitmap(this.secondScreenRenderer.captureBitmap()));
            }
        }
        return arrayList;
    }

    @Override
    public void changeTimeOSDSize(float size) {
        MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
        if (multiScreenImagePlayView != null) {
            multiScreenImagePlayView.changeTimeOSDSize(size);
        }
    }

    @Override
    public void clearDataAndCallback() {
        releaseResources(false);
    }

    @Override
    public void destroy() {
        releaseResources(true);
    }

    @Override
    public void enableAutoCruise(boolean enable) {
        if (this.vrMode == VRMode.None) {
        }
    }

    @Override
    public void enableGesturePtz(boolean enable) {
        this.gesturePtzEnabled = enable;
    }

    @Override
    public void enableGestureZoom(boolean enable) {
        this.gestureZoomEnabled = enable;
    }

    @Override
    public int getCurrentStreamId() {
        return this.streamId;
    }

    /**
     * Picks one audio decoder from a bitmask of supported encodings, checking in order G711A,
     * G711U, PCM16, AAC. The first enum whose bits are all set in the mask wins, and PCM16 is the
     * default. Example: a mask with both the G711U and AAC bits returns G711U.
     */
    public int getDecodeType(int encTypeMask) {
        int decodeType = AudioEncTypeEnum.PCM16.intValue();
        if ((AudioEncTypeEnum.G711A.intValue() & encTypeMask) == AudioEncTypeEnum.G711A.intValue()) {
            decodeType = AudioEncTypeEnum.G711A.intValue();
        } else if ((AudioEncTypeEnum.G711U.intValue() & encTypeMask) == AudioEncTypeEnum.G711U.intValue()) {
            decodeType = AudioEncTypeEnum.G711U.intValue();
        } else if ((AudioEncTypeEnum.PCM16.intValue() & encTypeMask) == AudioEncTypeEnum.PCM16.intValue()) {
            decodeType = AudioEncTypeEnum.PCM16.intValue();
        } else if ((encTypeMask & AudioEncTypeEnum.AAC.intValue()) == AudioEncTypeEnum.AAC.intValue()) {
            decodeType = AudioEncTypeEnum.AAC.intValue();
        }
        return decodeType;
    }

    /**
     * Reads from the bottom renderer when gestures target it and it exists. Otherwise reads the
     * main renderer's zoom rate, or 1.0 when there is no main renderer.
     */
    @Override
    public double getElectronicZoom() {
        double zoom;
        if (!this.gestureUseBottomRenderer || this.secondScreenRenderer == null) {
            MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
            if (multiScreenGLRenderer != null) {
                zoom = multiScreenGLRenderer.getZoomRate();
            } else {
                zoom = 1.0d;
            }
        } else {
            zoom = this.secondScreenRenderer.getZoomLevel();
        }
        return zoom;
    }

    public MultiScreenGLRenderer getGLRenderer() {
        return this.glRenderer;
    }

    @Override
    public GLSurfaceView getGlSurfaceView() {
        return this.glSurfaceView;
    }

    @Override
    public LocalFileParam getLocalFileParam(String localFilePath) {
        return HMViewerSdk.getInstance().getStreamInstance().getLocalFileParam(localFilePath);
    }

    @Override
    public VideoEncTypeEnum getMediaVideoEncType() {
        return this.videoEncType;
    }

    /**
     * Looks up the platform status_bar_height dimension and returns 0 when it is missing.
     * onSingleTapUp subtracts it from the container width.
     */
    public int getStatusBarHeight() {
        int identifier = this.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return this.context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Returns false at once outside VR mode None. handlePinchGesture runs before the switch, so
     * electronicZoomScale is already current when ACTION_UP checks it. After the switch, the
     * GestureDetector receives only single-pointer events.
     */
    @Override
    public boolean handleTouch(MotionEvent motionEvent) {
        int bottomTarget;
        if (this.vrMode == VRMode.None) {
            handlePinchGesture(motionEvent);
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture clears the mode and the pinch scale and records the down
                    // point. Later targeting and drag maths use that point.
                    this.touchMode = 0;
                    this.electronicZoomScale = 1.0f;
                    this.touchDownX = motionEvent.getX();
                    this.touchDownY = motionEvent.getY();
                    // With one pointer the pinch span starts at 0. ACTION_POINTER_DOWN sets it
                    // when a second finger arrives.
                    if (motionEvent.getPointerCount() < 2) {
                        this.pinchInitialSpan = 0.0f;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The finger lifted, so the main renderer refreshes its zoom state unless zoom
                    // gestures are off or 3D positioning is on.
                    if (this.glRenderer != null && this.gestureZoomEnabled && !this.is3DPosition) {
                        this.glRenderer.refreshState();
                    }
                    boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(this.context, this.deviceId);
                    // Stops PTZ only if no pinch happened (scale still 1). A scroll must have
                    // started PTZ, or the detector must be supported with no cruise and no 3D
                    // positioning.
                    if (((!isCruise && this.supportGestureDetector && !this.is3DPosition) || this.ptzActive) && this.electronicZoomScale == 1.0f) {
                        HMViewerSdk.getInstance().newPTZInstance().stopCtrlPtz(this.deviceId, new IResultCallback() {
                            @Override
                            public void onError(int errorCode) {
                                // Retry stopping the PTZ move a few times before giving up
                                if (PlayerView.this.ptzRetryCount <= 3) {
                                    // The counter starts at 0, and errors at counts 0 to 3 each
                                    // send the stop again. So the stop is sent up to five times
                                    // before ptzInProgress is cleared and onScroll can start PTZ
                                    // again.
                                    PlayerView.this.ptzRetryCount++;
                                    HMViewerSdk.getInstance().newPTZInstance().stopCtrlPtz(PlayerView.this.deviceId, this);
                                    return;
                                }
                                PlayerView.this.ptzInProgress = false;
                            }

                            @Override
                            public void onSuccess() {
                                // Success clears the in-progress flag and the retry counter, so
                                // the next scroll can start PTZ and the next stop gets a full set
                                // of retries.
                                PlayerView.this.ptzInProgress = false;
                                PlayerView.this.ptzRetryCount = 0;
                            }
                        });
                        this.ptzActive = false;
                    } else if (this.is3DPosition) {
                        IFailureLisener iFailureLisener = this.failureListener;
                        // In 3D mode, the alert is raised only when the device can cruise and the
                        // gesture detector is supported.
                        if (iFailureLisener != null && isCruise && this.supportGestureDetector) {
                            iFailureLisener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                        }
                    }
                    // Clearing the offsets makes the first step of the next drag use the raw drag
                    // distance.
                    this.ptzOffsetX = 0.0f;
                    this.ptzOffsetY = 0.0f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (motionEvent.getPointerCount() > 1) {
                        // Cruising devices return false here, so a multi-pointer move is not
                        // consumed and skips the GestureDetector.
                        if (!DeviceAbilityTools.INSTANCE.isCruise(this.context, this.deviceId)) {
                            this.touchMode = 1;
                            if (this.zoomAllowed) {
                                // Each pinch move restarts the one-second window that blocks
                                // single-finger drag.
                                startGestureCooldown();
                                if (this.gestureUseBottomRenderer || this.gestureZoomEnabled) {
                                    float safePointerDistance = safePointerDistance(motionEvent);
                                    float spanChange = safePointerDistance - this.pinchInitialSpan;
                                    // Relative span change scaled by zoomScale. Example: a
                                    // previous span of 200, a current span of 220 and zoomScale
                                    // 0.5 give (20/200)*0.5 = 0.05.
                                    float zoomDiff = (spanChange / this.pinchInitialSpan) * this.zoomScale;
                                    // bottomTarget is 1 only in portrait when the touch started below
                                    // the middle of the container. In other orientations it is 1
                                    // when the current main camera is the getCameraId(false) one.
                                    if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        float downY = this.touchDownY;
                                        HMPlayerView hMPlayerView = this.containerView;
                                        bottomTarget = (downY > (hMPlayerView != null ? hMPlayerView.getHeight() / 2.0f : 0.0f) ? 1 : (downY == (hMPlayerView != null ? hMPlayerView.getHeight() / 2.0f : 0.0f) ? 0 : -1)) > 0 ? 1 : 0;
                                    } else {
                                        bottomTarget = 0;
                                    }
                                    if (this.orientation != Configuration.ORIENTATION_PORTRAIT) {
                                        HMPlayerView hMPlayerView2 = this.containerView;
                                        bottomTarget = (hMPlayerView2 != null ? hMPlayerView2.getCurrMainCamId() : 0) == getCameraId(false) ? 1 : 0;
                                    }
                                    // The bottom renderer gets the step when targeted. Otherwise
                                    // the main renderer gets it, but only for devices that are not
                                    // zoom devices; zoom devices use optical zoom through
                                    // setZoomValue.
                                    if (this.gestureUseBottomRenderer && this.secondScreenRenderer != null && bottomTarget != 0) {
                                        this.secondScreenRenderer.adjustZoom(zoomDiff);
                                    } else if (this.glRenderer != null && this.gestureZoomEnabled && !this.deviceConfigManager.isZoomDevice(this.deviceId)) {
                                        this.glRenderer.setZoomDiffValue(zoomDiff);
                                    }
                                    // The baseline moves to the current span, so each move applies
                                    // only the change since the previous event.
                                    this.pinchInitialSpan = safePointerDistance;
                                    break;
                                }
                            }
                        } else {
                            return false;
                        }
                    } else if (motionEvent.getPointerCount() == 1 && !this.gestureCooldown) {
                        handlePtzDrag(motionEvent);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    this.touchMode = 2;
                    if (motionEvent.getPointerCount() > 1) {
                        // zoomScale is the span divided by one third of the container height,
                        // clamped to the range 0 to 1. Example: a height of 900 gives 300, so a
                        // span of 150 gives 0.5 and a span of 450 is clamped to 1. Without a
                        // container or renderer the previous value is kept.
                        this.pinchInitialSpan = safePointerDistance(motionEvent);
                        if (!(this.containerView == null || this.glRenderer == null)) {
                            this.zoomScale = this.pinchInitialSpan / ((this.containerView.getBottom() - this.containerView.getTop()) / 3.0f);
                        }
                        if (this.zoomScale > 1.0f) {
                            this.zoomScale = 1.0f;
                        }
                        if (this.zoomScale < 0.0f) {
                            this.zoomScale = 0.0f;
                        }
                        break;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The pointer count still includes the lifting finger, so more than 1 means a
                    // pinch just ended and the renderer refreshes.
                    if (motionEvent.getPointerCount() > 1 && this.glRenderer != null && this.gestureZoomEnabled) {
                        this.glRenderer.refreshState();
                    }
                    // When 3D positioning has disabled zoom, ending a pinch raises the
                    // not-supported alert.
                    if (this.is3DPosition && this.failureListener != null && this.glRenderer != null && this.gestureZoomEnabled && motionEvent.getPointerCount() > 1 && !this.zoomAllowed) {
                        this.failureListener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                        break;
                    }
            }
            GestureDetector gestureDetector2 = this.gestureDetector;
            // Multi-pointer events never reach the detector, so a pinch cannot also trigger scroll
            // or tap.
            if (gestureDetector2 == null || motionEvent.getPointerCount() > 1) {
                return false;
            }
            return gestureDetector2.onTouchEvent(motionEvent);
        }
        return false;
    }

    /**
     * NativeInternal calls this for record results. It is forwarded only while a listener from
     * startLocalRecord is set, and releaseResources clears that listener.
     */
    @Override
    public void onRecordResult(int result, String filePath) {
        IRecordMP4Listener listener = this.recordListener;
        if (listener != null) {
            listener.onRecordResult(result, filePath);
        }
    }

    /**
     * Refused for live streams and skipped when no stream handle is open.
     */
    @Override
    public void pauseRecordStream() {
        if (this.streamType == this.liveStreamType) {
            ZJLog.e(this.logTag, "pauseRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(this.logTag, "pauseRecordStream mStreamId:" + this.streamId);
        if (this.streamId > 0) {
            HMViewerSdk.getInstance().getStreamInstance().pauseStreamWithHandle(this.streamId);
        }
    }

    @Override
    public void resumeRecordStream() {
        if (this.streamType == this.liveStreamType) {
            ZJLog.e(this.logTag, "resumeRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(this.logTag, "resumeRecordStream mStreamId:" + this.streamId);
        if (this.streamId > 0) {
            HMViewerSdk.getInstance().getStreamInstance().resumeStreamWithHandle(this.streamId);
        }
    }

    /**
     * Passes the current handle without checking it, so a local file stream must already be open.
     */
    @Override
    public boolean seekLocalFileStream(int timeStamp) {
        return HMViewerSdk.getInstance().getStreamInstance().seekLocalFileStream(this.streamId, timeStamp);
    }

    @Override
    public void seekStream(String time) {
    }

    @Override
    public void setAutoVideoMove(boolean z, boolean z2) {
        MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
        if (multiScreenGLRenderer != null) {
            multiScreenGLRenderer.setAutoMove(z, z2);
        }
    }

    /**
     * Applies the background to the view that matches the encoding, and does nothing if that view
     * was never created.
     */
    @Override
    public void setBackgroundResource(int resId) {
        View view;
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
            if (multiScreenImagePlayView != null) {
                view = multiScreenImagePlayView;
            } else {
                return;
            }
        } else {
            GLSurfaceView gLSurfaceView = this.glSurfaceView;
            if (gLSurfaceView != null) {
                view = gLSurfaceView;
            } else {
                return;
            }
        }
        view.setBackgroundResource(resId);
    }

    @Override
    public void setDeviceZoomCallback(IResultValueCallback<Float> deviceZoomCallback) {
        this.deviceZoomCallback = deviceZoomCallback;
    }

    @Override
    public void setDoubleScreenSurfaceView(GLSurfaceView surfaceView) {
        this.doubleScreenSurfaceView = surfaceView;
    }

    @Override
    public void setElectronicZoom(double zoom) {
        if (!this.gestureUseBottomRenderer || this.secondScreenRenderer == null) {
            MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
            if (multiScreenGLRenderer != null) {
                multiScreenGLRenderer.setZoomRate(zoom);
                return;
            }
            return;
        }
        this.secondScreenRenderer.setZoomLevel(zoom);
    }

    @Override
    public void setFailureLisener(IFailureLisener failureListener) {
        this.failureListener = failureListener;
    }

    @Override
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void setGestureUseBottomGLRenderer(boolean useBottomRenderer) {
        this.gestureUseBottomRenderer = useBottomRenderer;
    }

    /**
     * Copies only width and height into the active view's existing params. The container is asked
     * to relayout even when no view exists, so this needs containerView, which releaseResources
     * sets to null.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        View view = null;
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            view = this.imagePlayView;
        } else {
            view = this.glSurfaceView;
        }
        if (view != null) {
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            layoutParams2.width = layoutParams.width;
            layoutParams2.height = layoutParams.height;
            view.setLayoutParams(layoutParams2);
        }
        this.containerView.requestLayout();
    }

    /**
     * Passes 0 in the argument where setZoomValue passes the camera id from cameraBean.
     */
    @Override
    public void setLenFocalLenth(String deviceId, int lensId, int ctrlType, int direction, double zoomValue, IResultCallback callback) {
        HMViewerSdk.getInstance().newDeviceOperationInstance().setFocalLenth(deviceId, 0, lensId, ctrlType, direction, zoomValue, callback);
    }

    public void setMediaStreamStateListener(IMediaStreamStateListener listener) {
        this.mediaStreamStateListener = listener;
    }

    /**
     * Calls the main GL renderer directly, so it needs the GL path built by initRenderView
     * (non-JPEG, VR mode None). setPlaySpeed, setReadFrameVideo and stopDecoderCatch have the same
     * requirement.
     */
    @Override
    public void setNotFrameCountCallback(Callback callback) {
        this.glRenderer.setNotFrameCountCallback(callback);
    }

    @Override
    public void setPlaySpeed(boolean z, int i) {
        this.glRenderer.setPlaySpeed(z, i);
    }

    /**
     * Passed to the bottom renderer only when gestures target it and the touch is in its half
     * (portrait) or it shows the main camera.
     */
    @Override
    public void setPositionXY(float x, float y) {
        HMPlayerView hMPlayerView = this.containerView;
        if (hMPlayerView != null) {
            boolean targetsBottom = this.orientation == Configuration.ORIENTATION_PORTRAIT && this.touchDownY > hMPlayerView.getHeight() / 2.0f;
            // Outside portrait, the bottom renderer is the target when the container's main camera
            // is the non-zoom camera id.
            if (this.orientation != Configuration.ORIENTATION_PORTRAIT) {
                targetsBottom = this.containerView.getCurrMainCamId() == getCameraId(false);
            }
            if (this.secondScreenRenderer != null && this.gestureUseBottomRenderer && targetsBottom) {
                this.secondScreenRenderer.setTouchPosition(x, y);
            }
        }
    }

    @Override
    public void setReadFrameVideo(boolean isReadFrameVideo) {
        this.glRenderer.setReadFrameVideo(isReadFrameVideo);
    }

    /**
     * The renderer must be a BottomGLRenderer; any other Renderer type makes the cast throw
     * ClassCastException.
     */
    @Override
    public void setSecondScreenGLRenderer(GLSurfaceView.Renderer renderer) {
        this.secondScreenRenderer = (BottomGLRenderer) renderer;
    }

    /**
     * No effect in VR modes or for JPEG. Otherwise it needs the main GL renderer.
     */
    @Override
    public void setSmoothMode(boolean smoothMode) {
        if (this.vrMode != VRMode.None || this.videoEncType == VideoEncTypeEnum.JPEG) {
            return;
        }
        this.glRenderer.setSmoothMode(smoothMode);
    }

    @Override
    public void setSoundType(int soundType) {
        ZJLog.i(this.logTag, "setSoundType:" + soundType);
    }

    @Override
    public void setSupportGestureDetector(boolean supportGestureDetector) {
        this.supportGestureDetector = supportGestureDetector;
    }

    @Override
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        this.surfaceCallback = callback;
    }

    @Override
    public void setTimeLIneMode(int timelineMode) {
        MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
        if (multiScreenGLRenderer != null) {
            multiScreenGLRenderer.setTimeLIneMode(timelineMode);
        }
    }

    /**
     * Wraps the caller's callback to report the main camera id and timestamp together with the
     * bottom renderer's stream handle and frame timestamp. Without a bottom renderer it reports 0
     * and 0L for those two. When the bottom handle equals the main camera id, nothing is reported.
     */
    @Override
    public void setTimeStampChangedCallback(HMMediaRenderView.DoubleFlowTimeStampChangedCallback doubleFlowTimeStampChangedCallback) {
        this.glRenderer.setTimeStampChangedCallback(new HMMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timeStamp) {
                int camId = PlayerView.this.glRenderer.getCamId();
                BottomGLRenderer bottomGLRenderer = PlayerView.this.secondScreenRenderer;
                if (bottomGLRenderer != null) {
                    int streamHandle = bottomGLRenderer.getStreamHandle();
                    if (camId != streamHandle && doubleFlowTimeStampChangedCallback != null) {
                        doubleFlowTimeStampChangedCallback.onTimeStampChanged(camId, timeStamp, streamHandle, bottomGLRenderer.getFrameTimestamp());
                    }
                } else if (doubleFlowTimeStampChangedCallback != null) {
                    doubleFlowTimeStampChangedCallback.onTimeStampChanged(camId, timeStamp, 0, 0L);
                }
            }
        });
    }

    @Override
    public void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        this.glRenderer.setTimeStampChangedCallback(timeStampChangedCallback);
    }

    /**
     * Only acts in VR mode None. JPEG forwards the type to the image view. Otherwise the type is
     * mapped to the renderer's enum, and any unmatched value becomes FIT_CENTER.
     */
    @Override
    public void setVideoRenderType(HMPlayerView.VideoRenderType videoRenderType) {
        MultiScreenGLRenderer.VideoRenderType glRenderType;
        if (this.vrMode == VRMode.None) {
            if (this.videoEncType == VideoEncTypeEnum.JPEG) {
                MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
                if (multiScreenImagePlayView != null) {
                    multiScreenImagePlayView.setRenderType(videoRenderType);
                    return;
                }
                return;
            }
            if (videoRenderType == HMPlayerView.VideoRenderType.FIT_XY) {
                glRenderType = MultiScreenGLRenderer.VideoRenderType.FIT_XY;
            } else if (videoRenderType == HMPlayerView.VideoRenderType.FIT_XY_WITH_RATIO) {
                glRenderType = MultiScreenGLRenderer.VideoRenderType.FIT_XY_WITH_RATIO;
            } else if (videoRenderType == HMPlayerView.VideoRenderType.CENTER_CROP) {
                glRenderType = MultiScreenGLRenderer.VideoRenderType.CENTER_CROP;
            } else {
                glRenderType = MultiScreenGLRenderer.VideoRenderType.FIT_CENTER;
            }
            MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
            if (multiScreenGLRenderer != null) {
                multiScreenGLRenderer.setVideoRenderType(glRenderType);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        View view;
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
            if (multiScreenImagePlayView != null) {
                view = multiScreenImagePlayView;
            } else {
                return;
            }
        } else {
            GLSurfaceView gLSurfaceView = this.glSurfaceView;
            if (gLSurfaceView != null) {
                view = gLSurfaceView;
            } else {
                return;
            }
        }
        view.setVisibility(visibility);
    }

    /**
     * Refreshes the image view's time zone; there is nothing to do without an image view.
     */
    @Override
    public void setVisibleState() {
        if (this.imagePlayView != null) {
            updateTimeZone();
        }
    }

    /**
     * Sends the zoom action to the bottom renderer only when gestures target it. The target test
     * is the same as in setPositionXY.
     */
    @Override
    public void setZoomActionType(int action) {
        HMPlayerView hMPlayerView = this.containerView;
        if (hMPlayerView != null) {
            int height = hMPlayerView.getHeight();
            int currMainCamId = this.containerView.getCurrMainCamId();
            boolean targetsBottom = this.orientation == Configuration.ORIENTATION_PORTRAIT && this.touchDownY > height / 2.0f;
            if (this.orientation != Configuration.ORIENTATION_PORTRAIT) {
                targetsBottom = currMainCamId == getCameraId(false);
            }
            if (this.secondScreenRenderer != null && this.gestureUseBottomRenderer && targetsBottom) {
                this.secondScreenRenderer.setZoomMode(action);
            }
        }
    }

    @Override
    public void setZoomScale(double scale, boolean z) {
        MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
        if (multiScreenGLRenderer != null) {
            multiScreenGLRenderer.setZoomScale(scale, z);
        }
    }

    /**
     * Optical zoom for zoom devices. Applies only when not cruising, zoom is allowed and enabled,
     * and the gesture targets the main view rather than the lower half or second camera. With
     * isScaling false, the value is sent to the lens and the zoom read back from the camera config
     * is reported. With isScaling true, the value is only reported.
     */
    @Override
    public void setZoomValue(float zoom, boolean isScaling) {
        boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(this.context, this.deviceId);
        boolean isZoomDevice = this.deviceConfigManager.isZoomDevice(this.deviceId);
        boolean targetsSecond;
        // Same target test as handleTouch: lower half in portrait, second camera otherwise.
        if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            HMPlayerView hMPlayerView = this.containerView;
            targetsSecond = this.touchDownY > (hMPlayerView != null ? hMPlayerView.getHeight() / 2.0f : 0.0f);
        } else {
            HMPlayerView hMPlayerView = this.containerView;
            targetsSecond = (hMPlayerView != null ? hMPlayerView.getCurrMainCamId() : 0) == getCameraId(false);
        }
        if (!isCruise && isZoomDevice && this.zoomAllowed && this.glRenderer != null && this.gestureZoomEnabled && !targetsSecond) {
            if (!isScaling) {
                // Sends the requested zoom to the lens with the camera id and zoom lens id from
                // cameraBean. The callback reads the current zoom from a freshly fetched camera
                // bean.
                HMViewerSdk.getInstance().newDeviceOperationInstance().setFocalLenth(this.deviceId, this.cameraBean.getCamid(), this.cameraBean.getZoomLensId(), 1, 1, zoom, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                    }

                    @Override
                    public void onSuccess() {
                        double curZoom = PlayerView.this.deviceConfigManager.getCameraBean(PlayerView.this.deviceId, true).getCurZoom();
                        if (PlayerView.this.deviceZoomCallback != null) {
                            PlayerView.this.deviceZoomCallback.onResult((float) curZoom);
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append("curZoom:");
                        sb.append(curZoom);
                        sb.append("  isStart:");
                        sb.append(isScaling);
                        ZJLog.d("setLenFocalLenth", sb.toString());
                    }
                });
                return;
            }
            if (this.deviceZoomCallback != null) {
                this.deviceZoomCallback.onResult(zoom);
                StringBuilder sb = new StringBuilder();
                sb.append("curZoom:");
                sb.append(zoom);
                sb.append("  isStart:");
                sb.append(isScaling);
                ZJLog.d("setLenFocalLenth", sb.toString());
            }
        }
    }

    @Override
    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        if (this.vrMode == VRMode.None) {
        }
    }

    /**
     * Marks the type as cloud and opens the stream. Then it resolves the encoding with camera id 0
     * and registers a BaseTask so native state events reach streamStateCallback. It binds the
     * stream to the image view or GL renderers and adds the handle to AudioDevice. The JPEG branch
     * needs an existing image view.
     */
    @Override
    public void startCloudStream(String startTime, HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        this.streamType = this.cloudStreamType;
        StringBuilder sb = new StringBuilder();
        sb.append("startCloudStream deviceId:");
        sb.append(this.deviceId);
        sb.append(",startTime:");
        sb.append(startTime);
        ZJLog.i(this.logTag, sb.toString());
        this.streamId = HMViewerSdk.getInstance().getStreamInstance().openCloudStream(this.deviceId, this.cameraIdTag, startTime);
        resolveEncTypeFromStream(this.streamId, 0);
        BaseTask task = new BaseTask(this.streamId, BaseTask.TASK_TYPE_STREAM, this.streamStateCallback);
        NativeInternal.getInstance().addCallback(this.streamId, task);
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            this.imagePlayView.startRecordStream(this.deviceId, startTime);
            this.imagePlayView.setTimeStampChangedCallback(timeStampChangedCallback);
        } else if (this.vrMode == VRMode.None) {
            this.glRenderer.setTimeStampChangedCallback(timeStampChangedCallback);
            this.glRenderer.setLiveStreamId(this.streamId, false);
            // The bottom renderer follows the same handle only when cameraIdTag is 65535. False
            // marks a non-live stream, as in the other playback starts.
            if (this.secondScreenRenderer != null && isCamIdTagDefault()) {
                this.secondScreenRenderer.setStreamIdAndSync(this.streamId, false);
            }
        }
        AudioDevice.getInstance().addStreamId(this.streamId);
    }

    /**
     * Opens the file stored by the local-file initStream, then registers the task and binds the
     * renderers the same way as startCloudStream.
     */
    @Override
    public void startLocalFileStream(HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        StringBuilder sb = new StringBuilder();
        sb.append("startLocalFileStream filePath: ");
        sb.append(this.localFilePath);
        ZJLog.i(this.logTag, sb.toString());
        this.streamType = this.localStreamType;
        this.streamId = HMViewerSdk.getInstance().getStreamInstance().openLocalRecordStream(this.localFilePath);
        resolveEncTypeFromStream(this.streamId, 0);
        BaseTask task = new BaseTask(this.streamId, BaseTask.TASK_TYPE_STREAM, this.streamStateCallback);
        NativeInternal.getInstance().addCallback(this.streamId, task);
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            this.imagePlayView.setTimeStampChangedCallback(timeStampChangedCallback);
        } else if (this.vrMode == VRMode.None) {
            this.glRenderer.setTimeStampChangedCallback(timeStampChangedCallback);
            this.glRenderer.setLiveStreamId(this.streamId, false);
            if (this.secondScreenRenderer != null && isCamIdTagDefault()) {
                this.secondScreenRenderer.setStreamIdAndSync(this.streamId, false);
            }
        }
        AudioDevice.getInstance().addStreamId(this.streamId);
    }

    /**
     * Only live streams can be recorded; any other type logs and returns. The listener is kept so
     * onRecordResult can pass on the result that NativeInternal reports.
     */
    @Override
    public void startLocalRecord(String filePath, IRecordMP4Listener listener) {
        if (this.streamType != this.liveStreamType) {
            StringBuilder sb = new StringBuilder();
            sb.append("startRecord fail streamType:");
            sb.append(this.streamType);
            ZJLog.e(this.logTag, sb.toString());
            return;
        }
        this.recordListener = listener;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("startRecord streamId:");
        sb2.append(this.streamId);
        sb2.append(",filePath:");
        sb2.append(filePath);
        ZJLog.i(this.logTag, sb2.toString());
        HMViewerSdk.getInstance().getStreamInstance().startRecordLiveStreamWithHandle(this.streamId, filePath);
    }

    @Override
    public void startMute() {
        ZJLog.i(this.logTag, "startMute");
    }

    /**
     * Starts a first attempt, which lets openLiveStreamWithRetry schedule one delayed retry.
     */
    @Override
    public void startRealTimeStream(int streamIndex, HMMediaRenderView.TalkVolumeCallback talkVolumeCallback) {
        startRealTimeStreamInternal(streamIndex, talkVolumeCallback, true);
    }

    @Override
    public void startRecordStream(String startTime, HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        StringBuilder sb;
        // Any open stream is closed first. The start time and callback are saved so the P2P
        // listener can reopen this playback.
        stopStream();
        this.recordStartTime = startTime;
        this.recordTimeStampCallback = timeStampChangedCallback;
        if (!TextUtils.isEmpty(this.deviceId)) {
            // The split of the device id on "_" only decides which text is logged.
            String[] split = this.deviceId.split("_");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("lenths:");
            sb2.append(split.length);
            ZJLog.d(this.logTag, sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append("statusDid:");
            if (split.length > 1) {
                sb = new StringBuilder();
                sb.append(split[0]);
                sb.append("");
            } else {
                sb = new StringBuilder();
                sb.append(this.deviceId);
                sb.append("");
            }
            sb3.append(sb.toString());
            ZJLog.d(this.logTag, sb3.toString());
        }
        this.deviceStatus = HMViewerSdk.getInstance().newDeviceConfigInstance().getCurrDeviceStatus(this.deviceId).intValue();
        this.streamType = this.recordStreamType;
        // The P2P listener is registered even when the device is not usable. If the saved status
        // is OFFLINE, a later online event calls startRecordStream again.
        NativeInternal.getInstance().addDeviceP2PStatusListener(this.p2pStatusListener);
        // The stream is opened only when the device status is CANUSE; any other status leaves
        // streamId unchanged.
        if (this.deviceStatus == DeviceStatusEnum.CANUSE.intValue()) {
            this.streamId = HMViewerSdk.getInstance().getStreamInstance().openRecordStream(this.deviceId, this.cameraIdTag, startTime);
            StringBuilder sb4 = new StringBuilder();
            sb4.append("startRecordStream deviceId:");
            sb4.append(this.deviceId);
            sb4.append(",startTime:");
            sb4.append(startTime);
            sb4.append(",streamId:");
            sb4.append(this.streamId);
            sb4.append(" openLiveCamIdTag = ");
            sb4.append(this.cameraIdTag);
            ZJLog.writeLogToFile(this.logTag, sb4.toString());
            BaseTask task = new BaseTask(this.streamId, BaseTask.TASK_TYPE_STREAM, this.streamStateCallback);
            NativeInternal.getInstance().addCallback(this.streamId, task);
            if (this.videoEncType == VideoEncTypeEnum.JPEG) {
                this.imagePlayView.startRecordStream(this.deviceId, startTime);
                this.imagePlayView.setTimeStampChangedCallback(timeStampChangedCallback);
            } else if (this.vrMode == VRMode.None) {
                this.glRenderer.setTimeStampChangedCallback(timeStampChangedCallback);
                this.glRenderer.setLiveStreamId(this.streamId, false);
                if (this.secondScreenRenderer != null && isCamIdTagDefault()) {
                    this.secondScreenRenderer.setStreamIdAndSync(this.streamId, false);
                }
            }
            AudioDevice.getInstance().addStreamId(this.streamId);
        }
    }

    @Override
    public void startStreamPlayScale(int i, int i2) {
        HMViewerSdk.getInstance().getStreamInstance().setStreamPlayScale(this.streamId, i, i2);
    }

    @Override
    public void startTalk() {
        ZJLog.i(this.logTag, "startTalk");
    }

    @Override
    public void stopDecoderCatch() {
        this.glRenderer.stopDecoderCatch();
    }

    @Override
    public void stopLocalRecord() {
        StringBuilder sb = new StringBuilder();
        sb.append("stopRecord streamId:");
        sb.append(this.streamId);
        ZJLog.i(this.logTag, sb.toString());
        HMViewerSdk.getInstance().getStreamInstance().stopRecordLiveStreamWithHandle(this.streamId);
    }

    @Override
    public void stopMute() {
        ZJLog.i(this.logTag, "stopMute");
    }

    /**
     * Does nothing when no handle is open. It stops the render loop before closing anything,
     * unregisters the stream callback and P2P listener, and releases audio. It also closes the
     * handle one above streamId when cameraIdTag is 65535, stops the active renderer, closes the
     * main handle and resets streamId to 0.
     */
    @Override
    public void stopStream() {
        if (this.streamId > 0) {
            if (this.renderCtrlThread != null) {
                this.renderCtrlThread.rendering = false;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("RenderView stopStream enter streamId: ");
            sb.append(this.streamId);
            ZJLog.i(this.logTag, sb.toString());
            NativeInternal.getInstance().removeCallback(this.streamId);
            NativeInternal.getInstance().removeDeviceP2PStatusListener(this.p2pStatusListener);
            AudioDevice.getInstance().removeStreamId(this.streamId);
            AudioDevice.getInstance().releaseAudio();
            if (isCamIdTagDefault()) {
                HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(this.streamId + 1);
            }
            MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
            if (multiScreenImagePlayView != null && this.videoEncType == VideoEncTypeEnum.JPEG) {
                multiScreenImagePlayView.stop();
            } else if (this.vrMode == VRMode.None) {
                MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
                if (multiScreenGLRenderer != null) {
                    multiScreenGLRenderer.stop();
                }
            }
            HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(this.streamId);
            this.streamId = 0;
            ZJLog.i(this.logTag, "RenderView stopStream return");
        }
    }

    @Override
    public void stopTalk() {
        ZJLog.i(this.logTag, "stopTalk");
    }

    @Override
    public void switchShot(int shot) {
        MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
        if (multiScreenGLRenderer != null) {
            multiScreenGLRenderer.switchShot(shot);
        }
    }

    /**
     * Live streams only. It closes the current stream, stores the new index, makes the GL renderer
     * change quality and resets the bottom renderer's size when both cameras are shown. Then it
     * reopens with the stored talk callback.
     */
    @Override
    public void switchStream(int streamIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append("switchStream streamIndex:");
        sb.append(streamIndex);
        ZJLog.i(this.logTag, sb.toString());
        if (this.streamType != this.liveStreamType) {
            ZJLog.e(this.logTag, "switchStream only support realtime streaming");
            return;
        }
        stopStream();
        this.streamIndex = streamIndex;
        if (this.videoEncType != VideoEncTypeEnum.JPEG && this.vrMode == VRMode.None) {
            this.glRenderer.setStreamIndex(streamIndex);
            this.glRenderer.changeQuality();
            if (isCamIdTagDefault() && this.secondScreenRenderer != null) {
                this.secondScreenRenderer.requestSizeReset();
            }
        }
        startRealTimeStream(streamIndex, this.talkVolumeCallback);
    }

    /**
     * Only updates the mode when the current mode is not None, so a view that started in mode None
     * stays in None.
     */
    @Override
    public void switchVRMode(VRMode vrMode) {
        if (this.vrMode != VRMode.None) {
            this.vrMode = vrMode;
        }
    }

    @Override
    public void userHardDecoder(boolean useHardDecoder) {
        this.hardDecoderEnabled = useHardDecoder;
    }

    /**
     * With bottom-renderer gestures on, only touches in the lower half pan the bottom renderer;
     * touches in the upper half pan nothing. The main renderer pans only when bottom-renderer
     * gestures are off.
     */
    @Override
    public void videoMove(PTZCtrlTypeEnum direction, int step) {
        if (this.gestureUseBottomRenderer && this.secondScreenRenderer != null && isTouchInLowerHalf()) {
            this.secondScreenRenderer.panDirection(direction, step);
        } else if (this.glRenderer != null && !this.gestureUseBottomRenderer) {
            this.glRenderer.setOffset(direction, step);
        }
    }

    /**
     * Accepts a null descriptor and only logs it. In the GL path with VR mode None, it sends
     * width, height, an H265 flag, frame rate, frame interval and the hardware-decode flag to the
     * bottom renderer.
     */
    private void applySecondStreamDesc(StreamDescBean streamDescBean) {
        VideoParamBean videoParam = streamDescBean != null ? streamDescBean.getVideoParam() : null;
        Objects.toString(videoParam);
        Objects.toString(this.videoEncType);
        Objects.toString(this.vrMode);
        Objects.toString(this.glRenderer);
        if (videoParam == null) {
            ZJLog.e("setStreamDescSecond", "setStreamDesc videoParam null");
        } else if (this.videoEncType != VideoEncTypeEnum.JPEG && this.vrMode == VRMode.None && this.secondScreenRenderer != null) {
            ZJLog.e("setStreamDescSecond", "second setVideoParam");
            this.secondScreenRenderer.setVideoParamInfo(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoParam.getEncodeType() == VideoEncTypeEnum.H265, videoParam.getFrameRate(), videoParam.getFrameInterval(), this.hardDecoderEnabled);
        }
    }

    /**
     * Straight-line distance between the first two pointers, for example 3 and 4 px apart gives 5.
     * Needs at least two pointers.
     */
    private float pointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Same distance, but returns 1 when MotionEvent rejects pointer index 1. The caller uses the
     * result as a divisor, so a nonzero value keeps that division defined.
     */
    private float safePointerDistance(MotionEvent motionEvent) {
        try {
            float x = motionEvent.getX(0) - motionEvent.getX(1);
            float y = motionEvent.getY(0) - motionEvent.getY(1);
            return (float) Math.sqrt((x * x) + (y * y));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 1.0f;
        }
    }

    /**
     * The caller has already checked the descriptor for null. JPEG passes the whole descriptor to
     * the image view, and GL with VR mode None passes the video parameters to the main renderer.
     * Other VR modes only check the fisheye circle.
     */
    private void applyStreamDesc(StreamDescBean streamDescBean) {
        VideoParamBean videoParam = streamDescBean.getVideoParam();
        Objects.toString(videoParam);
        Objects.toString(this.videoEncType);
        Objects.toString(this.vrMode);
        Objects.toString(this.glRenderer);
        if (videoParam == null) {
            ZJLog.e(this.logTag, "setStreamDesc videoParam null");
            return;
        }
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            this.imagePlayView.setMediaDescribe(this.streamId, streamDescBean);
        } else if (this.vrMode == VRMode.None) {
            if (this.glRenderer != null) {
                this.glRenderer.setVideoParam(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoParam.getEncodeType() == VideoEncTypeEnum.H265, videoParam.getFrameRate(), videoParam.getFrameInterval(), this.hardDecoderEnabled);
            }
        } else if (streamDescBean.getVideoCircle() != null && streamDescBean.getVideoCircle().getC2y() > 10000) {
            // Replace an out-of-range fisheye circle with default values
            VideoCircleBean videoCircle = streamDescBean.getVideoCircle();
            videoCircle.setC1X(896);
            videoCircle.setC1y(528);
            videoCircle.setC2x(0);
            videoCircle.setC2y(0);
            videoCircle.setAngle(54.07918);
            videoCircle.setRadius(900);
        }
    }

    /**
     * Cancels the previous stream task and removes its id from AudioDevice before creating a task
     * for the current streamId. This keeps only one stream task registered at a time. It then
     * starts the image view or sets the GL stream with the live flag true, and adds the handle to
     * AudioDevice.
     */
    private void bindStreamTask(int streamIndex) {
        if (this.streamTask != null) {
            AudioDevice.getInstance().removeStreamId(this.streamTask.getTaskId());
            this.streamTask.cancelRequest();
        }
        this.streamTask = new BaseTask(this.streamId, BaseTask.TASK_TYPE_STREAM, this.streamStateCallback);
        NativeInternal.getInstance().addCallback(this.streamId, this.streamTask);
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
            if (multiScreenImagePlayView != null) {
                multiScreenImagePlayView.startRealTimeStream(this.deviceId);
            }
        } else if (this.vrMode == VRMode.None) {
            MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
            if (multiScreenGLRenderer != null) {
                multiScreenGLRenderer.setStreamIndex(streamIndex);
                this.glRenderer.setLiveStreamId(this.streamId, true);
            }
            if (this.secondScreenRenderer != null && isCamIdTagDefault()) {
                this.secondScreenRenderer.setStreamIdAndSync(this.streamId, true);
            }
        }
        AudioDevice.getInstance().addStreamId(this.streamId);
        StringBuilder sb = new StringBuilder();
        sb.append("startRealTimeStream: mStreamId: ");
        sb.append(this.streamId);
        ZJLog.e("MediaRenderViewImpl", sb.toString());
    }

    /**
     * Opens a live stream only when no positive handle is stored. Success needs a handle other
     * than -1 and a known encoding, after which initRenderView builds the view for that encoding.
     * On a first attempt that fails, one retry runs on the main thread after 1000 ms with
     * isFirstAttempt false, so each start has at most one retry.
     */
    private void openLiveStreamWithRetry(int index, HMMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean isFirstAttempt) {
        if (this.streamId <= 0) {
            this.streamId = HMViewerSdk.getInstance().getStreamInstance().openLiveStream(this.deviceId, this.liveStreamIndex, this.cameraIdTag, index);
        }
        if (this.streamId != -1 && resolveEncTypeFromStream(this.streamId, deviceConfigManager.getCameraID(deviceId, true))) {
            StringBuilder sb = new StringBuilder();
            sb.append("startRealTimeStream FLAG1 mStreamId = ");
            sb.append(this.streamId);
            sb.append(" videoEncType = ");
            sb.append(this.videoEncType);
            ZJLog.i(this.logTag, sb.toString());
            initRenderView(this.videoEncType);
            return;
        }
        if (isFirstAttempt && (this.streamId == -1 || this.videoEncType == VideoEncTypeEnum.UNKNOWN)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("startRealTimeStream FLAG2 mStreamId = ");
            sb2.append(this.streamId);
            sb2.append(" videoEncType = ");
            sb2.append(this.videoEncType);
            ZJLog.i(this.logTag, sb2.toString());
            if (this.mainHandler == null) {
                this.mainHandler = new Handler(Looper.getMainLooper());
            }
            // Retry once after a second when the stream or its encoding is not available yet
            this.mainHandler.postDelayed(() -> {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("startRealTimeStream FLAG_RETRY mDeviceId = ");
                sb3.append(deviceId);
                sb3.append(" mStreamId = ");
                sb3.append(streamId);
                sb3.append(" streamIndex = ");
                sb3.append(index);
                ZJLog.i(logTag, sb3.toString());
                openLiveStreamWithRetry(index, talkVolumeCallback, false);
                // After the retry, a task is bound only when a positive handle exists that no
                // current task covers. This avoids registering the same handle twice.
                if (streamId > 0 && (streamTask == null || streamTask.getTaskId() != streamId)) {
                    bindStreamTask(index);
                }
            }, 1000);
        }
    }

    /**
     * Falls back to the container's context when none is stored. It takes the given encoding or
     * reads it from config when null or UNKNOWN, and creates the JPEG or GL view once, guarded by
     * null checks. Each new view replaces all children of the container. Finally it makes sure the
     * render thread exists and updates its encoding.
     */
    private void initRenderView(VideoEncTypeEnum videoEncTypeEnum) {
        if (this.context == null) {
            HMPlayerView hMPlayerView = this.containerView;
            if (hMPlayerView != null) {
                this.context = hMPlayerView.getContext();
            }
        }
        if (this.context != null) {
            if (videoEncTypeEnum == null || videoEncTypeEnum == VideoEncTypeEnum.UNKNOWN) {
                loadVideoEncTypeFromConfig();
            } else {
                this.videoEncType = videoEncTypeEnum;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(" initRenderView   videoEncType = ");
            sb.append(this.videoEncType);
            sb.append("  vrMode = ");
            sb.append(this.vrMode);
            sb.append("   glSurfaceView = ");
            sb.append(this.glSurfaceView);
            ZJLog.d(this.logTag, sb.toString());
            if (this.videoEncType == VideoEncTypeEnum.JPEG) {
                if (this.imagePlayView == null) {
                    this.imagePlayView = new MultiScreenImagePlayView(this.context);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.imagePlayView.setLayoutParams(layoutParams);
                    updateTimeZone();
                    // The container's previous children are removed, so it holds only this image
                    // view. Taps on the view are forwarded to the container as clicks.
                    this.containerView.removeAllViews();
                    this.imagePlayView.setTag("一");
                    this.containerView.addView(this.imagePlayView);
                    this.imagePlayView.setFirstVideoFrameShowCallback(this.firstFrameCallback);
                    this.imagePlayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (PlayerView.this.containerView != null) {
                                PlayerView.this.containerView.performClick();
                            }
                        }
                    });
                }
            } else if (this.glSurfaceView == null) {
                this.glSurfaceView = new GLSurfaceView(this.context);
                this.glSurfaceView.getHolder().setSizeFromLayout();
                // Surface events are forwarded to the callback set through setSurfaceCallback,
                // checked at event time, so the callback can be set after the surface is built.
                this.glSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
                        if (PlayerView.this.surfaceCallback != null) {
                            PlayerView.this.surfaceCallback.surfaceChanged(surfaceHolder, format, width, height);
                        }
                    }

                    @Override
                    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
                        if (PlayerView.this.surfaceCallback != null) {
                            PlayerView.this.surfaceCallback.surfaceCreated(surfaceHolder);
                        }
                    }

                    @Override
                    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
                        if (PlayerView.this.surfaceCallback != null) {
                            PlayerView.this.surfaceCallback.surfaceDestroyed(surfaceHolder);
                        }
                    }
                });
                // Uses an OpenGL ES 2.0 context with 8 bits per colour channel, a 16-bit depth
                // buffer and no stencil buffer.
                this.glSurfaceView.setEGLContextClientVersion(2);
                this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
                if (this.vrMode == VRMode.None) {
                    int camId = 0;
                    // Zoom devices start the renderer on the zoom camera id, and other devices on
                    // shot 0.
                    if (this.deviceConfigManager.isZoomDevice(this.deviceId)) {
                        camId = getCameraId(true);
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("set camId deviceId:");
                    sb2.append(this.deviceId);
                    sb2.append("  camId:");
                    sb2.append(camId);
                    ZJLog.d("initRenderView", sb2.toString());
                    this.glRenderer = new MultiScreenGLRenderer();
                    this.glRenderer.switchShot(camId);
                    this.glSurfaceView.setRenderer(this.glRenderer);
                    this.glRenderer.setFirstVideoFrameShowCallback(this.firstFrameCallback);
                    this.glSurfaceView.setTag("一");
                }
                // In when-dirty mode nothing is drawn until requestRender is called, which is
                // RenderCtrlThread's job.
                this.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                this.glSurfaceView.setZOrderOnTop(false);
                this.glSurfaceView.setZOrderMediaOverlay(false);
                this.containerView.removeAllViews();
                this.containerView.addView(this.glSurfaceView);
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append("initRenderView: renderCtrlThread = ");
            sb3.append(this.renderCtrlThread);
            Log.e("MediaRenderViewImpl", sb3.toString());
            if (this.renderCtrlThread == null) {
                this.renderCtrlThread = new RenderCtrlThread(this, this.renderController);
                this.renderCtrlThread.start();
            }
            StringBuilder sb4 = new StringBuilder();
            sb4.append("initRenderView: renderCtrlThread.setVideoEncType = ");
            sb4.append(this.videoEncType);
            Log.e("MediaRenderViewImpl", sb4.toString());
            this.renderCtrlThread.setVideoEncType(this.videoEncType);
        }
    }

    /**
     * True only when a container exists and the touch-down point is below its vertical midpoint.
     */
    private boolean isTouchInLowerHalf() {
        HMPlayerView hMPlayerView = this.containerView;
        return hMPlayerView != null && this.touchDownY > hMPlayerView.getHeight() / 2.0f;
    }

    /**
     * Unregisters every listener first so no callback arrives during teardown. Then it cancels the
     * pending retry and the PTZ timer. The thread is stopped with both flags cleared and an
     * interrupt to wake its sleep, and join waits for it before its reference is cleared. Any
     * exception is printed and the remaining steps are skipped.
     */
    private void releaseResources(boolean z) {
        try {
            ZJLog.i(this.logTag, "RenderView destroy enter");
            NativeInternal.getInstance().removeDeviceP2PStatusListener(this.p2pStatusListener);
            NativeInternal.getInstance().removeRecordMP4Listener(this);
            NativeInternal.getInstance().removeCallback(this.streamId);
            if (this.mainHandler != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
            }
            if (this.ptzFlagDisposable != null && !this.ptzFlagDisposable.isDisposed()) {
                this.ptzFlagDisposable.dispose();
            }
            if (this.renderCtrlThread != null) {
                this.renderCtrlThread.running = false;
                this.renderCtrlThread.rendering = false;
                this.renderCtrlThread.interrupt();
                this.renderCtrlThread.join();
                this.renderCtrlThread.destory();
                this.renderCtrlThread = null;
            }
            if (this.videoEncType == VideoEncTypeEnum.JPEG) {
                MultiScreenImagePlayView multiScreenImagePlayView = this.imagePlayView;
                if (multiScreenImagePlayView != null) {
                    multiScreenImagePlayView.destroy();
                }
            } else if (this.vrMode == VRMode.None) {
                MultiScreenGLRenderer multiScreenGLRenderer = this.glRenderer;
                if (multiScreenGLRenderer != null) {
                    multiScreenGLRenderer.destroy();
                }
            }
            if (this.secondScreenRenderer != null) {
                this.secondScreenRenderer.releaseResources();
            }
            // Nulling context and containerView means later calls that use them, such as
            // setLayoutParams, no longer have a view to act on.
            this.ptzFlagDisposable = null;
            this.context = null;
            this.glSurfaceView = null;
            this.soundTouch = null;
            this.talkVolumeCallback = null;
            this.recordListener = null;
            this.containerView = null;
            ZJLog.i(this.logTag, "RenderView destroy return");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the encoding of the first stream in the device's camera info. When the list or its
     * first entry is missing, videoEncType keeps its current value.
     */
    private void loadVideoEncTypeFromConfig() {
        if (this.deviceConfigManager == null) {
            this.deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        }
        List<StreamBean> streamerList = this.deviceConfigManager.getCameraInfo(this.deviceId).getStreamerList();
        if (streamerList == null || streamerList.size() == 0) {
            ZJLog.e(this.logTag, "getVideoEncType streamList is null");
            return;
        }
        StreamBean streamBean = streamerList.get(0);
        if (streamBean == null) {
            ZJLog.e(this.logTag, "getVideoEncType stream is null");
            return;
        }
        this.videoEncType = streamBean.getVideoParam().getEncodeType();
        StringBuilder sb = new StringBuilder();
        sb.append("getVideoEncType videoEncType:");
        sb.append(this.videoEncType);
        ZJLog.e(this.logTag, sb.toString());
    }

    /**
     * True only when cameraIdTag is 65535. That decides whether the bottom renderer and the second
     * stream handle are used.
     */
    private boolean isCamIdTagDefault() {
        return this.cameraIdTag == 65535;
    }

    /**
     * Queries only while the encoding is UNKNOWN: first the native descriptor for the given camera
     * and stream, then the device config. Once known, later calls return true at once, even for a
     * different stream.
     */
    private boolean resolveEncTypeFromStream(int streamId, int camId) {
        if (this.videoEncType == VideoEncTypeEnum.UNKNOWN) {
            StreamDescBean streamDescBean = new StreamDescBean();
            NativeMediaPlayer.INSTANCE.getStreamDesc(camId, streamId, streamDescBean);
            this.videoEncType = streamDescBean.getVideoParam().getEncodeType();
            if (this.videoEncType == VideoEncTypeEnum.UNKNOWN) {
                loadVideoEncTypeFromConfig();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("dddddmediaStreamId3333  getEncType2 streamId = ");
            sb.append(streamId);
            sb.append("  videoEncType = ");
            sb.append(this.videoEncType);
            sb.append(" camId:");
            sb.append(camId);
            ZJLog.d("mediaRenderViewImpl", sb.toString());
        }
        if (this.videoEncType != VideoEncTypeEnum.UNKNOWN) {
            return true;
        }
        return false;
    }

    private void disposeDelayedTask() {
        if (this.delayedDisposable != null && !this.delayedDisposable.isDisposed()) {
            this.delayedDisposable.dispose();
        }
    }

    /**
     * Tracks exactly two fingers only. A second finger down records the start distance and
     * midpoint. Each move sets electronicZoomScale and sends the midpoint's shift from its start
     * to the renderer. Example: a start midpoint of (300,400) and a current one of (320,380) give
     * a drag of (20,-20).
     */
    private void handlePinchGesture(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() == 2) {
                    this.pinchDistance = pointerDistance(motionEvent);
                    // One plus the relative change since the second finger went down. For example,
                    // a start of 200 and a current span of 250 give 1.25. Any value other than 1.0
                    // blocks the PTZ scroll and the PTZ stop on UP.
                    this.electronicZoomScale = 1.0f + (this.pinchDistance - this.pinchStartDistance) / this.pinchStartDistance;
                    this.pinchFocusX = averagePointerCoord(motionEvent, true);
                    this.pinchFocusY = averagePointerCoord(motionEvent, false);
                    this.twoFingerDragX = this.pinchFocusX - this.pinchCenterX;
                    this.twoFingerDragY = this.pinchFocusY - this.pinchCenterY;
                    if (this.glRenderer != null) {
                        this.glRenderer.setTwoFingerDrag(this.twoFingerDragX, this.twoFingerDragY);
                        return;
                    }
                    return;
                }
                return;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (motionEvent.getPointerCount() == 2) {
                    this.pinchStartDistance = pointerDistance(motionEvent);
                    this.pinchCenterX = averagePointerCoord(motionEvent, true);
                    this.pinchCenterY = averagePointerCoord(motionEvent, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sets the static flags in both renderer classes to 1, then to 2 after two seconds on an IO
     * thread. Disposing the previous timer first means the two seconds count from the latest call.
     * The flags are static, so every renderer instance sees them.
     */
    @Override
    public void runPtzFlagChange() {
        if (this.ptzFlagDisposable != null && !this.ptzFlagDisposable.isDisposed()) {
            this.ptzFlagDisposable.dispose();
        }
        MultiScreenGLRenderer.isRunPtz = 1;
        BottomGLRenderer.startupFrames = 1;
        this.ptzFlagDisposable = Schedulers.io().scheduleDirect(() -> {
            MultiScreenGLRenderer.isRunPtz = 2;
            BottomGLRenderer.startupFrames = 2;
        }, 2, TimeUnit.SECONDS);
    }

    private void updateTimeZone() {
        if (!TextUtils.isEmpty(this.deviceId)) {
            HMViewerSdk.getInstance().newDeviceOperationInstance().getZoneAndTime(this.deviceId, new IGetTimeZoneCallback() {
                @Override
                public void onError(int i) {
                }

                @Override
                public void onSuccess(boolean z, String str, int i, String str2, String str3) {
                    PlayerView.this.imagePlayView.setTimeZone(str2, str3);
                }
            });
        }
    }

    /**
     * Redraw loop for one PlayerView. The flags are volatile so changes made on the main thread
     * are seen by this thread.
     */
    public static class RenderCtrlThread extends Thread {
        private volatile boolean rendering = false;
        private volatile boolean running = true;
        private RenderController renderCallback;
        private WeakReference viewRef;
        private VideoEncTypeEnum videoEncType;

        public RenderCtrlThread(PlayerView playerView, RenderController renderController) {
            // A weak reference keeps the thread from holding the view. The loop returns once the
            // view has been garbage collected.
            this.viewRef = new WeakReference(playerView);
            this.renderCallback = renderController;
        }

        /**
         * releaseResources calls this only after join has returned, so the loop no longer reads
         * viewRef.
         */
        public void destory() {
            this.viewRef.clear();
            this.viewRef = null;
        }

        /**
         * Runs while running is true and requests frames while rendering is true. JPEG requests a
         * redraw every 50 ms. GL redraws the main and optional double-screen surfaces, sleeps 25
         * ms and then waits on awaitFrame. Exceptions, including the InterruptedException from
         * releaseResources, are printed and the loop checks running again.
         */
        @Override
        public void run() {
            Thread.currentThread().getName();
            while (this.running) {
                if (this.rendering) {
                    try {
                        if (this.viewRef != null) {
                            PlayerView playerView = (PlayerView) this.viewRef.get();
                            if (playerView == null) {
                                return;
                            }
                            if (this.videoEncType == VideoEncTypeEnum.JPEG) {
                                playerView.imagePlayView.requestRender();
                                Thread.sleep(50);
                            } else {
                                playerView.glSurfaceView.requestRender();
                                if (playerView.doubleScreenSurfaceView != null) {
                                    playerView.doubleScreenSurfaceView.requestRender();
                                }
                                Thread.sleep(25);
                                // Only the GL path waits on the render controller for the
                                // next decoded frame.
                                this.renderCallback.awaitFrame();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public void setVideoEncType(VideoEncTypeEnum videoEncTypeEnum) {
            this.videoEncType = videoEncTypeEnum;
        }
    }

    private float twoFingerDragX;
    private float twoFingerDragY;
    private float pinchCenterX;
    private float pinchCenterY;
    private float pinchDistance;
    private float pinchStartDistance;
    /**
     * Baseline span for handleTouch's pinch steps, separate from pinchStartDistance, which
     * handlePinchGesture uses for electronicZoomScale.
     */
    private float pinchInitialSpan;
    private float pinchFocusX;
    private float pinchFocusY;

    /**
     * Receives native state events for the registered stream tasks. onError passes speak-limit or
     * full errors on the talk stream to playCallback and always reports CLOSE to the state
     * listener. onSuccess runs the CREATE setup once per new stream, restarts live streams after
     * teardown and reports to both callbacks.
     */
    IMediaStreamStateCallback streamStateCallback = new IMediaStreamStateCallback() {
        @Override
        public void onError(int errorCode) {
            StringBuilder sb = new StringBuilder();
            sb.append("onMediaStreamState onError errorCode = ");
            sb.append(errorCode);
            ZJLog.i(PlayerView.this.logTag, sb.toString());
        }

        @Override
        public void onError(int streamId, VODTypeEnum vodType, int errorCode) {
            StringBuilder sb = new StringBuilder();
            sb.append("onMediaStreamState errorCode:");
            sb.append(errorCode);
            ZJLog.i(PlayerView.this.logTag, sb.toString());
            int revStreamId = AudioDevice.getInstance().getRevStreamId();
            // Only the talk stream whose id matches AudioDevice's rev stream id, with a
            // speak-limit or full error, reaches playCallback here.
            if (PlayerView.this.playCallback != null && streamId == revStreamId && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode || ErrorEnum.ERR_FULL.intValue() == errorCode)) {
                PlayerView.this.playCallback.onPlayState(PlayerView.this.streamId, vodType, errorCode);
            }
            if (PlayerView.this.mediaStreamStateListener != null) {
                PlayerView.this.mediaStreamStateListener.onMediaStreamState(PlayerView.this.streamId, VODTypeEnum.CLOSE);
            }
        }

        @Override
        public void onSuccess(int streamId, VODTypeEnum vodType, int errorCode) {
            // The encoding is reloaded from the device config on every success event, before any
            // setup runs.
            PlayerView.this.loadVideoEncTypeFromConfig();
            Objects.toString(vodType);
            Objects.toString(PlayerView.this.mediaStreamStateListener);
            boolean isRevStream = false;
            if (streamId == AudioDevice.getInstance().getRevStreamId()) {
                isRevStream = true;
            }
            // The rev (talk) stream never triggers setPlayState. Only the first event for a new
            // stream id does, so a repeated CREATE does not run applyStreamSetup again.
            if (PlayerView.lastStreamId != streamId && !isRevStream) {
                PlayerView.lastStreamId = streamId;
                PlayerView.this.setPlayState(vodType);
            }
            // A teardown of the live stream this view last set up closes any open handle and
            // reopens at the stored index with the stored talk callback.
            if (vodType == VODTypeEnum.TEARDOWN && PlayerView.this.streamType == PlayerView.this.liveStreamType && PlayerView.lastStreamId == streamId && !isRevStream) {
                ZJLog.i(PlayerView.this.logTag, "teradown wait startRealTimeStream");
                if (PlayerView.this.streamId > 0) {
                    PlayerView.this.stopStream();
                }
                PlayerView playerView = PlayerView.this;
                playerView.startRealTimeStream(playerView.streamIndex, PlayerView.this.talkVolumeCallback);
            }
            if (PlayerView.this.mediaStreamStateListener != null) {
                PlayerView.this.mediaStreamStateListener.onMediaStreamState(PlayerView.this.streamId, vodType);
            }
            // Each branch makes the same call, so a non-null playCallback receives every success
            // event with its error code.
            if (PlayerView.this.playCallback != null && isRevStream && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode || ErrorEnum.ERR_FULL.intValue() == errorCode)) {
                PlayerView.this.playCallback.onPlayState(PlayerView.this.streamId, vodType, errorCode);
            } else if (PlayerView.this.playCallback != null && VODTypeEnum.CREATE == vodType && ErrorEnum.SUCCESS.intValue() == errorCode) {
                PlayerView.this.playCallback.onPlayState(PlayerView.this.streamId, vodType, errorCode);
            } else if (PlayerView.this.playCallback != null) {
                PlayerView.this.playCallback.onPlayState(PlayerView.this.streamId, vodType, errorCode);
            }
        }
    };

    /**
     * CREATE notifies the channel callback and then applies the stream setup. Any other state is
     * passed to playCallback as SUCCESS.
     */
    public void setPlayState(VODTypeEnum vodType) {
        if (vodType == VODTypeEnum.CREATE) {
            if (this.streamChannelCallback != null) {
                this.streamChannelCallback.onStreamChannelCreated();
            }
            applyStreamSetup();
        } else if (this.playCallback != null) {
            this.playCallback.onPlayState(this.streamId, vodType, ErrorEnum.SUCCESS.intValue());
        }
    }

    /**
     * Stores the given handle first, so the CREATE setup uses it. Any other state is passed to
     * playCallback as ERR_CLOSE.
     */
    public void setPlayState(int streamId, VODTypeEnum vodType) {
        this.streamId = streamId;
        if (vodType == VODTypeEnum.CREATE) {
            if (this.streamChannelCallback != null) {
                this.streamChannelCallback.onStreamChannelCreated();
            }
            applyStreamSetup();
        } else if (this.playCallback != null) {
            this.playCallback.onPlayState(streamId, vodType, ErrorEnum.ERR_CLOSE.intValue());
        }
    }

    /**
     * Turns rendering on, stores the index and talk callback for restarts, reads the device status
     * and marks the type as live. The stream opens when the status is ONLINE, CANUSE or SLEEP, or
     * when the device id contains "_" whatever its status. Otherwise only the P2P listener is
     * registered, which restarts the stream if the saved status was OFFLINE.
     */
    private void startRealTimeStreamInternal(final int streamIndex, final HMMediaRenderView.TalkVolumeCallback callback, final boolean isFirstAttempt) {
        if (this.renderCtrlThread != null) {
            this.renderCtrlThread.rendering = true;
        }
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = callback;
        this.deviceStatus = HMViewerSdk.getInstance().newDeviceConfigInstance().getCurrDeviceStatus(this.deviceId).intValue();
        StringBuilder sb = new StringBuilder();
        sb.append("startRealTimeStream deviceId:");
        sb.append(this.deviceId);
        sb.append(",streamIndex:");
        sb.append(streamIndex);
        sb.append(",initStatus:");
        sb.append(this.deviceStatus);
        sb.append("  videoEncType = ");
        sb.append(this.videoEncType);
        ZJLog.i(this.logTag, sb.toString());
        this.streamType = this.liveStreamType;
        NativeInternal.getInstance().addDeviceP2PStatusListener(this.p2pStatusListener);
        if (this.deviceStatus == DeviceStatusEnum.ONLINE.intValue() || this.deviceStatus == DeviceStatusEnum.CANUSE.intValue() || this.deviceStatus == DeviceStatusEnum.SLEEP.intValue()) {
            openLiveStreamWithRetry(streamIndex, callback, isFirstAttempt);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("startRealTimeStream FLAG3 setLiveStream streamIndex = ");
            sb2.append(streamIndex);
            ZJLog.i(this.logTag, sb2.toString());
            bindStreamTask(streamIndex);
        } else if (!TextUtils.isEmpty(this.deviceId) && this.deviceId.contains("_")) {
            openLiveStreamWithRetry(streamIndex, callback, isFirstAttempt);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("startRealTimeStream FLAG3 setLiveStream streamIndex = ");
            sb3.append(streamIndex);
            ZJLog.i(this.logTag, sb3.toString());
            bindStreamTask(streamIndex);
        }
    }

    private int ptzRetryCount = 0;
    /**
     * Set while a scroll-started PTZ move is running and cleared when its stop succeeds or runs
     * out of retries. While it is set, onScroll sends no new start command.
     */
    private boolean ptzInProgress = false;
    /**
     * Set by onScroll once PTZ starts, so ACTION_UP sends a stop even when the other stop
     * conditions are not met.
     */
    private boolean ptzActive = false;
    private float ptzOffsetX;
    private float ptzOffsetY;
    private float touchDownX;
    private float touchDownY;
    int voiceStateMute = 3;
    int voiceStateTalk = 4;
    int voiceStateListen = 5;

    /**
     * onDown returns true so the detector keeps passing on the rest of the gesture. Taps and
     * scrolls drive the container click, 3D positioning and PTZ, while flings are consumed.
     */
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
            // Every tap is forwarded as a container click, whether or not 3D positioning applies.
            if (PlayerView.this.containerView != null) {
                PlayerView.this.containerView.performClick();
            }
            if (!TextUtils.isEmpty(PlayerView.this.deviceId) && PlayerView.this.is3DPosition) {
                CameraBean cameraBean = PlayerView.this.deviceConfigManager.getCameraInfo(PlayerView.this.deviceId);
                // Bit 0 of the camera's 3D-positioning support must be set. The tap is then sent
                // as percentages of the width minus the status bar height, and of the height.
                // Example: width 1080 with a 60 px bar gives 1020, so x=510 sends 50, and y=150 of
                // height 600 sends 25.
                if (cameraBean != null && (cameraBean.getSupport3dpositon() & 1) == 1 && PlayerView.this.containerView != null) {
                    float xPoint = e.getX();
                    float yPoint = e.getY();
                    int totalWidth = PlayerView.this.containerView.getWidth() - PlayerView.this.getStatusBarHeight();
                    int height = PlayerView.this.containerView.getHeight();
                    if (!(totalWidth == 0 || height == 0)) {
                        // The PTZ flags are switched right after the 3D position request is sent.
                        HMViewerSdk.getInstance().newPTZInstance().startPeer3DPosition(PlayerView.this.deviceId, 0, (int) ((xPoint / totalWidth) * 100.0f), (int) ((yPoint / height) * 100.0f), null);
                        PlayerView.this.runPtzFlagChange();
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A pinch in the same gesture blocks PTZ; this uses the scale handlePinchGesture
            // computed.
            if (PlayerView.this.electronicZoomScale != 1.0f) {
                return false;
            }
            boolean cruise = DeviceAbilityTools.INSTANCE.isCruise(PlayerView.this.context, PlayerView.this.deviceId);
            // Cruising, a running PTZ move, disabled gesture PTZ or a missing event all block the
            // command. Only the cruising case, with gesture PTZ enabled, raises an alert.
            if (cruise || PlayerView.this.ptzInProgress || !PlayerView.this.gesturePtzEnabled || e1 == null || e2 == null) {
                if (PlayerView.this.failureListener != null && PlayerView.this.gesturePtzEnabled && cruise) {
                    PlayerView.this.failureListener.failureAlert(FunctionFailureEnum.IN_CRUISE);
                }
                return false;
            }
            PlayerView.this.ptzInProgress = true;
            float moveX = e2.getX() - e1.getX();
            float moveY = e2.getY() - e1.getY();
            int actionMask = e1.getAction();
            boolean useDetector = PlayerView.this.supportGestureDetector;
            IHMPTZManager ptzManager = HMViewerSdk.getInstance().newPTZInstance();
            // The dominant axis of the total movement picks the direction: moving right sends
            // RIGHT and moving down sends DOWN. This is the opposite of the reversed mapping in
            // handlePtzDrag.
            if (Math.abs(moveX) > Math.abs(moveY)) {
                if (moveX > 0.0f) {
                    ptzManager.startCtrlPtz(PlayerView.this.deviceId, PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                } else {
                    ptzManager.startCtrlPtz(PlayerView.this.deviceId, PTZCtrlTypeEnum.LEFT, 360, 7, null);
                }
            } else {
                if (moveY > 0.0f) {
                    ptzManager.startCtrlPtz(PlayerView.this.deviceId, PTZCtrlTypeEnum.DOWN, 360, 7, null);
                } else {
                    ptzManager.startCtrlPtz(PlayerView.this.deviceId, PTZCtrlTypeEnum.UP, 360, 7, null);
                }
            }
            PlayerView.this.ptzActive = true;
            return true;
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
     * Ignores other devices. It restarts playback only when the status saved at stream start was
     * OFFLINE and the device now reports true. It closes any open handle and reopens live or
     * record playback, depending on streamType, with the saved parameters.
     */
    IDeviceP2PStatusListener p2pStatusListener = new IDeviceP2PStatusListener() {
        @Override
        public void onP2PStatus(String tmpDeviceId, boolean status, int faltNum) {
            if (!TextUtils.isEmpty(tmpDeviceId) && tmpDeviceId.equals(PlayerView.this.deviceId)) {
                // Restart the current stream when an offline device comes back
                if (PlayerView.this.deviceStatus == DeviceStatusEnum.OFFLINE.intValue() && status) {
                    if (PlayerView.this.streamId > 0) {
                        PlayerView.this.stopStream();
                    }
                    if (PlayerView.this.streamType == PlayerView.this.liveStreamType) {
                        PlayerView playerView = PlayerView.this;
                        playerView.startRealTimeStream(playerView.streamIndex, PlayerView.this.talkVolumeCallback);
                    } else if (PlayerView.this.streamType == PlayerView.this.recordStreamType) {
                        PlayerView playerView2 = PlayerView.this;
                        playerView2.startRecordStream(playerView2.recordStartTime, PlayerView.this.recordTimeStampCallback);
                    }
                }
                PlayerView.this.p2pStatusReceived = true;
            }
        }
    };

    /**
     * Local-file form. Setting the device id to an empty string makes the device-specific checks
     * skip. The file's encoding builds the view, and an UNKNOWN encoding falls back to the config
     * lookup. The file parameters must not be null, because toString is called on them.
     */
    @Override
    public void initStream(String localFilePath, int cameraIdTag, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, HMMediaRenderView.PlayCallback playCallback) {
        this.deviceId = "";
        this.deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        this.localFilePath = localFilePath;
        this.firstFrameCallback = firstVideoFrameShowCallback;
        this.playCallback = playCallback;
        this.cameraIdTag = cameraIdTag;
        LocalFileParam localFileParam = getLocalFileParam(localFilePath);
        StringBuilder sb = new StringBuilder();
        sb.append("initLocalFileStream filePath = ");
        sb.append(localFilePath);
        sb.append(", localFileParam = ");
        sb.append(localFileParam.toString());
        ZJLog.i(this.logTag, sb.toString());
        initRenderView(localFileParam.getEncType());
    }
}
