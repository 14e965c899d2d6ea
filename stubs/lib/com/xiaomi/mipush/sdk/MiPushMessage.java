// Stand-in for the Xiaomi MiPush SDK (not served by any registry here): registration answers nothing, so no regId is issued and nothing arrives.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
