// Stand-in for the Xiaomi MiPush SDK (not served by any registry here): registration answers nothing, so no regId is issued and nothing arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
