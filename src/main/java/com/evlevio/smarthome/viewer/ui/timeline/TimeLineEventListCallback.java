/*
 * Handles the reply to TimeLineView.getTimeLineEventList and retries through the view's
 * main-looper handler. A try-again result or an error schedules another request one second later,
 * and that delayed run bumps requestEventListCount. The counter returns to 0 when a final list
 * arrives, or when a non-retry error comes after more than three attempts. A final list goes to
 * OnGetEventList when deviceId is empty or has no underscore, and straight to the host's
 * TimeLineViewCallback otherwise.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.ArrayList;
import java.util.List;

class TimeLineEventListCallback implements IEventListCallback {

    final TimeLineView timeLineView;

    TimeLineEventListCallback(TimeLineView timeLineView){
        this.timeLineView = timeLineView;
    }

    @Override
    public void onError(int code){
        // ERR_TRYAGAIN is always retried, while other codes retry only while the count is 3 or
        // less. Example: another code with requestEventListCount 4 resets the count and stops, and
        // the same code with count 2 retries.
        if (code != ErrorEnum.ERR_TRYAGAIN.intValue() && this.timeLineView.requestEventListCount > 3) {
            this.timeLineView.requestEventListCount = 0;
        } else if (this.timeLineView.handler != null) {
            this.timeLineView.handler.postDelayed(()-> {
                this.timeLineView.requestEventListCount++;
                this.timeLineView.getTimeLineEventList();
            }, 1000L);
        }
    }

    @Override
    public void onSuccess(boolean isTryAgain, List list){
        if (isTryAgain) {
            if (this.timeLineView.handler != null) {
                this.timeLineView.handler.postDelayed(()-> {
                    this.timeLineView.requestEventListCount++;
                    this.timeLineView.getTimeLineEventList();
                }, 1000L);
            }
        } else {
            this.timeLineView.requestEventListCount = 0;
            // OnGetEventList may remove entries through filterCloudEvent, so working on a copy
            // leaves the list handed in by the SDK unchanged.
            List<EventBean> eventList = new ArrayList<>();//保存返回的事件
            eventList.addAll(list);
            if (TextUtils.isEmpty(this.timeLineView.deviceId) || !this.timeLineView.deviceId.contains("_")) {
                this.timeLineView.OnGetEventList(eventList);
            } else {
                if (this.timeLineView.timeLineViewCallback != null) {
                    this.timeLineView.timeLineViewCallback.onGetTimeLineEvent(eventList);
                }
            }
        }
    }
}
