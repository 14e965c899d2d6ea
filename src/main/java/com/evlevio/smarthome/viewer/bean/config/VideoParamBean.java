/*
 * Holds a stream's encoding type, size, frame rate and frame interval. The encoding type is stored
 * as an enum and can be set directly or from a raw int code, which the class converts.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * Video parameters of a stream.
 */
public class VideoParamBean {
    /**
     * Stays null until one of the two setEncodeType overloads runs.
     */
    private VideoEncTypeEnum encodeType;
    private int videoWidth;
    private int videoHeight;
    private int frameRate;
    private int frameInterval;

    public VideoEncTypeEnum getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(VideoEncTypeEnum encodeType) {
        this.encodeType = encodeType;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameInterval() {
        return frameInterval;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    /**
     * Turns a raw int code into the enum through VideoEncTypeEnum.valueOfInt and stores whatever
     * that method returns for the code.
     */
    public void setEncodeType(int encodeType) {
        this.encodeType = VideoEncTypeEnum.valueOfInt(encodeType);
    }
}
