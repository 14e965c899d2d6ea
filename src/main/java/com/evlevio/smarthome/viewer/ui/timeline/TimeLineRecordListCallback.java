/*
 * Gathers record pages for the current day into TimeLineView.timeLineVideoList, then merges and
 * draws them. In mode 1002, a non-empty page asks for the next page, starting at the last record's
 * end time, for as long as that time is still on currentDay. Once paging stops, MergeRecordHelper
 * merges the gathered list asynchronously. An error or a null page reports
 * onGetRecordSuccess(false) without merging.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.ui.playback.data.MergeRecordHelper;

import java.util.Collections;
import java.util.List;

class TimeLineRecordListCallback implements IRecordListCallback {

    final TimeLineView timeLineView;

    TimeLineRecordListCallback(TimeLineView timeLineView){
        this.timeLineView = timeLineView;
    }
    @Override
    public void onError(int code) {
        this.timeLineView.onGetRecordSuccess(false);
    }

    @Override
    public void onSuccess(List data) {

        if (data == null) {
            this.timeLineView.onGetRecordSuccess(false);
            return;
        }
        this.timeLineView.timeLineVideoList.addAll(data);
        if (this.timeLineView.curTimeLineMode == 1002 && data.size() > 0) {
            String startTime = ((RecordBean) data.get(data.size() - 1)).getEndTime();
            // Only the date before the first space is compared, so a page whose last record ends
            // on another day stops paging and goes on to the merge.
            if (startTime.split(" ")[0].equals(this.timeLineView.currentDay)){
                this.timeLineView.getTimeLineVideoList(startTime);
                return;
            }
        }
        // A merge still pending from an earlier pass is disposed, so that only the latest merge
        // writes into timeLineVideoList.
        if (this.timeLineView.mergeRecordObserver != null && !this.timeLineView.mergeRecordObserver.isDisposed()) {
            this.timeLineView.mergeRecordObserver.dispose();
        }
        this.timeLineView.mergeRecordObserver = MergeRecordHelper.INSTANCE.getMergeRecordObserver(this.timeLineView.currentDay,
                this.timeLineView.timeLineVideoList, mergedRecordList -> {
                    this.timeLineView.timeLineVideoList.clear();
                    this.timeLineView.timeLineVideoList.addAll(mergedRecordList);
                    // The lambda's parameters are swapped, so the list ends up sorted by start
                    // time with the latest first; setTimeLineCurTime later reads index 0 as the
                    // latest record.
                    Collections.sort(this.timeLineView.timeLineVideoList, (o2, o1) -> o1.getStartTime().compareTo(o2.getStartTime()));
                    if (mergedRecordList.size() > 0) {
                        List<RecordBean> mergeList = this.timeLineView.mergeTimeLineList(this.timeLineView.currentDay, mergedRecordList);
                        this.timeLineView.setTimeLineVideoData(mergeList);
                    } else {
                        this.timeLineView.setTimeLineVideoData(null);
                    }
                    // Both flags are set only after the merged data is drawn, and
                    // onGetRecordSuccess then goes on to the event calendar.
                    this.timeLineView.hasDrawTimeLine = true;
                    this.timeLineView.onGetRecordSuccess(true);
                });

    }





}
