package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The fence section of the motion prop: on ("1") or off, and the ids of the fences it watches.
 */
public class FenceProp {
    @SerializedName("Status")
    private String status;
    @SerializedName("FenceID")
    private List<Integer> fenceID;

    public String getStatus() {
        return status;
    }

    public List<Integer> getFenceID() {
        return fenceID;
    }
}
