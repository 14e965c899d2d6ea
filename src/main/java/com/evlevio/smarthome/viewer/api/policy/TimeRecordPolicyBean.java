/*
 * Holds an editable time-record policy with preset values. The constructor fills the inherited
 * fields and builds three outputs: local record, snapshot and cloud record. The duration text of
 * the two record outputs comes from the two duration fields. Each duration setter stores the new
 * value, locates the matching output through findOrCreateOutput, and rewrites that output's JSON
 * param via RecordOutputParam.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间策略JavaBean类，可用于提供默认值给调用者，以及编辑配置
 * 提供自定义修改参数的方法，如修改录像时长等
 */
public class TimeRecordPolicyBean extends TimePolicyBean implements Cloneable {

    /**
     * 新建时默认的本地录像时长，默认值6000
     */
    private int recordDuration = 6000;
    /**
     * 新建时默认的云录像时长，默认值600
     */
    private int cloudRecordDuration = 600;

    public TimeRecordPolicyBean() {
        super();
        policyId = DefaultPolicyIDEnum.CARD_RECORD_1.intValue();
        policyName = "TimeRecordPolicy";
        openFlag = false;
        weekFlag = 0x0000007F;
        startTime = 0;
        endTime = 86399;
        // Field initializers run after super() and before this body, so createDefaultOutputs
        // already sees 6000 and 600 here.
        outputList = createDefaultOutputs();
    }

    /**
     * All three outputs use IoT id 0, in the order record, snapshot, cloud. The snapshot interval
     * is fixed at 180, while both durations are read from the fields at call time.
     */
    private List createDefaultOutputs() {
        List list = new ArrayList();

        OutputBean record = new OutputBean();
        record.setIoTId(0L);
        record.setIoTType(AIIoTTypeEnum.RECORD.intValue());
        record.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"" + recordDuration + "\"}");
        list.add(record);

        OutputBean snapshot = new OutputBean();
        snapshot.setIoTId(0L);
        snapshot.setIoTType(AIIoTTypeEnum.SNAP_SHORT.intValue());
        snapshot.setParam("{\"PicType\":\"2\",\"Interval\":\"180\",\"GifFlag\":\"0\"}");
        list.add(snapshot);

        OutputBean cloudRecord = new OutputBean();
        cloudRecord.setIoTId(0L);
        cloudRecord.setIoTType(AIIoTTypeEnum.CLOUD_RECORD.intValue());
        cloudRecord.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"" + cloudRecordDuration + "\"}");
        list.add(cloudRecord);

        return list;
    }

    /**
     * Returns the first output whose type matches. A null list is first rebuilt from the defaults.
     * A type that is still not found gets a new output with id 0 and no param appended, which the
     * setters then fill.
     */
    private OutputBean findOrCreateOutput(AIIoTTypeEnum type) {
        if (outputList == null) {
            outputList = createDefaultOutputs();
        }

        for (OutputBean outputBean : outputList) {
            if (type.intValue() == outputBean.getIoTType()) {
                return outputBean;
            }
        }

        OutputBean outputBean = new OutputBean();
        outputBean.setIoTType(type.intValue());
        outputBean.setIoTId(0L);
        outputList.add(outputBean);
        return outputBean;
    }


    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCloudRecordDuration() {
        return cloudRecordDuration;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    /**
     * The field is set before the lookup, so a rebuilt default list already holds the new value.
     * The existing param is parsed, or a fresh RecordOutputParam is used when parsing yields null,
     * and is then re-serialized with the new duration; for example, 300 rewrites the cloud
     * output's Duration to 300.
     */
    public void setCloudRecordDuration(int cloudRecordDuration) {
        this.cloudRecordDuration = cloudRecordDuration;
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.CLOUD_RECORD);
        RecordOutputParam outputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (outputParam == null) {
            outputParam = new RecordOutputParam();
        }
        outputParam.setDuration(cloudRecordDuration);
        outputBean.setParam(JsonSerializer.serialize(outputParam));
    }

    /**
     * Same steps as setCloudRecordDuration, applied to the local record output.
     */
    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam outputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (outputParam == null) {
            outputParam = new RecordOutputParam();
        }
        outputParam.setDuration(recordDuration);
        outputBean.setParam(JsonSerializer.serialize(outputParam));
    }


}
