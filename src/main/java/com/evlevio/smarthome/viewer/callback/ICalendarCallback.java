package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * Answer of a record calendar query: the days that hold records.
 */
public interface ICalendarCallback extends IBaseCallback {
    void onSuccess(List<String> dayList);
}
