package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of the WeChat QR code query.
 */
public interface IWeChatQRCodeCallback extends IBaseCallback {
    void onSuccess(String qrCodeUrl, String ticket, int expireSeconds);
}
