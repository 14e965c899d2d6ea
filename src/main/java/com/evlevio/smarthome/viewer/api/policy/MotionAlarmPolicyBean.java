/*
 * Builds and edits the motion-detection alarm policy for one device: which detection sections the
 * policy's prop JSON carries, which events trigger the policy, and which outputs each event fires.
 * The constructor reads the device's fence settings and its motion inner IoT prop through HmSdk to
 * set the human, face, e-bike and fence flags. init then fills the policy fields, assembles prop
 * from those flags and builds the event list. The detection is/set pairs read and rewrite prop
 * through MotionProp, while the output getters and setters walk policyEventList, building it on
 * first use, via findOrCreateOutput or dispatchOutputs.
 */
package com.evlevio.smarthome.viewer.api.policy;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.MotionEventIDEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.hm.HmSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 检测配置Bean
 */
public class MotionAlarmPolicyBean extends AlarmPolicyBean implements Cloneable {

    /**
     * Callback used by dispatchOutputs. It receives each output of each event together with its
     * IoT type, converted from the stored int, so that a setter can pick out just the outputs of
     * the type it edits.
     */
    public interface GetOutputListener {
        void onGetOutput(AIIoTTypeEnum ioTType, OutputBean bean);
    }

    /**
     * 是否包含人形检测
     */
    private boolean humanEnabled = false;

    /**
     * 是否包含人脸检测
     */
    private boolean faceEnabled = false;

    /**
     * 是否包含电瓶车检测
     */
    private boolean eBikeEnabled = false;

    /**
     * 是否包含区域入侵检测
     */
    private boolean fenceEnabled = false;

    /**
     * 区域配置
     */
    private FenceBean fenceBean;


    /**
     * Only reads the device's configuration into the flags and fenceBean. The policy fields, prop
     * and events are filled later by init, which relies on the flags loaded here, so init must run
     * after construction.
     */
    public MotionAlarmPolicyBean(String deviceId) {
        loadConfig(deviceId);
    }

    /**
     * Keys the given outputs by their integer IoT type in a local HashMap. When two outputs share
     * a type, the later one replaces the earlier entry in the map.
     */
    private void indexOutputs(List<OutputBean> outputBeanList) {
        HashMap<Integer, OutputBean> outputBeanHashMap = new HashMap<>();
        for (OutputBean outputBean : outputBeanList) {
            outputBeanHashMap.put(outputBean.getIoTType(), outputBean);
        }
    }

