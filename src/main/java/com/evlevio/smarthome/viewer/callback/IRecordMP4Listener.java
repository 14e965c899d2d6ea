package com.evlevio.smarthome.viewer.callback;

/**
 * Result of recording a stream to an MP4 file.
 */
public interface IRecordMP4Listener {
    void onRecordResult(int result, String filePath);
}
