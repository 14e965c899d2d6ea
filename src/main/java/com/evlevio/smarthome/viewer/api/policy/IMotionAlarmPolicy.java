package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.List;

/**
 * The motion alarm policy of a device (MotionAlarmPolicy), built from a Builder.
 */
public interface IMotionAlarmPolicy {
    AlarmPolicyBean setSensitive(int value);

    AlarmPolicyBean setInterval(int value);

    AlarmPolicyBean getAlarmPolicyBean();

    OutputBean getDefaultOutput(AIIoTTypeEnum ioType);

    List<OutputBean> getDefaultOutputList();

    /**
     * The policy's id and name (those of MotionAlarmPolicyBean) and which outputs an alarm drives;
     * all outputs are on unless switched off.
     */
    class Builder {
        private int policyId = DefaultPolicyIDEnum.MOTION_ALARM.intValue();
        private String policyName = "MotionPolicy";
        private boolean enableBuzzer = true;
        private boolean enableRecord = true;
        private boolean enableSnap = true;
        private boolean enableEvent = true;

        public int getPolicyId() {
            return policyId;
        }

        public String getPolicyName() {
            return policyName;
        }

        public boolean isEnableBuzzer() {
            return enableBuzzer;
        }

        public boolean isEnableRecord() {
            return enableRecord;
        }

        public boolean isEnableSnap() {
            return enableSnap;
        }

        public boolean isEnableEvent() {
            return enableEvent;
        }
    }
}