    /**
     * Derives the event list from the flags and fenceBean. Every event built here points at the
     * same defaultOutputList instance, so an output added to one event's list is seen by all of
     * them. The branch follows fence mode: with fence on and mode 1, events exist only when face
     * detection is on. With mode 2, the base event takes a fence in or out id. With fence on but
     * no mode 1 or 2 config, the list is empty. Without fence, the base event is built plus one
     * event per enabled detector.
     */
    private List<PolicyEventBean> buildPolicyEvents() {
        List<PolicyEventBean> policyEventList = new ArrayList<>();
        // 默认输出参数
        List<OutputBean> defaultOutputList = buildDefaultOutputs();
        // This base event carries the default outputs. It is added only in the fence mode 2 branch
        // and the plain motion branch, and in the motion branch it keeps whatever event id
        // PolicyEventBean starts with.
        PolicyEventBean policyEventBean = new PolicyEventBean();
        policyEventBean.setOutputList(defaultOutputList);
        if (fenceEnabled && fenceBean != null && fenceBean.getFenceMode() == 1) {
            // 区域报警模式
            final int directAbility = fenceBean.getDirectAbility();
            // Direct ability picks the fence directions: 3 yields face, leave and enter events; 2
            // yields face and leave; 1 yields face and enter. Each case returns only when
            // faceEnabled is set; otherwise it breaks and the empty list is returned below. For
            // example, mode 1 with ability 3 and face off gives no events at all.
            switch (directAbility) {
                case 3: {
                    if (faceEnabled) {
                        // 人脸检测
                        PolicyEventBean faceEventBean = new PolicyEventBean();
                        faceEventBean.setEventId(MotionEventIDEnum.FACE.intValue());
                        faceEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(faceEventBean);
                        // 电子围栏离开
                        PolicyEventBean fenceLeaveEventBean = new PolicyEventBean();
                        fenceLeaveEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                        fenceLeaveEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(fenceLeaveEventBean);
                        // 电子围栏进入
                        PolicyEventBean fenceEnterEventBean = new PolicyEventBean();
                        fenceEnterEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                        fenceEnterEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(fenceEnterEventBean);
                        return policyEventList;
                    }
                }
                break;

                case 2: {
                    if (faceEnabled) {
                        // 人脸检测
                        PolicyEventBean faceEventBean = new PolicyEventBean();
                        faceEventBean.setEventId(MotionEventIDEnum.FACE.intValue());
                        faceEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(faceEventBean);
                        // 电子围栏离开
                        PolicyEventBean fenceLeaveEventBean = new PolicyEventBean();
                        fenceLeaveEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                        fenceLeaveEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(fenceLeaveEventBean);
                        return policyEventList;
                    }
                }
                break;

                case 1: {
                    if (faceEnabled) {
                        // 人脸检测
                        PolicyEventBean faceEventBean = new PolicyEventBean();
                        faceEventBean.setEventId(MotionEventIDEnum.FACE.intValue());
                        faceEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(faceEventBean);
                        // 电子围栏进入
                        PolicyEventBean fenceEnterEventBean = new PolicyEventBean();
                        fenceEnterEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                        fenceEnterEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(fenceEnterEventBean);
                        return policyEventList;
                    }
                }
                break;

                default:
                    break;
            }
            // Reached when face is off or the ability is not 1, 2 or 3, so the list is empty at
            // this point.
            return policyEventList;
        } else if (fenceEnabled && fenceBean != null && fenceBean.getFenceMode() == 2) {
            // 安全围栏模式
            final int directAbility = fenceBean.getDirectAbility();
            // Here the base event itself becomes the fence event (ability 1 enter, ability 2
            // leave), followed by human-in and face-in events for the detectors that are on; any
            // other ability leaves the list empty. For example, ability 1 with only human on gives
            // [fence in, human in], and ability 2 with both on gives [fence out, human in, face
            // in].
            switch (directAbility) {
                case 1: {
                    // 电子围栏进入
                    policyEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                    policyEventList.add(policyEventBean);
                    if (faceEnabled) {
                        // 人脸进入
                        PolicyEventBean faceEventBean = new PolicyEventBean();
                        faceEventBean.setEventId(MotionEventIDEnum.FENCE_FACE_IN.intValue());
                        faceEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(faceEventBean);
                    }
                    if (humanEnabled) {
                        // 人形进入
                        PolicyEventBean humanEventBean = new PolicyEventBean();
                        humanEventBean.setEventId(MotionEventIDEnum.FENCE_HUMAN_IN.intValue());
                        humanEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(humanEventBean);
                    }
                }
                    break;

                case 2: {
                    // 电子围栏离开
                    policyEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                    policyEventList.add(policyEventBean);
                    if (humanEnabled) {
                        // 人形进入
                        PolicyEventBean humanEventBean = new PolicyEventBean();
                        humanEventBean.setEventId(MotionEventIDEnum.FENCE_HUMAN_IN.intValue());
                        humanEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(humanEventBean);
                    }
                    if (faceEnabled) {
                        // 人脸进入
                        PolicyEventBean faceEventBean = new PolicyEventBean();
                        faceEventBean.setEventId(MotionEventIDEnum.FENCE_FACE_IN.intValue());
                        faceEventBean.setOutputList(defaultOutputList);
                        policyEventList.add(faceEventBean);
                    }
                }
                    break;

                default:
                    break;
            }
            return policyEventList;
        } else if (fenceEnabled) {
            // 支持区域检测但没有可用的围栏配置时不生成事件
            return policyEventList;
        } else {
            // 移动侦测
            policyEventList.add(policyEventBean);
            // Example: with human and e-bike on and face off, this branch gives three events in
            // this order: the base event, the event with id 100001, and the e-bike event.
            if (humanEnabled) {
                // 人形检测
                PolicyEventBean humanEventBean = new PolicyEventBean();
                humanEventBean.setEventId(100001);
                humanEventBean.setOutputList(defaultOutputList);
                policyEventList.add(humanEventBean);
            }
            if (faceEnabled) {
                // 人脸检测
                PolicyEventBean faceEventBean = new PolicyEventBean();
                faceEventBean.setEventId(MotionEventIDEnum.FACE.intValue());
                faceEventBean.setOutputList(defaultOutputList);
                policyEventList.add(faceEventBean);
            }
            if (eBikeEnabled) {
                // 电瓶车检测
                PolicyEventBean mBikeEventBean = new PolicyEventBean();
                mBikeEventBean.setEventId(MotionEventIDEnum.EBIKE.intValue());
                mBikeEventBean.setOutputList(defaultOutputList);
                policyEventList.add(mBikeEventBean);
            }
            return policyEventList;
        }
    }

