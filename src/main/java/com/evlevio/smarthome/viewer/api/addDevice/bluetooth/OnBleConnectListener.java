package com.evlevio.smarthome.viewer.api.addDevice.bluetooth;

/** The steps of a device's Bluetooth connection while it is being added (BleManager reports them). */
public interface OnBleConnectListener {
    void onConnectSuccess(int errorCode);

    void onConnectFailure(String exception, int status);

    void onDisConnectSuccess(int status);

    /** The device answered the Wi-Fi data with an error code. */
    void onWifiError(int errCode);
}
