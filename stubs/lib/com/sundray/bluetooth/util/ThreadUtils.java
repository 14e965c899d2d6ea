// Stand-in for com.sundray.bluetooth.util.ThreadUtils (a private SDK no registry serves): posts work to the main thread.
package com.sundray.bluetooth.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayOnMainThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
