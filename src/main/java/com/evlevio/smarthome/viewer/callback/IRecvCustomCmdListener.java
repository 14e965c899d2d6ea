package com.evlevio.smarthome.viewer.callback;

/**
 * Custom data that a device sent.
 */
public interface IRecvCustomCmdListener extends IBaseListener {
    void onRecvCustomData(String deviceId, byte[] data);
}
