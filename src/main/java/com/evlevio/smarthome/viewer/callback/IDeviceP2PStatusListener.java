package com.evlevio.smarthome.viewer.callback;

/**
 * Notice of a device's P2P connection state: connected or not, with the error code.
 */
public interface IDeviceP2PStatusListener {
    void onP2PStatus(String deviceId, boolean p2pSuccess, int errorCode);
}
