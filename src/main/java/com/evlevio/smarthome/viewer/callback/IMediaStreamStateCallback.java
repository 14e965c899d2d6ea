package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

/**
 * State of a media stream, looked up by its handle (onMediaStreamState).
 */
public interface IMediaStreamStateCallback extends IBaseCallback {
    void onSuccess(int streamId, VODTypeEnum vodType, int errorCode);
    void onError(int streamId, VODTypeEnum vodType, int errorCode);
}
