/*
 * Creates motion-alarm and time-record policy objects for one device. The one-argument overloads
 * supply a new empty builder, and for time records the all-record type, then delegate to the full
 * overloads, which construct the concrete policies. getInstance returns one shared factory held by
 * a nested holder class, created when that holder is first used.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

public class PolicyFactory implements IPolicyFactory {
    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String devId) {
        return this.createMotionAlarmPolicy(devId, new IMotionAlarmPolicy.Builder());
    }

    @Override
    public ITimeRecordPolicy createTimeRecordPolicy(String devId) {
        return this.createTimeRecordPolicy(devId, RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY, new ITimeRecordPolicy.Builder());
    }

    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String devId, IMotionAlarmPolicy.Builder builder) {
        return new MotionAlarmPolicy(devId, builder);
    }

    @Override
    public ITimeRecordPolicy createTimeRecordPolicy(String devId, RecordTypeTimeEnum recordType, ITimeRecordPolicy.Builder builder) {
        return new TimeRecordPolicy(devId, recordType, builder);
    }

    public static synchronized PolicyFactory getInstance() {
        return SingleFactory.instance;
    }

    private static class SingleFactory {
        private static final PolicyFactory instance = new PolicyFactory();
    }
}
