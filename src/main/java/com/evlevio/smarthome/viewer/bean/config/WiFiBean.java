package com.evlevio.smarthome.viewer.bean.config;

/**
 * A Wi-Fi network that a device sees.
 */
public class WiFiBean {
    private String wifiSSID;
    private int signalStrength;

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }
}
