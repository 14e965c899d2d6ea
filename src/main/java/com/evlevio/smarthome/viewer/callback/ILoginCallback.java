package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of a login, in the order onLoginResult passes its values.
 */
public interface ILoginCallback extends IBaseCallback {
    void onSuccess(String sid, String accessToken, int accessTokenExpireSeconds, String userId);
}
