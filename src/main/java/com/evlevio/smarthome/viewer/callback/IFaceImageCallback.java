package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a face image download: the local file path.
 */
public interface IFaceImageCallback extends IBaseCallback {
    void onSuccess(String filePath);
}
