package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of the human count query.
 */
public interface IGetHumanCountCallback extends IBaseCallback {
    void onSuccess(int count);
}
