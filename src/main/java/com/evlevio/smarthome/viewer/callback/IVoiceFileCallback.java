package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a voice file download: the device and the local file path.
 */
public interface IVoiceFileCallback extends IBaseCallback {
    void onSuccess(String deviceId, String filePath);
}
