package com.evlevio.smarthome.viewer.callback;

/**
 * Base of the one-shot callbacks that NativeInternal looks up by request id; every failure,
 * time-out included, arrives as an ErrorEnum int value.
 */
public interface IBaseCallback {
    void onError(int errorCode);
}
