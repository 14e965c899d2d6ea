package com.evlevio.smarthome.viewer.callback;

/**
 * Hands back one value.
 */
public interface IResultValueCallback<T> {
    void onResult(T value);
}