    /**
     * Returns a fresh list on each call, holding a new CLOUD_SNAP output and then a new
     * CLOUD_RECORD output from getDefaultOutput. RECORD, EVENT and BUZZER outputs are not in it,
     * so the getters for those types add them on demand through findOrCreateOutput.
     */
    private List<OutputBean> buildDefaultOutputs() {
        List<OutputBean> outputList = new ArrayList<>();
        // 1.默认云截图
        outputList.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));
        // 2.默认云录像
        outputList.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));
        return outputList;
    }

    /**
     * Builds the event list on first use, then hands every output of every event to the listener.
     * An event whose list is null or empty gets a fresh default list and is skipped in this pass,
     * so its outputs are visited only on a later call. Events from buildPolicyEvents share one
     * list, so a shared output is passed once per event; three events give three calls for the
     * same CLOUD_RECORD output, each applying the same change. Nothing is created here: a setter
     * only edits outputs of its type that already exist.
     */
    private void dispatchOutputs(GetOutputListener outputListener) {
        if (policyEventList == null) {
            policyEventList = buildPolicyEvents();
        }
        for (PolicyEventBean policyEventBean : policyEventList) {
            final List<OutputBean> outputList = policyEventBean.getOutputList();
            if (outputList == null || outputList.size() == 0) {
                policyEventBean.setOutputList(buildDefaultOutputs());
                continue;
            }
            indexOutputs(outputList);
            for (OutputBean item : outputList) {
                // valueOfInt maps the stored integer type back to the enum constant that the
                // listeners compare against.
                AIIoTTypeEnum ioTTypeEnum = AIIoTTypeEnum.valueOfInt(item.getIoTType());
                outputListener.onGetOutput(ioTTypeEnum, item);
            }
        }
    }

    /**
     * Resets the policy to defaults for this device's detectors. The flags must already be loaded
     * by the constructor, and the event list is rebuilt at the end, which drops any outputs added
     * to the previous list.
     */
    public void init() {
        this.policyId = DefaultPolicyIDEnum.MOTION_ALARM.intValue();
        this.policyName = "MotionPolicy";
        this.IoTType = AIIoTTypeEnum.MOTION.intValue();
        this.IoTId = 0;
        this.openFlag = false;
        // The base prop holds only the Motion section. Each enabled detector is spliced in by
        // turning the closing "}}" into "}," and appending a section that itself ends in "}}", so
        // exactly one "}}" exists before each replace. With human on, the Motion part ends in
        // "30"}, and the Human section follows, giving one object with Motion and Human. Sections
        // always appear in the order Motion, Human, Face, EBike, Fence.
        this.prop = "{\"Motion\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
        if (humanEnabled) {
            this.prop = this.prop.replace("}}", "},");
            String humanProp = "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
            this.prop += humanProp;
        }
        if (faceEnabled) {
            this.prop = this.prop.replace("}}", "},");
            String faceProp = "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"}}";
            this.prop += faceProp;
        }
        if (eBikeEnabled) {
            this.prop = this.prop.replace("}}", "},");
            // The EBike section has only Sensitive and Status. setInterval and setSensitivity
            // leave it alone, and its Sensitive value is handled by getEBikeSensitivity and
            // setEBikeSensitivity.
            String eBikeProp = "\"EBike\":{\"Sensitive\":\"25\",\"Status\":\"0\"}}";
            this.prop += eBikeProp;
        }
        if (fenceEnabled) {
            this.prop = this.prop.replace("}}", "},");
            String fenceProp = "\"Fence\":{\"Status\": \"0\",\"OnlyFlag\": \"0\",\"FenceID\":[]}}";
            this.prop += fenceProp;
        }
        // Events are built after prop from the same flags. Here policyEventList is replaced
        // unconditionally, while the other paths build it only when it is null.
        policyEventList = buildPolicyEvents();
    }

    /**
     * Returns the superclass clone unchanged; no field of this class gets any extra copying here.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Reads the fence configuration and the inner IoT list for deviceId from the SDK. Only the
     * first inner IoT of type MOTION is examined, because the loop breaks after it. Each flag is
     * set by a plain substring test on that prop, so a prop that mentions Face anywhere turns
     * faceEnabled on. Flags are only ever set to true here, and an empty prop leaves all of them
     * false. buildPolicyEvents checks fenceBean for null before using it.
     */
    private void loadConfig(String deviceId) {
        // 1. 加载所有的内部设备，确定需要开关哪些选项
        fenceBean = HmSdk.Companion.getSdkInstance().newDeviceConfigInstance().getFenceInfo(deviceId);
        final List<InnerIoTBean> innerIoTBeanList = HmSdk.Companion.getSdkInstance().newIoTInstance().getInnerIotList(deviceId);
        for (InnerIoTBean innerIoTBean : innerIoTBeanList) {
            if (innerIoTBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                final String propStr = innerIoTBean.getProp();
                if (!TextUtils.isEmpty(propStr)) {
                    if (propStr.contains("Human")) {
                        humanEnabled = true;
                    }
                    if (propStr.contains("Face")) {
                        faceEnabled = true;
                    }
                    if (propStr.contains("EBike")) {
                        eBikeEnabled = true;
                    }
                    if (propStr.contains("Fence")) {
                        fenceEnabled = true;
                    }
                }
                break;
            }
        }
    }

    /**
     * Parses prop into a MotionProp through the inherited getPropObj. The detection setters edit
     * this object and then serialize it back into prop.
     */
    private MotionProp getMotionProp() {
        return getPropObj(MotionProp.class);
    }

    /**
     * Returns the first output of the given type found across the events, building the event list
     * if needed. Events with a null or empty list get fresh defaults and are skipped in the
     * search. When nothing matches, a new output with only the type and IoT id 0 set is added to
     * each event's list unless that list already contains it. Since events usually share one list,
     * the contains check keeps the single object from being added twice. With no events at all,
     * the new output is returned without being attached anywhere.
     */
    private OutputBean findOrCreateOutput(AIIoTTypeEnum ioTTypeEnum) {
        if (policyEventList == null) {
            policyEventList = buildPolicyEvents();
        }
        for (PolicyEventBean policyEventBean : policyEventList) {
            final List<OutputBean> outputList = policyEventBean.getOutputList();
            if (outputList == null || outputList.size() == 0) {
                policyEventBean.setOutputList(buildDefaultOutputs());
                continue;
            }
            OutputBean matched = null;
            indexOutputs(outputList);
            for (OutputBean item : outputList) {
                if (ioTTypeEnum.intValue() == item.getIoTType()) {
                    matched = item;
                    break;
                }
            }
            if (matched != null) {
                return matched;
            }
        }
        // 找不到则进行创建
        final OutputBean outputBean = new OutputBean();
        outputBean.setIoTType(ioTTypeEnum.intValue());
        outputBean.setIoTId(0);
        for (PolicyEventBean policyEventBean : policyEventList) {
            if (!policyEventBean.getOutputList().contains(outputBean)) {
                policyEventBean.getOutputList().add(outputBean);
            }
        }
        return outputBean;
    }

    // ==================================================================== 内部事件参数 =====================================================================
    public boolean isMotionOpenFlag() {
        // Reads the Status of the Motion section. An empty prop, a prop that does not deserialize,
        // or one without a Motion section all read as off. Every is*Flag getter below follows this
        // pattern for its own section.
        if (TextUtils.isEmpty(prop)) {
            return false;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return false;
        }
        return motionProp.getMotion().getStatus();
    }

    /**
     * Writes Status as "1" or "0", then serializes the whole MotionProp back into prop. When the
     * Motion section is missing, that section is left out, but prop is still rewritten from the
     * parsed object. The other detection setters use the same read-modify-write shape for their
     * own sections.
     */
    public void setMotionOpenFlag(boolean openFlag) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    /**
     * Trace is read the same way as Status and defaults to false when prop or the Motion section
     * is missing.
     */
    public boolean isMotionTraceFlag() {
        if (TextUtils.isEmpty(prop)) {
            return false;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return false;
        }
        return motionProp.getMotion().getTrace();
    }

    public void setMotionTraceFlag(boolean traceFlag) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setTrace(String.valueOf(traceFlag ? 1 : 0));
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    /**
     * Reads the Human section, which init adds only when humanEnabled is set; without that section
     * the result is false.
     */
    public boolean isHumanOpenFlag() {
        if (TextUtils.isEmpty(prop)) {
            return false;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getHuman() == null) {
            return false;
        }
        return motionProp.getHuman().getStatus();
    }

    /**
     * Only changes an existing Human section and never adds one. So when init left Human out, this
     * call has no effect on it, and isHumanOpenFlag keeps returning false.
     */
    public void setHumanOpenFlag(boolean openFlag) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    public boolean isHumanTraceFlag() {
        if (TextUtils.isEmpty(prop)) {
            return false;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getHuman() == null) {
            return false;
        }
        return motionProp.getHuman().getTrace();
    }

    public void setHumanTraceFlag(boolean traceFlag) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setTrace(String.valueOf(traceFlag ? 1 : 0));
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    /**
     * Face Status comes from the Face section, which exists only when faceEnabled was set before
     * init.
     */
    public boolean isFaceOpenFlag() {
        if (TextUtils.isEmpty(prop)) {
            return false;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getFace() == null) {
            return false;
        }
        return motionProp.getFace().getStatus();
    }

    public void setFaceOpenFlag(boolean openFlag) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getFace() != null) {
            motionProp.getFace().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    public boolean isFaceTraceFlag() {
        if (TextUtils.isEmpty(prop)) {
            return false;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getFace() == null) {
            return false;
        }
        return motionProp.getFace().getTrace();
    }

    /**
     * Like the other trace setters, this writes "1" or "0" into an existing Face section and then
     * rewrites prop.
     */
    public void setFaceTraceFlag(boolean traceFlag) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getFace() != null) {
            motionProp.getFace().setTrace(String.valueOf(traceFlag ? 1 : 0));
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    /**
     * EBike Status comes from the EBike section, which init adds only when eBikeEnabled is set.
     */
    public boolean isEBikeOpenFlag() {
        if (TextUtils.isEmpty(prop)) {
            return false;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getEBike() == null) {
            return false;
        }
        return motionProp.getEBike().getStatus();
    }

    public void setEBikeOpenFlag(boolean openFlag) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getEBike() != null) {
            motionProp.getEBike().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        prop = JsonSerializer.serialize(motionProp);
    }


    /**
     * Interval is taken from the Motion section only. The fallback of 30 matches the value that
     * init writes.
     */
    public int getInterval() {
        if (TextUtils.isEmpty(prop)) {
            return 30;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return 30;
        }
        return motionProp.getMotion().getInterval();
    }

    /**
     * Applies one interval to whichever of the Motion, Human and Face sections exist; EBike has no
     * Interval and is not touched. For example, setInterval(60) on a Motion plus Face prop
     * rewrites both Interval values to 60, and getInterval then reads 60 from Motion.
     */
    public void setInterval(int interval) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setInterval(interval);
        }
        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setInterval(interval);
        }
        if (motionProp.getFace() != null) {
            motionProp.getFace().setInterval(interval);
        }
        prop = JsonSerializer.serialize(motionProp);

    }

    /**
     * Maps the Motion section's Sensitive value through Sensitivity.valueOfInt, and returns LOW
     * when prop or the Motion section is missing.
     */
    public Sensitivity getSensitivity() {
        if (TextUtils.isEmpty(prop)) {
            return Sensitivity.LOW;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return Sensitivity.LOW;
        }
        return Sensitivity.valueOfInt(motionProp.getMotion().getSensitive());
    }

    /**
     * Writes one level to Motion, Human and Face together, which keeps them equal. EBike
     * sensitivity is set separately by setEBikeSensitivity.
     */
    public void setSensitivity(Sensitivity sensitivity) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setSensitive(sensitivity.intValue());
        }
        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setSensitive(sensitivity.intValue());
        }
        if (motionProp.getFace() != null) {
            motionProp.getFace().setSensitive(sensitivity.intValue());
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    /**
     * Reads only the EBike section, so its result can differ from getSensitivity.
     */
    public Sensitivity getEBikeSensitivity() {
        if (TextUtils.isEmpty(prop)) {
            return Sensitivity.LOW;
        }
        MotionProp motionProp = JsonSerializer.deSerialize(prop, MotionProp.class);
        if (motionProp == null || motionProp.getEBike() == null) {
            return Sensitivity.LOW;
        }
        return Sensitivity.valueOfInt(motionProp.getEBike().getSensitive());
    }

    public void setEBikeSensitivity(Sensitivity sensitivity) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getEBike() != null) {
            motionProp.getEBike().setSensitive(sensitivity.intValue());
        }
        prop = JsonSerializer.serialize(motionProp);
    }

    // ============================================ 输出参数 =============================================

    public void setRecordOpenFlag(boolean openFlag) {
        // Sets CtrlType on every RECORD output already in the events; the type check makes all
        // other outputs return early. A param that yields no RecordOutputParam starts from a new
        // one, and the edited object replaces the output's param string. The default outputs
        // contain no RECORD entry, so the change lands only once one exists, for example after
        // getRecordOpenFlag has created it through findOrCreateOutput.
        dispatchOutputs(new GetOutputListener() {
            @Override
            public void onGetOutput(AIIoTTypeEnum ioTType, OutputBean outputBean) {
                if (ioTType != AIIoTTypeEnum.RECORD) {
                    return;
                }
                RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
                if (recordOutputParam == null) {
                    recordOutputParam = new RecordOutputParam();
                }
                recordOutputParam.setCtrlType(openFlag);
                outputBean.setParam(JsonSerializer.serialize(recordOutputParam));
            }
        });
    }

    public boolean getRecordOpenFlag() {
        // Finds the RECORD output, or creates one with only its type and id set. A param that
        // yields no RecordOutputParam is read as a newly constructed one.
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (recordOutputParam == null) {
            recordOutputParam = new RecordOutputParam();
        }
        return recordOutputParam.getCtrlType();
    }

    public void setRecordDuration(int time) {
        // Writes the duration into every existing RECORD output, using the same rules as
        // setRecordOpenFlag.
        dispatchOutputs(new GetOutputListener() {
            @Override
            public void onGetOutput(AIIoTTypeEnum ioTType, OutputBean outputBean) {
                if (ioTType != AIIoTTypeEnum.RECORD) {
                    return;
                }
                RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
                if (recordOutputParam == null) {
                    recordOutputParam = new RecordOutputParam();
                }
                recordOutputParam.setDuration(time);
                outputBean.setParam(JsonSerializer.serialize(recordOutputParam));
            }
        });

    }

    public int getRecordDuration() {
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (recordOutputParam == null) {
            recordOutputParam = new RecordOutputParam();
        }
        return recordOutputParam.getDuration();
    }

    public void setPushFlag(PushTypeEnum pushFlag) {
        // Writes the push type's int value into the EventOutputParam of each existing EVENT
        // output. Outputs of every other type are left as they are.
        dispatchOutputs(new GetOutputListener() {
            @Override
            public void onGetOutput(AIIoTTypeEnum ioTType, OutputBean outputBean) {
                if (ioTType != AIIoTTypeEnum.EVENT) {
                    return;
                }
                EventOutputParam eventOutputParam = outputBean.getParamObj(EventOutputParam.class);
                if (eventOutputParam == null) {
                    eventOutputParam = new EventOutputParam();
                }
                eventOutputParam.setPushFlag(pushFlag.intValue());
                outputBean.setParam(JsonSerializer.serialize(eventOutputParam));
            }
        });

    }

    public PushTypeEnum getPushFlag() {
        // Reads from the first EVENT output found. findOrCreateOutput does not use
        // getDefaultOutput, so a newly created EVENT output does not carry the values set there,
        // such as push flag 7.
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.EVENT);
        EventOutputParam eventOutputParam = outputBean.getParamObj(EventOutputParam.class);
        if (eventOutputParam == null) {
            eventOutputParam = new EventOutputParam();
        }
        return eventOutputParam.getPushFlag();
    }

    public void setSmsFlag(boolean smsFlag) {
        // Writes the SMS flag into every existing EVENT output. It shares that param with
        // setPushFlag, so each call reserializes the whole EventOutputParam.
        dispatchOutputs(new GetOutputListener() {
            @Override
            public void onGetOutput(AIIoTTypeEnum ioTType, OutputBean outputBean) {
                if (ioTType != AIIoTTypeEnum.EVENT) {
                    return;
                }
                EventOutputParam eventOutputParam = outputBean.getParamObj(EventOutputParam.class);
                if (eventOutputParam == null) {
                    eventOutputParam = new EventOutputParam();
                }
                eventOutputParam.setSMSFlag(smsFlag);
                outputBean.setParam(JsonSerializer.serialize(eventOutputParam));
            }
        });

    }

    public boolean isSmsFlag() {
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.EVENT);
        EventOutputParam eventOutputParam = outputBean.getParamObj(EventOutputParam.class);
        if (eventOutputParam == null) {
            eventOutputParam = new EventOutputParam();
        }
        return eventOutputParam.getSMSFlag();
    }

    public void setBuzzerOpenFlag(boolean openFlag) {
        // Sets CtrlType on each existing BUZZER output. BUZZER is not in the default outputs, so
        // one must first be created, for example by isBuzzerOpenFlag.
        dispatchOutputs(new GetOutputListener() {
            @Override
            public void onGetOutput(AIIoTTypeEnum ioTType, OutputBean outputBean) {
                if (ioTType != AIIoTTypeEnum.BUZZER) {
                    return;
                }
                BuzzerOutputParam buzzerOutputParam = outputBean.getParamObj(BuzzerOutputParam.class);
                if (buzzerOutputParam == null) {
                    buzzerOutputParam = new BuzzerOutputParam();
                }
                buzzerOutputParam.setCtrlType(openFlag);
                outputBean.setParam(JsonSerializer.serialize(buzzerOutputParam));
            }
        });

    }

    public boolean isBuzzerOpenFlag() {
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.BUZZER);
        BuzzerOutputParam buzzerOutputParam = outputBean.getParamObj(BuzzerOutputParam.class);
        if (buzzerOutputParam == null) {
            buzzerOutputParam = new BuzzerOutputParam();
        }
        return buzzerOutputParam.getCtrlType();
    }

    public void setCloudRecordDuration(int duration) {
        // Works like setRecordDuration but targets CLOUD_RECORD, which is part of the default
        // outputs and so usually exists already; both use RecordOutputParam.
        dispatchOutputs(new GetOutputListener() {
            @Override
            public void onGetOutput(AIIoTTypeEnum ioTType, OutputBean outputBean) {
                if (ioTType != AIIoTTypeEnum.CLOUD_RECORD) {
                    return;
                }
                RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
                if (recordOutputParam == null) {
                    recordOutputParam = new RecordOutputParam();
                }
                recordOutputParam.setDuration(duration);
                outputBean.setParam(JsonSerializer.serialize(recordOutputParam));
            }
        });

    }

    public int getCloudRecordDuration() {
        // With the default CLOUD_RECORD output, the param has Duration "30", so the value read
        // back is 30 until setCloudRecordDuration changes it.
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.CLOUD_RECORD);
        RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (recordOutputParam == null) {
            recordOutputParam = new RecordOutputParam();
        }
        return recordOutputParam.getDuration();
    }

    /**
     * Builds a new output of the given type with IoT id 0 and a preset param JSON. CLOUD_SNAP and
     * SNAP_SHORT differ only in GifFlag, and RECORD and CLOUD_RECORD share the same param. Types
     * not listed get an empty OutputBean from its no-arg constructor.
     */
    public OutputBean getDefaultOutput(AIIoTTypeEnum ioTTypeEnum) {
        switch (ioTTypeEnum) {
            case BUZZER:
                return new OutputBean(AIIoTTypeEnum.BUZZER.intValue(),
                        0,
                        "{\"CtrlType\":\"0\",\"AlarmType\":\"1000\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
            case RECORD:
                return new OutputBean(AIIoTTypeEnum.RECORD.intValue(), 0, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
            case CLOUD_SNAP:
                return new OutputBean(AIIoTTypeEnum.CLOUD_SNAP.intValue(), 0, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"1\"}");
            case CLOUD_RECORD:
                return new OutputBean(AIIoTTypeEnum.CLOUD_RECORD.intValue(), 0, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
            case SNAP_SHORT:
                return new OutputBean(AIIoTTypeEnum.SNAP_SHORT.intValue(), 0, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
            case EVENT: {
                // The EVENT param is built as an object and serialized rather than written as a
                // literal. EndTime is 24 * 60 * 60 = 86400, set against a StartTime of 0.
                EventOutputParam eventOutputParam = new EventOutputParam();
                eventOutputParam.setPushFlag(7);
                eventOutputParam.setSMSFlag(true);
                eventOutputParam.setEmailFlag("1");
                eventOutputParam.setInterval(0);
                eventOutputParam.setStartTime(0);
                eventOutputParam.setEndTime(24 * 60 * 60);
                eventOutputParam.setSpanFlag(true);
                eventOutputParam.setWeek(127);
                return new OutputBean(AIIoTTypeEnum.EVENT.intValue(), 0, JsonSerializer.serialize(eventOutputParam));
            }

            default:
                return new OutputBean();
        }
    }
}
