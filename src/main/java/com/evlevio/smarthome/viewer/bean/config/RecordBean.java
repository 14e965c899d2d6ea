/*
 * Holds a record's start and end as strings, plus an int duration.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * One record of a record list: its start and end time.
 */
public class RecordBean {
    private String startTime;
    private String endTime;
    /**
     * Stored apart from the two times; nothing here derives it from them or checks that they
     * agree.
     */
    private int duration;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
