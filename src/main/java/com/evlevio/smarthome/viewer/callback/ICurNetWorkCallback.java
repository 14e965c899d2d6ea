package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.NetworkBean;

/**
 * Answer of the current network query of a device.
 */
public interface ICurNetWorkCallback extends IBaseCallback {
    void onSuccess(NetworkBean network);
}
