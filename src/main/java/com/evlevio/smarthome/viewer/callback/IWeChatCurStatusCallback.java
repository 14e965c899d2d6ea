package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;

/**
 * Answer of the WeChat binding state query.
 */
public interface IWeChatCurStatusCallback extends IBaseCallback {
    void onSuccess(String openId, WeChatPushStatusEnum pushStatus, String nickName);
}
