package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

/**
 * Notice of a new event of a device.
 */
public interface IEventNoticeListener extends IBaseListener {
    void onNewEventNotify(String deviceId, EventBean event);
}
