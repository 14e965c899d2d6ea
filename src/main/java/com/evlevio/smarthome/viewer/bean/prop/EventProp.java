package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * The prop JSON of the event module: how the system pushes events and the least seconds between
 * pushes.
 */
public class EventProp {
    @SerializedName("SystemPushFlag")
    private int systemPushFlag;
    @SerializedName("Interval")
    private int interval;

    public int getSystemPushFlag() {
        return systemPushFlag;
    }

    public int getInterval() {
        return interval;
    }
}
