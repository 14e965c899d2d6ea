/*
 * Wraps device configuration and control commands as asynchronous tasks over the native command
 * layer. Most methods create a BaseTask, give it a lambda that makes one NativeCmd or NativeMedia
 * call and returns that call's int result, then return the task while the supplied callback
 * receives the outcome. getWiFiList instead uses a RetryTask that repeats the native request until
 * it succeeds or gives up. It then registers the task with NativeInternal under the request id, so
 * the later native reply reaches a wrapper that drops duplicate SSIDs. refreshDeviceConfig runs
 * synchronously, and the only state is a log tag.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IHMDeviceOperationManager;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.bean.prop.RecordBuss;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.OSDPositionEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.hm.pass.nativeimpl.NativeCmd;
import com.hm.pass.nativeimpl.NativeDevice;
import com.hm.pass.nativeimpl.NativeMedia;
import com.hm.utils.HmLogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import request.RetryRequestAction;

public class HMDeviceOperationManager implements IHMDeviceOperationManager {
    /**
     * Tag for the single HmLogUtils line in refreshDeviceConfig; other logging here uses ZJLog
     * with its own tag.
     */
    private String logTag = "IHMDeviceOperation";

    // Keeps only the first entry for each SSID, in list order.
    public List<WiFiBean> removeDuplicates(List<WiFiBean> list) {
        // The result is a new list and the input is left unchanged; the input must not be null, or
        // the loop throws.
        ArrayList<WiFiBean> arrayList = new ArrayList<>();
        // SSIDs seen so far. HashSet accepts null, so entries with a null SSID are deduplicated
        // like any other; for SSIDs [A, B, A, null, null] the result keeps entries 1, 2 and 4.
        HashSet<String> uniqueProp = new HashSet<>();
        for (WiFiBean wiFiBean : list) {
            if (!uniqueProp.contains(wiFiBean.getWifiSSID())) {
                uniqueProp.add(wiFiBean.getWifiSSID());
                arrayList.add(wiFiBean);
            }
        }
        return arrayList;
    }

    @Override
    public int refreshDeviceConfig(String deviceID, int configType, int aiIotType, int aiIotId) {
        HmLogUtils.INSTANCE.i(logTag, "refreshDeviceConfig deviceId = " + deviceID + " configType = " + configType + " aiIotType = " + aiIotType + " aiIotId = " + aiIotId);
        // Runs on the caller's thread with no task or callback; the native return value is passed
        // back unchanged.
        return NativeDevice.INSTANCE.refreshDeviceCfg(deviceID, configType, aiIotType, aiIotId);
    }

    @Override
    public void sendCustomData(String deviceId, String custrom) {
        // A null callback means no result is reported anywhere, and the task is not returned. The
        // length argument is String.length(), a count of UTF-16 chars; a null custrom throws only
        // when the lambda runs.
        new BaseTask().startRequest(() -> NativeCmd.INSTANCE.sendCustomData(deviceId, custrom, custrom.length()), null);
    }

    @Override
    public ITask setAcceptVoiceCallStatus(String deviceId, int id, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setAcceptDevCallStatus(deviceId, id), callback);
        return baseTask;
    }

    @Override
    public ITask setCamIRMode(String deviceId, IRModeEnum irMode, int channel, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The enum is converted with intValue inside the lambda, so a null irMode fails when the
        // request starts, not at this call.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setCamIRMode(deviceId, channel, irMode.intValue()), callback);
        return baseTask;
    }

    @Override
    public ITask setCamInversionRotateType(String deviceId, int id, int channel, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The native call takes channel before the rotate id, the reverse of this method's
        // parameter order.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setCamInversionType(deviceId, channel, id), callback);
        return baseTask;
    }

    @Override
    public ITask setCamMirrorRotateType(String deviceId, int id, int channel, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Same argument swap as the inversion setter: channel first, then the mirror id.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setCamMirrorType(deviceId, channel, id), callback);
        return baseTask;
    }

    @Override
    public ITask setCamOpenFlag(String deviceId, boolean flag, int channel, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> {
            // The boolean becomes 1 for on and 0 for off, the encoding the native setters here use
            // for flags.
            return NativeCmd.INSTANCE.setCamStatus(deviceId, channel, flag ? 1 : 0);
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setDefaultLensId(String deviceId, int lensId, boolean selected, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setDefaultLensId(deviceId, lensId, selected), callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceCamOsdInfo(String deviceId, String osdInfo, OSDPositionEnum position, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // position is turned into its int code with intValue, so it must not be null.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setCamOSDInfo(deviceId, osdInfo, position.intValue()), callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceCameraWDR(String deviceId, boolean flag, int cameraId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setDeviceCameraWDR(deviceId, cameraId, flag), callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceHotspotPwd(String deviceId, String passwd, IResultCallback callback) {
        ZJLog.d("ZJViewerDeviceImpl", "deviceId:" + deviceId);
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setApPassWd(deviceId, passwd), callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceMicStatus(String deviceId, boolean flag, int devId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setMicStatus(deviceId, devId, flag ? 1 : 0), callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceWifi(String deviceId, String wifiId, String passwd, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setDeviceWiFi(deviceId, wifiId, passwd), callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceWifiAndAddDevice(String deviceId, String wifiId, String passwd, String safeType, String routerInfo, String ipv6Info, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The fifth native argument is always an empty string; the other values are passed through
        // as given.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setDeviceWiFiEx(deviceId, wifiId, passwd, safeType, "", routerInfo, ipv6Info), callback);
        return baseTask;
    }

    @Override
    public ITask setDstZone(String deviceId, String dstZone, int timestamp, IResultCallback callback) {
        // The zone name is sent empty and a null dstZone becomes "". For example, a phone at UTC+8
        // has getRawOffset 28800000 ms, which is sent as 28800.
        BaseTask baseTask = new BaseTask();
        // Uses the phone's raw time zone offset in seconds with the DST flag set.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setZoneAndTime(deviceId, "", TimeZone.getDefault().getRawOffset() / 1000, 1, dstZone == null ? "" : dstZone, timestamp), callback);
        return baseTask;
    }

    @Override
    public ITask setEnergyModel(String deviceId, EnergyModelBean energyModelBean, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setEnergyModelParam(deviceId, energyModelBean), callback);
        return baseTask;
    }

    @Override
    public ITask setEnergyModelWorkType(String deviceId, int type, int randomLimit, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setPeerEnergyWorkType(deviceId, type, randomLimit), callback);
        return baseTask;
    }

    @Override
    public ITask setFocalLenth(String deviceId, int camId, int lensId, int ctrlType, int direction, double zoomValue, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Only camId, ctrlType, direction and zoomValue reach the native call.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setLenFocalLenth(deviceId, camId, ctrlType, direction, zoomValue), callback);
        return baseTask;
    }

    @Override
    public ITask setHotspotPwdAlert(String deviceId, int type, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setPromptSetFlag(deviceId, type), callback);
        return baseTask;
    }

    @Override
    public ITask setRecordProp(String deviceId, RecordBuss recordBuss, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The open flag is fixed at 1. The three RecordBuss strings go through Integer.parseInt
        // inside the lambda, so "1" becomes 1, while a null or non-numeric value throws
        // NumberFormatException when the request runs.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setRecordProp(deviceId, 1, Integer.parseInt(recordBuss.getRecordLoop()), Integer.parseInt(recordBuss.getRecordFull()), Integer.parseInt(recordBuss.getStreamID())), callback);
        return baseTask;
    }

    @Override
    public ITask setRecordPropOpenFlag(String deviceId, boolean openFlag, boolean loopFlag, boolean fullFlag, int streamId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> {
            // Unlike setRecordProp, the caller chooses the open flag, so passing false can switch
            // recording off; each boolean is sent as 1 or 0.
            return NativeCmd.INSTANCE.setRecordProp(deviceId, openFlag ? 1 : 0, loopFlag ? 1 : 0, fullFlag ? 1 : 0, streamId);
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setRelatePositionAxis(String deviceId, int pulseCount, int x, int y, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setRelatePositionAxis(deviceId, pulseCount, x, y), callback);
        return baseTask;
    }

    @Override
    public ITask setRelayWorkMode(String deviceId, boolean flag, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setRelayWorkMode(deviceId, flag), callback);
        return baseTask;
    }

    @Override
    public ITask setScenesCurMode(String deviceId, ProtectionModeEnum modeEnum, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // modeEnum is converted with intValue when the lambda runs, so it must be non-null.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setCurProtectionMode(deviceId, modeEnum.intValue()), callback);
        return baseTask;
    }

    @Override
    public ITask setScenesParam(String deviceId, ProtectionModeParam protectionModeParam, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The parameter object is serialized to a JSON string, and the native layer receives that
        // text rather than the bean.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setSceneModeParam(deviceId, JsonSerializer.serialize(protectionModeParam)), callback);
        return baseTask;
    }

    @Override
    public ITask setTimerBuzzerOpenFlag(String deviceId, boolean flag, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The buzzer flag is encoded as 1 or 0.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setTimerBuzzer(deviceId, flag ? 1 : 0), callback);
        return baseTask;
    }

    @Override
    public ITask setZoneAndTime(String deviceId, boolean flag, String timeZone, int offset, int timestamp, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // flag becomes the DST argument as 1 or 0 and the DST zone string is sent empty; timeZone
        // and offset are forwarded unchanged, unlike setDstZone, which derives the offset from the
        // phone.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.setZoneAndTime(deviceId, timeZone, offset, flag ? 1 : 0, "", timestamp), callback);
        return baseTask;
    }

    @Override
    public ITask startRelatePositionCorrect(String deviceId, int type, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.startRelatePositionCorrect(deviceId, type), callback);
        return baseTask;
    }

    @Override
    public ITask switchCameraLensLenId(String deviceId, int id, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.switchCamLens(deviceId, id), callback);
        return baseTask;
    }

    @Override
    public ITask awakeLowPowerDevice(String deviceId, IResultCallback callback) {
        // An empty or null deviceId is reported at once as ERR on the caller's thread and null is
        // returned, so callers must allow a null task; callback must be non-null on this path.
        if (TextUtils.isEmpty(deviceId)) {
            callback.onError(ErrorEnum.ERR.intValue());
            return null;
        }
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCmd.INSTANCE.awakeDevice(deviceId), callback);
        return baseTask;
    }

    @Override
    public ITask collectLogFile(String deviceId, String logId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Uses NativeMedia rather than NativeCmd, but the result still goes through the same
        // BaseTask callback path.
        baseTask.startRequest(() -> NativeMedia.INSTANCE.collectPeerLogFile(deviceId, logId), callback);
        return baseTask;
    }

    @Override
    public ITask getCurNetworkInfo(String deviceId, ICurNetWorkCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The network info result reaches ICurNetWorkCallback through BaseTask, the same way as
        // the setters.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.getCurrNetInfo(deviceId), callback);
        return baseTask;
    }

    @Override
    public ITask getWiFiList(String deviceId, IGetWiFiListCallback callback) {
        // A RetryTask is used because this query is retried until the native call yields a request
        // id that RetryTask accepts.
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new RetryRequestAction() {
            // Written by each onStartRequest, so after retries it holds the id of the latest
            // attempt, the one registered on success.
            int requestId;

            @Override
            public void onRetryFail() {
                // Runs when retries are used up; the failure is reported as TIME_OUT, and a null
                // callback is skipped only here.
                IBaseCallback iBaseCallback = callback;
                if (iBaseCallback != null) {
                    iBaseCallback.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }

            @Override
            public void onRetrySuccess() {
                // The result arrives later through the native callback registered under the request id.
                retryTask.setBaseCallback(new IGetWiFiListCallback() {
                    @Override
                    public void onError(int errorCode) {
                        callback.onError(errorCode);
                    }

                    @Override
                    public void onSuccess(List<WiFiBean> wifiList) {
                        // The native list may repeat an SSID, so the first entry for each one is
                        // kept before the caller sees the list.
                        List<WiFiBean> removeDuplicates = removeDuplicates(
                                wifiList);
                        callback.onSuccess(removeDuplicates);

                    }
                });
                // Registration follows setBaseCallback, so the task already holds the wrapper when
                // NativeInternal dispatches the reply for requestId.
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public int onStartRequest() {
                // The id is kept in the field as well as returned, because onRetrySuccess needs it
                // later.
                requestId = NativeCmd.INSTANCE.getWifiList(deviceId);
                return requestId;
            }
        });
        // The returned ITask is the RetryTask that is also registered with NativeInternal.
        return retryTask;
    }

    @Override
    public ITask getZoneAndTime(String deviceId, IGetTimeZoneCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The time zone reply reaches IGetTimeZoneCallback through BaseTask.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.getZoneAndTime(deviceId), callback);
        return baseTask;
    }

    @Override
    public ITask rebootDevice(String deviceId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Only the reboot command is sent; the callback receives whatever result BaseTask reports
        // for it.
        baseTask.startRequest(() -> NativeCmd.INSTANCE.rebootDevice(deviceId), callback);
        return baseTask;
    }
}
