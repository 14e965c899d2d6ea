/*
 * Wraps the native media and command calls for a device's recordings, snapshots and events. Most
 * methods build a BaseTask, hand it a single native query that picks the cloud or local variant
 * from HMRecordTypeEnum, and deliver to the caller's callback. Some pass through a wrapper
 * callback that post-processes results, such as stamping device ids onto events or merging record
 * lists. Record download works differently: it starts the native download at once, registers a
 * progress-tracking BaseTask with NativeInternal under the returned handle, and uses the static
 * NativeInternal.downloading flag to mark that a download is running. Clearing the event cache
 * deletes a per-device folder under the SDK cache path.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMMessageEventManager;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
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
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.ui.playback.data.MergeRecordHelper;
import com.hm.pass.nativeimpl.NativeCmd;
import com.hm.pass.nativeimpl.NativeMedia;
import com.hm.pass.nativeimpl.NativeMediaPlayer;
import com.hm.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HMMessageEventManager implements IHMMessageEventManager {

    /**
     * Uses the interface's simple name rather than this class's, and appears only in the
     * setCloudEventInfo log line.
     */
    private String logTag = IHMMessageEventManager.class.getSimpleName();

    @Override
    public ITask downloadRecord(String deviceId, String filePath, final String startTime, String endTime,
                                HMRecordTypeEnum recordType, final IDownloadProgressCallback callback) {
        // Defaults to channel 0.
        return downloadRecord(deviceId, 0, filePath, startTime, endTime, recordType, callback);
    }

    @Override
    public ITask downloadRecord(String deviceId, int channelId, String filePath, final String startTime, final String endTime, HMRecordTypeEnum recordType, final IDownloadProgressCallback callback) {
        // CLOUD_RECORD_TYPE selects the cloud download, and any other value selects the local one.
        // The returned int serves as the download handle: it is both the key in NativeInternal's
        // callback registry and the stream handle closed on completion.
        int result;
        if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
            result = NativeMediaPlayer.INSTANCE.downloadCloudRecord(deviceId, channelId, filePath, startTime, endTime);
        } else {
            result = NativeMediaPlayer.INSTANCE.downloadLocalRecord(deviceId, channelId, filePath, startTime, endTime);
        }
        final int downloadHandle = result;
        BaseTask task = new BaseTask(result, BaseTask.TASK_TYPE_DOWNLOAD_VIDEO,
                new IDownloadProgressCallback() {
                    @Override
                    public void onDownloadProgress(int second, int totalSecond) {
                        callback.onDownloadProgress(second, totalSecond);
                        // Completion is reached when second catches up with totalSecond, for
                        // example 60 of 60. The caller's progress callback has already run with
                        // 60/60, and only then are the flag cleared, the registration removed and
                        // the stream closed. Errors are only forwarded to the caller and do not go
                        // through this teardown.
                        if (second >= totalSecond) {
                            NativeInternal.downloading = false;
                            NativeInternal.getInstance().removeCallback(downloadHandle);
                            HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(downloadHandle);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        callback.onError(errorCode);
                    }
                });

        // Registers the task under the download handle so the native layer's progress reaches the
        // wrapper above.
        NativeInternal.getInstance().addCallback(result, task);

        // The flag is set only after registration and is cleared only by the completion branch in
        // onDownloadProgress.
        NativeInternal.downloading = true;
        return task;
    }

    @Override
    public ITask getCloudImage(String deviceId, String location,
                               String savePath, IImageCloudCallback callback) {
        BaseTask task = new BaseTask();
        // The task type and device id are set before startRequest so the task carries them while
        // the request runs.
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        task.setDeviceId(deviceId);
        task.startRequest(
                () -> NativeMedia.INSTANCE.downloadCloudImage(deviceId, location != null ? location : "", savePath),
                callback);
        return task;
    }

    @Override
    public ITask getLiveStreamImage(String deviceId,
                                    PictureTypeEnum imgType,
                                    ILiveImageCallback callback) {
        BaseTask task = new BaseTask();
        // Passes 0 and -1 in the two slots that the overload below fills with startTime and
        // endTime.
        task.startRequest(() -> NativeMedia.INSTANCE.getLiveStreamImage(deviceId, 0, -1, imgType.intValue()), callback);
        return task;
    }

    @Override
    public ITask getLiveStreamImage(String deviceId, PictureTypeEnum imgType,
                                    int startTime, int endTime,
                                    ILiveImageCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeMedia.INSTANCE.getLiveStreamImage(deviceId, startTime, endTime, imgType.intValue()), callback);
        return task;
    }

    @Override
    public ITask getLocalImage(String deviceId, String location, IImageLocalCallback callback) {
        // This overload and the next differ only in their callback type. Both use channel 0 and
        // pass location unchanged, without the null-to-empty substitution used by getCloudImage.
        BaseTask task = new BaseTask();
        task.setDeviceId(deviceId);
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_LOCAL_IMAGE);
        task.startRequest(() -> NativeMedia.INSTANCE.downloadLocalImage(deviceId, 0, location), callback);
        return task;
    }

    @Override
    public ITask getLocalImage(String deviceId, String location, IImageCloudCallback callback) {
        BaseTask task = new BaseTask();
        task.setDeviceId(deviceId);
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_LOCAL_IMAGE);
        task.startRequest(() -> NativeMedia.INSTANCE.downloadLocalImage(deviceId, 0, location), callback);
        return task;
    }

    @Override
    public ITask getCloudImage(String deviceId, String location, String savePath,
                               IImageCloudDataCallback callback) {
        BaseTask task = new BaseTask();
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        task.setDeviceId(deviceId);
        task.startRequest(() -> NativeMedia.INSTANCE.downloadCloudImage(deviceId, location != null ? location : "", savePath), callback);

        return task;
    }

    @Override
    public ITask getCloudImageList(String deviceId, String date,
                                   IImageListCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.getCloudImageList(deviceId, date), callback);
        return task;
    }

    @Override
    public ITask getLocalImageList(String deviceId, String date, IImageListCallback callback) {
        BaseTask task = new BaseTask();
        // Defaults to the EVENT snapshot type on channel 0, with Integer.MAX_VALUE as the image
        // count.
        task.startRequest(() -> NativeCmd.INSTANCE.getLocalImageList(deviceId, 0, SnapTypeEnum.EVENT.intValue(), date, Integer.MAX_VALUE), callback);
        return task;
    }

    @Override
    public ITask getLocalImageList(String deviceId, SnapTypeEnum snapType,
                                   String date, int imgCnt,
                                   IImageListCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.getLocalImageList(deviceId, 0, snapType.intValue(), date, imgCnt), callback);
        return task;
    }

    @Override
    public ITask setCloudEventInfo(String deviceId, String eventDate, List<EventBean> eventList, IResultCallback callback) {
        // Fails fast with a NullPointerException before any task is created.
        Objects.requireNonNull(eventList, "eventList cant be null!");
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.setCloudEventCustomMsg(deviceId, eventDate, eventList), callback);
        return task;
    }

    @Override
    public ITask setCloudEventInfo(String deviceId, EventBean eventBean, IResultCallback callback) {
        Objects.requireNonNull(eventBean, "eventBean cant be null!");
        List<EventBean> eventList = new ArrayList<>();
        eventList.add(eventBean);
        // The event date is the text of createTime before its first space, so "<day> <time>"
        // yields "<day>" and a value with no space yields the whole string. If getCreateTime
        // returns null, the exception is caught and the date stays "".
        String createDate = "";
        try {
            String[] split = eventBean.getCreateTime().split(" ");
            createDate = split[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZJLog.i(logTag, "setCloudEventCustomMsg eventBean:" + eventBean.toString());
        BaseTask task = new BaseTask();
        // createDate is reassigned above, so the lambda captures this effectively final copy
        // instead.
        String eventDate = createDate;
        task.startRequest(() -> NativeCmd.INSTANCE.setCloudEventCustomMsg(deviceId, eventDate, eventList), callback);
        return task;
    }

    @Override
    public void clearEventCache(String deviceId) {
        // Builds the path <cache path>/event/<deviceId>/ and removes that whole directory.
        String cachePath = HMViewerSdkImpl.getInstance().getSDKCachePath() + "/event" + "/" + deviceId + "/";
        FileUtils.INSTANCE.deleteDir(new File(cachePath));
    }

    @Override
    public ITask deleteCloudAllEvent(String deviceId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.deleteAllCloudEvent(deviceId), callback);
        return task;
    }

    @Override
    public ITask deleteCloudEvent(String deviceId, String eventId, List<EventBean> eventList, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.deleteCloudEventList(deviceId, eventId, eventList), callback);
        return task;
    }

    @Override
    public ITask deleteCloudEventByDay(String deviceId, String date, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.deleteCloudEventByDay(deviceId, date), callback);
        return task;
    }

    @Override
    public ITask getEventCalendar(String deviceId, String day, HMRecordTypeEnum recordType, ICalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                return NativeCmd.INSTANCE.getCloudEventCalender(deviceId, day);
            } else {
                return NativeCmd.INSTANCE.getLocalEventCalender(deviceId, day);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getEventList(String deviceId, String day, HMRecordTypeEnum recordType,
                              IEventListCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                return NativeCmd.INSTANCE.getCloudEventList(deviceId, day);
            } else {
                return NativeCmd.INSTANCE.getLocalEventList(deviceId, day);
            }
        }, new IEventListCallback() {
            @Override
            public void onSuccess(boolean isOvered, List<EventBean> eventBeans) {
                // Every returned event is stamped with the requested deviceId before the list is
                // forwarded.
                for (EventBean eventBean : eventBeans) {
                    eventBean.setDeviceId(deviceId);
                }
                callback.onSuccess(isOvered, eventBeans);
            }

            @Override
            public void onError(int errorCode) {
                // The caller is told of the error first, and the task is cancelled afterwards.
                callback.onError(errorCode);
                task.cancelRequest();
            }
        });
        return task;
    }

    @Override
    public ITask getImageCalendar(String deviceId, String day, HMRecordTypeEnum recordType,
                                  IImageCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                return NativeCmd.INSTANCE.getCloudImageCalendar(deviceId, day);
            } else {
                return NativeCmd.INSTANCE.getLocalImageCalendar(deviceId, 0, day);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getMergeRecordList(String deviceId, String startTime, int second, boolean isFromZero,
                                    HMRecordTypeEnum recordType,
                                    IRecordListCallback callback) {
        String date;
        // Keeps only the day part before the first space, or the whole string when there is none.
        // The cloud listing and the from-zero local listing use only this date, while the other
        // local listing uses the full startTime together with second.
        if (startTime.contains(" ")) {
            date = startTime.split(" ")[0];
        } else {
            date = startTime;
        }
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                return NativeCmd.INSTANCE.getCloudRecordList(deviceId, 0, date);
            } else {
                if (isFromZero) {
                    // Devices with multiple cameras get 0xFFFF as the channel argument and others
                    // get 0. The from-zero query starts at date plus " 00:00:00" and uses
                    // Integer.MAX_VALUE as its span.
                    return NativeCmd.INSTANCE.getLocalRecordList(deviceId, DeviceAbilityTools.INSTANCE.hasMultipleCamera(deviceId) ? 0xFFFF : 0, date + " 00:00:00", Integer.MAX_VALUE);
                } else {
                    return NativeCmd.INSTANCE.getLocalRecordList(deviceId, DeviceAbilityTools.INSTANCE.hasMultipleCamera(deviceId) ? 0xFFFF : 0, startTime, second);
                }
            }
        }, new IRecordListCallback() {
            @Override
            public void onSuccess(List<RecordBean> recordBeans) {
                // The raw records and the date go to MergeRecordHelper, and its merged result
                // reaches the caller through callback::onSuccess.
                MergeRecordHelper.INSTANCE.getMergeRecordObserver(date, recordBeans, callback::onSuccess);
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });
        return task;
    }

    @Override
    public ITask getRecordCalender(String deviceId, String day,
                                   HMRecordTypeEnum recordType, ICalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                // Both the cloud and the local calendars query channel 0.
                return NativeCmd.INSTANCE.getCloudRecordCalendar(deviceId, 0, day);
            } else {
                return NativeCmd.INSTANCE.getLocalRecordCalendar(deviceId, 0, day);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getRecordList(String deviceId, String day, int timeInterval, boolean isFromZero,
                               HMRecordTypeEnum recordType,
                               IRecordListCallback callback) {
        // Uses the same date derivation and branching as getMergeRecordList, but delivers the raw
        // records to the callback without merging them. The local listing that does not start from
        // zero uses day and timeInterval as given.
        String date;
        if (day.contains(" ")) {
            date = day.split(" ")[0];
        } else {
            date = day;
        }
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                return NativeCmd.INSTANCE.getCloudRecordList(deviceId, 0, date);
            } else {
                if (isFromZero) {
                    return NativeCmd.INSTANCE.getLocalRecordList(deviceId, DeviceAbilityTools.INSTANCE.hasMultipleCamera(deviceId) ? 0xFFFF : 0, date + " 00:00:00", Integer.MAX_VALUE);
                } else {
                    return NativeCmd.INSTANCE.getLocalRecordList(deviceId, DeviceAbilityTools.INSTANCE.hasMultipleCamera(deviceId) ? 0xFFFF : 0, day, timeInterval);
                }
            }

        }, callback);
        return task;
    }
}
