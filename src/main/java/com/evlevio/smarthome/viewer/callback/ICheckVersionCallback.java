package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;

/**
 * Answer of a firmware version check.
 */
public interface ICheckVersionCallback extends IBaseCallback {
    void onSuccess(UpdateModeEnum updateMode, String newVersion, String versionDesc);
}
