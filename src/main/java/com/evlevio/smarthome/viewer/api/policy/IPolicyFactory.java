/*
 * Declares the factory for a device's motion-alarm and timed-record policies, each made from a
 * device id alone or from a device id plus a Builder, and for timed records a record type as well.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

/**
 * Builds a device's policies (PolicyFactory): motion alarm and timed record.
 */
public interface IPolicyFactory {
    IMotionAlarmPolicy createMotionAlarmPolicy(String devId);

    ITimeRecordPolicy createTimeRecordPolicy(String devId);

    IMotionAlarmPolicy createMotionAlarmPolicy(String devId, IMotionAlarmPolicy.Builder builder);

    ITimeRecordPolicy createTimeRecordPolicy(String devId, RecordTypeTimeEnum recordType, ITimeRecordPolicy.Builder builder);
}
