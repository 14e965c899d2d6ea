package com.evlevio.smarthome.viewer.api;

/**
 * A request the SDK has started (BaseTask): its id, and cancelling it so that its callback hears no more.
 */
public interface ITask {
    void cancelRequest();

    int getTaskId();
}
