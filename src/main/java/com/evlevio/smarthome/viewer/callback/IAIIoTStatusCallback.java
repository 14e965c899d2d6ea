package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import java.util.List;

/**
 * Answer of the IoT status query (onGetIoTStatus).
 */
public interface IAIIoTStatusCallback extends IBaseCallback {
    void onGetIoTStatus(List<IoTStatusBean> statusList);
}
