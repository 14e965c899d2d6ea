package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of adding a face sample: the new sample id.
 */
public interface IAddFaceSampleCallback extends IBaseCallback {
    void onSuccess(String sampleId);
}
