/*
 * Watches playback state and, when a stream reports TEARDOWN or CLOSE, posts onPlaybackEnded to
 * the time line view's handler so it runs on that handler's thread; every other state returns at
 * once.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

class PlayStateCallback implements HMMediaRenderView.PlayCallback {
    final HMTimeLineViewBase timeLineView;

    PlayStateCallback(HMTimeLineViewBase timeLineView) {
        this.timeLineView=timeLineView;
    }

    @Override
    public void onPlayState(int streamId, VODTypeEnum vodType, int errorCode) {
        if (vodType != VODTypeEnum.TEARDOWN && vodType != VODTypeEnum.CLOSE) {
            return;
        }
        this.timeLineView.handler.post(() -> {
            this.timeLineView.onPlaybackEnded();
        });
    }
}
