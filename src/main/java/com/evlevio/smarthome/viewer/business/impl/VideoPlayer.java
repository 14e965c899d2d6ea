/*
 * Declares the operations a video view's player offers the rest of the viewer. These cover live,
 * playback, replay, VR and local-file streams, talk and mute, PTZ and zoom commands, gesture and
 * orientation handling, snapshots, local MP4 recording and view layout. It holds no state or
 * logic, so call order and threading are left to implementations. Several methods take callbacks
 * through which an implementation reports timestamps, first shown frames, play status, failures
 * and recording results.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

import java.util.List;

public interface VideoPlayer {

    void startMute();

    void stopMute();

    /**
     * The talk volume callback is handed over when the live stream starts, not through a separate
     * setter.
     */
    int startRealTimeStream(int path, HMMediaRenderView.TalkVolumeCallback talkVolumeCallback);

    void stopStream();

    void stopTalk();

    boolean handleTouch(MotionEvent ev);

    void videoMove(PTZCtrlTypeEnum type, int progress);

    void seekStream(String date);

    int startPlaybackSegment(String startTime, String endTime, HMMediaRenderView.TimeStampChangedCallback callback);

    int startReplay(String startTime, String endTime, HMMediaRenderView.TimeStampChangedCallback callback);

    void setZoomActionType(int angle);

    void setZoomValue(float value, boolean offset);

    void switchShot(int angle);

    void switchStream(int streamId);

    void userHardDecoder(boolean isUse);

    void activateVoice();

    int getCurrentStreamId();

    void startTalk();

    void setLayoutParams(ViewGroup.LayoutParams params);

    void setVisibility(int visibility);

    void setBackgroundResource(int resId);

    void setFailureLisener(IFailureLisener failureLisener);

    void stopDecoderCatch();

    void setVisibleState();

    void setGestureDetector(GestureDetector mDoubleDetector);

    /**
     * The single-argument form passes only the orientation; the overload below also says whether
     * it came from the sensor.
     */
    void orientationChanged(int orientation);

    void orientationChanged(int orientation, boolean isSensor);

    void switchVRMode(VRMode mode);

    void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction);

    void setPositionXY(float positionX, float positionY);

    void clearDataAndCallback();

    /**
     * Returns one Bitmap; captureVideoImages at the end returns several.
     */
    Bitmap captureVideoImage();

    void setSupportGestureDetector(boolean isSupport);

    void setVideoRenderType(HMMediaRenderView.VideoRenderType videoType);

    void enableAutoCruise(boolean enable);

    void set3DPositionSwitch(boolean enable);

    void setSoundType(int type);

    GLSurfaceView getGlSurfaceView();

    void setDeviceZoomCallback(IResultValueCallback callback);

    void setElectronicZoom(double electronicZoom);

    double getElectronicZoom();

    void setZoomScale(double zoomScale, boolean offset);

    /**
     * Unlike initStream, this also takes a callback for when the stream channel is created, and
     * the isPlayBack flag chooses between playback and live.
     */
    void startVrStream(String device, int type, VRMode mode, boolean isPlayBack, HMMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback,
                       HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, HMMediaRenderView.PlayCallback playCallback);

    void initStream(String device, int resolution, HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback,
                    HMMediaRenderView.PlayCallback playCallback);

    void enableGesturePtz(boolean enable);

    void enableGestureZoom(boolean enable);

    void runPtzFlagChange();

    void setAutoVideoMove(boolean xAngle, boolean yAngle);

    void setDoubleScreenSurfaceView(GLSurfaceView doubleScreenSurfaceView);

    /**
     * The parameter is named hevc but is a plain boolean switch passed to the implementation.
     */
    void setGestureUseBottomGLRenderer(boolean hevc);

    void setReadFrameVideo(boolean readFrameVideo);

    void startLocalFileStream(HMMediaRenderView.TimeStampChangedCallback callback);

    void setSecondScreenGLRenderer(GLSurfaceView.Renderer renderer);

    void setSmoothMode(boolean smoothMode);

    void setSurfaceCallback(SurfaceHolder.Callback callback);

    void startLocalRecord(String fileSavePath, IRecordMP4Listener listener);

    void setStreamPlayScale(boolean enabled, double scale);

    void changeTimeOSDSize(float ratio);

    /**
     * The two setTimeStampChangedCallback overloads differ only in callback type, so passing null
     * needs a cast to pick one.
     */
    void setTimeStampChangedCallback(HMMediaRenderView.DoubleFlowTimeStampChangedCallback callback);

    void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback callback);

    /**
     * Takes a progress value and returns a boolean result of the seek.
     */
    boolean seekLocalFileStream(int progress);

    void stopLocalRecord();

    int getChannelStatus(String owner);

    void setAudioEncType(AudioEncTypeEnum audioEncTypeEnum);

    void destroy();

    void resumeRecordStream();

    void pauseRecordStream();

    /**
     * Takes the path of a local MP4 file and returns its parameters.
     */
    LocalFileParam getLocalFileParam(String HMMP4LocalFilePath);

    /**
     * Returns a raw List, so element types are not checked at compile time.
     */
    List captureVideoImages();
}
