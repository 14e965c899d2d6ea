package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import java.util.List;

/**
 * Answer of the Wi-Fi list that a device sees.
 */
public interface IGetWiFiListCallback extends IBaseCallback {
    void onSuccess(List<WiFiBean> wifiList);
}
