package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * The face detection section of the motion prop; discernFlag switches face recognition.
 */
public class FaceNBean extends MotionNBean {
    @SerializedName("DiscernFlag")
    private int discernFlag;

    public void setDiscernFlag(int discernFlag) {
        this.discernFlag = discernFlag;
    }
}
