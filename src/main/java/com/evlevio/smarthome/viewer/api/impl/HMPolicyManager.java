/*
 * Exposes device policy operations: alarm and timer policies are read directly from NativeDevice,
 * while each write or delete is wrapped in a BaseTask whose StartRequestAction calls NativeCmd and
 * reports the outcome to the caller's IResultCallback. Timer policies can be filtered by default
 * policy ID into cloud, card or combined sets. Recording timer updates first inspect the record
 * IoT entry; if it is in full-recording mode or missing, the record property is switched to
 * segmented mode through the device operation API, and the timer policy is sent only after that
 * succeeds.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMPolicyManager;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.policy.GetDetectAlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.prop.RecordBuss;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.hm.pass.nativeimpl.NativeCmd;
import com.hm.pass.nativeimpl.NativeDevice;
import com.hm.utils.HmLogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import request.StartRequestAction;

public class HMPolicyManager implements IHMPolicyManager {
    /**
     * Tag used for the ZJLog calls in this class.
     */
    private final String logTag = HMPolicyManager.class.getSimpleName();

    @Override
    public ITask deleteAlarmPolicy(final String deviceId, final AIIoTTypeEnum ioType, final long policyId, final int policyType, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new StartRequestAction() {
            @Override
            public int onStartRequest() {
                return NativeCmd.INSTANCE.deleteAlarmPolicy(deviceId, ioType.intValue(), policyId, policyType);
            }
        }, callback);
        return task;
    }



    @Override
    public ITask deleteTimerPolicy(final String deviceId, final int policyID, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new StartRequestAction() {
            @Override
            public int onStartRequest() {
                return NativeCmd.INSTANCE.deleteTimerPolicy(deviceId, policyID);
            }
        }, callback);
        return task;
    }


    @Override
    public List<AlarmPolicyBean> getAlarmPolicyList(String deviceId) {
        return NativeDevice.INSTANCE.getAlarmPolicyInfo(deviceId);
    }

    @Override
    public AlgorithmInfoBean getAlgorithmEvents(String deviceId) {
        AlgorithmInfoBean bean = NativeDevice.INSTANCE.getAlgorithmEvents(deviceId);
        if (bean.getEventIdList() != null) {
            Collections.sort(bean.getEventIdList(), new Comparator<EventInfBean>() {
                @Override
                public int compare(EventInfBean o1, EventInfBean o2) {
                    if (o1.getEventId() < o2.getEventId())
                        return -1;
                    else if (o1.getEventId() > o2.getEventId())
                        return 1;
                    else
                        return 0;
                }
            });
        } else {
            new ArrayList<EventInfBean>();
        }
        return bean;

    }

    @Override
    public AlarmPolicyBean getMotionAlarmPolicy(String deviceId) {
        return GetDetectAlarmPolicyBean.INSTANCE.getAlarmPolicy(deviceId);
    }

    @Override
    public List<TimePolicyBean> getTimeAlarmPolicyList(String deviceId) {
        return NativeDevice.INSTANCE.getTimePolicyInfo(deviceId);
    }

    @Override
    public List<TimePolicyBean> getTimerPolicyList(String deviceId, RecordTypeTimeEnum recordTypeTimeEnum) {
        List<TimePolicyBean> list = getTimeAlarmPolicyList(deviceId);
        // The returned list is never null; a null source list gives an empty result.
        List<TimePolicyBean> reslut =  new ArrayList<>();
        if(list != null) {
            // An Iterator is used so non-matching entries can be removed during the walk; removal
            // acts on the list returned by getTimeAlarmPolicyList.
            Iterator<TimePolicyBean> iterator = list.iterator();
            while(iterator.hasNext()) {
                TimePolicyBean bean = iterator.next();
                if (recordTypeTimeEnum == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY && DefaultPolicyIDEnum.CLOUD_RECORD_3.intValue() != bean.getPolicyId()
                        && DefaultPolicyIDEnum.CLOUD_RECORD_4.intValue() != bean.getPolicyId()
                    ) {
                    iterator.remove();
                } else if (recordTypeTimeEnum == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY && DefaultPolicyIDEnum.CARD_RECORD_1.intValue() != bean.getPolicyId()
                        && DefaultPolicyIDEnum.CARD_RECORD_2.intValue() != bean.getPolicyId()
                ) {
                    iterator.remove();
                } else if (recordTypeTimeEnum  == RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY && (DefaultPolicyIDEnum.CARD_RECORD_1.intValue() > bean.getPolicyId()
                        || DefaultPolicyIDEnum.CLOUD_RECORD_4.intValue() < bean.getPolicyId()
                )) {
                    iterator.remove();
                }
            }
        }
        if(list != null) {
            // Copies into the new list the entries that pass the same ID tests the first loop
            // kept.
            for( TimePolicyBean bean : list) {
                if (recordTypeTimeEnum == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY && (DefaultPolicyIDEnum.CLOUD_RECORD_3.intValue() == bean.getPolicyId()
                        || DefaultPolicyIDEnum.CLOUD_RECORD_4.intValue() == bean.getPolicyId()
                )) {
                    reslut.add(bean);
                } else if (recordTypeTimeEnum == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY && (DefaultPolicyIDEnum.CARD_RECORD_1.intValue() == bean.getPolicyId()
                        || DefaultPolicyIDEnum.CARD_RECORD_2.intValue() == bean.getPolicyId()
                )) {
                    reslut.add(bean);
                } else if (recordTypeTimeEnum  == RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY && DefaultPolicyIDEnum.CARD_RECORD_1.intValue() <= bean.getPolicyId()
                        && DefaultPolicyIDEnum.CLOUD_RECORD_4.intValue() >= bean.getPolicyId()
                ) {
                    reslut.add(bean);
                }
            }
        }
        return reslut;
    }

    @Override
    public ITask setAlarmPolicy(final String deviceId, final AlarmPolicyBean alarmPolicy, IResultCallback callback) {
        // The policy is serialised only to log its contents before the request starts.
        String log = JsonSerializer.serialize(alarmPolicy);
        ZJLog.i(logTag, "setAlarmPolicy:" + log);
        BaseTask task = new BaseTask();
        task.startRequest(new StartRequestAction() {
            @Override
            public int onStartRequest() {
                return NativeCmd.INSTANCE.setAlarmPolicy(deviceId, alarmPolicy);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setRecordTimerPolicy(final String deviceId, final TimePolicyBean timePolicy, IResultCallback callback) {
        // Held final so the success callback can write the updated record properties back into
        // these beans.
        final List<InnerIoTBean> innerIoTBeans = HMViewerSdk.getInstance().newIoTInstance().getInnerIotList(deviceId);
        RecordBuss recordBuss = null;
        InnerIoTBean innerIoTBean = null;
        if (innerIoTBeans != null && !innerIoTBeans.isEmpty()) {
            for (InnerIoTBean bean : innerIoTBeans) {
                if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                    recordBuss = JsonSerializer.deSerialize(bean.getProp(), RecordBuss.class);
                    innerIoTBean = bean;
                    break;
                }
            }
        }
        // A record-full value other than "1", including null, sends the timer policy straight away
        // without touching record properties.
        if (recordBuss != null && !"1".equals(recordBuss.getRecordFull())) {
            return setTimerPolicy(deviceId, timePolicy, callback);
        } else {
            if (recordBuss == null) {
                ZJLog.e(logTag, "cant find Record IoT");
                // With no record entry, a full set of defaults is built so the property call below
                // has every field.
                recordBuss = new RecordBuss();
                recordBuss.setRecordFull("0");//分段录像
                recordBuss.setStreamID("0");//大流
                recordBuss.setRecordLoop("1");//覆盖循环录像
            } else {
                // An existing entry keeps its loop and stream settings; only the recording mode is
                // changed.
                recordBuss.setRecordFull("0");//分段录像
            }
            // Serialised after the change so the cached property string matches what is sent to
            // the device.
            final String recordJson = JsonSerializer.serialize(recordBuss);
            // The open flag defaults to true when no record IoT entry was found. parseInt throws
            // NumberFormatException if the stream ID is not numeric. The task returned here is the
            // property update; on success the caller's callback is reached through setTimerPolicy.
            return HMViewerSdk.getInstance().newDeviceOperationInstance().setRecordPropOpenFlag(deviceId, innerIoTBean == null || innerIoTBean.getOpenFlag(), "1".equals(recordBuss.getRecordLoop()), "1".equals(recordBuss.getRecordFull()), Integer.parseInt(recordBuss.getStreamID()), new IResultCallback() {
                @Override
                public void onSuccess() {
                    // Writes the new JSON into the first RECORD entry; when none exists the cache
                    // is left as it was.
                    if (innerIoTBeans != null) {
                        for (InnerIoTBean bean : innerIoTBeans) {
                            if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                                bean.setProp(recordJson);
                                break;
                            }
                        }
                    }
                    setTimerPolicy(deviceId, timePolicy, callback);
                }

                @Override
                public void onError(int errCode) {
                    // On failure the timer policy is not sent and the error code goes straight to
                    // the caller.
                    if (callback != null) {
                        callback.onError(errCode);
                    }
                }
            });
        }
    }

    @Override
    public ITask setTimerPolicy(final String deviceId, final TimePolicyBean timePolicy, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new StartRequestAction() {
            @Override
            public int onStartRequest() {
                // A null output list is replaced with an empty one on the caller's bean before it
                // is passed to native code.
                if (timePolicy.getOutputList() == null) {
                    timePolicy.setOutputList(new ArrayList<>());
                }
                HmLogUtils.INSTANCE.i("PolicyMng", "setTimerPolicy did = " + deviceId + " timePolicy = " + timePolicy);
                return NativeCmd.INSTANCE.setTimerPolicy(deviceId, timePolicy);
            }
        }, callback);
        return task;
    }


}
