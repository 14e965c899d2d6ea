/*
 * Declares the operations a video player view offers its callers: live, playback, local-file,
 * cloud and recorded streams, mute and talk, zoom, PTZ and gesture control, VR render modes,
 * snapshots and callback registration. Only signatures are given, so the order of calls is left to
 * implementations, and several operations come as overloaded pairs where the longer form adds a
 * flag or takes a different callback type.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.util.List;

public interface IPlayerView {

    int getCurrentStreamId();

    /**
     * Paired with resumeRecordStream; both take no arguments and return nothing.
     */
    void pauseRecordStream();

    void resumeRecordStream();

    /**
     * 设置视频页面的横竖屏状态
     *
     * @param orientation 横竖屏状态，是上下左右中的哪一个。
     */
    void orientationChanged(int orientation);

    /**
     * Overload that adds a flag for hiding the camera list; the one-argument form leaves that
     * choice to the implementation.
     */
    void orientationChanged(int orientation, boolean isHideCameraList);

    /**
     * 开始、结束一号镜头分屏
     *
     * @param type 0  结束
     *             1  开始
     */
    void switchShot(int type);

    /**
     * 设置底部布局是否显示
     */
    void setVisibility(int visibility);

    /**
     * 设置子View布局参数
     */
    void setLayoutParams(ViewGroup.LayoutParams params);

    /**
     * 停止直播回放视频
     */
    void stopStream();

    /**
     * Takes the seek position as a String, unlike seekLocalFileStream, which takes an int
     * timestamp.
     */
    void seekStream(String time);

    /**
     * 开始直播回放视频
     *
     * @param streamDisplayType 流的清晰度类型，高清还是标清
     */
    void switchStream(int streamDisplayType);


    /**
     * 开始直播播放视频,参数： 1.设备ID，2.码流类型，3.首帧回调，4.播放回调
     */
    void initStream(String deviceId, int limitStreamType, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, HMMediaRenderView.PlayCallback playListener);

    /**
     * 配合VR设置播放使用
     *
     * @param deviceId                       设备ID
     * @param limitStreamType                码流类型
     * @param vrMode                         播放模式
     * @param streamChannelCreatedCallback   回调
     * @param firstVideoFrameShowCallback    首帧回调
     * @param bufferingCallback              视频缓冲回调
     */
    void initStream(String deviceId, int limitStreamType, VRMode vrMode,
                    HMMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback,
                    HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback,
                    HMMediaRenderView.PlayCallback bufferingCallback);

    // 停止播放
    void destroy();


    /**
     * 开启本地文件播放
     */
    void startLocalFileStream(HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * 设置播放源类型
     */
    void setVideoRenderType(HMPlayerView.VideoRenderType renderType);

    /**
     * 设置播放器背景
     */
    void setBackgroundResource(int resId);


    /**
     * 清除所有回调
     */
    void clearDataAndCallback();

    /**
     * 获取本地文件信息
     */
    LocalFileParam getLocalFileParam(String localFilePath);


    /**
     * 设置播放起始点
     */
    boolean seekLocalFileStream(int timeStamp);

    /**
     * 开始播放直播流
     */
    void startRealTimeStream(int mLimitStreamType, final HMMediaRenderView.TalkVolumeCallback talkVolumeCallback);

    /**
     * startMute and stopMute form a pair with no arguments and no result.
     */
    void startMute();

    void stopMute();

    /**
     * 设置播放速率
     */
    void setPlaySpeed(boolean playSpeed, int timestamp);


    /**
     * 设置视频是否补帧
     */
    void setReadFrameVideo(boolean isReadFrameVideo);


    /**
     * Overloaded on the callback type; this form takes the single-stream TimeStampChangedCallback.
     */
    void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * This form takes DoubleFlowTimeStampChangedCallback; which overload runs is fixed at compile
     * time by the argument's static type.
     */
    void setTimeStampChangedCallback(HMMediaRenderView.DoubleFlowTimeStampChangedCallback timeStampChangedCallback);

    void runPtzFlagChange();

    /**
     * 设置云录像播放
     */
    void startCloudStream(String cloudStartTime, HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * The action is a plain int, so its valid values are defined by the implementation.
     */
    void setZoomActionType(int action);


    /**
     * Setter paired with getGlSurfaceView below.
     */
    void setDoubleScreenSurfaceView(GLSurfaceView glSurfaceView);

    GLSurfaceView getGlSurfaceView();

    /**
     * 设置声道类型
     */
    void setSoundType(int soundType);

    /**
     * Registers a SurfaceHolder.Callback, whose methods report surface creation, size changes and
     * destruction.
     */
    void setSurfaceCallback(SurfaceHolder.Callback surfaceCallback);

    /**
     * The final modifiers on these parameters have no effect on callers; they only bind inside an
     * implementation body.
     */
    void startStreamPlayScale(final int streamPlayWidth, final int streamPlayHeight);

    /**
     * startTalk and stopTalk form a pair with no arguments and no result.
     */
    void startTalk();

    void stopTalk();

    /**
     * 本地文件录像开始录像
     */
    void startLocalRecord(String startDateTime, IRecordMP4Listener mp4Listener);

    /**
     * 停止本地录像
     */
    void stopLocalRecord();

    /**
     * 转屏切换前，停止绘制
     */
    void stopDecoderCatch();


    // 开始录像
    void startRecordStream(String picFileDir, HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * 设置缩放值变化回调函数
     */
    void setDeviceZoomCallback(IResultValueCallback<Float> deviceZoomCallback);


    /**
     * @param resultCallback 失败回调结果
     */
    void setFailureLisener(IFailureLisener resultCallback);

    /**
     * Works with setSupportGestureDetector and handleTouch, which take the switch and the touch
     * events respectively.
     */
    void setGestureDetector(GestureDetector gestureDetector);

    //设置平滑
    void setSmoothMode(boolean smoothMode);

    /**
     * The boolean result has the same shape as View.onTouchEvent, reporting whether the event was
     * handled.
     */
    boolean handleTouch(MotionEvent event);

    /**
     * 动态设置DeviceId,Channel, speed, direction等参数
     */
    void setLenFocalLenth(String deviceId, int lensId, int ctrlType, int direction, double zoomValue, IResultCallback callback);

    /**
     * 获取到主流抓图
     */
    Bitmap captureVideoImage();

    /**
     * 获取到主流抓图
     */
    List<Bitmap> captureVideoImages();

    /**
     * 控制拖动视角
     */
    void videoMove(PTZCtrlTypeEnum moveDirection, int speed);


    /**
     * 手动设置是否使用硬解码
     */
    void userHardDecoder(boolean userHardDecoder);

    /**
     * 获取电子放大倍数
     */
    double getElectronicZoom();

    /**
     * 设置电子放大倍数
     */
    void setElectronicZoom(double zoom);

    /**
     * 设置是否支持手势监听
     */
    void setSupportGestureDetector(boolean supportGestureDetector);

    /**
     * 激活声音
     */
    void activateVoice();

    /**
     * 设置缩放范围
     *
     * @param zoom  放大倍数
     * @param isAni 是否 有动画
     */
    void setZoomValue(float zoom, boolean isAni);

    /**
     * Takes a double scale, while setZoomValue above takes a float; both carry an animation flag.
     */
    void setZoomScale(double scale, boolean isAni);

    /**
     * 设置 主流是否为快照
     */
    void setVisibleState();

    /**
     * 设置刷新超时回调
     */
    void setNotFrameCountCallback(Callback cb);

    /**
     * 手势是否需要更新到底层
     */
    void setGestureUseBottomGLRenderer(boolean useBottumRender);

    /**
     * Accepts any GLSurfaceView.Renderer, whose callbacks run on the GL thread of the surface it
     * is attached to.
     */
    void setSecondScreenGLRenderer(GLSurfaceView.Renderer gl);

    /**
     * 设置自动巡航开关
     */
    void enableAutoCruise(boolean enable);

    /**
     * 播放窗口绑定手势控制开关
     */
    void enableGestureZoom(boolean enable);


    /**
     * 获取当前视频流视频编码类型
     */
    VideoEncTypeEnum getMediaVideoEncType();


    /**
     * 设置目前视频渲染方式 vr or 3D小行星
     */
    void switchVRMode(VRMode vrMode);


    /**
     * Coordinates are floats; their unit and origin are set by the implementation.
     */
    void setPositionXY(float x, float y);

    /**
     * 模拟虚拟摇杆控制
     */
    void simulatorVirtualJoysticControl(VRVirtualJoysticDirection directionAngle);

    /**
     * Overloaded: the two-argument form below adds a second flag.
     */
    void set3DPositionSwitch(boolean isOpenAutoSetParams);

    void set3DPositionSwitch(boolean isOpenAutoSetParams, boolean isChanged3DState);

    /**
     * Vertical and horizontal are separate flags, so either direction can be switched alone.
     */
    void setAutoVideoMove(boolean isVertical, boolean isHorizontal);

    /**
     * The mode is a plain int whose valid values are defined by the implementation.
     */
    void setTimeLIneMode(int timelineMode);

    /**
     * Takes the new size as a float named i.
     */
    void changeTimeOSDSize(float i);

    /**
     * Takes the same single on/off flag as enableGestureZoom and enableAutoCruise.
     */
    void enableGesturePtz(boolean enable);

}
