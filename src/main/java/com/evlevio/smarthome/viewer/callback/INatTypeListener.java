package com.evlevio.smarthome.viewer.callback;

/**
 * Notice of the NAT type of this phone and of a device.
 */
public interface INatTypeListener {
    void onLocalNatTypeListener(int natType);
    void onDeviceNatTypeListener(String deviceId, int natType);
}
