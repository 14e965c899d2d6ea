package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import java.util.List;

/**
 * Answer of a record list query.
 */
public interface IRecordListCallback extends IBaseCallback {
    void onSuccess(List<RecordBean> recordList);
}
