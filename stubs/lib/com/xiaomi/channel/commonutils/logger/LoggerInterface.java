// Stand-in for the Xiaomi MiPush SDK (not served by any registry here): registration answers nothing, so no regId is issued and nothing arrives.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
