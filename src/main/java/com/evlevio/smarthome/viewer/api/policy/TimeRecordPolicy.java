/*
 * Turns a builder's settings into a TimePolicyBean for one device. The constructor first scans the
 * device's inner IoT list from the SDK to find its record and snapshot units. It then copies the
 * builder's id, name, times and week flag into a new bean that is always enabled, and fills the
 * bean's output list according to the record type. Local outputs point at the units found; the
 * cloud output carries IoT id 0. The finished bean is read through getTimePolicyBean.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.hm.HmSdk;

import java.util.ArrayList;
import java.util.List;

public class TimeRecordPolicy implements ITimeRecordPolicy {
    private TimePolicyBean timePolicyBean;

    private InnerIoTBean recordBean;
    private InnerIoTBean snapBean;

    TimeRecordPolicy(String devId, RecordTypeTimeEnum recordType, Builder builder) {
        // If the list holds several units of one type, the last one seen wins; if a type is absent
        // its field stays null and addLocalOutputs leaves that output out.
        List<InnerIoTBean> innerIotList = HmSdk.Companion.getSdkInstance().newIoTInstance().getInnerIotList(devId);
        for (InnerIoTBean innerIoTBean : innerIotList) {
            AIIoTTypeEnum ioTType = innerIoTBean.getIoTType();
            if (ioTType == AIIoTTypeEnum.RECORD) {
                recordBean = innerIoTBean;
            } else if (ioTType == AIIoTTypeEnum.SNAP_SHORT) {
                snapBean = innerIoTBean;
            }
        }


        timePolicyBean = new TimePolicyBean();
        timePolicyBean.setOpenFlag(true);

        timePolicyBean.setPolicyId(builder.getPolicyId());
        timePolicyBean.setPolicyName(builder.getPolicyName());
        timePolicyBean.setStartTime(builder.getStartTime());
        timePolicyBean.setEndTime(builder.getEndTime());
        timePolicyBean.setWeekFlag(builder.getWeekFlag());

        List<OutputBean> outputList = new ArrayList<>();
        // The local type adds only the record and snapshot outputs, and the cloud type only the
        // cloud output. Any other value, including the ALL type the factory passes by default,
        // adds the local ones first and then the cloud one, so the cloud output ends up last.
        if (recordType == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY) {
            addLocalOutputs(builder, outputList);
        } else if (recordType == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY) {
            addCloudRecordOutput(outputList);
        } else {
            addLocalOutputs(builder, outputList);
            addCloudRecordOutput(outputList);
        }
        timePolicyBean.setOutputList(outputList);
    }

    private static void addCloudRecordOutput(List outputList) {
        OutputBean cloudRecord = new OutputBean();
        cloudRecord.setIoTId(0L);
        cloudRecord.setIoTType(AIIoTTypeEnum.CLOUD_RECORD.intValue());
        cloudRecord.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"600\"}");
        outputList.add(cloudRecord);
    }

    private void addLocalOutputs(Builder builder, List outputList) {
        if (recordBean != null) {
            OutputBean record = new OutputBean();
            record.setIoTId(recordBean.getIoTId());
            record.setIoTType(recordBean.getIoTType().intValue());
            record.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"600\"}");

            outputList.add(record);
        }

        if (snapBean != null) {
            OutputBean snapshot = new OutputBean();
            snapshot.setIoTId(snapBean.getIoTId());
            snapshot.setIoTType(snapBean.getIoTType().intValue());
            // The builder's picture interval is spliced into the JSON text as-is, so an interval
            // of 180 yields "Interval":"180".
            snapshot.setParam("{\"PicType\":\"2\",\"Interval\":\"" + builder.getPicInterval() + "\",\"GifFlag\":\"0\"}");

            outputList.add(snapshot);
        }
    }

    @Override
    public TimePolicyBean getTimePolicyBean() {
        return timePolicyBean;
    }

    @Override
    public TimePolicyBean setStartTime(int startTime) {
        return timePolicyBean;
    }

    @Override
    public TimePolicyBean setEndTime(int endTime) {
        return timePolicyBean;
    }

    @Override
    public TimePolicyBean setWeekFlag(int weekFlag) {
        return timePolicyBean;
    }
}
