/*
 * Holds a device's preset and cruise state: a support flag, a cruise ability, the watched preset
 * id and watch time, and the preset and cruise lists.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * The presets and cruises of a device.
 */
public class PresetInfo {
    private boolean isSupportPreset;
    /**
     * An int ability, unlike the boolean isSupportPreset, whose values this class doesn't name.
     */
    private int cruiseAbility;
    /**
     * Compared against PresetBean.getPresetId; it starts at 0, so a fresh object names preset 0
     * until something sets it.
     */
    private int watchPresetId;
    private int watchTime;
    /**
     * Null until set, as is cruiseList, so code that walks either list needs a null check, as
     * InnerIoTInfo performs on its own list.
     */
    private List<PresetBean> presetList;
    private List<CruiseBean> cruiseList;

    public boolean isSupportPreset() {
        return isSupportPreset;
    }

    public void setSupportPreset(boolean isSupportPreset) {
        this.isSupportPreset = isSupportPreset;
    }

    public int getCruiseAbility() {
        return cruiseAbility;
    }

    public void setCruiseAbility(int cruiseAbility) {
        this.cruiseAbility = cruiseAbility;
    }

    public int getWatchPresetId() {
        return watchPresetId;
    }

    public void setWatchPresetId(int watchPresetId) {
        this.watchPresetId = watchPresetId;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    public List<PresetBean> getPresetList() {
        return presetList;
    }

    public void setPresetList(List<PresetBean> presetList) {
        this.presetList = presetList;
    }

    public List<CruiseBean> getCruiseList() {
        return cruiseList;
    }

    public void setCruiseList(List<CruiseBean> cruiseList) {
        this.cruiseList = cruiseList;
    }
}
