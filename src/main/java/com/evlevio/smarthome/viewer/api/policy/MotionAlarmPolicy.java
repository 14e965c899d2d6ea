/*
 * Builds a default motion-detection alarm policy for one device. The constructor asks the SDK for
 * the device's inner IoT list, notes which output kinds the device has, and reads the motion IoT's
 * prop JSON to learn whether motion, human and face detection are supported. It then writes the
 * server prop string and fills an AlarmPolicyBean with one policy event per supported detection
 * type. Every event gets the output list from getDefaultOutputList, which checks the device flags
 * against the Builder's enable switches.
 */
package com.evlevio.smarthome.viewer.api.policy;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean;
import com.evlevio.smarthome.viewer.bean.prop.HumanTraceBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionNBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionTraceBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.hm.HmSdk;
import com.hm.pass.bean.InnerIotMotionProp;
import com.hm.utils.HmLogUtils;

import java.util.ArrayList;
import java.util.List;

public class MotionAlarmPolicy implements IMotionAlarmPolicy {
    private String deviceId;
    private Builder builder;
    private AlarmPolicyBean alarmPolicyBean;
    private InnerIoTBean motionIoTBean;
    private FenceBean fenceBean;
    /**
     * These four flags are set only in the constructor loop and are read by getDefaultOutputList.
     */
    private boolean hasBuzzer;
    private boolean hasRecord;
    private boolean hasCloudSnap;
    private boolean hasEvent;

    public MotionAlarmPolicy(@NonNull String deviceId, @NonNull Builder builder) {
        this.builder = builder;
        this.deviceId = deviceId;

        this.fenceBean = HmSdk.Companion.getSdkInstance().newDeviceConfigInstance().getFenceInfo(deviceId);
        List<InnerIoTBean> iots = HmSdk.Companion.getSdkInstance().newIoTInstance().getInnerIotList(deviceId);
        // If the list holds several MOTION entries, the last one wins.
        for (InnerIoTBean iot : iots) {
            if (iot.getIoTType() == AIIoTTypeEnum.MOTION)  // 获取支持移动侦测类型
                this.motionIoTBean = iot;
            if (iot.getIoTType() == AIIoTTypeEnum.BUZZER)  // 获取蜂鸣器类型
                this.hasBuzzer = true;
            if (iot.getIoTType() == AIIoTTypeEnum.RECORD)  // 获取录像类型
                this.hasRecord = true;
            if (iot.getIoTType() == AIIoTTypeEnum.CLOUD_SNAP)  // 获取截图类型
                this.hasCloudSnap = true;
            if (iot.getIoTType() == AIIoTTypeEnum.EVENT)  // 获取事件类型
                this.hasEvent = true;
        }

        if (null == this.motionIoTBean) {
            // 设备没有包含移动侦测策略，则默认构造一个
            this.motionIoTBean = new InnerIoTBean();
            this.motionIoTBean.setIoTType(AIIoTTypeEnum.MOTION.intValue());
            this.motionIoTBean.setIoTId(0L);
        }

        // 根据设备的能力生成移动侦测策略
        String motionProp = this.motionIoTBean.getProp();
        InnerIotMotionProp prop = JsonSerializer.deSerialize(motionProp, InnerIotMotionProp.class);
        boolean support74 = false;
        boolean support76 = false;
        boolean supportFace = false;
        // An empty or unparsable prop leaves all three flags false.
        if (!TextUtils.isEmpty(motionProp) && prop != null) {
            // 解析能力集，如果为空表示不支持
            support74 = prop.supportMotion();
            support76 = prop.supportHuman();
            supportFace = prop.supportFace();
        }

        HmLogUtils.INSTANCE.d("AlarmMotionProp", "MotionAlarmPolicy did:" + deviceId + "motionProp:" + this.motionIoTBean.getProp());
        // Builds the JSON by concatenation. With no tracing this gives {"Motion":{...}}, with the
        // serialized MotionNBean inside.
        String serverProp = "{\"Motion\":";
        // 是否支持追踪
        if (prop != null && prop.supportMotionTrace()) {
            serverProp += JsonSerializer.serialize(new MotionTraceBean()) + "}";
        } else {
            serverProp += JsonSerializer.serialize(new MotionNBean()) + "}";
        }

        if (support76) {
            // Reopens the object: the closing "}}" becomes "},", and the next key is added with
            // its own "}}" close. For example, {"Motion":{...}} becomes
            // {"Motion":{...},"Human":{...}}.
            serverProp = serverProp.replace("}}", "},");
            // prop cannot be null here, because support76 is only true when prop parsed.
            if (prop.supportHumanTrace()) {
                serverProp += "\"Human\":" + JsonSerializer.serialize(new HumanTraceBean()) + "}";
            } else {
                serverProp += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
            }
        }

        if (supportFace) {
            serverProp = serverProp.replace("}}", "},");
            serverProp += "\"Face\":" + JsonSerializer.serialize(new FaceTraceBean()) + "}";
        }

        this.alarmPolicyBean = new AlarmPolicyBean();
        this.alarmPolicyBean.setOpenFlag(true);
        this.alarmPolicyBean.setIoTType(this.motionIoTBean.getIoTType().intValue());
        this.alarmPolicyBean.setIoTId(this.motionIoTBean.getIoTId());
        this.alarmPolicyBean.setPolicyId(this.builder.getPolicyId());
        this.alarmPolicyBean.setPolicyName(this.builder.getPolicyName());
        this.alarmPolicyBean.setProp(serverProp);

        // 获取默认策略
        List<OutputBean> defaultOutputBeans = getDefaultOutputList();
        List<PolicyEventBean> policyEventBeans = new ArrayList<>();
        // 人形事件
        if (support76) {
            PolicyEventBean bean = new PolicyEventBean();
            bean.setEventId(100001);
            bean.setOutputList(defaultOutputBeans);
            policyEventBeans.add(bean);
        }
        // 人脸事件
        if (supportFace) {
            PolicyEventBean bean = new PolicyEventBean();
            bean.setEventId(100002);
            bean.setOutputList(defaultOutputBeans);
            policyEventBeans.add(bean);
        }
        // 移动事件
        if (support74) {
            PolicyEventBean bean = new PolicyEventBean();
            bean.setOutputList(defaultOutputBeans);
            bean.setEventId(100000);
            policyEventBeans.add(bean);
        }
        // Event order is human, face, then motion. With none supported the list is empty.
        this.alarmPolicyBean.setPolicyEventList(policyEventBeans);
    }

