package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * JSON properties of human detection with tracking.
 */
public class HumanTraceBean {
    @SerializedName("Status")
    private int status;
    @SerializedName("Sensitive")
    private int sensitive;
    @SerializedName("Interval")
    private int interval;
    @SerializedName("ActiveTime")
    private int activeTime;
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

    public int getTrace() {
        return trace;
    }

    public void setTrace(int trace) {
        this.trace = trace;
    }
}
