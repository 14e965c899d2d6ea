/*
 * Shows live, recorded and VR camera video on one or two OpenGL surfaces inside a FrameLayout, and
 * lays them out by screen mode and orientation: one full pane, two stacked halves, a 16:9 band
 * over a second pane, or a draggable picture-in-picture window. Streaming is delegated to the
 * VideoPlayer built in init. After a VR initStream, the first-frame callback cancels the receive
 * timeout, starts the byte-rate reporter and, in dual modes, binds the second surface's
 * BottomGLRenderer to the current stream id. Children are found by string tags that the onLayout
 * helpers switch on. Touches pass through the pinch detector, two-finger tracking, the
 * picture-in-picture and 3D-positioning handler, then the player, while PTZ motion runs on RxJava
 * interval timers that stop and destroy dispose.
 */
package com.evlevio.smarthome.viewer.api.ui;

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
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.MediaRenderViewImpl;
import com.evlevio.smarthome.viewer.business.impl.VideoPlayer;
import com.evlevio.smarthome.viewer.callback.HMMediaStatus;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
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
 * FrameLayout whose children are identified by tag: "一" is the surface the touch handler treats as
 * firstGLSurfaceView, "二" the second surface, "line" the divider, "3D" the positioning overlay and
 * "innerBg" the picture-in-picture border; layout helpers hide children whose tag they do not
 * expect.
 */
public class HMMediaRenderView extends FrameLayout {
    /**
     * Source-only IntDef that limits setVideoScreenMode arguments to the five mode constants
     * declared further down.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SINGLE_VIDEO_MODE, DOUBLE_VIDEO_MODE, LAND_DOUBLE_INNER_MODE, PORT_SINGLE_INNER_MODE, PORT_SINGLE_LAND_INNER_MODE})
    public @interface ZJVideoScreenMode {
    }


    /**
     * Divider tagged "line", created lazily once a dual mode is active; portrait dual layouts
     * place it between the two panes, and picture-in-picture layout parks it hidden below the
     * view.
     */
    private TextView view;
    /**
     * Render controller created in init and passed to both the player and the second surface's
     * BottomGLRenderer.
     */
    private RenderController videoFrameControl;
    /**
     * Player created once in init as a MediaRenderViewImpl; addSecondGLSurfaceView casts it back
     * to that type to reach its GLRenderer.
     */
    private VideoPlayer mediaRenderView;
    /**
     * firstGLSurfaceView is read back from the player after each VR initStream;
     * secondGLSurfaceView is created at most once by addSecondGLSurfaceView and re-added to the
     * layout on later mode changes.
     */
    private GLSurfaceView secondGLSurfaceView, firstGLSurfaceView;
    /**
     * Built on the first VR initStream only; until then onTouchEvent skips pinch handling.
     */
    private ScaleGestureDetector scaleGestureListener;
    /**
     * Pinch zoom factor, seeded from the camera's stored zoom, overwritten by setLenFocalLenth and
     * clamped in onScale between 1 and the lens maximum.
     */
    private float currentScale = 1.0F;
    /**
     * Down point of the current gesture; during a picture-in-picture drag it is moved to each new
     * position so offsets are measured per move event, and ACTION_UP resets it to 0.
     */
    private float innerDownX;
    private float innerDownY;
    /**
     * Returned unchanged by onInterceptTouchEvent, so setting it true takes touches away from
     * child views.
     */
    private boolean interceptEvent;
    /**
     * True from an ACTION_DOWN inside the shown picture-in-picture window until the matching
     * ACTION_UP; selects the drag branch of ACTION_MOVE.
     */
    private boolean canMoveVideo;
    /**
     * Runnable that reports the summed static byte counters every 2 s to videoRateLisener.
     */
    private VideoRateTask videoRateTask;
    private VideoRateLisener videoRateLisener;
    private TalkVolumeCallback talkVolumeCallback;
    /**
     * Gate for all picture-in-picture and 3D-positioning touch handling; when false,
     * innerVideoOnTouchEvent only runs the click listener.
     */
    private boolean isGunAndBallCamera;
    /**
     * Keeps the rate task from being scheduled twice: set when a first frame starts it and cleared
     * by stopStream.
     */
    private boolean isVideoRate = false;
    /**
     * Passed to startVrStream by each VR initStream call, so it must be set before initStream to
     * take effect.
     */
    private boolean isStream16_18 = false;
    /**
     * True only for the first tick after startAutoPtzMove, telling the renderer to recompute its
     * step; the tick then clears it.
     */
    private boolean isRecalculateAutoStep;
    private int streamIndex;
    /**
     * Receives TIME_OUT from the timeout runnable; set only by the initStream overload that takes
     * separate callbacks.
     */
    private PlayCallback playCallback;
    private BottomGLRenderer bottomGLRenderer;
    /**
     * True while the current touch began on the visible 3D crosshair icon; enables dragging the
     * crosshair and sends the position on release.
     */
    private boolean canMove3DPosition;
    /**
     * Set by the IHMMediaCallback initStream overload; it gets mapped play states and, on timeout,
     * CONNECT_FAIL.
     */
    private IHMMediaCallback mediaCallback;
    /**
     * Set when the 5 s hide timer fires and keeps the 3D overlay hidden across later layouts until
     * reset3DPositionView or showLand3DPosition(true) clears it.
     */
    private boolean isAutoHide3DPosition;
    private ImageView threeDCenterIv;
    /**
     * Set when switchStream interrupts automatic motion; the next first-frame callback clears it
     * and restarts automatic motion with the stored renderer choice.
     */
    private boolean isSwitchStream;

    /**
     * Raw play-state callback, also reused by the timeout runnable to report a CREATE state with
     * the TIME_OUT code.
     */
    public interface PlayCallback {
        /**
         * @param streamId  流ID
         * @param vodType   播放状态
         * @param errorCode 错误信息
         */
        void onPlayState(int streamId, VODTypeEnum vodType, int errorCode);
    }

    /**
     * Four crosshair arms running from the icon's centre lines to the overlay's edges, placed by
     * layout3DPositionLines.
     */
    private View threeBottomLine, threeTopLine, threeLeftLine, threeRightLine;
    /**
     * Icon side length measured by _3DViewInMiddle; _3DViewInXY uses it as the square's size, so
     * it is 0 until the centred placement has run once.
     */
    private int centerIvWidth;
    private View threeDCenterView;
    /**
     * Two-finger midpoint captured when the second finger goes down and passed to the player as
     * the zoom anchor.
     */
    private float oldCenterX;
    private float oldCenterY;
    /**
     * 按下画中画后未移动，抬起时切换主画面
     */
    private boolean isClickDoubleScreenView;
    /**
     * Orientation last passed to orientationChanged; onLayout branches on it, and its starting
     * value is portrait.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * orientationPortOnLayout consumes this flag by removing and re-adding the "二" surface once,
     * then clears it.
     */
    private boolean changeOri; // 屏幕方向改变
    private boolean isShowInnerVideo = true;
    /**
     * Current layout mode; onLayout, the touch handler and the first-frame callbacks all branch on
     * it.
     */
    private int videoScreenMode = SINGLE_VIDEO_MODE;
    /**
     * 横屏画中画小窗GLSurfaceView的标记
     */
    private String innerVideoTag = "二";

    /**
     * 第一次布局时标记为“二”的GLSurfaceView的位置
     */
    private int defaultChangeVideoIndex = -1;
    /**
     * 画中画当前高度距父容器上边距的值
     */
    private int innerVideoLastTop = -1;
    /**
     * 画中画当前距父容器左边距的值
     */
    private int innerVideoLastLeft = -1;
    /**
     * Run on every ACTION_UP that reaches onTouchEvent, before any picture-in-picture or player
     * handling.
     */
    private Runnable clickListener;
    /**
     * Told which camera fills the main area each time a tap on the small window swaps the panes.
     */
    private OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener;
    /**
     * Computed in innerVideoOnLayout as 36% of the view height, with the width at 16:9 of that
     * height; the drag code clamps the window using these sizes.
     */
    private int innerVideoWidth; // 画中画宽，单位px
    private int innerVideoHeight; // 画中画高，单位px
    /**
     * Border view tagged "innerBg", kept aligned with the small window both in layout and while
     * dragging.
     */
    private View innerVideoBgView; // 画中画背景
    /**
     * Pending auto-hide of the 3D overlay; disposed and replaced each time the overlay is shown or
     * the crosshair is moved, so only the latest 5 s countdown counts.
     */
    private Disposable hide3DPositionDisposable;
    /**
     * Enables the 3D overlay in landscape; portrait touch handling does not check it.
     */
    private boolean isShowLand3DPosition;
    /**
     * Camera id in the main area after a landscape tap swap; -1 means no swap yet, so
     * getCurrMainCamId asks the config manager instead.
     */
    private int currMainCamIdOnLand = -1; // 横屏下当前主镜头id
    /**
     * Hold raw release coordinates at first, then fractions of the second surface's width and
     * height; reset3DPositionView redraws the crosshair there, and -1 on both means the crosshair
     * is centred.
     */
    private float up3DXPercent = -1;
    private float up3DYPercent = -1;
    /**
     * Posted when a stream starts and removed by the first-frame callback; if it runs first it
     * closes the stream and reports a timeout.
     */
    private MyTimeOutRunnable timeOutTask;  // 收流超时task
    /**
     * Receive timeout in milliseconds used by startRealTimeStream without a delay argument and by
     * startFlvStream.
     */
    private int mDelayTime = 15000;

