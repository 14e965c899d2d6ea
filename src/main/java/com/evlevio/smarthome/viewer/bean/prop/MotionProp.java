package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * JSON properties of the motion module: motion, human, face and e-bike detection.
 */
public class MotionProp {
    @SerializedName("Motion")
    private MotionNBean motion;
    @SerializedName("Human")
    private MotionNBean human;
    @SerializedName("Face")
    private FaceTraceBean face;
    @SerializedName("EBike")
    private MotionNBean eBike;

    public MotionNBean getMotion() {
        return motion;
    }

    public void setMotion(MotionNBean motion) {
        this.motion = motion;
    }

    public MotionNBean getHuman() {
        return human;
    }

    public void setHuman(MotionNBean human) {
        this.human = human;
    }

    public FaceTraceBean getFace() {
        return face;
    }

    public void setFace(FaceTraceBean face) {
        this.face = face;
    }

    public MotionNBean getEBike() {
        return eBike;
    }

    public void setEBike(MotionNBean eBike) {
        this.eBike = eBike;
    }
}
