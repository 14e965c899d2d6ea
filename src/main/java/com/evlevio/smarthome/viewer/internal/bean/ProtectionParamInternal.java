package com.evlevio.smarthome.viewer.internal.bean;

/**
 * Protection mode of a device as the native holds it: the current mode and its JSON parameters.
 */
public class ProtectionParamInternal {
    private int curMode;
    private String param;

    public int getCurMode() {
        return curMode;
    }

    public void setCurMode(int curMode) {
        this.curMode = curMode;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
