package com.evlevio.smarthome.viewer.callback;

/**
 * Notice that a device joined a Wi-Fi network.
 */
public interface IConnectWiFiListener {
    void onConnectWiFi(String deviceId, String ssid);
}
