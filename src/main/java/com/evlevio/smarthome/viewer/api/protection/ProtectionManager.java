/*
 * Declares reads and writes of a device's protection mode, each keyed by device id: the two
 * getters return the current mode and its parameters directly, while the two setters return an
 * ITask and report their result through an IResultCallback.
 */
package com.evlevio.smarthome.viewer.api.protection;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;

/**
 * A device's protection (arming) modes: the calls of ProtectionManagerImpl, which implements it.
 */
public interface ProtectionManager {
    ProtectionModeEnum getCurProtectionMode(String devId);

    ProtectionModeParam getProtectionModeParam(String devId);

    ITask setScenesCurMode(String devId, ProtectionModeEnum protectionModeEnum, IResultCallback callback);

    ITask setScenesParam(String devId, ProtectionModeParam param, IResultCallback callback);
}
