/*
 * Feeds playback timestamps back to the time line view: each positive timestamp is posted to the
 * view's handler, stored in curTimeStamp and then used to resync the time line.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.view.View;

import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;

class TimeStampCallback implements HMMediaRenderView.TimeStampChangedCallback {
    final HMTimeLineViewBase timeLineView;

    TimeStampCallback(HMTimeLineViewBase timeLineView) {
        this.timeLineView = timeLineView;
    }

    @Override
    public void onTimeStampChanged(long timeStamp) {
        // Zero and negative timestamps are dropped, so they never move the time line or hide the
        // progress overlay.
        if (timeStamp > 0) {
            this.timeLineView.handler.post(() -> {
                this.timeLineView.curTimeStamp = timeStamp ;
                this.timeLineView.syncTimeLineWithPlayback();
                // The first valid timestamp runs alpha_in on
                // the progress overlay and hides it.
                if (this.timeLineView.progressBar_rl.getVisibility() == View.VISIBLE) {
                    this.timeLineView.progressBar_rl.startAnimation(this.timeLineView.alpha_in);
                    this.timeLineView.progressBar_rl.setVisibility(View.GONE);
                }
            });
        }
    }
}
