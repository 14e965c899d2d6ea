package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a cloud image download: the local file path.
 */
public interface IImageCloudDataCallback extends IBaseCallback {
    void onSuccess(String filePath);
}
