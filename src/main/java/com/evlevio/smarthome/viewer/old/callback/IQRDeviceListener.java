package com.evlevio.smarthome.viewer.old.callback;

/**
 * Notice of a device found by a QR search (onSearchQRDevice).
 */
public interface IQRDeviceListener {
    void onSearchQRDevice(int handle, String deviceId, String deviceName, int type);
}
