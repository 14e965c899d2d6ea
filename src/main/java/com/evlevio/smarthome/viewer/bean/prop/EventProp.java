package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * JSON properties of an event: how the system pushes it and the least seconds between pushes.
 */
public class EventProp {
    @SerializedName("SystemPushFlag")
    private int systemPushFlag;
    @SerializedName("Interval")
    private int interval;

    public int getSystemPushFlag() {
        return systemPushFlag;
    }

    public void setSystemPushFlag(int systemPushFlag) {
        this.systemPushFlag = systemPushFlag;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
