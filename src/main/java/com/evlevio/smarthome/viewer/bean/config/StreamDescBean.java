/*
 * Holds what a stream description carries: video and audio parameters, circle and distortion data,
 * a timestamp, an angle, and frame fields such as a data flag, the frame length, a speed flag and
 * a count of remaining frames. Every field has a plain getter and setter, with no checks, and the
 * object fields start null until written.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Description of a stream, filled by the native as an out-parameter.
 */
public class StreamDescBean {
    /**
     * This and the three object fields after it can stay null when nothing writes them, so read
     * each one with a null check.
     */
    private VideoParamBean videoParam;
    private AudioParamBean audioParam;
    private VideoCircleBean videoCircle;
    private VideoDistortionBean videoDistortion;
    /**
     * A long rather than an int; its unit isn't fixed by this class.
     */
    private long timeStamp;
    private int angle;
    private boolean hasData;
    /**
     * Starts at 0, so a fresh object reports a zero-length frame until something writes this
     * field.
     */
    private int frameLen;
    private boolean startSpeed;
    /**
     * An int count; nothing here keeps it from going negative or ties it to hasData.
     */
    private int remainFrameCount;

    public VideoParamBean getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }

    public AudioParamBean getAudioParam() {
        return audioParam;
    }

    public void setAudioParam(AudioParamBean audioParam) {
        this.audioParam = audioParam;
    }

    public VideoCircleBean getVideoCircle() {
        return videoCircle;
    }

    public void setVideoCircle(VideoCircleBean videoCircle) {
        this.videoCircle = videoCircle;
    }

    public VideoDistortionBean getVideoDistortion() {
        return videoDistortion;
    }

    public void setVideoDistortion(VideoDistortionBean videoDistortion) {
        this.videoDistortion = videoDistortion;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public int getFrameLen() {
        return frameLen;
    }

    public void setFrameLen(int frameLen) {
        this.frameLen = frameLen;
    }

    public boolean isStartSpeed() {
        return startSpeed;
    }

    public void setStartSpeed(boolean startSpeed) {
        this.startSpeed = startSpeed;
    }

    public int getRemainFrameCount() {
        return remainFrameCount;
    }

    public void setRemainFrameCount(int remainFrameCount) {
        this.remainFrameCount = remainFrameCount;
    }
}
