/*
 * Receives the decoded face bitmaps for one timeline face event. The first bitmap goes into the
 * event's first face view. A list with more than one bitmap is handed to
 * TimeLineView.completeFaceImageView, which adds views for the extra faces.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.business.impl.NativeInternal;

import java.util.List;

class CloudImageParseCallback implements NativeInternal.IParseCloudImageCallback {

    final TimeLineImageLocalCallback localCallback;

    CloudImageParseCallback(TimeLineImageLocalCallback localCallback){
        this.localCallback = localCallback;
    }

    @Override
    public void onParseFailed() {

    }

    @Override
    public void onParseSuccess(List imageList) {
        // An empty list returns before faceViews.get(0) is reached, so the view keeps its current
        // image; addFaceImageView always creates at least one face view.
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        ((HMRoundedImageView) localCallback.imageViewInfo.faceViews
            .get(0)).setImageBitmap((Bitmap) imageList.get(0));
        if (imageList.size() != 1) {
            this.localCallback.timeLineView.completeFaceImageView(localCallback.imageViewInfo, imageList);
        }
    }
}
