package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * JSON properties of a detection section (Motion, Human, Face, EBike of the motion module's prop):
 * on ("1") or off, sensitivity, the least seconds between alarms and the active time.
 */
public class MotionNBean {
    @SerializedName("Status")
    private String status;
    @SerializedName("Sensitive")
    private int sensitive;
    @SerializedName("Interval")
    private int interval;
    @SerializedName("ActiveTime")
    private int activeTime;

    public boolean getStatus() {
        return "1".equals(status);
    }

    public void setStatus(String status) {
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
}
