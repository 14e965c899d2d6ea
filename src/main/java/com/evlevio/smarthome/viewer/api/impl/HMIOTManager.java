/*
 * Wraps the native device and command layers for the IoT modules attached to a hub device. Queries
 * for the module list, a single module and hub info return their results directly from
 * NativeDevice. Each command builds a BaseTask, or a RetryTask for output parameters, hands a
 * NativeCmd call and the caller's callback to it, and returns the task to the caller. No state is
 * kept between calls, and the buzzer volume, camera scan and one-key alarm helpers go back through
 * the SDK's own IoT instance instead of calling this object directly.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IHMIOTManager;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean;
import com.evlevio.smarthome.viewer.bean.output.CommonOutputParam;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.google.gson.Gson;
import com.hm.HmSdk;
import com.hm.pass.nativeimpl.NativeCmd;
import com.hm.pass.nativeimpl.NativeDevice;

import java.util.List;

import request.RetryRequestAction;

public class HMIOTManager implements IHMIOTManager {

    @Override
    public InnerIoTBean getInnerIotInfo(String deviceId, AIIoTTypeEnum aiIotType) {
        InnerIoTBean iotInfo = null;
        List<InnerIoTBean> list = getInnerIotList(deviceId);

        if (list != null && !list.isEmpty()) {
            for (InnerIoTBean iotBean : list) {
                if (aiIotType == iotBean.getIoTType()) {
                    iotInfo = iotBean;
                    break;
                }
            }
        }

        return iotInfo;
    }

    @Override
    public InnerIoTBean getInnerIotInfo(String deviceId, AIIoTTypeEnum aiIotType, long aiIotId) {
        return NativeDevice.INSTANCE.getDevModuleConfig(deviceId, aiIotType.intValue(), aiIotId);
    }

    @Override
    public ITask addAIIoTToHubWithIOTType(String deviceId, AIIoTTypeEnum iotType, long ioTId,
                                          IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The lambda is handed to startRequest rather than called here; its int return and the
        // callback go to the task together.
        task.startRequest(() -> NativeCmd.INSTANCE.addIotDevToHub(deviceId, iotType.intValue(), ioTId), callback);
        return task;
    }

    @Override
    public List<InnerIoTBean> getInnerIotList(String deviceId) {
        return NativeDevice.INSTANCE.getDevModuleList(deviceId);
    }

    @Override
    public IoTHubInfo getIotHubInfo(String deviceId) {
        // TextUtils.isEmpty covers both null and "", and either case yields an empty IoTHubInfo
        // rather than null, so callers always receive an object.
        if (!TextUtils.isEmpty(deviceId)) {
            return NativeDevice.INSTANCE.getIoTHubInfo(deviceId);
        }

        return new IoTHubInfo();
    }

    @Override
    public ITask getIotStatus(String deviceId, IAIIoTStatusCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.getAIIoTStatus(deviceId), callback);
        return task;
    }

    @Override
    public ITask removeAIIoTFromHubWithIOTType(String deviceId, AIIoTTypeEnum iotType, long ioTId,
                                               IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.removeAIIoTFromHub(deviceId, iotType.intValue(), ioTId), callback);
        return task;
    }

    @Override
    public ITask removeAllAIIoTFromHub(String deviceId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.removeAllAIIoTFromHub(deviceId), callback);
        return task;
    }

    @Override
    public ITask searchAIIoT(String deviceId, int time, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.searchAIIoT(deviceId, time), callback);
        return task;
    }

    @Override
    public ITask setAIIoTNameInHubWithIOTType(String deviceId, AIIoTTypeEnum iotType, long ioTId, String name,
                                              IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.setAIIoTNameInHub(deviceId, iotType.intValue(), ioTId, name), callback);
        return task;
    }

    @Override
    public ITask setAIIoTOpenFlagInHubWithIOTType(String deviceId, AIIoTTypeEnum iotType, long ioTId, boolean openFlag,
                                                  IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The native call takes the flag as an int: true becomes 1 and false becomes 0.
        task.startRequest(() -> NativeCmd.INSTANCE.setAIIoTOpenFlagInHub(deviceId, iotType.intValue(), ioTId, openFlag ? 1 : 0), callback);
        return task;
    }

    @Override
    public ITask setAIIoTOutputParamWithIOTType(String deviceId, AIIoTTypeEnum iotType, long ioTId, String param,
                                                IResultCallback callback) {
        // Only this command uses RetryTask. onStartRequest sends the control command and keeps its
        // return value in the result field, which outlives each attempt. On retry success the task
        // is given the caller's callback and registered with NativeInternal under the last stored
        // result. On retry failure the caller receives TIME_OUT directly.
        RetryTask task = new RetryTask();
        task.startRequestWithRetry(new RetryRequestAction() {
            int result;

            @Override
            public int onStartRequest() {
                ZJLog.d("ctrlAIIotDevice", "iotType = " + iotType + " iotId = " + ioTId + "  iotParam = " + param);
                result = NativeCmd.INSTANCE.ctrlAIIotDevice(deviceId, iotType.intValue(), ioTId, param);
                return result;
            }

            @Override
            public void onRetrySuccess() {
                // The callback is set before the task is registered, so the task already holds it
                // by the time NativeInternal has the task under the result key.
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(result, task);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return task;
    }

    @Override
    public ITask setInIoTBuss(String deviceId, AIIoTTypeEnum iotType, long ioTId, String param,
                              IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCmd.INSTANCE.setInIoTBuss(deviceId, iotType.intValue(), ioTId, param),
                callback);
        return task;
    }

    @Override
    public ITask setInnerStateLampSwitch(String deviceId, boolean open, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            // Encodes the lamp state as a CommonOutputParam JSON with "1" for on and "0" for off.
            // It is sent through ctrlAIIotDevice with the INNER_STATE_LAMP type and id 0 on a
            // plain BaseTask, without the retry used by setAIIoTOutputParamWithIOTType.
            String outputParam = new Gson().toJson(new CommonOutputParam(open ? "1" : "0"));
            return NativeCmd.INSTANCE.ctrlAIIotDevice(deviceId, AIIoTTypeEnum.INNER_STATE_LAMP.intValue(), 0, outputParam);
        }, callback);
        return task;
    }

    @Override
    public ITask setOneKeyAlarmStatus(String deviceId, Boolean open, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // When the SDK's IoT instance reports no modules, the returned task never had startRequest
        // called, so the callback is not invoked.
        List<InnerIoTBean> iotList = HmSdk.Companion.getSdkInstance().newIoTInstance().getInnerIotList(deviceId);
        if (iotList == null || iotList.isEmpty()) {
            return task;
        }
        // Only the first buzzer module receives the alarm command
        for (InnerIoTBean innerIotBean : iotList) {
            if (innerIotBean != null && innerIotBean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                PropResourceBean propResourceBean = new PropResourceBean();
                // The module id is narrowed from long to int to fit PropResourceBean.
                propResourceBean.setAiiotid((int) innerIotBean.getIoTId());
                propResourceBean.setAiiottype(innerIotBean.getIoTType().intValue());
                // With open set to true the command body is
                // {"Module":"ClickAlarm","CtrlType":"1"}; with false, CtrlType is "0".
                task.startRequest(() -> NativeCmd.INSTANCE.ctrlDeviceFunc(deviceId, propResourceBean, "{\"Module\":\"ClickAlarm\",\"CtrlType\":\"" + (open ? 1 : 0) + "\"}"), callback);
                break;
            }
        }
        return task;
    }

    @Override
    public ITask setBuzzerVolume(String deviceId, int volume, IResultCallback callback) {
        // Routes through setInIoTBuss with the BUZZER type and id 0; a volume of 5 becomes
        // {"Volume":"5"}.
        return HmSdk.Companion.getSdkInstance().newIoTInstance()
                .setInIoTBuss(deviceId, AIIoTTypeEnum.BUZZER, 0, "{\"Volume\":\"" + volume + "\"}", callback);
    }

    @Override
    public ITask setCamScanFreQuery(String deviceId, int fre, IResultCallback callback) {
        // Targets camera id 0 with the CAMERA type; a fre of 3 becomes
        // {"CamList":[{"CamId":"0","ScanFrequery":"3"}]}.
        return HmSdk.Companion.getSdkInstance().newIoTInstance()
                .setInIoTBuss(deviceId, AIIoTTypeEnum.CAMERA, 0, "{\"CamList\":[{\"CamId\":\"0\",\"ScanFrequery\":\"" + fre + "\"}]}", callback);
    }

}
