package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import java.util.List;

/**
 * Answer of an event list query; hasMore is set when the device asks to query again (ERR_TRYAGAIN).
 */
public interface IEventListCallback extends IBaseCallback {
    void onSuccess(boolean hasMore, List<EventBean> eventList);
}
