package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a device's time zone query.
 */
public interface IGetTimeZoneCallback extends IBaseCallback {
    void onSuccess(boolean dstEnable, String timeZone, int offset, String dstStart, String dstEnd);
}
