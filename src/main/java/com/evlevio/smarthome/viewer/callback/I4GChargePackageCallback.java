package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;

/**
 * Answer of the 4G data package query (onGet4GPackage).
 */
public interface I4GChargePackageCallback extends IBaseCallback {
    void onGet4GChargePackage(I4GChargePackageBean bean);
}
