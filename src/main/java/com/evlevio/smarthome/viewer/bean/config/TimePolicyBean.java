package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import java.util.List;

/**
 * A time policy of a device: seconds of the day it starts and ends, the days of the week
 * (bit 0 Monday), whether it is on, and what it drives.
 */
public class TimePolicyBean {
    private int ioTType;
    private int policyId;
    private String policyName;
    private int startTime;
    private int endTime;
    private int weekFlag;
    private int loopType;
    private boolean openFlag;
    private String prop;
    private List<OutputBean> outputList;
    private List<Integer> eventIdList;
    private int alarmTimeDuration;

    public int getIoTType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public List<OutputBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

    public List<Integer> getEventIdList() {
        return eventIdList;
    }

    public void setEventIdList(List<Integer> eventIdList) {
        this.eventIdList = eventIdList;
    }

    public int getAlarmTimeDuration() {
        return alarmTimeDuration;
    }

    public void setAlarmTimeDuration(int alarmTimeDuration) {
        this.alarmTimeDuration = alarmTimeDuration;
    }
}
