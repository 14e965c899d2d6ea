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

    public String getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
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
