package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * Answer of an image calendar query: the days that hold images.
 */
public interface IImageCalendarCallback extends IBaseCallback {
    void onSuccess(List<String> dayList);
}
