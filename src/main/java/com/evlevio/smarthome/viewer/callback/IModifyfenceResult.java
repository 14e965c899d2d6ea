package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of adding or changing an electronic fence: its id.
 */
public interface IModifyfenceResult extends IBaseCallback {
    void onSuccess(int fenceId);
}
