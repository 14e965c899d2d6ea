package com.evlevio.smarthome.viewer.callback;

/**
 * Progress of a download; the download ends when progress reaches total.
 */
public interface IDownloadProgressCallback extends IBaseCallback {
    void onDownloadProgress(int progress, int total);
}
