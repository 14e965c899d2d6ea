/*
 * Wraps one native request as a cancellable task that carries its id, type, device id, timeout and
 * result callback. startRequest runs the supplied action to get a request id and registers this
 * task with NativeInternal under that id. cancelRequest unregisters that id and then stops the
 * native work that matches the task type.
 */
package com.evlevio.smarthome.viewer.api.impl;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.hm.pass.nativeimpl.NativeMedia;
import com.hm.pass.nativeimpl.NativeMediaPlayer;

import request.StartRequestAction;

public class BaseTask implements ITask {
    /**
     * Set to 30 by every constructor, and changed only through setTimeout.
     */
    public int timeout;

    /**
     * Filled in by startRequest from the action's return value; the same number serves as the task
     * id, the callback key and, for video downloads, the stream handle.
     */
    protected int requestId;
    private String deviceId;
    private int taskType;//任务类型
    public static int TASK_TYPE_COMMON = 1000;
    public static int TASK_TYPE_DOWNLOAD_VIDEO = 1001;
    public static int TASK_TYPE_DOWNLOAD_LOCAL_IMAGE = 1002;
    public static int TASK_TYPE_DOWNLOAD_CLOUD_IMAGE = 1003;
    public static int TASK_TYPE_STREAM = 1004;
    public static int TASK_REMOVE_DEVICE = 1005;
    public static int TASK_TYPE_DOWNLOAD_ALARM_VOICE_FILE = 1006;
    private IBaseCallback baseCallback;

    public BaseTask() {
        this.taskType = TASK_TYPE_COMMON;
        timeout = 30;
    }

    public BaseTask(int requestId, int taskType, IBaseCallback baseCallback) {
        timeout = 30;
        this.requestId = requestId;
        this.taskType = taskType;
        this.baseCallback = baseCallback;
    }

    public BaseTask(String deviceId, int taskType) {
        timeout = 30;
        this.taskType = taskType;
        this.deviceId = deviceId;
    }

    /**
     * Removes the callback registration first, so cancelling works for every type, including
     * common and stream tasks that have no native cancel call below.
     */
    @Override
    public void cancelRequest() {
        NativeInternal.getInstance().removeCallback(requestId);
        // A video download cancels the recording transfer, closes the stream opened with the same
        // handle, and clears the shared static downloading flag.
        if (taskType == TASK_TYPE_DOWNLOAD_VIDEO) {
            NativeMediaPlayer.INSTANCE.cancelDownloadRecord(requestId);
            HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(requestId);
            NativeInternal.downloading = false;
        } else if (taskType == TASK_TYPE_DOWNLOAD_LOCAL_IMAGE) {
            NativeMedia.INSTANCE.cancelDownloadLocalImage(requestId);
        } else if (taskType == TASK_TYPE_DOWNLOAD_CLOUD_IMAGE) {
            NativeMedia.INSTANCE.cancelDownloadCloudImage(requestId);
        }
    }

    public IBaseCallback getBaseCallback() {
        return baseCallback;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int getTaskId() {
        return requestId;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setBaseCallback(IBaseCallback baseCallback) {
        this.baseCallback = baseCallback;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void startRequest(@NonNull StartRequestAction startRequestAction, IBaseCallback baseCallback) {
        int requestId = startRequestAction.onStartRequest();
        this.requestId = requestId;
        this.baseCallback = baseCallback;
        // A negative id is reported as ERR only when a callback exists; in every other case the
        // task is registered under the returned id.
        if (requestId < 0 && baseCallback != null) {
            baseCallback.onError(ErrorEnum.ERR.intValue());
        } else {
            NativeInternal.getInstance().addCallback(requestId, this);
        }
    }

    @Override
    public String toString() {
        return "BaseTask{" +
                ", requestId=" + requestId +
                ", taskType=" + taskType +
                '}';
    }
}
