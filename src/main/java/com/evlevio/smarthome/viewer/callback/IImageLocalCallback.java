package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a local (SD card) image download: the local file path.
 */
public interface IImageLocalCallback extends IBaseCallback {
    void onSuccess(String filePath);
}
