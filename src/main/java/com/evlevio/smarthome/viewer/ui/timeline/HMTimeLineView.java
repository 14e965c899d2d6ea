/*
 * Final public class over HMTimeLineViewBase. Each constructor and overridden method hands
 * straight to the base class. The startTimeLine overloads fill in defaults for the arguments a
 * caller leaves out: an empty date string, TIME_LINE_MODE_RECORD and a partition of 0. Playback,
 * data and drawing behaviour therefore comes from the base class.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

public final class HMTimeLineView extends HMTimeLineViewBase {
    /**
     * Values for the mode argument of startTimeLine; the overloads without a mode use record mode.
     */
    public static final int TIME_LINE_MODE_RECORD = 1002;
    public static final int TIME_LINE_MODE_CLOUD = 1003;

    @Keep
    public interface DownloadVideoCallback {
        /**
         * Receives download requests by event list or by start and end time strings, and a cloud
         * purchase request for a device id.
         */
        void onDownloadByTime(List<EventBean> eventBeans);

        void onDownloadByRange(String startTimeStr, String endTimeStr);

        void onPurchaseCloud(String deviceId);
    }

    public HMTimeLineView(Context context) {
        super(context);
    }

    public HMTimeLineView(Context context, String deviceId, int channelId) {
        super(context, deviceId, channelId);
    }

    public HMTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HMTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes an empty date string, record mode and partition 0.
     */
    public void startTimeLine(String did) {
        super.startTimeLine(did, "", TIME_LINE_MODE_RECORD, 0);
    }

    public void startTimeLine(String did, int mode) {
        super.startTimeLine(did, "", mode, 0);
    }

    /**
     * Takes an explicit date string but keeps record mode and partition 0.
     */
    public void startTimeLine(String did, String getDateString) {
        super.startTimeLine(did, getDateString, TIME_LINE_MODE_RECORD, 0);
    }

    public void startTimeLine(String did, String getDateString, int mode) {
        super.startTimeLine(did, getDateString, mode, 0);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Full form that every overload reaches; it only delegates to the base class.
     */
    @Override
    public void startTimeLine(String did, String getDateString, int mode, int partion) {
        super.startTimeLine(did, getDateString, mode, partion);
    }

    @Override
    public void enableFilterEvent(boolean showMotion, boolean showIO, boolean showAlert, boolean showOther) {
        super.enableFilterEvent(showMotion, showIO, showAlert, showOther);
    }

    @Override
    public void clearDataAndCallback() {
        super.clearDataAndCallback();
    }

    @Override
    public void continueStream() {
        super.continueStream();
    }

    @Override
    public void setDeviceName(String name) {
        super.setDeviceName(name);
    }

    @Override
    public void showNavigationBar(boolean showNavigationBar) {
        super.showNavigationBar(showNavigationBar);
    }

    @Override
    public void showFaceImage(boolean showFaceImage) {
        super.showFaceImage(showFaceImage);
    }

    @Override
    public void stopStream() {
        super.stopStream();
    }

    @Override
    public void setDownloadVideoCallback(DownloadVideoCallback downloadVideoCallback) {
        super.setDownloadVideoCallback(downloadVideoCallback);
    }
}
