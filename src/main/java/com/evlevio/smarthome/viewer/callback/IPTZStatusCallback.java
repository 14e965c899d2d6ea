package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of the PTZ status query.
 */
public interface IPTZStatusCallback extends IBaseCallback {
    void onSuccess(int ptzStatus);
}
