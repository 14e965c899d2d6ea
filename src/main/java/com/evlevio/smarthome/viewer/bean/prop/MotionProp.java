/*
 * Gson fills each section field from the JSON key named in its annotation. A key missing from the
 * prop leaves its field null, so callers must check each getter's result before use.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * The prop JSON of the motion module, read into typed sections.
 */
public class MotionProp {
    @SerializedName("Motion")
    private MotionTraceBean motion;
    @SerializedName("Human")
    private HumanTraceBean human;
    @SerializedName("Face")
    private FaceTraceBean face;
    @SerializedName("EBike")
    private EBikeNBean eBike;
    @SerializedName("Fence")
    private FenceProp fence;

    public MotionTraceBean getMotion() {
        return motion;
    }

    public HumanTraceBean getHuman() {
        return human;
    }

    public FaceTraceBean getFace() {
        return face;
    }

    public EBikeNBean getEBike() {
        return eBike;
    }

    public FenceProp getFence() {
        return fence;
    }
}
