package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

class PlayStateCallback implements HMMediaRenderView.PlayCallback {
    final HMTimeLineViewBase this$0;

    PlayStateCallback(HMTimeLineViewBase hMTimeLineViewBase) {
        this.this$0=hMTimeLineViewBase;
    }

    @Override
    public void onPlayState(int i, VODTypeEnum vodTypeEnum, int i2) {
        // Only TEARDOWN and CLOSE count as playback ending. All other states are ignored.
        if (vodTypeEnum != VODTypeEnum.TEARDOWN && vodTypeEnum != VODTypeEnum.CLOSE) {
            return;
        }
        // onPlaybackEnded runs on the handler's thread.
        this.this$0.handler.post(() -> {
            this.this$0.onPlaybackEnded();
        });
    }
}
