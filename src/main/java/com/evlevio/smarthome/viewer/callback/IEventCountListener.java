package com.evlevio.smarthome.viewer.callback;

/**
 * Notice that the count of cloud events of a day changed.
 */
public interface IEventCountListener extends IBaseListener {
    void onEventCountChanged(String deviceId, int count, String day);
}
