package com.evlevio.smarthome.viewer.callback;

/**
 * Notice that the WeChat binding state changed.
 */
public interface IWeChatStatusChangeListener {
    void onWeChatStatusChange();
}
