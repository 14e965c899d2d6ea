package com.evlevio.smarthome.viewer.bean.output;

import com.google.gson.annotations.SerializedName;

/**
 * JSON parameter of a lamp output: "1" on, "0" off.
 */
public class LampOutputParam {
    @SerializedName("CtrlType")
    private String ctrlType;

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }
}
