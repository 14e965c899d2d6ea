package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;

/**
 * Firmware upgrade state and progress of a device.
 */
public interface IUpgradeProgressListener {
    void onUpgrateProgress(String deviceId, UpdateStatusEnum status, int progress);
}