    /**
     * Interval subscription for whichever motion is running; manual and automatic motion share it,
     * so starting one disposes the other.
     */
    private Disposable fishEyePtzDisposable;
    /**
     * Pending restart of automatic motion, scheduled 5 s after a manual move stops while automatic
     * mode is on.
     */
    private Disposable openAutoPtzMoveDisposable;
    private boolean isOpenAutoPtzMove; // 是否开启自动转动
    private boolean isPtzMoving; // 是否正在转动，主要是指手动转动

    public static final int SINGLE_VIDEO_MODE = 0; //  竖屏单屏
    public static final int DOUBLE_VIDEO_MODE = 1; // 竖屏双屏
    public static final int LAND_DOUBLE_INNER_MODE = 2; // 横屏模式 -> 竖屏双屏
    public static final int PORT_SINGLE_INNER_MODE = 3; // 竖屏单屏模式 -> 横屏 显示画中画
    public static final int PORT_SINGLE_LAND_INNER_MODE = 4; // 竖屏单屏模式 -> 横屏显示画中画， 竖屏显示横屏内容


    /**
     * Notified with the new main camera id when a tap on the picture-in-picture window swaps the
     * panes.
     */
    public interface OnMainGLSurfaceChangedListener {
        /**
         * 当横屏下主界面视频区域切换成双摄像头中的某个摄像头时调用
         *
         * @param camId 新的摄像头id
         */
        void onMainGLSurfaceChanged(int camId);
    }


    /**
     * Makes sure the second surface exists and points its renderer at the player's current stream
     * id; runs from the first-frame callbacks and when a dual mode is turned on with a live
     * stream.
     */
    private void startRender() {
        addSecondGLSurfaceView();
        if (secondGLSurfaceView != null) {
            if (bottomGLRenderer != null) {
                int streamId = mediaRenderView.getCurrentStreamId();
                bottomGLRenderer.setStreamId(streamId);
            }
        }
    }


    /**
     * Uses stream type 0 for the plain source-id start.
     */
    public void initStream(String sourceId, FirstVideoFrameShowCallback videoCallback, PlayCallback playCallback) {
        initStream(sourceId, 0, videoCallback, playCallback);
    }

    /**
     * 初始化
     *
     * @param sourceId   资源id
     * @param streamType 码流类型
     */
    public void initStream(String sourceId, int streamType, FirstVideoFrameShowCallback videoCallback, PlayCallback playCallback) {
        mediaRenderView.initStream(sourceId, streamType, videoCallback, playCallback);
    }

    /**
     * Device whose config supplies camera ids, 3D support and zoom limits; each VR initStream
     * replaces it.
     */
    private String deviceid;

    public HMMediaRenderView(Context context, String deviceid) {
        super(context);
        this.deviceid = deviceid;
        init(context);
    }

