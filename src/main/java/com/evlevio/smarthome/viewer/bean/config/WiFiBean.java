/*
 * Holds an SSID, an int signal strength and a 5 GHz flag for one scanned network, with plain
 * accessors.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A Wi-Fi network that a device sees.
 */
public class WiFiBean {
    private String wifiSSID;
    private int signalStrength;
    private boolean is5GHZ;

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

    /**
     * The boolean's accessors are named is5GHZ and set5GHZ, after the field, and have no get
     * prefix.
     */
    public boolean is5GHZ() {
        return is5GHZ;
    }

    public void set5GHZ(boolean is5GHZ) {
        this.is5GHZ = is5GHZ;
    }
}
