package com.evlevio.smarthome.viewer.business.impl;

/**
 * Native methods need their library loaded before the first call. The int result comes from native
 * code.
 */
public abstract class NativeClient {

    /**
     * Implemented in native code.
     */
    public static native int writeLogToFile(String logPath);
}
