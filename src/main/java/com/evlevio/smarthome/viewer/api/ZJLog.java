/*
 * Routes SDK log messages to Android logcat, to a native log file, or to both, under two static
 * flags shared by every method. Only e and w reach logcat, and only while logEnabled is true. Each
 * leveled method writes to the file only while writeLogEnabled is true. If the native call throws
 * UnsatisfiedLinkError, the error is reported with Log.e instead of propagating.
 */
package com.evlevio.smarthome.viewer.api;

import android.util.Log;

import com.evlevio.smarthome.viewer.business.impl.NativeClient;

/**
 * SDK log class
 */
public class ZJLog {
    /**
     * Starts false, so nothing goes to the file until enableWriteLog(true) is called.
     */
    private static boolean writeLogEnabled = false;
    private static boolean logEnabled = true;

    /**
     * Never writes to logcat, so with the default flags this call has no effect; i and v behave
     * the same way.
     */
    public static void d(String tag, String message) {
        try {
            if (writeLogEnabled)
                NativeClient.writeLogToFile(tag + ": " + message);
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, "error: " + e.toString());
        }

    }

    public static void e(String tag, String message) {
        try {
            if (logEnabled)
                Log.e(tag, message);
            if (writeLogEnabled)
                NativeClient.writeLogToFile(tag + ": " + message);
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, "error: " + e.toString());
        }
    }

    public static void enableLog(boolean enabled) {
        logEnabled = enabled;
    }

    public static void enableWriteLog(boolean enabled) {
        writeLogEnabled = enabled;
    }

    public static void i(String tag, String message) {
        try {
            if (writeLogEnabled)
                NativeClient.writeLogToFile(tag + ": " + message);
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, "error: " + e.toString());
        }

    }

    public static void v(String tag, String message) {
        try {
            if (writeLogEnabled)
                NativeClient.writeLogToFile(tag + ": " + message);
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, "error: " + e.toString());
        }
    }

    public static void w(String tag, String message) {
        try {
            if (logEnabled)
                Log.w(tag, message);
            if (writeLogEnabled)
                NativeClient.writeLogToFile(tag + ": " + message);
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, "error: " + e.toString());
        }
    }

    /**
     * Writes to the file even when writeLogEnabled is false.
     */
    public static void writeLogToFile(final String tag, final String message) {
        try {
            NativeClient.writeLogToFile(tag + ": " + message);
        } catch (UnsatisfiedLinkError e) {
            Log.e(tag, "error: " + e.toString());
        }
    }
}
