/*
 * Hosts a video player view that does the actual stream work and forwards most playback, talk,
 * record, zoom and PTZ calls to it. On its own it handles several things: the layout of single,
 * split-screen and picture-in-picture views, a timeout that fires if a stream shows no first
 * frame, a bitrate report every two seconds, PTZ movement driven by RxJava intervals, pinch zoom,
 * and a draggable 3D-position marker that sends a one-shot PTZ command when released. Child views
 * are told apart by string tags ("一", "二", "line", "3D", "innerBg"), and onLayout picks a layout
 * routine from videoScreenMode and orientation. The main initStream overload must run before the
 * real-time stream calls, because it creates the timeout task and the scale detector they rely on.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMDeviceConfigManager;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.util.ScaleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import render.RenderController;

/**
 * @brief 视频显示控件
 * 包含所有视频显示的操作，如预览回放操作，镜头切换操作，截图，录像，拍照，远程对讲，码流切换，声音频率，静音，开关等等
 */
public class HMPlayerView extends FrameLayout {

    /**
     * Limits setVideoScreenMode to the five mode constants below; with SOURCE retention the check
     * happens only at lint and compile time.
     */
    @IntDef({SINGLE_VIDEO_MODE,DOUBLE_VIDEO_MODE,LAND_DOUBLE_INNER_MODE,PORT_SINGLE_INNER_MODE,PORT_SINGLE_LAND_INNER_MODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ZJVideoScreenMode {
    }

    /**
     * 单画面显示
     */
    public static final int SINGLE_VIDEO_MODE = 0;

    /**
     * 二个控件类型（手机竖屏上下拼接显示，手机横屏单画面显示）
     */
    public static final int DOUBLE_VIDEO_MODE = 1;

    /**
     * 二个控件类型(手机竖屏上下拼接显示，手机横屏画中画显示)
     */
    public static final int LAND_DOUBLE_INNER_MODE = 2;

    /**
     * 画中画显示
     */
    public static final int PORT_SINGLE_INNER_MODE = 3;

    /**
     * 手机竖屏单画面显示，手机横屏画中画显示
     */
    public static final int PORT_SINGLE_LAND_INNER_MODE = 4;

    /**
     * Step period in milliseconds; startAutoPtzMove ticks at this same 20 ms rate using a literal.
     */
    public static final int EACH_CRUISE_STEP_TIME = 20;

    public static final int EACH_CRUISE_TIME = 5000;

    /**
     * Called from changeGLRendererCamId after the inner and main views swap; the argument passed
     * is the camera id that became main, not a GL type.
     */
    public interface OnMainGLSurfaceChangedListener {
        void onMainGLSurfaceChanged(int lastGLType);
    }

    /**
     * Passed unchanged to the player view through setVideoRenderType.
     */
    public enum VideoRenderType {
        FIT_CENTER, FIT_XY, FIT_XY_WITH_RATIO, CENTER_CROP
    }

    /**
     * Set by orientationChanged; the portrait split layout reads it to detach and re-attach the
     * "二" child, then clears it.
     */
    private boolean changeOri;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Chooses which layout routine onLayout runs; any value other than the four multi-view
     * constants falls through to the single-view layout.
     */
    private int videoScreenMode = SINGLE_VIDEO_MODE;
    /**
     * Taken from the player view right after initStream, so it stays null until a stream has been
     * initialised.
     */
    private GLSurfaceView firstGLSurfaceView;
    private GLSurfaceView secondGLSurfaceView;
    private BottomGLRenderer bottomGLRenderer;
    /**
     * Holds whichever interval is running, manual PTZ or auto cruise; starting one always disposes
     * the other first.
     */
    private Disposable fishEyePtzDisposable;
    private String deviceid;
    /**
     * Thin divider between the split views, tagged "line" so the layout routines can find it.
     */
    private TextView view;
    private ImageView threeDCenterIv;
    private View threeDCenterView;
    private View threeBottomLine;
    private View threeTopLine;
    private View threeLeftLine;
    private View threeRightLine;
    /**
     * Tag of the child currently placed as the small inner window; each tap-swap toggles it
     * between "一" and "二".
     */
    private String innerVideoTag = "二";
    private boolean isShowInnerVideo = true;
    private boolean isShowLand3DPosition; //是否显示全屏模式的 3D定位
    private boolean isAutoHide3DPosition; //定时自动隐藏 手机展示的 3D定位
    /**
     * True while a touch that started inside the inner window has not moved 5 px or more; on
     * ACTION_UP it makes the two views swap.
     */
    private boolean isClickDoubleScreenView;
    private boolean isGunAndBallCamera;
    /**
     * Holds raw touch coordinates at first, then fractions of the second view's size once that
     * view has a size; -1 in both means no drop point yet, so the marker is centered.
     */
    private float up3DXPercent = -1;
    private float up3DYPercent = -1;
    /**
     * Index of the first child tagged "二" that innerVideoOnLayout finds; the inner view is moved
     * to this index so it stacks above the full-size one.
     */
    private int defaultChangeVideoIndex = -1;
    private boolean canMove3DPosition;
    private float innerDownX;
    private float innerDownY;
    private View innerVideoBgView;
    private boolean canMoveVideo;
    private boolean interceptEvent;
    /**
     * A value of -1 means the inner window has not been dragged, so innerVideoOnLayout docks it at
     * its default right-edge spot.
     */
    private int innerVideoLastTop = -1;
    private int innerVideoLastLeft = -1;
    /**
     * Computed in innerVideoOnLayout and reused by the drag handler to keep the inner window's
     * size fixed while clamping it.
     */
    private int innerVideoHeight;
    private int innerVideoWidth;
    /**
     * Measured in _3DViewInMiddle from the dot's laid-out bounds; until that runs it is 0, and
     * _3DViewInXY would lay the dot out with zero size.
     */
    private int centerIvWidth;
    private IPlayerView mediaRenderView;
    private OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener;
    private HMMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    private OnAutoPtzListener onAutoPtzListener;
    /**
     * Camera id chosen by the most recent swap; -1 means no swap yet, and getCurrMainCamId then
     * asks the device config.
     */
    private int currMainCamIdOnLand = -1;
    private MyTimeOutRunnable timeOutTask;
    private HMMediaRenderView.PlayCallback playCallback;
    private Runnable clickListener;
    /**
     * Default start timeout of 15 000 ms, used by the startRealTimeStream overload that takes no
     * timeout.
     */
    private int mDelayTime = 15 * 1000;
    private ScaleGestureDetector scaleGestureListener;
    private boolean isOpenAutoPtzMove;
    private boolean isPtzMoving;
    /**
     * Seeded from the device's current zoom in initStream, multiplied by each pinch factor, and
     * overwritten by setLenFocalLenth.
     */
    private float currentScale = 1.0F;
    private float oldCenterY;
    private float oldCenterX;
    /**
     * Static, so counts from every instance add into the same totals; VideoRateTask reports their
     * sum and sets both back to zero.
     */
    private static volatile long videoRate;
    private static volatile long audeoRate;
    private RenderController videoFrameControl;
    private VideoRateTask videoRateTask;
    private VideoRateLisener videoRateLisener;
    /**
     * Delayed job that restarts auto cruise 5 seconds after a manual PTZ move ends.
     */
    private Disposable openAutoPtzMoveDisposable;
    /**
     * Set when switchStream had to stop auto cruise; the next first-frame callback restarts cruise
     * and clears it.
     */
    private boolean isSwitchStream;
    private boolean autoPtzUseBottomGL;
    private Disposable hide3DPositionDisposable;

    /**
     * When interceptEvent is true, children never receive touches and every gesture goes to this
     * view's onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvent;
    }

    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    public void setOnVideoClickListener(Runnable clickListener) {
        this.clickListener = clickListener;
    }

    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        mediaRenderView.simulatorVirtualJoysticControl(direction);

    }


    public void setVisibleState() {
        mediaRenderView.setVisibleState();
    }

    public interface OnAutoPtzListener {
        /**
         * 自动云台巡航的状态回调
         */
        public void onAutoPtzChanged(boolean isOpen);
    }

    public void setOnAutoPtzListener(OnAutoPtzListener onAutoPtzListener) {
        this.onAutoPtzListener = onAutoPtzListener;
    }

    public void setReadFrameVideo(boolean isSave) {
        mediaRenderView.setReadFrameVideo(isSave);
    }

    /**
     * 获取当前截屏图片
     *
     * @return Bitmap
     */
    public Bitmap captureVideoImage() {
        return mediaRenderView.captureVideoImage();
    }

    /**
     * 获取当前截屏图片
     *
     * @return List<Bitmap>
     */
    public List<Bitmap> captureVideoImages() {
        return mediaRenderView.captureVideoImages();
    }

    public void setTimeLIneMode(int mode) {
        mediaRenderView.setTimeLIneMode(mode);
    }

    /**
     * 设置视频渲染选项
     * @param type
     */
    public void setVideoRenderType(HMPlayerView.VideoRenderType type) {
        mediaRenderView.setVideoRenderType(type);
    }

    public void setVideoRateLisener(VideoRateLisener videoRateLisener) {
        this.videoRateLisener = videoRateLisener;
    }

    /**
     * 设置音频输出类型
     *
     * @param soudType 类型
     */
    public void setSoundType(int soudType) {
        mediaRenderView.setSoundType(soudType);
    }

    /**
     * Posted with a delay each time a stream starts; the first-frame callback in initStream
     * removes it, so it normally runs only when no frame arrived in time.
     */
    private class MyTimeOutRunnable implements Runnable {
        private boolean firstVideoFrameShow = false;

        public void isFirstVideoFrameShow(boolean isShow) {
            firstVideoFrameShow = isShow;
        }

        @Override
        public void run() {
            // The flag starts false and only isFirstVideoFrameShow changes it, so a task that
            // fires stops the stream unless that setter was called first.
            if (!firstVideoFrameShow) {
                if (mediaRenderView != null) {
                    mediaRenderView.stopStream();
                    if (bottomGLRenderer != null) {
                        bottomGLRenderer.resetDecodeState();
                    }
                }
                // Reports the failure as a CREATE-phase TIME_OUT against the stream id that was
                // current when the task fired.
                if (playCallback != null) {
                    playCallback.onPlayState(getCurrentStreamId(), VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue());
                }
            }
        }
    }

    /**
     * 失败监听回调
     *
     * @param failureLisener
     */
    public void setFailureLisener(IFailureLisener failureLisener) {
        if (mediaRenderView != null) {
            mediaRenderView.setFailureLisener(failureLisener);
        }
    }

    public void setNotFrameCountCallback(Callback callback) {
        mediaRenderView.setNotFrameCountCallback(callback);
    }

    /**
     * The id given here is replaced by the vuid passed to initStream.
     */
    public HMPlayerView(Context context, String deviceid) {
        super(context);
        this.deviceid = deviceid;
        init(context);
    }

    public HMPlayerView(Context context) {
        super(context);
        init(context);
    }

    public HMPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HMPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void initStream(String vuid, VRMode mode, HMMediaRenderView.StreamChannelCreatedCallback streamListener, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowListener, HMMediaRenderView.PlayCallback playCallback) {
        initStream(vuid, mode, false, streamListener, firstVideoFrameShowListener, playCallback);
    }

    /**
     * Sets keep-screen-on at once on the given activity, whereas init only posts the same flag
     * change.
     */
    public void initStream(Activity activity, String vuid, VRMode mode, HMMediaRenderView.StreamChannelCreatedCallback streamListener, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowListener, HMMediaRenderView.PlayCallback playCallback) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStream(vuid, mode, streamListener, firstVideoFrameShowListener, playCallback);
    }

