package com.evlevio.smarthome.viewer.bean.config;

/**
 * A SIM card of a device.
 */
public class SimBean {
    private String iCcid;

    public String getICcid() {
        return iCcid;
    }

    public void setICcid(String iCcid) {
        this.iCcid = iCcid;
    }
}
