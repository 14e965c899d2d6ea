package com.evlevio.smarthome.viewer.bean.output;

import com.google.gson.annotations.SerializedName;

/**
 * JSON parameter of an output that is switched on ("1") or off ("0").
 */
public class CommonOutputParam {
    @SerializedName("CtrlType")
    private String ctrlType;

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public CommonOutputParam(String ctrlType) {
        this.ctrlType = ctrlType;
    }
}
