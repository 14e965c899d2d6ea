package com.evlevio.smarthome.viewer.callback;

/**
 * Notice that the count of local (SD card) events of a day changed.
 */
public interface ILocalEventNoticeListener {
    void onLocalNewEventNotify(String deviceId, int count, String day);
}
