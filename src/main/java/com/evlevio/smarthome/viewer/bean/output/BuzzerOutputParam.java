package com.evlevio.smarthome.viewer.bean.output;

import com.google.gson.annotations.SerializedName;

/**
 * JSON parameter of a buzzer output: on or off, the sound and how often it plays.
 */
public class BuzzerOutputParam {
    @SerializedName("CtrlType")
    private String ctrlType;
    @SerializedName("SoundName")
    private String soundName;
    @SerializedName("LoopCnt")
    private String loopCnt;

    /** CtrlType "1" means the buzzer sounds. */
    public boolean getCtrlType() {
        return "1".equals(ctrlType);
    }

    public void setCtrlType(boolean ctrlType) {
        this.ctrlType = ctrlType ? "1" : "0";
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public void setLoopCnt(String loopCnt) {
        this.loopCnt = loopCnt;
    }

    public int getLoopCnt() {
        try {
            return Integer.parseInt(loopCnt);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
