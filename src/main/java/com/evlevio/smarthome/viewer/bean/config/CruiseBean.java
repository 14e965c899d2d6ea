/*
 * Holds a cruise's on/off state as an int rather than a boolean, with a getter and a setter.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A PTZ cruise.
 */
public class CruiseBean {
    private int openFlag;

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }
}
