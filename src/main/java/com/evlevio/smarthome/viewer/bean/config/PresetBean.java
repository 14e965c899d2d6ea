/*
 * Holds one PTZ preset: its id, name, picture id, position, a watched flag and a watch poll time.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A PTZ preset point.
 */
public class PresetBean {
    private int presetId;
    private String name;
    private String picId;
    /**
     * Null until set, so read it with a null check before calling getZ.
     */
    private PresetPointBean presetPoint;
    /**
     * Set per preset, while PresetInfo holds a single watchPresetId; nothing here keeps this flag
     * in step with that id.
     */
    private boolean isWatched;
    /**
     * Kept per preset, apart from PresetInfo's watchTime; nothing here makes the two agree.
     */
    private int watchPointPollTime;

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public PresetPointBean getPresetPoint() {
        return presetPoint;
    }

    public void setPresetPoint(PresetPointBean presetPoint) {
        this.presetPoint = presetPoint;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }

    public int getWatchPointPollTime() {
        return watchPointPollTime;
    }

    public void setWatchPointPollTime(int watchPointPollTime) {
        this.watchPointPollTime = watchPointPollTime;
    }
}
