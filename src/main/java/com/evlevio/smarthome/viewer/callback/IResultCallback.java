package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a request that returns nothing but success or an error code (onCommonResult).
 */
public interface IResultCallback extends IBaseCallback {
    void onSuccess();
}
