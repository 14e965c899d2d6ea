package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * Answer of an event calendar query: the days that hold events.
 */
public interface IEventCalendarCallback extends IBaseCallback {
    void onSuccess(List<String> dayList);
}
