/*
 * Holds two flags: whether the device supports a hub and whether the hub is connected; both start
 * false, and nothing here keeps the second false when the first is.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * The IoT hub of a device.
 */
public class IoTHubInfo {
    private boolean isSupportHub;
    private boolean isHubConnect;

    public boolean isSupportHub() {
        return isSupportHub;
    }

    public void setSupportHub(boolean isSupportHub) {
        this.isSupportHub = isSupportHub;
    }

    public boolean isHubConnect() {
        return isHubConnect;
    }

    public void setHubConnect(boolean isHubConnect) {
        this.isHubConnect = isHubConnect;
    }
}
