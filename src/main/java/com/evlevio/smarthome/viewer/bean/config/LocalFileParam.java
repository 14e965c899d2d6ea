package com.evlevio.smarthome.viewer.bean.config;

/**
 * Parameters of a local media file.
 */
public class LocalFileParam {
    private int encType;
    private long duration;

    public int getEncType() {
        return encType;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
