package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

/** Bluetooth helpers the platform keeps hidden. */
public class ClsUtils {
    /**
     * Drops the GATT's cached services (BluetoothGatt.refresh, a hidden method), so the next
     * connection discovers them afresh. False when the platform has no such method.
     */
    public static boolean refreshDeviceCache(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            return (Boolean) refresh.invoke(gatt);
        } catch (Exception e) {
            return false;
        }
    }
}
