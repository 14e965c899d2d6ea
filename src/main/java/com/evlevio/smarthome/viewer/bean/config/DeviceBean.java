/*
 * Holds identity and capability data of one device: its id, model, version string, an int SDK
 * version, the device type enum, a time mode, cloud support, an app id and a camera count. Every
 * field is plain, with a getter and setter and no checks.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;

/**
 * A device's own information.
 */
public class DeviceBean {
    private String deviceId;
    private String deviceModel;
    /**
     * Kept as text, separate from the int sdkVersion, so ordering two versions requires the caller
     * to parse them.
     */
    private String deviceVersion;
    private int sdkVersion;
    /**
     * Null until set, as are the other object fields; the int and boolean fields start at 0 and
     * false.
     */
    private DeviceTypeEnum deviceType;
    /**
     * An int whose values this class doesn't name or check.
     */
    private int timeMode;
    private boolean supportCloudFlag;
    private String appId;
    /**
     * Stored apart from any camera list; nothing here checks it against the cameras a caller
     * holds.
     */
    private int cameraCount;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public DeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public boolean isSupportCloudFlag() {
        return supportCloudFlag;
    }

    public void setSupportCloudFlag(boolean supportCloudFlag) {
        this.supportCloudFlag = supportCloudFlag;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getCameraCount() {
        return cameraCount;
    }

    public void setCameraCount(int cameraCount) {
        this.cameraCount = cameraCount;
    }
}
