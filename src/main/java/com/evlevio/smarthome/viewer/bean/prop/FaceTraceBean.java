package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * JSON properties of face detection with tracking.
 */
public class FaceTraceBean {
    @SerializedName("Status")
    private int status;
    @SerializedName("Sensitive")
    private int sensitive;
    @SerializedName("Interval")
    private int interval;
    @SerializedName("ActiveTime")
    private int activeTime;
    @SerializedName("DiscernFlag")
    private int discernFlag;
    @SerializedName("Trace")
    private int trace;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSensitive() {
        return sensitive;
    }

    public void setSensitive(int sensitive) {
        this.sensitive = sensitive;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getDiscernFlag() {
        return discernFlag;
    }

    public void setDiscernFlag(int discernFlag) {
        this.discernFlag = discernFlag;
    }

    public int getTrace() {
        return trace;
    }

    public void setTrace(int trace) {
        this.trace = trace;
    }
}
