/*
 * Holds a local media file's video encoding enum and its int duration; the enum is null until set,
 * and the duration carries no unit here.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * Parameters of a local media file.
 */
public class LocalFileParam {
    private VideoEncTypeEnum encType;
    private int duration;

    public VideoEncTypeEnum getEncType() {
        return encType;
    }

    public void setEncType(VideoEncTypeEnum encType) {
        this.encType = encType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
