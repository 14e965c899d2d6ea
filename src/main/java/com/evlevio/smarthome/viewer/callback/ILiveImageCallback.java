package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a live snapshot: the JPEG bytes.
 */
public interface ILiveImageCallback extends IBaseCallback {
    void onSuccess(byte[] imageData);
}
