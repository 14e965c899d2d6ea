package com.evlevio.smarthome.viewer.api.addDevice.bluetooth;

/** The end of one Bluetooth write: confirmed by the device, or not within the write timeout. */
public interface OnBleWriteListener {
    void onSuccess();

    void onTimeout();
}