    /**
     * Starts a VR stream and turns player states into HMMediaStatus values for mediaCallback. The
     * timeout task and pinch detector are created on the first call only; in any dual mode it then
     * adds the divider, second surface, 3D overlay when supported, and the picture-in-picture
     * border.
     */
    public void initStream(String deviceid, VRMode mode, boolean isVirtual, IHMMediaCallback mediaCallback) {
        this.mediaCallback = mediaCallback;
        this.deviceid = deviceid;
        if (timeOutTask == null) {
            timeOutTask = new MyTimeOutRunnable();
        }
        if (scaleGestureListener == null) {
            // Pinch zoom resumes from the camera's stored zoom rather than from 1.
            currentScale = (float) HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(deviceid, true).getCurZoom();
            scaleGestureListener = new ScaleGestureDetector(getContext(), new MyScaleGestureListener());
        }
        // Big-camera id from the config manager, or 0 when the SDK returns no manager; a virtual
        // stream replaces it with the fixed id 65535.
        int camId = getCamId(true);
        if (isVirtual) {
            camId = 65535;
        }
        // The three lambdas handle, in order, stream channel created, first frame shown, and
        // play-state changes.
        mediaRenderView.startVrStream(deviceid, camId, mode, isStream16_18, () -> {
            if (mediaCallback != null) {
                mediaCallback.onStreamChannelCreated();
            }
        }, () -> {
            // The second surface is bound to a stream id only after the first frame arrives,
            // because startRender reads the player's current stream id.
            if (videoScreenMode != SINGLE_VIDEO_MODE) {
                startRender();
            }
            if (mediaCallback != null) {
                mediaCallback.onFirstVideoFrameShow();
            }
            // Removing the posted timeout here is what stops it from firing once video is showing.
            if (timeOutTask != null) {
                removeCallbacks(timeOutTask);
            }
            // Rate reporting starts once per stream because isVideoRate blocks repeats until
            // stopStream clears it; on the very first start the accumulated totals are reported at
            // once, and the task then repeats every 2 s.
            if (getHandler() != null && videoRateLisener != null && !isVideoRate) {
                isVideoRate = true;
                if (videoRateTask == null) {
                    videoRateTask = new VideoRateTask();
                    videoRateLisener.onVideoRate(videoRate + audeoRate);
                }
                getHandler().removeCallbacks(videoRateTask);
                getHandler().postDelayed(videoRateTask, 2000);
            }
            // Resumes automatic motion interrupted by switchStream, now that the new stream shows
            // frames.
            if (isSwitchStream) {
                isSwitchStream = false;
                startAutoPtzMove(autoPtzUseBottomGL);
            }
        }, (streamId, videoType, error_code) -> {
            // CLOSE maps to PLAY_END whatever the code; otherwise ERR_FULL maps to EXCEED_LIMIT,
            // then any other non-success code or TEARDOWN maps to PLAY_ERROR, and a successful
            // state other than these sends nothing.
            if (mediaCallback != null) {
                if (videoType == VODTypeEnum.CLOSE) {
                    mediaCallback.onMediaStatus(streamId, HMMediaStatus.PLAY_END);
                } else if (error_code == ErrorEnum.ERR_FULL.intValue()) {
                    mediaCallback.onMediaStatus(streamId, HMMediaStatus.EXCEED_LIMIT);
                } else if (error_code != ErrorEnum.SUCCESS.intValue() || videoType == VODTypeEnum.TEARDOWN) {
                    mediaCallback.onMediaStatus(streamId, HMMediaStatus.PLAY_ERROR);
                }
            }
        });
        // Read after startVrStream so it refers to the surface the player uses for this stream.
        firstGLSurfaceView = mediaRenderView.getGlSurfaceView();

        // Dual-mode children are added here; each is created on first use and, if it was detached
        // by a switch to single mode, re-added.
        if (videoScreenMode != SINGLE_VIDEO_MODE) {
            if (view == null) {
                view = new TextView(getContext());
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.zf_media_view_line_color));
                view.setTag("line");
                addView(view);
            } else if (view.getParent() == null) {
                addView(view);
            }
            addSecondGLSurfaceView();
            if (is3DPosition()) {
                addThreeDCenterView();
            }
            addInnerVideoBgView();
        }
        invalidate();
    }

    /**
     * Same sequence as the IHMMediaCallback overload, except createdCallback and playCallback go
     * to the player unchanged and videoCallback is invoked from the first-frame step, so
     * videoCallback must not be null.
     */
    public void initStream(String deviceid, VRMode mode, boolean isVirtual, StreamChannelCreatedCallback createdCallback, FirstVideoFrameShowCallback videoCallback, PlayCallback playCallback) {
        this.playCallback = playCallback;
        this.deviceid = deviceid;
        if (timeOutTask == null) {
            timeOutTask = new MyTimeOutRunnable();
        }
        if (scaleGestureListener == null) {
            currentScale = (float) HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(deviceid, true).getCurZoom();
            scaleGestureListener = new ScaleGestureDetector(getContext(), new MyScaleGestureListener());
        }
        int camId = getCamId(true);
        if (isVirtual) {
            camId = 65535;
        }
        mediaRenderView.startVrStream(deviceid, camId, mode, isStream16_18, createdCallback, () -> {
            if (videoScreenMode != SINGLE_VIDEO_MODE) {
                startRender();
            }
            videoCallback.onFirstVideoFrameShow();
            if (timeOutTask != null) {
                removeCallbacks(timeOutTask);
            }
            if (getHandler() != null && videoRateLisener != null && !isVideoRate) {
                isVideoRate = true;
                if (videoRateTask == null) {
                    videoRateTask = new VideoRateTask();
                    videoRateLisener.onVideoRate(videoRate + audeoRate);
                }
                getHandler().removeCallbacks(videoRateTask);
                getHandler().postDelayed(videoRateTask, 2000);
            }
            if (isSwitchStream) {
                isSwitchStream = false;
                startAutoPtzMove(autoPtzUseBottomGL);
            }
        }, playCallback);
        firstGLSurfaceView = mediaRenderView.getGlSurfaceView();

        if (videoScreenMode != SINGLE_VIDEO_MODE) {
            if (view == null) {
                view = new TextView(getContext());
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.zf_media_view_line_color));
                view.setTag("line");
                addView(view);
            } else if (view.getParent() == null) {
                addView(view);
            }
            addSecondGLSurfaceView();
            if (is3DPosition()) {
                addThreeDCenterView();
            }
            addInnerVideoBgView();
        }
        invalidate();

    }

    public HMMediaRenderView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Starts a non-virtual VR stream, so the big-camera id from config is used.
     */
    public void initStream(String deviceid, VRMode mode, StreamChannelCreatedCallback createdCallback, FirstVideoFrameShowCallback videoCallback, PlayCallback playCallback) {
        initStream(deviceid, mode, false, createdCallback, videoCallback, playCallback);
    }

    public HMMediaRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HMMediaRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Adds the keep-screen-on flag to the activity window before starting.
     */
    public void initStream(Activity activity, String sourceId, VRMode vrMode, StreamChannelCreatedCallback createdCallback, FirstVideoFrameShowCallback firstVideoFrameShowCallback, PlayCallback playCallback) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStream(sourceId, vrMode, createdCallback, firstVideoFrameShowCallback, playCallback);
    }


    /**
     * Centres the crosshair icon in the overlay, measuring the icon from its current bounds, so it
     * needs the icon laid out once. Example: a 600x400 overlay with an 80 px icon gives half 40,
     * left 260, top 160.
     */
    private void _3DViewInMiddle() {
        centerIvWidth = threeDCenterIv.getRight() - threeDCenterIv.getLeft();
        int width = threeDCenterView.getWidth();
        int height = threeDCenterView.getHeight();
        int half = centerIvWidth / 2;
        int left = width / 2 - half;
        int top = height / 2 - half;
        threeDCenterIv.layout(left, top, left + centerIvWidth, top + centerIvWidth);
        layout3DPositionLines(half, width, height);
    }

    /**
     * @param x 点击热区的点x坐标
     * @param y 点击热区的点y坐标
     */
    private void _3DViewInXY(float x, float y) {
        // Places an icon-sized square centred on (x, y) and clamps it inside the overlay. Example:
        // overlay 600x400, size 80, point (590, 20): left 550, top -20 becomes 0, right 630
        // exceeds 600 so right 600 and left 520, bottom 80.
        int width = threeDCenterView.getWidth();
        int height = threeDCenterView.getHeight();
        int diam = centerIvWidth;
        int radius = centerIvWidth / 2;
        int left = (int) (x - radius);
        int top = (int) (y - radius);
        if (left < 0) left = 0;
        if (top < 0) top = 0;
        int right = left + diam;
        int bottom = top + diam;
        if (right > width) {
            right = width;
            left = width - diam;
        }
        if (bottom > height) {
            bottom = height;
            top = height - diam;
        }
        threeDCenterIv.layout(left, top, right, bottom);
        layout3DPositionLines(radius, width, height);
    }

    /**
     * Cancels the running motion timer and any pending automatic restart, then tells the listener
     * automatic motion is off; every stop path and destroy pass through here.
     */
    private void _stopPtzDisposable() {
        if (fishEyePtzDisposable != null && !fishEyePtzDisposable.isDisposed()) fishEyePtzDisposable.dispose();
        if (openAutoPtzMoveDisposable != null && !openAutoPtzMoveDisposable.isDisposed())
            openAutoPtzMoveDisposable.dispose();
        if (onAutoPtzListener != null) onAutoPtzListener.onAutoPtzChanged(false);
    }


    /**
     * Inflated and added once; later calls leave the existing border view in place.
     */
    private void addInnerVideoBgView() {
        if (innerVideoBgView == null) {
            innerVideoBgView = View.inflate(getContext(), R.layout.zf_layout_media_view_inner_bg, null);
            innerVideoBgView.setTag("innerBg");
            addView(innerVideoBgView);
        }
    }

    /**
     * Creates the second surface once, with a GLES 2 context, an RGBA8888 config with a 16-bit
     * depth buffer, and on-request rendering. Its BottomGLRenderer shares the player's GLRenderer
     * and render controller and targets the bottom camera id, and both surface and renderer are
     * then registered with the player.
     */
    private void addSecondGLSurfaceView() {
        if (secondGLSurfaceView == null) {
            secondGLSurfaceView = new GLSurfaceView(getContext());
            // The surface buffer follows the layout size, which changes between split, full and
            // picture-in-picture layouts.
            secondGLSurfaceView.getHolder().setSizeFromLayout();
            secondGLSurfaceView.setEGLContextClientVersion(2);
            secondGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            GLRenderer glRenderer = ((MediaRenderViewImpl) mediaRenderView).getGlRenderer();
            ZJLog.d("addSecondGLSurfaceView", "deviceId:" + deviceid + "  camId:" + getBottomCamId());
            bottomGLRenderer = new BottomGLRenderer(getContext(), secondGLSurfaceView, glRenderer, deviceid, isGunAndBallCamera, getBottomCamId(), videoFrameControl, new ScreenSplitBean(0, 0, 70));
            bottomGLRenderer.setRenderView(this);
            secondGLSurfaceView.setRenderer(bottomGLRenderer);
            // The "二" tag is how the layout helpers and innerVideoOnLayout find this surface.
            secondGLSurfaceView.setTag("二");
            secondGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            secondGLSurfaceView.setZOrderOnTop(false);
            secondGLSurfaceView.setZOrderMediaOverlay(false);
            addView(secondGLSurfaceView);
            mediaRenderView.setDoubleScreenSurfaceView(secondGLSurfaceView);
            mediaRenderView.setSecondScreenGLRenderer(bottomGLRenderer);
        }
    }

    /**
     * Returns 0 when the SDK gives no config manager.
     */
    private int getCamId(boolean isBigCam) {
        IHMDeviceConfigManager manager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        if (manager == null) return 0;
        return manager.getCameraID(deviceid, isBigCam);
    }

    /**
     * Zoom devices use the config's small-camera id, other devices always use camera 1.
     */
    private int getBottomCamId() {
        IHMDeviceConfigManager manager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        if (manager.isZoomDevice(deviceid)) {
            return getCamId(false);
        } else {
            return 1;
        }
    }

    /**
     * Inflates the overlay once, keeping the icon and the four arm views for later layout and
     * colour changes, and adds it as a child tagged "3D".
     */
    private void addThreeDCenterView() {
        if (threeDCenterView == null) {
            threeDCenterView = View.inflate(getContext(), R.layout.zf_layout_media_view_3d_contain, null);
            threeDCenterView.setTag("3D");
            threeDCenterIv = threeDCenterView.findViewById(R.id.iv_center_photo);
            threeBottomLine = threeDCenterView.findViewById(R.id.view_to_bottom);
            threeTopLine = threeDCenterView.findViewById(R.id.view_to_top);
            threeLeftLine = threeDCenterView.findViewById(R.id.view_to_left);
            threeRightLine = threeDCenterView.findViewById(R.id.view_to_right);
            addView(threeDCenterView);
        }
    }

    /**
     * Midpoint of the first two pointers: along x when isDoubleFlat, otherwise along y after
     * folding any y below the view's middle back by half the height. Example: height 1000 and y
     * values 700 and 300 give 200 and 300, so the result is 250. Needs two pointers.
     */
    private float calculateCenter(MotionEvent event, boolean isDoubleFlat) {
        float viewCenterY = getHeight() / 2f;    // view中心位置
        float y2 = event.getY(1);
        float y1 = event.getY(0);
        if (y2 > viewCenterY) {
            y2 = y2 - viewCenterY;   // 扣除view中心位置
        }
        if (y1 > viewCenterY) {
            y1 = y1 - viewCenterY;   // 扣除view中心位置
        }
        if (isDoubleFlat) {
            return (event.getX(1) + event.getX(0)) / 2;
        } else {
            return (y2 + y1) / 2;
        }
    }

    /**
     * Straight-line pixel distance between the first two pointers.
     */
    private float calculateDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Swaps which surface is the small window and works out the camera now in the main area. Going
     * from "二" to "一" puts the second surface in the main area, so the id is the small-camera id
     * on zoom devices and 1 otherwise; going back gives the big-camera id on zoom devices and 0
     * otherwise. The dragged position is cleared so the new small window starts at the default
     * spot, then layout reruns.
     */
    private void changeGLRendererCamId() {
        if (firstGLSurfaceView == null || secondGLSurfaceView == null)
            return;
        int camId = 1;
        IHMDeviceConfigManager manager = HMViewerSdk.getInstance().newDeviceConfigInstance();
        if (innerVideoTag.equals("二")) {
            innerVideoTag = "一";
            if (manager.isZoomDevice(deviceid)) {
                camId = getCamId(false);
            }
        } else if (innerVideoTag.equals("一")) {
            innerVideoTag = "二";
            if (manager.isZoomDevice(deviceid)) {
                camId = getCamId(true);
            } else {
                camId = 0;
            }
        } else {
            camId = 0;
        }
        resetInnerVideoPoint();
        currMainCamIdOnLand = camId;
        if (onMainGLSurfaceChangedListener != null) {
            onMainGLSurfaceChangedListener.onMainGLSurfaceChanged(camId);
        }
        requestLayout();
    }

    /**
     * Converts the down point into overlay coordinates by subtracting the second surface's top,
     * then tests it against the icon's bounds with strict inequalities, so a touch exactly on the
     * edge does not count.
     */
    private void checkCanMove3DPosition() {
        float y0 = innerDownY - secondGLSurfaceView.getTop();
        boolean isInIv = innerDownX < threeDCenterIv.getRight() && innerDownX > threeDCenterIv.getLeft()
                && y0 < threeDCenterIv.getBottom() && y0 > threeDCenterIv.getTop();
        canMove3DPosition = threeDCenterView.getVisibility() == View.VISIBLE // 是否处于显示且点击在中心图标内
                && isInIv;
    }

    /**
     * Disposes the earlier timer before scheduling a new 5 s one on the main thread, so the
     * overlay hides 5 s after the latest show or move.
     */
    private void hide3DPositionViewAfter5Second() {
        reHide3DPositionView();
        hide3DPositionDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            isAutoHide3DPosition = true;
            canMove3DPosition = false;
            if (threeDCenterView != null) {
                threeDCenterView.setVisibility(View.GONE);
            }
        }, 5, TimeUnit.SECONDS);
    }

    /**
     * Picture-in-picture layout: the surface tagged innerVideoTag becomes the small window, the
     * other fills the view. Example: a 1080 px high view gives a 388x689 window, flush right at
     * top 216, unless a dragged position is stored.
     */
    private void innerVideoOnLayout() {
        int count = getChildCount();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        innerVideoHeight = (int) (viewHeight * 0.36f);
        innerVideoWidth = innerVideoHeight * 16 / 9;
        int left, top, right, bottom;
        if (innerVideoLastTop > -1 && innerVideoLastLeft > -1) {
            left = innerVideoLastLeft;
            right = innerVideoLastLeft + innerVideoWidth;
            top = innerVideoLastTop;
            bottom = top + innerVideoHeight;
        } else {
            left = viewWidth - innerVideoWidth;
            right = viewWidth;
            top = (int) (viewHeight * 0.2f);
            bottom = top + innerVideoHeight;
        }
        int position2 = -1, position1 = -1;
        // One pass records the two surfaces' indexes, sizes the 3D overlay to the whole view,
        // places the border, and parks every other child, including the divider, hidden below the
        // view.
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            String tag = (String) childView.getTag();
            if ("一".equals(tag) || "二".equals(tag)) {
                // Records the index "二" had the first time this ran; later swaps restore the small
                // surface to that index.
                if (defaultChangeVideoIndex == -1 && "二".equals(tag)) {
                    defaultChangeVideoIndex = i;
                }
                if (innerVideoTag.equals(tag)) {
                    position1 = i;
                } else {
                    position2 = i;
                }
            } else if ("3D".equals(tag)) {
                ViewGroup.LayoutParams lp = childView.getLayoutParams();
                lp.height = getHeight();
                lp.width = LayoutParams.MATCH_PARENT;
                childView.setLayoutParams(lp);
                childView.layout(0, 0, getWidth(), getHeight());
                // The overlay stays hidden unless landscape 3D positioning is on and the auto-hide
                // timer has not fired.
                boolean isGone = !isShowLand3DPosition || isAutoHide3DPosition;
                childView.setVisibility(isGone ? View.GONE : View.VISIBLE);
                if (!isGone) {
                    reset3DPositionView();
                }
            } else if ("innerBg".equals(tag)) {
                // The border is half a dp, and the rectangle is shifted up and left by that amount
                // while keeping the window's size.
                int borderWidth = ScaleUtils.dip2px(getContext(), 0.5f);
                childView.layout(left - borderWidth, top - borderWidth, right - borderWidth, bottom - borderWidth);
                childView.setVisibility(isShowInnerVideo ? VISIBLE : GONE);
            } else {
                childView.setVisibility(View.GONE);
                childView.layout(0, getHeight(), getWidth(), getHeight() + getHeight() / 2);
            }
        }
        // position1 is the small window and position2 the full one; both tagged surfaces must be
        // children for these casts to work.
        if (position1 > -1) {
            GLSurfaceView glSurfaceView1 = (GLSurfaceView) getChildAt(position1);
            GLSurfaceView glSurfaceView2 = (GLSurfaceView) getChildAt(position2);
            // If the small surface is not at its recorded index, the surfaces were swapped; the
            // full one goes back to index 0 and the small one to the recorded index so child order
            // follows their roles.
            if (position1 != defaultChangeVideoIndex) {
                removeView(glSurfaceView2);
                removeView(glSurfaceView1);
                addView(glSurfaceView2, 0);
                addView(glSurfaceView1, defaultChangeVideoIndex);
            }
            // With the window shown, the small surface is the media overlay and draws above the
            // full one; with it hidden, the roles flip so the full-size surface sits on top and
            // covers the small one.
            if (isShowInnerVideo) {
                glSurfaceView2.setZOrderMediaOverlay(false);
                glSurfaceView1.setZOrderMediaOverlay(true);
            } else {
                removeView(glSurfaceView2);
                removeView(glSurfaceView1);
                addView(glSurfaceView1, 0);
                addView(glSurfaceView2, 1);
                glSurfaceView2.setZOrderMediaOverlay(true);
                glSurfaceView1.setZOrderMediaOverlay(false);
            }
            glSurfaceView1.layout(left, top, right, bottom);
            glSurfaceView2.layout(0, 0, getWidth(), getHeight());
            glSurfaceView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when a picture-in-picture drag or tap, or 3D crosshair handling, used the
     * event. It only does so for gun-and-ball cameras in the three picture-in-picture modes.
     */
    private boolean innerVideoOnTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                clickListener.run();
            }
        }

        if (!isGunAndBallCamera)
            return false;
        if (videoScreenMode != PORT_SINGLE_INNER_MODE && videoScreenMode != LAND_DOUBLE_INNER_MODE && videoScreenMode != PORT_SINGLE_LAND_INNER_MODE)
            return false;
        int left = 0, right = 0, top = 0, bottom = 0;
        boolean isClickInnerVideo;
        // Bounds of the current small window; they stay 0 if innerVideoTag is neither tag.
        if (innerVideoTag.equals("二")) {
            left = secondGLSurfaceView.getLeft();
            top = secondGLSurfaceView.getTop();
            right = secondGLSurfaceView.getRight();
            bottom = secondGLSurfaceView.getBottom();
        } else if (innerVideoTag.equals("一")) {
            left = firstGLSurfaceView.getLeft();
            top = firstGLSurfaceView.getTop();
            right = firstGLSurfaceView.getRight();
            bottom = firstGLSurfaceView.getBottom();
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                innerDownX = ev.getX();
                innerDownY = ev.getY();
                isClickInnerVideo = innerDownX < right && innerDownX > left
                        && innerDownY < bottom && innerDownY > top;
                // Dragging needs the window to be narrower than the view, the down to land inside
                // it, and the window to be shown.
                canMoveVideo = right - left < getWidth()
                        &&
                        isClickInnerVideo && isShowInnerVideo;
                ZJLog.d("ZjMediaRenderView12", "isClickInnerVideo:" + isClickInnerVideo + "   isShowInnerVideo:" + isShowInnerVideo + "  canMoveVideo:" + canMoveVideo);
                if (canMoveVideo) {
                    isClickDoubleScreenView = true;
                    return true;
                } else {
                    // Otherwise a down on the second surface may start 3D positioning, when
                    // landscape positioning is on or the device is portrait and the camera
                    // supports it. A touch while the overlay is hidden re-shows it and is used; on
                    // a visible overlay the touch is used only if it hits the icon.
                    if ((isShowLand3DPosition || orientation == Configuration.ORIENTATION_PORTRAIT) && is3DPosition()) {
                        isClickInnerVideo = innerDownX < secondGLSurfaceView.getRight() && innerDownX > secondGLSurfaceView.getLeft()
                                && innerDownY < secondGLSurfaceView.getBottom() && innerDownY > secondGLSurfaceView.getTop();
                        if ((videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == LAND_DOUBLE_INNER_MODE || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE) && isClickInnerVideo) {
                            if (threeDCenterView.getVisibility() == View.GONE) {
                                reset3DPositionView();
                                checkCanMove3DPosition();
                                return true;
                            }
                            if (threeDCenterView.getVisibility() == View.VISIBLE) {
                                checkCanMove3DPosition();
                                if (canMove3DPosition) {
                                    return true;
                                }
                            }
                        }
                    }
                    break;
                }
            }
            // A release that never moved past the 5 px threshold swaps the panes; after a real
            // drag it only ends the drag.
            case MotionEvent.ACTION_UP:
                innerDownX = 0;
                innerDownY = 0;
                if (canMoveVideo) {
                    canMoveVideo = false;
                    if (isClickDoubleScreenView)
                        changeGLRendererCamId();
                    isClickDoubleScreenView = false;
                    return true;
                } else if (canMove3DPosition) {
                    up3DXPercent = ev.getX();
                    up3DYPercent = ev.getY();
                    if (secondGLSurfaceView != null) {
                        float x = ev.getX();
                        float y = ev.getY();
                        if (y < secondGLSurfaceView.getTop()) { // < 显示区域上边界
                            y = secondGLSurfaceView.getTop();
                        }
                        if (y > secondGLSurfaceView.getBottom()) {// > 显示区域下边界
                            y = secondGLSurfaceView.getBottom();
                        }
                        if (orientation == Configuration.ORIENTATION_PORTRAIT)
                            y -= secondGLSurfaceView.getTop();
                        int width = secondGLSurfaceView.getWidth();
                        int height = secondGLSurfaceView.getHeight();
                        // A surface with zero size leaves the raw coordinates in the percent
                        // fields and sends nothing.
                        if (width != 0 && height != 0) {
                            up3DXPercent = x / width;
                            up3DYPercent = y / height;
                            int jsonX = (int) (up3DXPercent * 100) ;
                            int jsonY = (int) (up3DYPercent * 100) ;
                            if (!TextUtils.isEmpty(deviceid)) {
                                if (HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(deviceid, true) != null && is3DPosition()) {
                                    HMViewerSdk.getInstance().newPTZInstance().startPeer3DPosition(deviceid, 1, jsonX, jsonY, null);
                                    if (mediaRenderView != null) {
                                        mediaRenderView.runPtzFlagChange();
                                    }
                                }
                            }
                        }
                    }

                    // Ends the crosshair drag and returns the icon and arms to the idle colour.
                    canMove3DPosition = false;
                    set3DPositionChildColor(canMove3DPosition);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Moves under 5 px on both axes are ignored and still count as a tap. Otherwise
                // the window shifts by the offset since the last event, is clamped inside the
                // view, and its top-left is stored so the next layout keeps it. Example: view 1920
                // wide, window 689, left 1300, offset +100 gives right 2089, clamped to 1920 with
                // left 1231.
                if (canMoveVideo) {
                    float offsetX = ev.getX() - innerDownX;
                    float offsetY = ev.getY() - innerDownY;
                    if (Math.abs(offsetX) < 5 && Math.abs(offsetY) < 5) { // 移动距离过小时忽略
                        return true;
                    }
                    isClickDoubleScreenView = false; // 触发move事件不再触发机位切换
                    innerDownX = ev.getX();
                    innerDownY = ev.getY();
                    left = (int) (left + offsetX);
                    top = (int) (top + offsetY);
                    if (left < 0) { // 越过左边界
                        left = 0;
                    }
                    if (top < 0) { // 越过上边界
                        top = 0;
                    }
                    right = left + innerVideoWidth;
                    bottom = top + innerVideoHeight;
                    if (right > getWidth()) { // 越过右边界
                        right = getWidth();
                        left = right - innerVideoWidth;
                    }
                    if (bottom > getHeight()) { // 越过下边界
                        bottom = getHeight();
                        top = bottom - innerVideoHeight;
                    }
                    innerVideoLastTop = top;
                    innerVideoLastLeft = left;
                    if (innerVideoTag.equals("二")) {
                        secondGLSurfaceView.layout(left, top, right, bottom);
                    } else if (innerVideoTag.equals("一")) {
                        firstGLSurfaceView.layout(left, top, right, bottom);
                    }
                    // 画中画区域和背景边框对齐
                    if (innerVideoBgView != null) {
                        int borderWidth = ScaleUtils.dip2px(getContext(), 0.5f);
                        innerVideoBgView.layout(left - borderWidth, top - borderWidth, right - borderWidth, bottom - borderWidth);
                    }
                    return true;
                } else if (canMove3DPosition && is3DPosition()) {
                    move3DPositionView(ev.getX(), ev.getY());
                    return true;
                }
            }
            default:
                return false;
        }
        return false;
    }

    /**
     * The feature is on when the bottom camera's 3D-positioning support value has the bit with
     * value 2 set.
     */
    private boolean is3DPosition() {
        return (HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceid, getBottomCamId())
                .getSupport3dpositon() & 2) == 2;
    }

    private void layout3DPositionLines(int half, int width, int height) {
        int lineWidth = ScaleUtils.dip2px(getContext(), 1);
        int lineHalfWidth = lineWidth / 2;
        int lineOffset = 1;
        if (lineHalfWidth >= 1) lineOffset = lineWidth;
        int left = threeDCenterIv.getLeft() + half - lineOffset;
        int right = left + lineWidth;
        threeTopLine.layout(left, 0, right, threeDCenterIv.getTop());
        threeBottomLine.layout(left, threeDCenterIv.getBottom(), right, height);
        int top = threeDCenterIv.getTop() + half - lineOffset;
        int bottom = top + lineWidth;
        threeLeftLine.layout(0, top, threeDCenterIv.getLeft(), bottom);
        threeRightLine.layout(threeDCenterIv.getRight(), top, width, bottom);
    }

    /**
     * Drags the crosshair to the touch: y is converted into overlay coordinates, the hide timer
     * restarts, and the icon is drawn highlighted.
     */
    private void move3DPositionView(float x, float y0) {
        if (threeDCenterView == null || threeDCenterIv == null) return;
        float y = y0 - secondGLSurfaceView.getTop();
        hide3DPositionViewAfter5Second();
        threeDCenterView.setVisibility(View.VISIBLE);
        _3DViewInXY(x, y);
        set3DPositionChildColor(true);
    }

    /**
     * @return 返回底部镜头的缩放切换监听
     */
    private LensSwitchCallback newBottomScaleCallback() {
        // When the bottom renderer's zoom needs a lens change, the player switches to the given
        // stream id.
        return new LensSwitchCallback() {
            @Override
            public void startSwitch(int streamId) {
                mediaRenderView.switchShot(streamId);
            }
        };
    }

    /**
     * Landscape layout for plain dual mode: only "一" is shown, full size, and every other child,
     * including the second surface, is hidden below the view.
     */
    private void orientationLandOnLayout() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            String tag = (String) childView.getTag();
            if ("一".equals(tag)) {
                childView.layout(0, 0, getWidth(), getHeight());
                if (childView instanceof GLSurfaceView) {
                    GLSurfaceView child = (GLSurfaceView) childView;
                    child.setZOrderMediaOverlay(true);
                }
            } else {
                childView.setVisibility(View.GONE);
                childView.layout(0, getHeight(), getWidth(), getHeight() + getHeight() / 2);
            }
        }
    }

    /**
     * 双屏竖屏计算
     */
    private void orientationPortInnerVideoOnLayout() {
        // Portrait layout for LAND_DOUBLE_INNER_MODE: "一" takes a 16:9 band at the top, a 1 dp
        // divider follows, and "二" and the 3D overlay share the rest. Example: width 1080 gives a
        // 607 px band.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            String tag = (String) childView.getTag();
            int firHeight = (int) (getWidth() / 16f * 9);
            int lineWidth = ScaleUtils.dip2px(getContext(), 1);
            if ("一".equals(tag)) {
                childView.setVisibility(VISIBLE);
                childView.layout(0, 0, getWidth(), firHeight);
                if (childView instanceof GLSurfaceView) {
                    GLSurfaceView child = (GLSurfaceView) childView;
                    child.setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                childView.setVisibility(VISIBLE);
                childView.layout(0, firHeight + lineWidth, getWidth(), getHeight());
                if (childView instanceof GLSurfaceView) {
                    GLSurfaceView child = (GLSurfaceView) childView;
                    child.setZOrderMediaOverlay(true);
                }
            } else if ("3D".equals(tag)) {
                // The overlay's LayoutParams height comes from its previous bounds, read before
                // this call moves it.
                ViewGroup.LayoutParams lp = childView.getLayoutParams();
                lp.height = childView.getBottom() - childView.getTop();
                lp.width = LayoutParams.MATCH_PARENT;
                childView.setLayoutParams(lp);
                childView.layout(0, firHeight + lineWidth, getWidth(), getHeight());
                if (!isAutoHide3DPosition) {
                    reset3DPositionView();
                }
            } else if ("line".equals(tag)) {
                childView.layout(0, firHeight, getWidth(), firHeight + lineWidth);
            } else {
                childView.setVisibility(View.GONE);
            }
        }
    }

    private void orientationPortOnLayout() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            String tag = (String) childView.getTag();
            int lineWidth = ScaleUtils.dip2px(getContext(), 1);
            int addedBottomOffset = lineWidth / 2;
            int firHeight = getHeight() / 2 - addedBottomOffset;
            if ("一".equals(tag)) {
                childView.layout(0, 0, getWidth(), firHeight);
                if (childView instanceof GLSurfaceView) {
                    GLSurfaceView child = (GLSurfaceView) childView;
                    child.setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                // After an orientation change the second surface is removed and re-added once,
                // which moves it to the end of the child order.
                if (changeOri) { // 横屏切换到竖屏的情况下
                    removeView(childView);
                }
                childView.setVisibility(VISIBLE);
                childView.layout(0, getHeight() / 2 + lineWidth, getWidth(), getHeight());
                if (changeOri) {
                    addView(childView);
                    changeOri = false;
                }
                if (childView instanceof GLSurfaceView) {
                    GLSurfaceView child = (GLSurfaceView) childView;
                    child.setZOrderMediaOverlay(true);
                }
            } else if ("line".equals(tag)) {
                childView.layout(0, firHeight, getWidth(), firHeight + lineWidth + 1);
            } else {
                childView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only "一" is shown, full size; every other child is hidden but keeps its previous bounds.
     */
    private void orientationPortSingleOnLayout() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            String tag = (String) childView.getTag();
            if ("一".equals(tag)) {
                childView.layout(0, 0, getWidth(), getHeight());
                if (childView instanceof GLSurfaceView) {
                    GLSurfaceView child = (GLSurfaceView) childView;
                    child.setZOrderMediaOverlay(true);
                }
            } else {
                childView.setVisibility(View.GONE);
            }
        }
    }

    private void reHide3DPositionView() {
        if (hide3DPositionDisposable != null && !hide3DPositionDisposable.isDisposed()) {
            hide3DPositionDisposable.dispose();
        }
    }

    /**
     * Shows the overlay and restarts its timer, placing the crosshair at the last released
     * position scaled to the second surface's current size, or in the middle if none was chosen.
     * Either coordinate being non-negative selects the stored position, and the colour follows
     * whether a drag is active.
     */
    private void reset3DPositionView() {
        if (threeDCenterView == null || threeDCenterIv == null) return;
        isAutoHide3DPosition = false;
        hide3DPositionViewAfter5Second();
        threeDCenterView.setVisibility(View.VISIBLE);
        if (up3DXPercent >= 0 || up3DYPercent >= 0) {
            float cX = up3DXPercent * secondGLSurfaceView.getWidth();
            float cY = up3DYPercent * secondGLSurfaceView.getHeight();
            _3DViewInXY(cX, cY);
        } else {
            _3DViewInMiddle();
        }
        set3DPositionChildColor(canMove3DPosition);
    }

    private void resetInnerVideoPoint() {
        innerVideoLastTop = -1;
        innerVideoLastLeft = -1;
    }

    /**
     * Highlighted drawable and blue arms while a crosshair touch is active, plain drawable and
     * white arms otherwise.
     */
    private void set3DPositionChildColor(boolean isTouchDown) {
        if (isTouchDown) { // 按下时显示为蓝色
            threeDCenterIv.setImageResource(R.drawable.zf_display_3d_position_bg);
            threeTopLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeBottomLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeLeftLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeRightLine.setBackgroundColor(Color.parseColor("#30A4FF"));
        } else { // 非按下显示为白色
            threeDCenterIv.setImageResource(R.drawable.zf_display_3d_position);
            threeTopLine.setBackgroundColor(Color.WHITE);
            threeBottomLine.setBackgroundColor(Color.WHITE);
            threeLeftLine.setBackgroundColor(Color.WHITE);
            threeRightLine.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * 累加音频流量
     *
     * @param audeoRate 本次增加的流量
     */
    public static void setAudeoRate(long audeoRate) {
        // Adds to a static counter shared by every instance of this view; a running VideoRateTask
        // zeroes it after each report.
        HMMediaRenderView.audeoRate += audeoRate;
    }

    /**
     * Static totals summed across all instances, fed by the two static setters and zeroed every 2
     * s by a running VideoRateTask.
     */
    private static volatile long audeoRate = 0;
    private static volatile long videoRate = 0;

    public static void setVideoRate(long videoRate) {
        HMMediaRenderView.videoRate += videoRate;
    }

    /**
     * activity 销毁之前调用清除回调函数
     */
    public void clearDataAndCallback() {
        // Also stops the rate task, which would otherwise keep rescheduling itself.
        if (mediaRenderView != null)
            mediaRenderView.clearDataAndCallback();
        if (getHandler() != null && videoRateTask != null) {
            getHandler().removeCallbacks(videoRateTask);
        }
    }


    /**
     * 开始实时流，超时时间为默认值
     *
     * @param streamIndex 码流索引
     */
    public int startRealTimeStream(int streamIndex, TalkVolumeCallback talkVolumeCallback) {
        // Arms the receive timeout before opening the stream, so a stream with no first frame is
        // reported after mDelayTime. timeOutTask is created by the VR initStream overloads, so one
        // of them must run first.
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, mDelayTime);
        return startRealTimeStream();
    }


    /**
     * Same as above with a caller-chosen timeout in milliseconds.
     */
    public int startRealTimeStream(int streamIndex, int delayTime, TalkVolumeCallback talkVolumeCallback) {
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, delayTime);
        return startRealTimeStream();
    }

    /**
     * Returns -1 when there is no context, otherwise the player's channel status after making the
     * player visible.
     */
    private int startRealTimeStream() {
        if (getContext() == null) return -1;
        int channelStatus = mediaRenderView.startRealTimeStream(streamIndex, talkVolumeCallback);
        mediaRenderView.setVisibleState();
        return channelStatus;
    }

    /**
     * Arms the timeout, then returns the player's channel status for the device; the context check
     * comes after the timeout has been posted.
     */
    public int startFlvStream(String deviceid) {
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, mDelayTime);
        if (getContext() == null) return -1;
        int channelStatus = mediaRenderView.getChannelStatus(deviceid);
        mediaRenderView.setVisibleState();
        return channelStatus;
    }

    public void startLocalFileStream(TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.startLocalFileStream(timeStampChangedCallback);
    }

    /**
     * seekLocalFileStream 回放跳转
     */
    public boolean seekLocalFileStream(int milliseconds) {
        return mediaRenderView.seekLocalFileStream(milliseconds);
    }

    public void setTimeStampChangedCallback(TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.setTimeStampChangedCallback(timeStampChangedCallback);
    }

    public void setTimeStampChangedCallback(DoubleFlowTimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.setTimeStampChangedCallback(timeStampChangedCallback);
    }


    /**
     * 播放云端录像
     *
     * @param deviceid                 设备id
     * @param timeStampChangedCallback 渲染逻辑回调
     */
    public int startCloudStream(String deviceid, TimeStampChangedCallback timeStampChangedCallback) {
        // Uses an empty password.
        return startCloudStream(deviceid, "", timeStampChangedCallback);
    }

    /**
     * 播放云端录像
     *
     * @param deviceid                 设备id
     * @param pwd                      播放密码
     * @param timeStampChangedCallback 渲染逻辑回调
     */
    public int startCloudStream(String deviceid, String pwd, HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        // Any current stream is stopped first, and a fixed 15 s timeout is used instead of
        // mDelayTime.
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15000);
        return mediaRenderView.startPlaybackSegment(deviceid, pwd, timeStampChangedCallback);
    }

    /**
     * 播放录像
     *
     * @param deviceid                 设备id
     * @param timeStampChangedCallback 渲染逻辑回调
     */
    public int startRecordStream(String deviceid, TimeStampChangedCallback timeStampChangedCallback) {
        // Uses an empty password.
        return startRecordStream(deviceid, "", timeStampChangedCallback);
    }

    /**
     * 播放录像
     *
     * @param deviceid                 设备id
     * @param pwd                      播放密码
     * @param timeStampChangedCallback 渲染逻辑回调
     */
    public int startRecordStream(String deviceid, String pwd, HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        // Any current stream is stopped first, and a fixed 15 s timeout is used instead of
        // mDelayTime.
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15000);
        return mediaRenderView.startReplay(deviceid, pwd, timeStampChangedCallback);
    }

    public void startStreamPlayScale(boolean isDouble, double scale) {
        mediaRenderView.setStreamPlayScale(isDouble, scale);
    }

    public void startStreamPlayScale(double scale) {
        mediaRenderView.setStreamPlayScale(false, scale);
    }

    public void activateVoice() {
        mediaRenderView.activateVoice();
    }

    public void changeTimeOSDSize(float sizeMarker) {
        mediaRenderView.changeTimeOSDSize(sizeMarker);
    }

    /**
     * Tears down in order: motion timers, the 3D hide timer, the receive timeout, the player, then
     * the rate task. Child views stay attached.
     */
    public void destroy() {
        _stopPtzDisposable();
        reHide3DPositionView();
        removeCallbacks(timeOutTask);
        if (mediaRenderView != null)
            mediaRenderView.destroy();
        if (getHandler() != null && videoRateTask != null) {
            getHandler().removeCallbacks(videoRateTask);
        }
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

    /**
     * 设置编码类型
     *
     * @param encTypeEnum 编码类型。参考类：AudioEncTypeEnum
     */
    public void forceRevAudioEncType(AudioEncTypeEnum encTypeEnum) {
        mediaRenderView.setAudioEncType(encTypeEnum);
    }

    /**
     * 在横屏的情况下才有效
     *
     * @return 获取横屏情况下获取当前主镜头ID
     */
    public int getCurrMainCamId() {
        // Portrait always returns 0; in landscape the cached id from a tap swap wins, otherwise
        // the config's big camera, and -1 if there is no cache and no device id.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE)
            return 0;
        if (currMainCamIdOnLand == -1 && !TextUtils.isEmpty(deviceid)) { // 缓存没有且deviceid有效
            return HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(deviceid, true).getCamid();
        }
        // 缓存主镜头id或者deviceid无效
        return currMainCamIdOnLand;
    }

    /**
     * @return 当前流的streamId
     */
    public int getCurrentStreamId() {
        return mediaRenderView.getCurrentStreamId();
    }

    /**
     * getElectronicZoom 获取电子放大倍数
     *
     * @return 当前电子放大
     */
    public double getElectronicZoom() {
        // Returns 1.0, no magnification, when there is no player.
        if (mediaRenderView != null)
            return mediaRenderView.getElectronicZoom();
        else
            return 1.0;

    }

    /**
     * 读取本地文件的视频信息
     *
     * @param filepath 本地文件的路径
     */
    public LocalFileParam getLocalFileParam(String filepath) {
        return mediaRenderView.getLocalFileParam(filepath);
    }


    public int getStreamIndex() {
        return streamIndex;
    }

    /**
     * Takes both surfaces out of the on-top window layer.
     */
    public void glSurfaceViewHide() {
        if (firstGLSurfaceView != null)
            firstGLSurfaceView.setZOrderOnTop(false);
        if (secondGLSurfaceView != null)
            secondGLSurfaceView.setZOrderOnTop(false);
    }

    /**
     * Runs from every constructor. The keep-screen-on flag is posted, so it is applied once the
     * view is attached, and the player is built on the application context.
     */
    void init(Context context) {
        post(() -> {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        videoFrameControl = new RenderController();
        mediaRenderView = new MediaRenderViewImpl(context.getApplicationContext(), this, videoFrameControl);
    }

    public boolean isOpenAutoPtzMove() {
        return isOpenAutoPtzMove;
    }

    public boolean isPtzMoving() {
        return isPtzMoving;
    }

    /**
     * Orientation changes from the configuration go through orientationChanged, which also clears
     * the dragged window position.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationChanged(newConfig.orientation);
    }

    /**
     * Children only get touches while interceptEvent is false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvent;
    }

    /**
     * Ignores the given bounds and lays children out by mode and orientation: single and unknown
     * modes use the full single layout; DOUBLE splits in portrait and shows one pane in landscape;
     * LAND_DOUBLE_INNER uses the 16:9 split in portrait and picture-in-picture in landscape;
     * PORT_SINGLE_INNER is always picture-in-picture; PORT_SINGLE_LAND_INNER is single in portrait
     * and picture-in-picture in landscape.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (videoScreenMode) {
            case SINGLE_VIDEO_MODE: // 竖屏单屏下
            default: {
                orientationPortSingleOnLayout();
                break;
            }
            case DOUBLE_VIDEO_MODE:// 竖屏双屏
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientationLandOnLayout();

                }
                break;
            case LAND_DOUBLE_INNER_MODE: {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortInnerVideoOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            }
            case PORT_SINGLE_INNER_MODE:
                innerVideoOnLayout();
                break;
            case PORT_SINGLE_LAND_INNER_MODE: {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortSingleOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            }
        }
    }


    /**
     * Every event first feeds the pinch detector and the two-finger tracker; picture-in-picture
     * and 3D handling then take priority over the player's own gesture handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleGestureListener != null)
            scaleGestureListener.onTouchEvent(event);
        twoFingerDrag(event);
        if (innerVideoOnTouchEvent(event))
            return true;
        if (mediaRenderView != null && mediaRenderView.handleTouch(event))
            return true;
        return false;
    }


    /**
     * 暂停录像
     */
    public void pauseRecordStream() {
        mediaRenderView.pauseRecordStream();
    }

    /**
     * Makes "二" the small window again without notifying the listener or changing the cached main
     * camera id.
     */
    public void resetGLRenderCamId() {
        if (firstGLSurfaceView == null || secondGLSurfaceView == null)
            return;
        innerVideoTag = "二";
        requestLayout();
    }

    /**
     * 继续录像
     */
    public void resumeRecordStream() {
        mediaRenderView.resumeRecordStream();
    }


    /**
     * seekStream 播放定位
     */
    public void seekStream(String deviceid) {
        mediaRenderView.seekStream(deviceid);
    }

    public void set3DPositionSwitch(boolean mSwitcher) {
        if (mediaRenderView != null)
            mediaRenderView.set3DPositionSwitch(mSwitcher);
    }

    /**
     * Applies the background here and on the player.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        mediaRenderView.setBackgroundResource(resid);
    }

    public void setDeviceZoomCallback(IResultValueCallback<Float> callback) {
        if (mediaRenderView != null)
            mediaRenderView.setDeviceZoomCallback(callback);
    }


    public void setElectronicZoom(double zoomMarker) {
        if (mediaRenderView != null)
            mediaRenderView.setElectronicZoom(zoomMarker);
    }

    public void setFailureLisener(IFailureLisener failureLisenerTemp) {
        if (mediaRenderView != null)
            mediaRenderView.setFailureLisener(failureLisenerTemp);
    }


    public void setGestureDetector(GestureDetector gestureDetector) {
        mediaRenderView.setGestureDetector(gestureDetector);
    }

    public void setGunAndBallCamera(boolean gunAndBallCamera) {
        isGunAndBallCamera = gunAndBallCamera;
    }

    /**
     * 是否需要拦截touch事件
     *
     * @param interceptEvent
     */
    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    public void setLayoutParam(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParams(params);
    }

    /**
     * Passes the params to the player before applying them to this view.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParams(params);
        super.setLayoutParams(params);
    }


    /**
     * Keeps the pinch baseline in step with an explicit focal-length request sent through the SDK.
     */
    public void setLenFocalLenth(String deviceid, int camid, int addsubtype, int fixedfocus, int width, double multiple) {
        currentScale = (float) multiple;
        HMViewerSdk.getInstance().newDeviceOperationInstance().setFocalLenth(deviceid, camid, addsubtype, fixedfocus, width, multiple, null);
    }

    private OnAutoPtzListener onAutoPtzListener;

    public void setOnAutoPtzListener(OnAutoPtzListener onAutoPtzListener) {
        this.onAutoPtzListener = onAutoPtzListener;
    }

    public void setOnInnerGLSurfaceViewChangedListener(OnMainGLSurfaceChangedListener l) {
        onMainGLSurfaceChangedListener = l;
    }

    public void setOnVideoClickListener(@Nullable Runnable runnable) {
        clickListener = runnable;
    }

    /**
     * 是否开启读帧模式
     */
    public void setReadFrameVideo(boolean mReadFrame) {
        mediaRenderView.setReadFrameVideo(mReadFrame);
    }

    /**
     * 设置平滑模式
     *
     * @param smoothMode
     */
    public void setSmoothMode(boolean smoothMode) {
        mediaRenderView.setSmoothMode(smoothMode);
    }

    /**
     * 设置播放声音模式
     *
     * @param soundType
     */
    public void setSoundType(int soundType) {
        mediaRenderView.setSoundType(soundType);
    }

    public void setStream16_18(boolean stream16_18) {
        isStream16_18 = stream16_18;
    }

    /**
     * 是否支持手势操作
     *
     * @param support
     */
    public void setSupportGestureDetector(boolean support) {
        mediaRenderView.setSupportGestureDetector(support);
    }


    public void setSurfaceCallback(SurfaceHolder.Callback surfaceCallback) {
        if (mediaRenderView != null)
            mediaRenderView.setSurfaceCallback(surfaceCallback);
    }


    public void setVideoRateLisener(VideoRateLisener videoRateLisener) {
        this.videoRateLisener = videoRateLisener;
    }


    public void setVideoRenderType(VideoRenderType videoRenderType) {
        mediaRenderView.setVideoRenderType(videoRenderType);
    }


    /**
     * 切换视屏screen模式
     *
     * @param videoScreenMode
     */
    public void setVideoScreenMode(@ZJVideoScreenMode int videoScreenMode) {
        // Any dual mode attaches the divider and the second surface, plus the 3D overlay and
        // border when 3D is supported. Each is created only once the player has a positive stream
        // id, otherwise a detached one is re-added. Single mode removes every child except index 0
        // and pauses removed GL surfaces.
        this.videoScreenMode = videoScreenMode;
        if (videoScreenMode == DOUBLE_VIDEO_MODE
                || videoScreenMode == LAND_DOUBLE_INNER_MODE
                || videoScreenMode == PORT_SINGLE_INNER_MODE
                || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE) {
            if (view == null) {
                view = new TextView(getContext());
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.zf_media_view_line_color));
                view.setTag("line");
                addView(view);
            } else if (view.getParent() == null) {
                addView(view);
            }

            // A new second surface is started right away here, because the first-frame callback
            // that normally binds it has already fired.
            if (secondGLSurfaceView == null && mediaRenderView.getCurrentStreamId() > 0) {
                addSecondGLSurfaceView();
                startRender();
            } else if (secondGLSurfaceView != null && secondGLSurfaceView.getParent() == null) {
                addView(secondGLSurfaceView);
            }

            if (is3DPosition()) {
                if (threeDCenterView == null && mediaRenderView.getCurrentStreamId() > 0) {
                    addThreeDCenterView();
                } else if (threeDCenterView != null && threeDCenterView.getParent() == null) {
                    addView(threeDCenterView);
                }

                if (innerVideoBgView == null && mediaRenderView.getCurrentStreamId() > 0) {
                    addInnerVideoBgView();
                } else if (innerVideoBgView != null && innerVideoBgView.getParent() == null) {
                    addView(innerVideoBgView);
                }
            }
        } else {
            // Children go from the last down to index 1, so index 0 stays; the lazily created
            // views remain in their fields and are re-added by a later dual mode.
            int count = getChildCount();
            if (count > 1) {
                for (int i = count - 1; i >= 1; i--) {
                    View childView = getChildAt(i);
                    if (childView instanceof GLSurfaceView) {
                        ((GLSurfaceView) getChildAt(i)).onPause();
                    }
                    removeView(childView);
                }
            }
        }
        invalidate();
    }

    /**
     * Applies the visibility to the player first, then to this view.
     */
    @Override
    public void setVisibility(int visibility) {
        mediaRenderView.setVisibility(visibility);
        super.setVisibility(visibility);
    }

    public void setVisibleState() {
        mediaRenderView.setVisibleState();
    }

    public void setZOrderMediaOverlay(boolean isOnTop) {
        if (firstGLSurfaceView != null)
            firstGLSurfaceView.setZOrderMediaOverlay(isOnTop);
    }

    public void setZoomScale(double zoom, boolean isDouble) {
        mediaRenderView.setZoomScale(zoom, isDouble);
    }

    /**
     * The bottom-renderer path may switch lens through the callback and returns without touching
     * the player's zoom.
     */
    public void setZoomScale(boolean useBottomGLRenderer, double zoom) {
        if (useBottomGLRenderer) {
            if (bottomGLRenderer != null) {
                LensSwitchCallback callback = newBottomScaleCallback();
                bottomGLRenderer.setZoomWithLensSwitch(zoom, false, callback);
            }
            return;
        }
        mediaRenderView.setZoomScale(zoom, false);
    }

    /**
     * 电子放大时‘是否使用底部渲染器做放大操作'
     *
     * @param isUseDouble
     */
    public void setZoomUseBottomGLRenderer(boolean isUseDouble) {
        // Electronic zoom is reset to 1 before choosing which renderer gesture zoom drives, so
        // magnification from the previous renderer does not carry over.
        if (mediaRenderView != null) {
            mediaRenderView.setElectronicZoom(1);
            mediaRenderView.setGestureUseBottomGLRenderer(isUseDouble);
        }
    }


    /**
     * 是否显示画中画
     *
     * @param isShow
     */
    public void showInnerVideo(boolean isShow) {
        isShowInnerVideo = isShow;
        requestLayout();
    }

    /**
     * 横屏下是否显示3d定位
     *
     * @param showLand3DPosition 是否显示3d位置
     */
    public void showLand3DPosition(boolean showLand3DPosition) {
        // Turning it on also clears an earlier auto-hide, so the next layout shows the overlay.
        if (showLand3DPosition) {
            isAutoHide3DPosition = false;
        }
        isShowLand3DPosition = showLand3DPosition;
        requestLayout(); // 重新计算视图
    }

    /**
     * 虚拟摇杆控制点
     *
     * @param direction
     */
    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        mediaRenderView.simulatorVirtualJoysticControl(direction);
    }

    /**
     * Renderer choice of the last automatic motion, reused when stopPtzMove or switchStream
     * restarts it.
     */
    private boolean autoPtzUseBottomGL;

    /**
     * Replaces any motion with an endless 20 ms tick observed on the main thread that pans one
     * step on the chosen renderer; errors are swallowed. The listener hears off from
     * stopAutoPtzMove and then on.
     */
    @SuppressLint("CheckResult")
    public void startAutoPtzMove(boolean useBottomGLRenderer) {
        stopAutoPtzMove();
        if (onAutoPtzListener != null)
            onAutoPtzListener.onAutoPtzChanged(true);
        autoPtzUseBottomGL = useBottomGLRenderer;
        isOpenAutoPtzMove = true;
        isRecalculateAutoStep = true;
        fishEyePtzDisposable = Observable.interval(EACH_CRUISE_STEP_TIME, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (useBottomGLRenderer) {
                        bottomGLRenderer.panByStep(true, isRecalculateAutoStep);
                    } else {
                        mediaRenderView.setAutoVideoMove(true, isRecalculateAutoStep);
                    }
                    isRecalculateAutoStep = false;
                }, throwable -> {
                });
    }

    /**
     * ptz转动
     *
     * @param direction 转动方向
     */
    @SuppressLint("CheckResult")
    public void startPtzMove(PTZCtrlTypeEnum direction, int step, int eachTimeMills, boolean useBottomGLRenderer) {
        // Manual motion moves by step every eachTimeMills. If automatic mode is on, the
        // stopPtzMove call schedules automatic motion to resume 5 s later, and that restart
        // disposes this manual timer.
        stopPtzMove();
        isPtzMoving = true;
        fishEyePtzDisposable = Observable.interval(eachTimeMills, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (useBottomGLRenderer) {
                        bottomGLRenderer.panDirection(direction, step);
                    } else {
                        mediaRenderView.videoMove(direction, step);
                    }
                }, throwable -> {
                });

    }

    public void startLocalRecord(String filePath, IRecordMP4Listener listener) {
        mediaRenderView.startLocalRecord(filePath, listener);
    }

    public void startMute() {
        mediaRenderView.startMute();
    }

    /**
     * startTalk 对讲
     */
    public void startTalk() {
        mediaRenderView.startTalk();
    }

    /**
     * Clears both motion flags and disposes both timers, so no automatic restart stays pending.
     */
    public void stopAutoPtzMove() {
        isOpenAutoPtzMove = false;
        isRecalculateAutoStep = false;
        isPtzMoving = false;
        _stopPtzDisposable();
    }

    public void stopDecoderCatch() {
        mediaRenderView.stopDecoderCatch();
    }

    public void stopLocalRecord() {
        mediaRenderView.stopLocalRecord();
    }

    public void stopMute() {
        mediaRenderView.stopMute();
    }

    /**
     * Ends manual motion; if automatic mode is on, automatic motion resumes after 5 s unless
     * another start or stop cancels it first.
     */
    @SuppressLint("CheckResult")
    public void stopPtzMove() {
        isPtzMoving = false;
        _stopPtzDisposable();
        if (isOpenAutoPtzMove) {
            openAutoPtzMoveDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> startAutoPtzMove(autoPtzUseBottomGL), 5, TimeUnit.SECONDS);
        }
    }

    /**
     * 关流
     */
    public void stopStream() {
        // isVideoRate is cleared together with removing the rate task, so the next first frame
        // restarts reporting.
        if (mediaRenderView != null)
            mediaRenderView.stopStream();
        if (getHandler() != null && videoRateTask != null) {
            isVideoRate = false;
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    /**
     * 切换码流
     *
     * @param newStreamIndex 新的码流索引
     */
    public void switchStream(int newStreamIndex) {
        // Running automatic motion is stopped and marked to resume on the new stream's first
        // frame, since stopAutoPtzMove clears isOpenAutoPtzMove.
        if (isOpenAutoPtzMove) {
            isSwitchStream = true;
            stopAutoPtzMove();
        }
        streamIndex = newStreamIndex;
        mediaRenderView.switchStream(newStreamIndex);
    }

    /**
     * 切换VR模式
     *
     * @param vrMode
     */
    public void switchVRMode(VRMode vrMode) {
        mediaRenderView.switchVRMode(vrMode);
    }

    /**
     * 是否使用硬解码
     *
     * @param use
     */
    public void userHardDecoder(boolean use) {
        mediaRenderView.userHardDecoder(use);
    }

    /**
     * Records the orientation, clears the dragged window position, and sets the flag that
     * orientationPortOnLayout consumes.
     */
    public void orientationChanged(int orientation) {
        changeOri = true;
        this.orientation = orientation;
        resetInnerVideoPoint();
        mediaRenderView.orientationChanged(orientation);
        invalidate();
    }

    /**
     * Unlike the other overload, keeps the dragged window position and lets the caller choose
     * which renderer handles the change.
     */
    public void orientationChanged(int orientation, boolean useBottomGLRenderer) {
        changeOri = true;
        this.orientation = orientation;
        mediaRenderView.orientationChanged(orientation, useBottomGLRenderer);
        invalidate();
    }

    /**
     * Reports a pinch to the player as action type 1 when the second finger goes down, 2 while two
     * fingers move, and 3 when the gesture ends, with the finger midpoint as the anchor.
     */
    private void twoFingerDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN: // 第二个手指按下
                int pointerCount = event.getPointerCount();
                if (pointerCount == 2) {
                    oldCenterX = calculateCenter(event, true);
                    oldCenterY = calculateCenter(event, false);
                    float viewCenterY = getHeight() / 2f;    // view中心位置
                    if (oldCenterY > viewCenterY) {
                        oldCenterY = oldCenterY - viewCenterY;   // 扣除view中心位置
                    }
                    mediaRenderView.setZoomActionType(1); // 按下
                    mediaRenderView.setPositionXY(oldCenterX, oldCenterY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    mediaRenderView.setZoomActionType(2); // 移动
                }
                break;
            case MotionEvent.ACTION_UP:
                mediaRenderView.setZoomActionType(3); // 抬起
                break;
        }
    }

    /**
     * 捕获当前预览视频图像
     *
     * @return
     */
    public Bitmap captureVideoImage() {
        return mediaRenderView.captureVideoImage();
    }

    /**
     * 捕获当前预览视频图像
     * 如果仅仅一路流那么返回一张图
     * 如果多路那么返回多张图
     *
     * @return
     */
    public List<Bitmap> captureVideoImages() {
        return mediaRenderView.captureVideoImages();
    }


    public interface TalkVolumeCallback {
        void onProgressChange(int progress);
    }

    public interface StreamChannelCreatedCallback {
        void onStreamChannelCreated();
    }

    public interface FirstVideoFrameShowCallback {
        void onFirstVideoFrameShow();
    }

    /**
     * Tick period in milliseconds for automatic motion.
     */
    public static final int EACH_CRUISE_STEP_TIME = 20; //每次转动20毫秒
    public static final int EACH_CRUISE_TIME = 5000; //每次转动5s

    /**
     * Reports the sum of the static counters, zeroes them, and reschedules itself every 2 s while
     * a listener is set and the view has a handler.
     */
    private class VideoRateTask implements Runnable {

        @Override
        public void run() {
            if (videoRateLisener != null) {
                videoRateLisener.onVideoRate(videoRate + audeoRate);
                videoRate = 0;
                audeoRate = 0;
                if (getHandler() != null)
                    getHandler().postDelayed(this, 2000);
            }
        }
    }

    private class MyScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Largest focal length of the first lens with a real zoom range; 0 means none has been
         * found, so the search repeats on each scale event.
         */
        private int maxZoom = 0;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (maxZoom == 0) {
                List<LensBean> lensList = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(deviceid, true).getLensList();
                if (lensList != null && lensList.size() > 0) {
                    for (LensBean bean : lensList) {
                        if (bean.getMinfocalLength() < bean.getMaxfocalLength()) {
                            maxZoom = (int) bean.getMaxfocalLength();
                            break;
                        }
                    }
                }
            }
            //放大因子
            float scaleFactor = detector.getScaleFactor();
            currentScale *= scaleFactor;
            // Clamped between 1 and the lens maximum. Example: scale 3, factor 1.5, maximum 4
            // gives 4; with no zoom lens the upper bound is 1, so the scale stays 1.
            currentScale = Math.min(Math.max(currentScale, 1), Math.max(maxZoom, 1));
            // true marks a pinch in progress; onScaleEnd sends the final value with false.
            mediaRenderView.setZoomValue(currentScale, true);
            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            mediaRenderView.setZoomValue(currentScale, false);
        }

    }


    public enum VideoRenderType {
        FIT_CENTER, FIT_XY, FIT_XY_WITH_RATIO, CENTER_CROP
    }

    public interface TimeStampChangedCallback {
        void onTimeStampChanged(long timeStamp);
    }

    public interface DoubleFlowTimeStampChangedCallback {
        void onTimeStampChanged(int streamId, long timeStamp, int repeatStreamId, long repeatTimeStamp);
    }

    public interface OnAutoPtzListener {
        void onAutoPtzChanged(boolean isAutoPtz);
    }

    /**
     * Runs after the delay set by the stream-start methods unless the first-frame callback removed
     * it. It closes the connection, resets the bottom renderer's decode state, and reports
     * TIME_OUT to playCallback and CONNECT_FAIL to mediaCallback, whichever are set.
     */
    private class MyTimeOutRunnable implements Runnable {
        private boolean firstFrameShown = false;

        public void isFirstVideoFrameShow(boolean firstFrameShown) {
            this.firstFrameShown = firstFrameShown;
        }

        @Override
        public void run() {
            if (!firstFrameShown) {
                if (mediaRenderView != null) {
                    mediaRenderView.stopStream(); // 先让连接关闭
                    if (bottomGLRenderer != null) {
                        bottomGLRenderer.resetDecodeState();
                    }
                }
                if (playCallback != null) {
                    playCallback.onPlayState(getCurrentStreamId(), VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue());
                }
                if (mediaCallback != null) {
                    mediaCallback.onMediaStatus(getCurrentStreamId(), HMMediaStatus.CONNECT_FAIL);
                }
            }
        }
    }
}
