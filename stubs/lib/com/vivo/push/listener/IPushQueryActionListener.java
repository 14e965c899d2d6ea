// Stand-in for the vivo push SDK (not served by any registry here): push is unsupported on this device, so no regId is issued and nothing arrives.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
