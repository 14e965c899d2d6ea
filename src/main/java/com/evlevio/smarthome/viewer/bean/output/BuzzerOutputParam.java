package com.evlevio.smarthome.viewer.bean.output;

import com.google.gson.annotations.SerializedName;

/**
 * JSON parameter of a buzzer output.
 */
public class BuzzerOutputParam {
    @SerializedName("CtrlType")
    private int ctrlType;

    public int getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(int ctrlType) {
        this.ctrlType = ctrlType;
    }
}
