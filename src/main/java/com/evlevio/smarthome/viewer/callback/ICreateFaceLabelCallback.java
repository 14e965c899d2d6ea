package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of creating a face label: the new label id.
 */
public interface ICreateFaceLabelCallback extends IBaseCallback {
    void onSuccess(String labelId);
}
