package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a file upload: the id of the stored file.
 */
public interface IUploadFileCallback extends IBaseCallback {
    void onSuccess(String fileId);
}