    @Override
    public AlarmPolicyBean setSensitive(int value) {
        return this.alarmPolicyBean;
    }

    @Override
    public AlarmPolicyBean setInterval(int value) {
        return this.alarmPolicyBean;
    }

    @Override
    public AlarmPolicyBean getAlarmPolicyBean() {
        return this.alarmPolicyBean;
    }

    @Override
    public OutputBean getDefaultOutput(AIIoTTypeEnum ioType) {
        OutputBean bean;
        switch (ioType) {
            case RECORD:
                bean = new OutputBean(AIIoTTypeEnum.RECORD.intValue(), 0L, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
                break;
            case BUZZER:
                bean = new OutputBean(AIIoTTypeEnum.BUZZER.intValue(), 0L, "{\"CtrlType\":\"0\",\"AlarmType\":\"1000\",\"SoundType\":\"2\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
                break;
            case CLOUD_RECORD:
                bean = new OutputBean(AIIoTTypeEnum.CLOUD_RECORD.intValue(), 0L, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
                break;
            case CLOUD_SNAP:
                bean = new OutputBean(AIIoTTypeEnum.CLOUD_SNAP.intValue(), 0L, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"1\"}");
                break;
            case SNAP_SHORT:
                bean = new OutputBean(AIIoTTypeEnum.SNAP_SHORT.intValue(), 0L, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
                break;
            case ALARM_LAMP:
                bean = new OutputBean(AIIoTTypeEnum.ALARM_LAMP.intValue(), 0L, "{\"CtrlType\":\"1\",\"Duration\":\"15\"}");
                break;
            case EVENT:
                // The EVENT prop is the only one serialized from an object rather than written out
                // as literal JSON.
                EventOutputParam eventOutputParam = new EventOutputParam();
                eventOutputParam.setPushFlag(0X00000007);
                eventOutputParam.setSMSFlag(true);
                eventOutputParam.setEmailFlag("1");
                eventOutputParam.setInterval(0);
                eventOutputParam.setStartTime(0);
                eventOutputParam.setEndTime(86400);
                eventOutputParam.setSpanFlag(true);
                eventOutputParam.setWeek(0X7F);
                bean = new OutputBean(AIIoTTypeEnum.EVENT.intValue(), 0L, JsonSerializer.serialize(eventOutputParam));
                break;
            default:
                // Any type without a preset, for example MOTION, gets an empty OutputBean from the
                // no-argument constructor.
                bean = new OutputBean();
                break;
        }
        return bean;
    }

    @Override
    public List<OutputBean> getDefaultOutputList() {
        List<OutputBean> outputBeans = new ArrayList<>();
        if (hasBuzzer && builder.isEnableBuzzer())
            outputBeans.add(getDefaultOutput(AIIoTTypeEnum.BUZZER));
        if (hasRecord && builder.isEnableRecord())
            outputBeans.add(getDefaultOutput(AIIoTTypeEnum.RECORD));
        // The device's CLOUD_SNAP capability adds a SNAP_SHORT output, not a CLOUD_SNAP one.
        if (hasCloudSnap && builder.isEnableSnap())
            outputBeans.add(getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
        if (hasEvent && builder.isEnableEvent())
            outputBeans.add(getDefaultOutput(AIIoTTypeEnum.EVENT));

        // 默认添加云截图、云录像，保证最小集
        outputBeans.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));
        // These two are added whatever the flags say, so the list always holds at least two
        // entries and ends with cloud snap, then cloud record.
        outputBeans.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));

        return outputBeans;
    }
}
