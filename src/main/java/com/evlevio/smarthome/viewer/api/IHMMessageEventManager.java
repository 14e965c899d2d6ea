/*
 * Each call takes a device id and, except clearEventCache, a callback, and returns an ITask whose
 * cancelRequest silences that callback. Days, dates and times are passed as strings, except
 * getLiveStreamImage's int start and end.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.ICalendarCallback;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import java.util.List;

/**
 * Events, records and images of a device: the calls of HMMessageEventManager, which implements it.
 */
public interface IHMMessageEventManager {
    /**
     * The second overload adds a channel id; otherwise the parameters are the same.
     */
    ITask downloadRecord(String deviceId, String filePath, String startTime, String endTime, HMRecordTypeEnum recordType, IDownloadProgressCallback callback);

    ITask downloadRecord(String deviceId, int channelId, String filePath, String startTime, String endTime, HMRecordTypeEnum recordType, IDownloadProgressCallback callback);

    /**
     * getCloudImage and getLocalImage are overloaded on the callback type alone. A bare null
     * argument in that position would therefore make a Java call ambiguous and fail to compile.
     */
    ITask getCloudImage(String deviceId, String location, String savePath, IImageCloudCallback callback);

    ITask getLiveStreamImage(String deviceId, PictureTypeEnum imgType, ILiveImageCallback callback);

    /**
     * Here the start and end are ints, unlike the string times of the record calls.
     */
    ITask getLiveStreamImage(String deviceId, PictureTypeEnum imgType, int startTime, int endTime, ILiveImageCallback callback);

    ITask getLocalImage(String deviceId, String location, IImageLocalCallback callback);

    ITask getLocalImage(String deviceId, String location, IImageCloudCallback callback);

    ITask getCloudImage(String deviceId, String location, String savePath, IImageCloudDataCallback callback);

    ITask getCloudImageList(String deviceId, String date, IImageListCallback callback);

    ITask getLocalImageList(String deviceId, String date, IImageListCallback callback);

    /**
     * This overload adds a snap type and an image count to the date.
     */
    ITask getLocalImageList(String deviceId, SnapTypeEnum snapType, String date, int imgCnt, IImageListCallback callback);

    /**
     * One overload takes a day with a list of events, the other a single EventBean.
     */
    ITask setCloudEventInfo(String deviceId, String eventDate, List<EventBean> eventList, IResultCallback callback);

    ITask setCloudEventInfo(String deviceId, EventBean eventBean, IResultCallback callback);

    /**
     * This returns nothing and takes no callback, so there is no task to cancel.
     */
    void clearEventCache(String deviceId);

    ITask deleteCloudAllEvent(String deviceId, IResultCallback callback);

    /**
     * The event id comes with the event list, as in the list form of setCloudEventInfo.
     */
    ITask deleteCloudEvent(String deviceId, String eventId, List<EventBean> eventList, IResultCallback callback);

    ITask deleteCloudEventByDay(String deviceId, String date, IResultCallback callback);

    ITask getEventCalendar(String deviceId, String day, HMRecordTypeEnum recordType, ICalendarCallback callback);

    ITask getEventList(String deviceId, String day, HMRecordTypeEnum recordType, IEventListCallback callback);

    ITask getImageCalendar(String deviceId, String day, HMRecordTypeEnum recordType, IImageCalendarCallback callback);

    /**
     * The start is a string, and the span is an int count of seconds.
     */
    ITask getMergeRecordList(String deviceId, String startTime, int second, boolean isFromZero, HMRecordTypeEnum recordType, IRecordListCallback callback);

    ITask getRecordCalender(String deviceId, String day, HMRecordTypeEnum recordType, ICalendarCallback callback);

    /**
     * timeInterval and isFromZero come in addition to the day and record type.
     */
    ITask getRecordList(String deviceId, String day, int timeInterval, boolean isFromZero, HMRecordTypeEnum recordType, IRecordListCallback callback);
}
