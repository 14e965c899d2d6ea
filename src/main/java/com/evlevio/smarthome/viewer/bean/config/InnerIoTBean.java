package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

/**
 * One IoT module of a device or of the user's account: its type and id, whether the device
 * supports it and whether it is on, and its JSON properties and business data.
 */
public class InnerIoTBean {
    private int ioTType;
    private long ioTId;
    private boolean supportFlag;
    private boolean openFlag;
    private String prop;
    private String buss;

    public AIIoTTypeEnum getIoTType() {
        return AIIoTTypeEnum.valueOfInt(ioTType);
    }

    /**
     * The raw type, also for the account modules (ModuleTypeEnum) that AIIoTTypeEnum doesn't list.
     */
    public int getIotType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    public boolean getSupportFlag() {
        return supportFlag;
    }

    public boolean isSupportFlag() {
        return supportFlag;
    }

    public void setSupportFlag(boolean supportFlag) {
        this.supportFlag = supportFlag;
    }

    public boolean getOpenFlag() {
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

    public String getBuss() {
        return buss;
    }

    public void setBuss(String buss) {
        this.buss = buss;
    }
}
