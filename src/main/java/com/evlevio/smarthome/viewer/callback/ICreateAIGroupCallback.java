package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of creating an AI group: the new group id.
 */
public interface ICreateAIGroupCallback extends IBaseCallback {
    void onSuccess(String groupId);
}