    /**
     * The first-frame listener is called without a null check, so callers must pass one;
     * playCallback is kept for the timeout report.
     */
    public void initStream(String vuid, VRMode mode, boolean fish2Mode, HMMediaRenderView.StreamChannelCreatedCallback streamListener, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowListener, HMMediaRenderView.PlayCallback playCallback) {
        this.playCallback = playCallback;
        this.deviceid = vuid;
        // Created once and reused by every later stream start and stop.
        if (timeOutTask == null) {
            timeOutTask = new MyTimeOutRunnable();
        }
        // Runs only on the first call; the zoom read here from the camera config becomes the
        // starting point for pinch scaling.
        if (scaleGestureListener == null) {
            IHMDeviceConfigManager deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
            currentScale = (float) deviceConfigManager.getCameraBean(deviceid, true).getCurZoom();
            scaleGestureListener = new ScaleGestureDetector(getContext(),new MyScaleGestureListener());
        }
        HMPlayerView self = this;
        int camId = getCamId(true);
        // With fish2Mode the fixed value 65535 is passed in place of the main camera id from the
        // device config.
        mediaRenderView.initStream(vuid, !fish2Mode ? camId : 65535, mode, streamListener, () -> {
            // In the multi-view modes the bottom renderer is pointed at the now-current stream id
            // once frames arrive.
            if (videoScreenMode != SINGLE_VIDEO_MODE) {
                startRender();
            }
            firstVideoFrameShowListener.onFirstVideoFrameShow();
            // A frame has arrived, so the pending start timeout is cancelled.
            if (timeOutTask != null) {
                removeCallbacks(timeOutTask);
            }
            // isVideoRate makes this run once per stream; stopStream clears it. When the task is
            // first created, whatever has built up is reported at once, and after that the task
            // reports every 2 seconds.
            if(getHandler() != null && videoRateLisener != null && !isVideoRate){
               isVideoRate = true;
               if(videoRateTask == null){
                   videoRateTask = new VideoRateTask();
                   videoRateLisener.onVideoRate(videoRate + audeoRate);
               }
               getHandler().removeCallbacks(videoRateTask);
               getHandler().postDelayed(videoRateTask,2000);
            }
            // Resumes auto cruise that switchStream stopped, using the renderer choice it had
            // before.
            if(isSwitchStream){
                isSwitchStream = false;
                self.startAutoPtzMove(autoPtzUseBottomGL);
            }
        }, playCallback);
        firstGLSurfaceView = mediaRenderView.getGlSurfaceView();
        // The multi-view modes need the divider, the second view, the 3D overlay (only if the
        // bottom camera supports it) and the inner-window background.
        if (videoScreenMode != SINGLE_VIDEO_MODE) {
            if (this.view == null) {
                this.view = new TextView(getContext());
                this.view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_event_item_bg));
                this.view.setTag("line");
                addView(view);
            } else {
                if (this.view.getParent() == null) {
                    addView(view);
                }
            }
            addSecondGLSurfaceView();
            if (is3DPosition()) {
                addThreeDCenterView();
            }
            addInnerVideoBgView();
        }
        invalidate();
    }

    public void initStream(String vuid, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowListener, HMMediaRenderView.PlayCallback playCallback) {
        initStream(vuid, 0, firstVideoFrameShowListener, playCallback);
    }

    /**
     * Passes a stream index straight to the player view; no timeout is armed and no scale detector
     * is created.
     */
    public void initStream(String vuid, int streamIndex, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowListener, HMMediaRenderView.PlayCallback playCallback) {
        mediaRenderView.initStream(vuid, streamIndex, firstVideoFrameShowListener, playCallback);
    }

    public void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback positionChangeListener) {
        mediaRenderView.setTimeStampChangedCallback(positionChangeListener);
    }

    public void setTimeStampChangedCallback(HMMediaRenderView.DoubleFlowTimeStampChangedCallback positionChangeListener) {
        mediaRenderView.setTimeStampChangedCallback(positionChangeListener);
    }

    public void setZoomScale(double zoom, boolean isCanUpdate) {
        mediaRenderView.setZoomScale(zoom, isCanUpdate);
    }


    /**
     * On the bottom path the renderer may ask for a lens switch during the zoom, and the callback
     * hands that request to the player view's switchShot.
     */
    public void setZoomScale(boolean isBottom, double zoom) {
        if (isBottom) {
            if (bottomGLRenderer != null) {
                LensSwitchCallback callback = newBottomScaleCallback();
                bottomGLRenderer.setZoomWithLensSwitch(zoom, false, callback);
            }
        } else {
            mediaRenderView.setZoomScale(zoom, false);
        }
    }

    private LensSwitchCallback newBottomScaleCallback() {
        return new LensSwitchCallback() {
            @Override
            public void startSwitch(int lensIndex) {
                mediaRenderView.switchShot(lensIndex);
            }
        };
    }

    public void setDeviceZoomCallback(IResultValueCallback<Float> callback) {
        if (mediaRenderView != null) {
            mediaRenderView.setDeviceZoomCallback(callback);
        }
    }

    /**
     * Electronic zoom goes back to 1.0 before the gesture target changes, so a zoom level from one
     * renderer is not carried over to the other.
     */
    public void setZoomUseBottomGLRenderer(boolean active) {
        if (mediaRenderView != null) {
            mediaRenderView.setElectronicZoom(1.0);
            mediaRenderView.setGestureUseBottomGLRenderer(active);
        }
    }

    /**
     * Clears the dragged inner-window position so it docks again in the new orientation; changeOri
     * tells the portrait split layout to re-attach the second view.
     */
    public void orientationChanged(int orientation) {
        changeOri = true;
        this.orientation = orientation;
        resetInnerVideoPoint();
        mediaRenderView.orientationChanged(orientation);
        invalidate();
    }

    /**
     * Unlike the one-argument version, this keeps the dragged inner-window position.
     */
    public void orientationChanged(int orientation, boolean is4To3) {
        changeOri = true;
        this.orientation = orientation;
        mediaRenderView.orientationChanged(orientation, is4To3);
        invalidate();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationChanged(newConfig.orientation);
    }


    public double getElectronicZoom() {
        if (mediaRenderView != null) {
            return mediaRenderView.getElectronicZoom();
        }
        return 1.0;
    }

    public void setElectronicZoom(double zoom) {
        if (mediaRenderView != null) {
            mediaRenderView.setElectronicZoom(zoom);
        }
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        mediaRenderView.setGestureDetector(gestureDetector);
    }

    /**
     * Any pending timeout is removed before a new one is posted, so only one timer is ever
     * waiting; streamIndex and the callback are saved for the private start method.
     */
    public void startRealTimeStream(int streamId, HMMediaRenderView.TalkVolumeCallback callback) {
        this.streamIndex = streamId;
        this.talkVolumeCallback = callback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, mDelayTime);
        startRealTimeStream();
    }

    /**
     * Same as the overload above, except the timeout in milliseconds is given by the caller.
     */
    public void startRealTimeStream(int streamId, int timeout, HMMediaRenderView.TalkVolumeCallback callback) {
        this.streamIndex = streamId;
        this.talkVolumeCallback = callback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, timeout);
        startRealTimeStream();
    }

    private int streamIndex;

    private void startRealTimeStream() {
        if (getContext() != null) {
            // setVisibleState is called after the start request, just as it is in the public
            // setVisibleState.
            mediaRenderView.startRealTimeStream(streamIndex, talkVolumeCallback);
            mediaRenderView.setVisibleState();
        }
    }

    /**
     * Stops the current stream first and always arms a fixed 15-second timeout, whatever
     * mDelayTime holds.
     */
    public void startCloudStream(String date, HMMediaRenderView.TimeStampChangedCallback positionChangeListener) {
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15 * 1000);
        mediaRenderView.startCloudStream(date, positionChangeListener);
    }

    /**
     * Arms no timeout and does not stop the current stream, unlike cloud and record playback.
     */
    public void startLocalFileStream(HMMediaRenderView.TimeStampChangedCallback positionChangeListener) {
        mediaRenderView.startLocalFileStream(positionChangeListener);
    }

    public void startRecordStream(String path, HMMediaRenderView.TimeStampChangedCallback positionChangeListener) {
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15 * 1000);
        mediaRenderView.startRecordStream(path, positionChangeListener);
    }

    public void startStreamPlayScale(int scale, int scaleRate) {
        mediaRenderView.startStreamPlayScale(scale, scaleRate);
    }

    public boolean seekLocalFileStream(int time) {
        return mediaRenderView.seekLocalFileStream(time);
    }

    public void userHardDecoder(boolean open) {
        mediaRenderView.userHardDecoder(open);
    }

    public void stopDecoderCatch() {
        mediaRenderView.stopDecoderCatch();
    }

    /**
     * 设置是否支持手势识别
     *
     * @param enable
     */
    public void setSupportGestureDetector(boolean enable) {
        mediaRenderView.setSupportGestureDetector(enable);
    }

    public void enableAutoCruise(boolean enable) {
        mediaRenderView.enableAutoCruise(enable);
    }

    public void enableGesturePtz(boolean enable) {
        mediaRenderView.enableGesturePtz(enable);
    }

    public void enableGestureZoom(boolean enable) {
        mediaRenderView.enableGestureZoom(enable);
    }

    public void changeTimeOSDSize(float size) {
        mediaRenderView.changeTimeOSDSize(size);
    }

    public void pauseRecordStream() {
        mediaRenderView.pauseRecordStream();
    }

    public void resumeRecordStream() {
        mediaRenderView.resumeRecordStream();
    }

    public void seekStream(String date) {
        mediaRenderView.seekStream(date);
    }

    public void setSmoothMode(boolean isSmoothMode) {
        mediaRenderView.setSmoothMode(isSmoothMode);
    }

    public void setPlaySpeed(boolean play, int playSpeed) {
        mediaRenderView.setPlaySpeed(play, playSpeed);
    }

    /**
     * If auto cruise is on it is stopped for the switch, and isSwitchStream makes the first frame
     * of the new stream turn it back on.
     */
    public void switchStream(int streamId) {
        if (isOpenAutoPtzMove) {
            isSwitchStream = true;
            stopAutoPtzMove();
        }
        this.streamIndex = streamId;
        mediaRenderView.switchStream(streamId);
    }

    public int getCurrentStreamId() {
        return mediaRenderView.getCurrentStreamId();
    }

    /**
     * Besides stopping playback, clears isVideoRate so the next first frame restarts bitrate
     * reporting; that happens only while the view has a handler and the task exists.
     */
    public void stopStream() {
        removeCallbacks(timeOutTask);
        if (mediaRenderView != null) {
            mediaRenderView.stopStream();
        }
        if (getHandler() != null && videoRateTask != null){
            isVideoRate = false;
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    public void stopLocalRecord() {
        mediaRenderView.stopLocalRecord();
    }

    public void setGunAndBallCamera(boolean isGunAndBallCamera) {
        this.isGunAndBallCamera = isGunAndBallCamera;
    }

    /**
     * 重新设置glRender控件中的内容
     */
    public void resetGLRenderCamId() {
        // Only when both GL views exist; requestLayout then puts view "二" back in the inner
        // window.
        if(firstGLSurfaceView != null && secondGLSurfaceView != null){
            innerVideoTag = "二";
            requestLayout();
        }
    }

    /**
     * Swaps the main and inner views. On a non-zoom device the first swap ("二"→"一") gives camId 1
     * and the next ("一"→"二") gives 0. On a zoom device those become the secondary and main camera
     * ids from the config.
     */
    private void changeGLRendererCamId() {
        if (firstGLSurfaceView == null || secondGLSurfaceView == null) {
            return;
        }
        int camId = 1;
        IHMDeviceConfigManager deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        if (innerVideoTag.equals("二")) {
            innerVideoTag = "一";
            if (deviceConfigManager.isZoomDevice(deviceid)) {
                camId = getCamId(false);
            }
        } else if (innerVideoTag.equals("一")) {
            innerVideoTag = "二";
            if (deviceConfigManager.isZoomDevice(deviceid)) {
                camId = getCamId(true);
            } else {
                camId = 0;
            }
        } else {
            camId = 0;
        }

        // The swapped-in view goes back to the default docked position instead of taking over the
        // old drag position.
        resetInnerVideoPoint();
        currMainCamIdOnLand = camId;
        if (onMainGLSurfaceChangedListener != null) {
            onMainGLSurfaceChangedListener.onMainGLSurfaceChanged(camId);
        }
        requestLayout();
    }

    /**
     * stopAutoPtzMove disposes both PTZ jobs and tells the listener that cruise is off, before
     * playback and bitrate reporting are torn down.
     */
    public void destroy() {
        stopAutoPtzMove();
        removeCallbacks(timeOutTask);
        if (mediaRenderView != null) {
            mediaRenderView.destroy();
        }
        if (getHandler() != null && videoRateTask != null){
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    public void clearDataAndCallback() {
        if (mediaRenderView != null) {
            mediaRenderView.clearDataAndCallback();
        }
        if (getHandler() != null && videoRateTask != null){
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    public void set3DPositionSwitch(boolean active) {
        if (mediaRenderView != null) {
            mediaRenderView.set3DPositionSwitch(active);
        }
    }

    /**
     * Counts build up until VideoRateTask reports them and sets them to zero, so each report
     * covers about the last 2 seconds.
     */
    public static void setVideoRate(long size) {
        videoRate += size;
    }

    public static void setAudeoRate(long size) {
        audeoRate += size;
    }

    private boolean isVideoRate;

    /**
     * 定时回调当前码率
     */
    private class VideoRateTask implements Runnable{

        @Override
        public void run() {
            if(videoRateLisener != null){
                videoRateLisener.onVideoRate(videoRate + audeoRate);
                videoRate = 0;
                audeoRate = 0;
                if(getHandler() != null){
                    getHandler().postDelayed(this,2000);
                }
            }
        }
    }


    public void switchVRMode(VRMode mode) {
        mediaRenderView.switchVRMode(mode);
    }

    public void startTalk() {
        mediaRenderView.startTalk();
    }

    public void activateVoice() {
        mediaRenderView.activateVoice();
    }


    /**
     * Replaces any running PTZ job, which also cancels a pending cruise restart, then calls the
     * chosen renderer every ptzTime ms on the main thread; the first move comes after one full
     * period and errors are ignored.
     */
    public void startPtzMove(PTZCtrlTypeEnum state, int position, int ptzTime, boolean isBottom) {
        _stopPtzDisposable();
        isPtzMoving = true;
        fishEyePtzDisposable = Observable.interval(ptzTime, TimeUnit.MILLISECONDS).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(along -> {
                    if (isBottom) {
                        bottomGLRenderer.panDirection(state, position);
                    } else {
                        mediaRenderView.videoMove(state, position);
                    }
                }, throwable -> {
                });
    }

    /**
     * If cruise had been on, it restarts 5 seconds after the manual move ends, using the renderer
     * it used before.
     */
    public void stopPtzMove() {
        isPtzMoving = false;
        _stopPtzDisposable();
        if (isOpenAutoPtzMove) {
            HMPlayerView self = this;
            openAutoPtzMoveDisposable = AndroidSchedulers.mainThread().createWorker().
                    schedule(() -> self.startAutoPtzMove(self.autoPtzUseBottomGL), 5, TimeUnit.SECONDS);

        }
    }

    /**
     * Every stop path comes through here, so the listener gets onAutoPtzChanged(false) on each
     * call, even when no cruise was running.
     */
    private void _stopPtzDisposable() {
        if (fishEyePtzDisposable != null && !fishEyePtzDisposable.isDisposed()) {
            fishEyePtzDisposable.dispose();
        }
        if (openAutoPtzMoveDisposable != null && !openAutoPtzMoveDisposable.isDisposed()) {
            openAutoPtzMoveDisposable.dispose();
        }
        if (onAutoPtzListener != null) {
            onAutoPtzListener.onAutoPtzChanged(false);
        }
    }

    public boolean isOpenAutoPtzMove() {
        return isOpenAutoPtzMove;
    }

    public boolean isPtzMoving() {
        return isPtzMoving;
    }

    /**
     * Clears all PTZ state flags before disposing, so a cruise tick already queued sees cruise as
     * off.
     */
    public void stopAutoPtzMove() {
        isOpenAutoPtzMove = false;
        isRecalculateAutoStep = false;
        isPtzMoving = false;
        _stopPtzDisposable();

    }

    private boolean isRecalculateAutoStep;

    /**
     * Calls stopAutoPtzMove first so two intervals never run together; the listener therefore
     * hears false and then true. The step is recalculated only on the first 20 ms tick, because
     * isRecalculateAutoStep is cleared after every tick.
     */
    public void startAutoPtzMove(boolean isBottom) {
        stopAutoPtzMove();
        if (onAutoPtzListener != null) {
            onAutoPtzListener.onAutoPtzChanged(true);
        }
        this.autoPtzUseBottomGL = isBottom;
        isOpenAutoPtzMove = true;
        isRecalculateAutoStep = true;
        HMPlayerView self = this;
        fishEyePtzDisposable =
                Observable.interval(20, TimeUnit.MILLISECONDS).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(along -> {
                            if (isBottom) {
                                bottomGLRenderer.panByStep(true, self.isRecalculateAutoStep);
                            } else {
                                mediaRenderView.setAutoVideoMove(true, self.isRecalculateAutoStep);
                            }
                            self.isRecalculateAutoStep = false;
                        }, throwable -> {
                        });
    }

    public void stopTalk() {
        mediaRenderView.stopTalk();
    }

    public void startMute() {
        mediaRenderView.startMute();
    }

    public void stopMute() {
        mediaRenderView.stopMute();
    }

    public void startLocalRecord(String filePath, IRecordMP4Listener recordMP4Listener) {
        mediaRenderView.startLocalRecord(filePath, recordMP4Listener);
    }


    public LocalFileParam getLocalFileParam(String filePath) {
        return mediaRenderView.getLocalFileParam(filePath);
    }

    /**
     * Applies the same params to the player view before this view; setLayoutParam below changes
     * the player view only.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    public void setLayoutParam(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParams(params);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        mediaRenderView.setBackgroundResource(resId);
    }


    /**
     * Visibility changes reach the player view before this container.
     */
    @Override
    public void setVisibility(int visibility) {
        mediaRenderView.setVisibility(visibility);
        super.setVisibility(visibility);
    }

    /**
     * In DOUBLE_VIDEO_MODE portrait is split top/bottom and landscape is single.
     * LAND_DOUBLE_INNER_MODE uses a 16:9 split in portrait and picture-in-picture in landscape.
     * PORT_SINGLE_INNER_MODE is always picture-in-picture. PORT_SINGLE_LAND_INNER_MODE is single
     * in portrait and picture-in-picture in landscape. In the orientation-dependent modes, an
     * orientation other than portrait or landscape lays nothing out.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (videoScreenMode) {
            case DOUBLE_VIDEO_MODE:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientationLandOnLayout();
                }
                break;
            case LAND_DOUBLE_INNER_MODE:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortInnerVideoOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            case PORT_SINGLE_INNER_MODE:
                innerVideoOnLayout();
                break;
            case PORT_SINGLE_LAND_INNER_MODE:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortSingleOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            default:
                orientationPortSingleOnLayout();
                break;
        }
    }

    void init(Context context) {
        // The keep-screen-on flag is posted rather than set directly, and only when the context is
        // an Activity.
        post(() -> {
            if (context instanceof Activity) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        videoFrameControl = new RenderController();
        // The player view receives the application context, this container and the render
        // controller created just above.
        mediaRenderView = new PlayerView(context.getApplicationContext(), this, videoFrameControl);

    }

    /**
     * Every event goes first to the pinch detector, then to the two-finger bookkeeping, then to
     * the inner-window and 3D-marker logic; only events that logic does not consume reach the
     * player view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(scaleGestureListener != null){
            scaleGestureListener.onTouchEvent(event);
        }
        twoFingerDrag(event);
        if (!innerVideoOnTouchEvent(event)) {
            if (mediaRenderView != null) {
                return mediaRenderView.handleTouch(event);
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * When a second finger lands, the midpoint is recorded with y folded into the top half, and
     * the zoom action type is set to 1 (start), 2 (two-finger move) or 3 (last finger up).
     * Example: height 1000 with fingers at y 700 and 300 folds to 200 and 300, giving center 250.
     */
    private void twoFingerDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if(event.getPointerCount() == 2){
                    oldCenterX = calculateCenter(event, true);
                    oldCenterY = calculateCenter(event, false);
                    float headHeight = getHeight() / 2f;
                    // A center that is still in the lower half is folded up by half the height, so
                    // the player view always gets a top-half coordinate.
                    if (oldCenterY > headHeight) {
                        oldCenterY = oldCenterY - headHeight;
                    }
                    mediaRenderView.setZoomActionType(1);
                    mediaRenderView.setPositionXY(oldCenterX, oldCenterY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(event.getPointerCount() == 2){
                    mediaRenderView.setZoomActionType(2);
                }
                 break;
            case MotionEvent.ACTION_UP:
                mediaRenderView.setZoomActionType(3);
                break;
        }
    }

    /**
     * The click runnable fires on every ACTION_UP before any other handling, including at the end
     * of a drag.
     */
    private boolean innerVideoOnTouchEvent(MotionEvent event) {
        Runnable run = clickListener;
        if (event.getAction() == MotionEvent.ACTION_UP && run != null) {
            run.run();
        }
        // Dragging, swapping and the 3D marker apply only to gun-and-ball cameras whose second
        // view exists, in the three picture-in-picture modes.
        if (isGunAndBallCamera && secondGLSurfaceView != null) {
            if (videoScreenMode == LAND_DOUBLE_INNER_MODE
                    || videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE) {
                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;
                // Uses the bounds of whichever view currently holds the inner slot.
                if (innerVideoTag.equals("一")) {
                    left = firstGLSurfaceView.getLeft();
                    top = firstGLSurfaceView.getTop();
                    right = firstGLSurfaceView.getRight();
                    bottom = firstGLSurfaceView.getBottom();
                } else if (innerVideoTag.equals("二")) {
                    left = secondGLSurfaceView.getLeft();
                    top = secondGLSurfaceView.getTop();
                    right = secondGLSurfaceView.getRight();
                    bottom = secondGLSurfaceView.getBottom();
                }
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        innerDownX = event.getX();
                        innerDownY = event.getY();
                        boolean isClickInnerVideo = (innerDownX < right && innerDownX > left && innerDownY < bottom && innerDownY > top);
                        // A view that spans the full width is being laid out full size (as in the
                        // portrait split), so it cannot be dragged; edge touches miss because the
                        // comparisons are strict.
                        canMoveVideo = !(right - left >= getWidth()) && isClickInnerVideo && isShowInnerVideo;
                        ZJLog.d("ZjMediaRenderView12","isClickInnerVideo:" + isClickInnerVideo+ "   isShowInnerVideo:" + isShowInnerVideo +"  canMoveVideo:" + canMoveVideo);
                        if (canMoveVideo) {
                            isClickDoubleScreenView = true;
                            return true;
                        } else if((isShowLand3DPosition || orientation == Configuration.ORIENTATION_PORTRAIT) && is3DPosition()){
                            boolean isClickSecondGLSurfaceView = (innerDownX < secondGLSurfaceView.getRight() && innerDownX > secondGLSurfaceView.getLeft() && innerDownY < secondGLSurfaceView.getBottom() && innerDownY > secondGLSurfaceView.getTop());
                            if(videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == LAND_DOUBLE_INNER_MODE || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE){
                                if(isClickSecondGLSurfaceView && threeDCenterView.getVisibility() == View.GONE){  //显示定位，首先需要点击的是 设备的镜头区域
                                    reset3DPositionView();
                                    checkCanMove3DPosition();
                                    return true;
                                }else if(isClickSecondGLSurfaceView && threeDCenterView.getVisibility() == View.VISIBLE){
                                    // While the marker is visible, the touch is consumed only if
                                    // it lands on the dot itself, so that the dot can be dragged.
                                    checkCanMove3DPosition();
                                    if(canMove3DPosition){
                                        return true;
                                    }
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (canMoveVideo) {
                            float xMove = event.getX() - innerDownX;
                            float yMove = event.getY() - innerDownY;
                            // Moves of under 5 px on both axes are swallowed and still count as a
                            // tap, so a swap can still happen on ACTION_UP.
                            if (Math.abs(xMove) < 5 && Math.abs(yMove) <  5) {
                                return true;
                            }
                            isClickDoubleScreenView = false;
                            // The down point moves forward with each event, so each delta is
                            // incremental rather than measured from the first touch.
                            innerDownX = event.getX();
                            innerDownY = event.getY();
                            left = (int) (left + xMove);
                            top = (int) (top + yMove);

                            // Clamps the window inside this view. Example: width 1920, window
                            // width 689 and new left 1500 give right 2189, which is clamped to
                            // 1920, so left becomes 1231.
                            if (left < 0) {
                                left = 0;
                            }
                            if (top < 0) {
                                top = 0;
                            }

                            right = left + innerVideoWidth;
                            bottom = top + innerVideoHeight;
                            if (right > getWidth()) {
                                right = getWidth();
                                left = right - innerVideoWidth;
                            }
                            if (bottom > getHeight()) {
                                bottom = getHeight();
                                top = bottom - innerVideoHeight;
                            }
                            // Saved so the next layout pass keeps the window where it was dropped.
                            innerVideoLastTop = top;
                            innerVideoLastLeft = left;
                            if (innerVideoTag.equals("二")) {
                                secondGLSurfaceView.layout(left, top, right, bottom);
                            } else if (innerVideoTag.equals("一")) {
                                firstGLSurfaceView.layout(left, top, right, bottom);
                            }

                            if (innerVideoBgView != null) {
                                // The background keeps the window's size but is shifted 0.5 dp up
                                // and to the left on every edge.
                                int saveSize = ScaleUtils.dip2px(getContext(), 0.5f);
                                innerVideoBgView.layout(left - saveSize, top - saveSize, right - saveSize, bottom - saveSize);
                            }

                            return true;
                        }else if(canMove3DPosition && is3DPosition()){
                            move3DPositionView(event.getX(),event.getY());
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //移动3D定位滑块到某个位置时，发送 单次 PTZ镜头转动消息
                        innerDownX = 0;
                        innerDownY = 0;
                        // A real drag cleared isClickDoubleScreenView, so only a tap on the inner
                        // window swaps the two views.
                        if (canMoveVideo) {
                            canMoveVideo = false;
                            if (isClickDoubleScreenView) {
                                changeGLRendererCamId();
                            }
                            isClickDoubleScreenView = false;
                            return true;
                        }else if(canMove3DPosition){
                            up3DXPercent = event.getX();
                            up3DYPercent = event.getY();
                            if(secondGLSurfaceView != null){
                                float removeX = event.getX();
                                float removeY = event.getY();
                                // y is limited to the second view's vertical span. In portrait
                                // that view sits below the first, so y is made relative to its
                                // top; in landscape the raw y is used.
                                if (removeY < secondGLSurfaceView.getTop()) {
                                    removeY = secondGLSurfaceView.getTop();
                                }
                                if (removeY > secondGLSurfaceView.getBottom()) {   //逻辑 限制在secondGLSurfaceView 上下移动范围内
                                    removeY = secondGLSurfaceView.getBottom();
                                }
                                if(orientation == Configuration.ORIENTATION_PORTRAIT){
                                    removeY = removeY - secondGLSurfaceView.getTop();
                                }

                                int width = secondGLSurfaceView.getWidth(); // secondGLSurfaceView 的宽度
                                int height = secondGLSurfaceView.getHeight(); // secondGLSurfaceView 上下区域的高度
                                if(width != 0 && height != 0){
                                    // Example: a second view of 1080x600 with a release at x 540
                                    // and relative y 150 gives 0.5 and 0.25, so percentX 50 and
                                    // percentY 25 are sent.
                                    up3DXPercent = removeX / width;
                                    up3DYPercent = removeY / height;
                                    //计算出手指在 secondGLSurfaceView  方形区域的百分比位置， 调用转动镜头接口
                                    int percentX = (int) (up3DXPercent * 100);
                                    int percentY = (int) (up3DYPercent * 100);
                                    // The PTZ command is sent only for a non-empty device id that
                                    // has a camera bean and 3D-position support; the player view
                                    // is then told a PTZ move is running.
                                    if(!TextUtils.isEmpty(deviceid)
                                            && HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(deviceid,true) != null
                                            && is3DPosition()){
                                        HMViewerSdk.getInstance().newPTZInstance().startPeer3DPosition(deviceid,1,percentX,percentY,null);
                                        if(mediaRenderView != null){
                                            mediaRenderView.runPtzFlagChange();
                                        }
                                    }
                                }
                            }
                            // Releases the marker and sets it back to its idle colors.
                            canMove3DPosition = false;
                            set3DPositionChildColor(false);
                            return true;
                        }
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Needs at least two pointers. Each pointer's y is folded into the top half before the two are
     * averaged, while x is averaged as it is.
     */
    private float calculateCenter(MotionEvent event, boolean isCenterX) {
        float height = getHeight() / 2f;
        float y1 = event.getY(1);
        float y2 = event.getY(0);
        if (y1 > height) {
            y1 = y1 - height;
        }
        if (y2 > height) {
            y2 = y2 - height;
        }
        if (isCenterX) {
            return (event.getX(1) + event.getX(0)) / 2;
        } else {
            return (y1 + y2) / 2;
        }
    }

    /**
     * Straight-line pixel distance between pointers 0 and 1; needs at least two pointers.
     */
    private float calculateDistance(MotionEvent event) {
        float x1 = event.getX(0);
        float x2 = event.getX(1);
        float y1 = event.getY(0);
        float y2 = event.getY(1);
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void checkCanMove3DPosition() {
        // The overlay is laid out starting at the second view's top and at left 0, so only y has
        // to be converted into overlay coordinates.
        float removeY = innerDownY - secondGLSurfaceView.getTop();
        //判断按下点是否在3D定位圆点内
        boolean clickIn3DPositionCircle = innerDownX < threeDCenterIv.getRight() && innerDownX > threeDCenterIv.getLeft() && removeY < threeDCenterIv.getBottom() && removeY > threeDCenterIv.getTop();
        canMove3DPosition = threeDCenterView.getVisibility() == View.VISIBLE && clickIn3DPositionCircle;
    }

    /**
     * Pressed shows the down drawable and blue lines; released shows the up drawable and white
     * lines.
     */
    private void set3DPositionChildColor(boolean isDown) {
        if (isDown) {
            threeDCenterIv.setImageResource(R.drawable.sdk_threed_center_down);
            threeTopLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeBottomLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeLeftLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeRightLine.setBackgroundColor(Color.parseColor("#30A4FF"));
        } else {
            threeDCenterIv.setImageResource(R.drawable.sdk_threed_center_up);
            threeTopLine.setBackgroundColor(Color.WHITE);
            threeBottomLine.setBackgroundColor(Color.WHITE);
            threeLeftLine.setBackgroundColor(Color.WHITE);
            threeRightLine.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Each move restarts the 5-second hide timer, so the marker stays visible for as long as the
     * drag goes on.
     */
    private void move3DPositionView(float x, float y) {
        if (threeDCenterView == null || threeDCenterIv == null) {
            return;
        }
        float removeY = y - secondGLSurfaceView.getTop();
        hide3DPositionViewAfter5Second();
        threeDCenterView.setVisibility(View.VISIBLE);
        _3DViewInXY(x, removeY);  //位移3DView到指定位置
        set3DPositionChildColor(true);
    }

    /**
     * Centers the dot on the point and keeps it inside the overlay. Example: overlay 1080 wide,
     * dot 60 and x 1070 give left 1040 and right 1100; that is clamped to right 1080, so left
     * becomes 1020.
     */
    private void _3DViewInXY(float x, float y) {
        int width = threeDCenterView.getWidth();
        int height = threeDCenterView.getHeight();
        int half = centerIvWidth / 2;

        int left = (int) (x - half);
        int top = (int) (y - half);

        if(left < 0){
            left = 0;
        }
        if(top < 0){
            top = 0;
        }
        int right = left + centerIvWidth;
        int bottom = top + centerIvWidth;
        if (right > width) {
            right = width;
            left = right - centerIvWidth;
        }
        if (bottom > height) {
            bottom = height;
            top = bottom - centerIvWidth;
        }
        threeDCenterIv.layout(left, top, right, bottom);
        layout3DPositionLines(half, width, height);
    }

    /**
     * Lays out a crosshair: vertical lines above and below the dot, horizontal lines to its left
     * and right. The lines are lineWidth thick and offset from the dot's center by lineWidth when
     * lineWidth is 2 or more, otherwise by 1. Example: lineWidth 3, half 30 and dot left 100 place
     * the vertical lines from x 127 to 130.
     */
    private void layout3DPositionLines(int half, int spliceLayoutWidth, int spliceLineLayoutHeight) {
        int lineWidth = ScaleUtils.dip2px(getContext(), 1f);
        int lineOffset = 1;
        if (lineWidth / 2 >= 1) {
            lineOffset = lineWidth;
        }
        int topTop = threeDCenterIv.getLeft() + half - lineOffset;
        int topRight = topTop + lineWidth;
        threeTopLine.layout(topTop, 0, topRight, threeDCenterIv.getTop());
        threeBottomLine.layout(topTop, threeDCenterIv.getBottom(), topRight, spliceLineLayoutHeight);

        int leftTop = threeDCenterIv.getTop() + half - lineOffset;
        int leftBottom = leftTop + lineWidth;
        threeLeftLine.layout(0, leftTop, threeDCenterIv.getLeft(), leftBottom);
        threeRightLine.layout(threeDCenterIv.getRight(), leftTop, spliceLayoutWidth, leftBottom);
    }

    private void innerVideoOnLayout() {
        int childCount = getChildCount();
        int innerLeft = -1;
        int innerTop = -1;
        int innerRight;
        int innerBottom;
        // Example for a 1920x1080 view: the default window is 388 tall (36%) and 689 wide (16:9),
        // docked at left 1231, top 216 (20%) and bottom 604.
        int distance = (int) (getHeight() * 0.2f);

        innerVideoHeight = (int) (getHeight() * 0.36f);
        innerVideoWidth = innerVideoHeight * 16 / 9;

        if (innerVideoLastTop > -1 && innerVideoLastLeft > -1) {
            innerLeft = innerVideoLastLeft;
            innerTop = innerVideoLastTop;
            innerRight = innerLeft + innerVideoWidth;
            innerBottom = innerTop + innerVideoHeight;
        } else {
            innerLeft = getWidth() - innerVideoWidth;
            innerTop = distance;
            innerRight = getWidth();
            innerBottom = innerTop + innerVideoHeight;

        }
        int view1Index = -1;
        int view2Index = -1;
        // Of the two GL children, the one whose tag matches innerVideoTag becomes the inner window
        // and the other fills the view. The 3D overlay fills the whole view, and untagged children
        // such as the divider are hidden and placed below the visible area.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            String tag = (String) child.getTag();
            if ("一".equals(tag) || "二".equals(tag)) {
                if (defaultChangeVideoIndex == -1 && "二".equals(tag)) {
                    defaultChangeVideoIndex = i;
                }
                if (innerVideoTag.equals(tag)) {
                    view1Index = i;
                } else {
                    view2Index = i;
                }
            } else if ("3D".equals(tag)) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.height = getHeight();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                child.setLayoutParams(layoutParams);
                child.layout(0, 0, getWidth(), getHeight());
                // The overlay shows only when landscape 3D display is on and the 5-second
                // auto-hide has not fired.
                boolean isShow = isShowLand3DPosition && !isAutoHide3DPosition;
                child.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if(isShow){
                    reset3DPositionView();
                }
            } else if ("innerBg".equals(tag)) {
                //画中画背景
                int saveSize = ScaleUtils.dip2px(getContext(), 0.5f);
                child.layout(innerLeft - saveSize, innerTop - saveSize, innerRight - saveSize, innerBottom - saveSize);
                child.setVisibility(isShowInnerVideo ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(View.GONE);
                int x = getHeight() + getHeight() / 2;
                child.layout(0, getHeight(), getWidth(), x);
            }
        }

        if (view1Index > -1) {
            GLSurfaceView glRenderView1 = (GLSurfaceView) getChildAt(view1Index);
            // view2Index is used without a check, so both tagged GL views must be children
            // whenever the inner one is found.
            GLSurfaceView glRenderView2 = (GLSurfaceView) getChildAt(view2Index);
            // Puts the full-size view at index 0 and the inner view at the remembered "二" index,
            // so the inner one is drawn on top.
            if (view1Index != defaultChangeVideoIndex) {
                removeView(glRenderView2);
                removeView(glRenderView1);
                addView(glRenderView2, 0);
                addView(glRenderView1, defaultChangeVideoIndex);
            }
            // The media-overlay flag puts the inner surface above the other. With the inner window
            // hidden, the order and flags are reversed, so the full-size view covers it.
            if (isShowInnerVideo) {
                glRenderView2.setZOrderMediaOverlay(false);
                glRenderView1.setZOrderMediaOverlay(true);
            } else {
                removeView(glRenderView2);
                removeView(glRenderView1);
                addView(glRenderView1, 0);
                addView(glRenderView2, 1);
                glRenderView2.setZOrderMediaOverlay(true);
                glRenderView1.setZOrderMediaOverlay(false);
            }
            glRenderView1.layout(innerLeft, innerTop, innerRight, innerBottom);

            glRenderView2.layout(0, 0, getWidth(), getHeight());
            glRenderView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置画中画的位置
     */
    private void resetInnerVideoPoint() {
        innerVideoLastTop = -1;
        innerVideoLastLeft = -1;
    }

    /**
     * 重置3D定位滑块
     */
    private void reset3DPositionView() {
        // Shows the marker and restarts the hide timer. The dot goes back to the last drop point
        // if one was recorded, otherwise it is centered, and its colors follow whether a drag is
        // in progress.
        if (threeDCenterView == null || threeDCenterIv == null) {
            return;
        }
        isAutoHide3DPosition = false;
        hide3DPositionViewAfter5Second();
        threeDCenterView.setVisibility(View.VISIBLE);
        if (up3DXPercent >= 0 || up3DYPercent >= 0) {
            _3DViewInXY(up3DXPercent * secondGLSurfaceView.getWidth(), up3DYPercent * secondGLSurfaceView.getHeight());
        } else {
            _3DViewInMiddle();
        }
        set3DPositionChildColor(canMove3DPosition);
    }

    /**
     * Example: a 1080x600 overlay and a 60 px dot place the dot at left 510, top 270.
     */
    private void _3DViewInMiddle() {
        centerIvWidth = threeDCenterIv.getRight() - threeDCenterIv.getLeft();
        int parentWidth = threeDCenterView.getWidth();
        int parentHeight = threeDCenterView.getHeight();
        int half = centerIvWidth / 2;

        int left = parentWidth / 2 - half;
        int right = left + centerIvWidth;
        int top = parentHeight / 2 - half;
        int bottom = top + centerIvWidth;
        threeDCenterIv.layout(left, top, right, bottom);  //3DView居中
        layout3DPositionLines(half, parentWidth, parentHeight);
    }


    private void hide3DPositionViewAfter5Second() {
        // Any earlier pending hide is cancelled, so only the latest 5-second timer counts.
        reHide3DPositionView();
        hide3DPositionDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            // isAutoHide3DPosition keeps later layout passes from showing the marker again until
            // it is reset, and any drag in progress is dropped.
            isAutoHide3DPosition = true;
            canMove3DPosition = false;
            if (threeDCenterView != null) {
                threeDCenterView.setVisibility(View.GONE);
            }
        },5, TimeUnit.SECONDS);
    }

    private void reHide3DPositionView() {
        if(hide3DPositionDisposable != null && !hide3DPositionDisposable.isDisposed()){
            hide3DPositionDisposable.dispose();
        }
    }

    private void orientationPortInnerVideoOnLayout() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            String tag = (String) child.getTag();
            // Example: width 1080 gives a top view 607 tall, then the 1 dp divider, and the bottom
            // view fills the rest.
            int videoHeight = (int) (getWidth() / 16f * 9);

            int lineWidth = ScaleUtils.dip2px(getContext(), 1f);

            if ("一".equals(tag)) {
                child.setVisibility(View.VISIBLE);
                child.layout(0, 0, getWidth(), videoHeight);
                if (child instanceof GLSurfaceView) {
                    ((GLSurfaceView) child).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                child.setVisibility(View.VISIBLE);
                child.layout(0, videoHeight + lineWidth, getWidth(), getHeight());
                if (child instanceof GLSurfaceView) {
                    ((GLSurfaceView) child).setZOrderMediaOverlay(true);
                }
            } else if ("3D".equals(tag)) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // The height is taken from the overlay's bounds in the previous layout pass,
                // before it is laid out again below.
                layoutParams.height = child.getBottom() - child.getTop();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                child.setLayoutParams(layoutParams);
                child.layout(0, videoHeight + lineWidth, getWidth(), getHeight());
                if(!isAutoHide3DPosition){
                    reset3DPositionView();
                }
            } else if ("line".equals(tag)) {
                child.layout(0, videoHeight, getWidth(), videoHeight + lineWidth);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    private void addInnerVideoBgView() {
        if (innerVideoBgView == null) {
            innerVideoBgView = View.inflate(getContext(), R.layout.second_screen_top_bg, null);
            innerVideoBgView.setTag("innerBg");
            addView(innerVideoBgView);
        }
    }

    /**
     * Only "一" is shown, at full size; every other child is hidden and placed below the visible
     * area.
     */
    private void orientationLandOnLayout() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            String tag = (String) child.getTag();
            if ("一".equals(tag)) {
                child.layout(0, 0, getWidth(), getHeight());
                if (child instanceof GLSurfaceView) {
                    ((GLSurfaceView) child).setZOrderMediaOverlay(true);
                }
            } else {
                child.setVisibility(View.GONE);
                int x = getHeight() + getHeight() / 2;
                child.layout(0, getHeight(), getWidth(), x);
            }
        }
    }

    /**
     * Only "一" is laid out, at full size; every other child is hidden but keeps its old bounds.
     */
    private void orientationPortSingleOnLayout() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            String tag = (String) child.getTag();
            if ("一".equals(tag)) {
                child.layout(0, 0, getWidth(), getHeight());
                if (child instanceof GLSurfaceView) {
                    ((GLSurfaceView) child).setZOrderMediaOverlay(true);
                }
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    private void orientationPortOnLayout() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            String tag = (String) child.getTag();
            int lineWidth = ScaleUtils.dip2px(getContext(), 1f);
            // Example: height 1200 with lineWidth 3 gives the top view 0–599, the divider 599–603
            // and the bottom view 603–1200.
            int halfHeight = getHeight() / 2;
            int videoHeight = halfHeight - lineWidth / 2;
            if ("一".equals(tag)) {
                child.layout(0, 0, getWidth(), videoHeight);
                if (child instanceof GLSurfaceView) {
                    ((GLSurfaceView) child).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                // After an orientation change the "二" child is detached and re-added, which moves
                // it to the end of the child list; the flag is cleared so this happens only once.
                if (changeOri) {
                    removeView(child);
                }
                child.setVisibility(View.VISIBLE);
                child.layout(0, halfHeight + lineWidth, getWidth(), getHeight());
                if (changeOri) {
                    addView(child);
                    changeOri = false;
                }
                if (child instanceof GLSurfaceView) {
                    ((GLSurfaceView) child).setZOrderMediaOverlay(true);
                }
            } else if ("line".equals(tag)) {
                child.layout(0, videoHeight, getWidth(), videoHeight + lineWidth + 1);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置3d定位组件
     */
    private void addThreeDCenterView() {
        // Inflated only once and tagged "3D"; references to the dot and the four crosshair lines
        // are cached for the layout and touch code.
        if (threeDCenterView == null) {
            threeDCenterView = View.inflate(getContext(), R.layout.three_dposition_view, null);
            threeDCenterView.setTag("3D");

            threeDCenterIv = (ImageView) threeDCenterView.findViewById(R.id.threeDCenterIv);
            threeBottomLine = threeDCenterView.findViewById(R.id.threeDBottomLine);
            threeTopLine = threeDCenterView.findViewById(R.id.threeDTopLine);
            threeLeftLine = threeDCenterView.findViewById(R.id.threeDLeftLine);
            threeRightLine = threeDCenterView.findViewById(R.id.threeDRightLine);

            addView(threeDCenterView);
        }
    }

    public void setOnInnerGLSurfaceViewChangedListener(OnMainGLSurfaceChangedListener lis) {
        this.onMainGLSurfaceChangedListener = lis;
    }

    private void addSecondGLSurfaceView() {
    }

    /**
     * 监听手势缩放
     */
    private class MyScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * 0 means not found yet. The first lens with min focal length below its max sets the
         * value; if none qualifies it stays 0 and the search runs again on every scale event.
         */
        private int maxZoom = 0;

        private int getMaxZoom(){
            if(maxZoom == 0){
                IHMDeviceConfigManager deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
                List<LensBean> lensBeanList = deviceConfigManager.getCameraBean(deviceid, true).getLensList();
                if(lensBeanList != null && lensBeanList.size() > 0){
                    for (LensBean lensBean : lensBeanList){
                        double minFocalLength = lensBean.getMinfocalLength();
                        double maxFocalLength = lensBean.getMaxfocalLength();
                        if(minFocalLength < maxFocalLength){
                           maxZoom = (int)maxFocalLength;
                           break;
                        }
                    }
                }
            }
            return  maxZoom;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            int zoomMax = getMaxZoom();
            currentScale *= detector.getScaleFactor();
            // Keeps the scale between 1 and the maximum zoom, with a cap of at least 1. Example:
            // 2.0 times a factor of 1.5 with maxZoom 10 gives 3.0; with maxZoom 0 the scale stays
            // at 1.0.
            currentScale = Math.min(Math.max(currentScale, 1.0f), Math.max(zoomMax, 1));
            // true marks an in-progress update while the fingers move; onScaleEnd sends the final
            // value with false.
            mediaRenderView.setZoomValue(currentScale,true);
            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            mediaRenderView.setZoomValue(currentScale,false);
        }

    }

    /**
     * 监听底层 Surface  可用
     */
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        if (mediaRenderView != null) {
            mediaRenderView.setSurfaceCallback(callback);
        }
    }

    /**
     * 切换显示分屏模式
     * @param videoScreenMode  ZJVideoScreenMode 类型
     */
    public void setVideoScreenMode(@ZJVideoScreenMode int videoScreenMode) {
        // The multi-view modes add the divider, and they create the second view and 3D pieces only
        // once a stream id above 0 exists, re-attaching any that were detached. The default mode
        // removes every child except index 0, pausing GL views first, going from the highest index
        // down so indexes stay valid.
        this.videoScreenMode = videoScreenMode;
        switch (videoScreenMode) {
            case LAND_DOUBLE_INNER_MODE:
            case PORT_SINGLE_INNER_MODE:
            case PORT_SINGLE_LAND_INNER_MODE:  //多窗口显示模式
            case DOUBLE_VIDEO_MODE:   //二个控件显示模式
                if (view == null) {
                    view = new TextView(getContext());
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_event_item_bg));
                    view.setTag("line");
                    addView(view);
                } else {
                    if (view.getParent() == null) {
                        addView(view);
                    }
                }
                if (secondGLSurfaceView == null && mediaRenderView.getCurrentStreamId() > 0) {
                    addSecondGLSurfaceView();
                    startRender();
                } else if(secondGLSurfaceView != null && secondGLSurfaceView.getParent() == null){
                    addView(secondGLSurfaceView);
                }
                if (is3DPosition()) {
                    if (threeDCenterView == null && mediaRenderView.getCurrentStreamId() > 0) {
                        addThreeDCenterView();
                    } else if(threeDCenterView != null && threeDCenterView.getParent() == null){
                        addView(threeDCenterView);
                    }
                    if(innerVideoBgView == null && mediaRenderView.getCurrentStreamId() > 0){
                        addInnerVideoBgView();
                    }else if(innerVideoBgView != null && innerVideoBgView.getParent() == null){
                        addView(innerVideoBgView);
                    }
                }
                break;
            default:
                int childCount = getChildCount();
                if (childCount > 1) {
                    for (int i = childCount - 1; i >= 1; i--) {//0位置默认为渲染view
                        View child = getChildAt(i);
                        if (child instanceof GLSurfaceView) {
                            ((GLSurfaceView)getChildAt(i)).onPause();
                        }
                        removeView(child);
                    }
                }
                break;
        }
        invalidate();
    }

    private boolean is3DPosition() {
        IHMDeviceConfigManager deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        // Tests bit 0x0002 of the support3dpositon value of the camera returned by getBottomCamId.
        return (deviceConfigManager.getCameraInfo(deviceid, getBottomCamId()).getSupport3dpositon() & 0x0002) == 0x0002;
    }

    /**
     * 设置横屏时是否显示3D定位
     */
    public void showLand3DPosition(boolean isShow) {
        // Showing clears the auto-hide flag, so the next landscape layout shows the marker again.
        if (isShow) {
            isAutoHide3DPosition = false;
        }
        isShowLand3DPosition = isShow;
        requestLayout();
    }

    /**
     * 设置是否显示画中画
     */
    public void showInnerVideo(boolean isShow) {
        isShowInnerVideo = isShow;
        requestLayout();
    }


    /**
     * Always 0 in portrait. In landscape it returns the camera id from the last swap, or, before
     * any swap, the config's camera id; with no swap and an empty device id it returns -1.
     */
    public int getCurrMainCamId() {
        int currCamId =  0;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (currMainCamIdOnLand == -1 && !TextUtils.isEmpty(deviceid)) {
                IHMDeviceConfigManager deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
                currCamId = deviceConfigManager.getCameraInfo(deviceid).getCamid();
            } else {
                currCamId =  currMainCamIdOnLand;
            }
        }
        return  currCamId;
    }

    /**
     * Returns 0 when no config manager is available.
     */
    private int getCamId(boolean typeMain) {
        IHMDeviceConfigManager deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        if(deviceConfigManager == null){
            return 0;
        }
        return deviceConfigManager.getCameraID(deviceid, typeMain);
    }

    /**
     * On zoom devices the bottom camera is the non-main id from the config; otherwise it is camera
     * 1.
     */
    private int getBottomCamId() {
        IHMDeviceConfigManager deviceConfigManager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        if (deviceConfigManager.isZoomDevice(deviceid)) {
            return getCamId(false);
        } else {
            return 1;
        }
    }

    public void setLenFocalLenth(String deviceId, int camId, int lenId, int zoom, int calibrajslevel, double value){
        // Updating currentScale first means the next pinch starts from the focal value just sent.
        this.currentScale = (float)value;
        HMViewerSdk.getInstance().newDeviceOperationInstance().setFocalLenth(deviceId,camId,lenId,zoom,calibrajslevel,value,null);
    }

    public void glSurfaceViewHide(){
        if(firstGLSurfaceView != null){
            firstGLSurfaceView.setZOrderOnTop(false);
        }
        if(secondGLSurfaceView != null){
            secondGLSurfaceView.setZOrderOnTop(false);
        }
    }


    public void setZOrderMediaOverlay(boolean isOntop){
        if(firstGLSurfaceView != null){
            firstGLSurfaceView.setZOrderMediaOverlay(isOntop);
        }
    }

    /**
     * Does nothing unless both the second view and the bottom renderer exist; otherwise points the
     * renderer at the player view's current stream id.
     */
    private void startRender() {
        if (secondGLSurfaceView != null && bottomGLRenderer != null) {
            int currentId = mediaRenderView.getCurrentStreamId();
            bottomGLRenderer.setStreamId(currentId);
        }
    }
}
