package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

/**
 * A timed record policy of a device (TimeRecordPolicy), built from a Builder.
 */
public interface ITimeRecordPolicy {
    TimePolicyBean getTimePolicyBean();

    TimePolicyBean setStartTime(int startTime);

    TimePolicyBean setEndTime(int endTime);

    TimePolicyBean setWeekFlag(int weekFlag);

    /**
     * The policy's id and its times; the defaults are those of TimeRecordPolicyBean: the whole day
     * (0 to 86399 s) on every day of the week (0x7F), snapshots every 180 s.
     */
    class Builder {
        private int policyId = DefaultPolicyIDEnum.CARD_RECORD_1.intValue();
        private String policyName = "TimeRecordPolicy";
        private int startTime = 0;
        private int endTime = 86399;
        private int weekFlag = 0x7F;
        private int picInterval = 180;

        public Builder policyId(int policyId) {
            this.policyId = policyId;
            return this;
        }

        public int getPolicyId() {
            return policyId;
        }

        public String getPolicyName() {
            return policyName;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getWeekFlag() {
            return weekFlag;
        }

        public int getPicInterval() {
            return picInterval;
        }
    }
}
