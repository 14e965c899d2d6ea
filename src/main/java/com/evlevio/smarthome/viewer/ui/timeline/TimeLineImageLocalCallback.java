/*
 * Takes the local file path of a stored face image for one ImageViewInfo and passes it to
 * NativeInternal.parseCloudImage. The parse result goes to a CloudImageParseCallback that fills
 * the face views. An empty path or a failed load ends the chain, and the views keep their
 * placeholder.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;

class TimeLineImageLocalCallback implements IImageLocalCallback {

    final TimeLineView timeLineView;
    final TimeLineView.ImageViewInfo imageViewInfo;

    TimeLineImageLocalCallback(TimeLineView timeLineView,TimeLineView.ImageViewInfo imageViewInfo){
        this.timeLineView = timeLineView;
        this.imageViewInfo = imageViewInfo;
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onSuccess(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        NativeInternal.getInstance().parseCloudImage(filePath, new CloudImageParseCallback(this));
    }
}
