package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;

class TimeStampCallback implements HMMediaRenderView.TimeStampChangedCallback {
    final HMTimeLineViewBase this$0;

    TimeStampCallback(HMTimeLineViewBase hMTimeLineViewBase) {
        this.this$0 = hMTimeLineViewBase;
    }

    @Override
    public void onTimeStampChanged(long j) {
        // Timestamps of zero or less are ignored.
        if (j > 0) {
            // State and view updates run on the handler's thread, not the render callback's
            // thread.
            this.this$0.handler.post(() -> {
                this.this$0.curTimeStamp = j ;
                this.this$0.syncTimeLineWithPlayback();
                // 0 is View.VISIBLE and 8 is View.GONE. The first valid timestamp runs alpha_in on
                // the progress overlay and hides it.
                if (this.this$0.progressBar_rl.getVisibility() == 0) {
                    this.this$0.progressBar_rl.startAnimation(this.this$0.alpha_in);
                    this.this$0.progressBar_rl.setVisibility(8);
                }
            });
        }
    }
}
