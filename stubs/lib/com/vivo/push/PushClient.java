// Stand-in for the vivo push SDK (not served by any registry here): push is unsupported on this device, so no regId is issued and nothing arrives.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushActionListener;
import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    /** State and error code answered for every request: push is not supported here. */
    private static final int NOT_SUPPORTED = 101;
    private static PushClient instance;
    private PushConfig config;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(NOT_SUPPORTED);
    }

    public String getVersion() {
        return "0";
    }
}
