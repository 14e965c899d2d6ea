// Stand-in for the Xiaomi MiPush SDK (not served by any registry here): registration answers nothing, so no regId is issued and nothing arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    /** The push service is absent: the request is dropped and no register result ever arrives. */
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
