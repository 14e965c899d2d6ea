// Stand-in for the HeyTap (OPPO) push SDK (not served by any registry here): push is unsupported, registration answers an error with no id, and nothing arrives.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final int NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onError(NOT_SUPPORTED, "push service not supported", context.getPackageName(), null);
        }
    }

    public static void requestNotificationPermission() {
    }

    public static String getPushVersionName() {
        return "0";
    }

    public static int getPushVersionCode() {
        return 0;
    }
}
