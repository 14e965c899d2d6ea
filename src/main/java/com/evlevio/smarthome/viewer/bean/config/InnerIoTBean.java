package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

/**
 * One IoT module of a device: its type and id, whether it is supported and on, and its JSON
 * properties and business data.
 */
public class InnerIoTBean {
    private AIIoTTypeEnum ioTType;
    private int iotType;
    private long ioTId;
    private boolean supportFlag;
    private int openFlag;
    private String prop;
    private String buss;

    public AIIoTTypeEnum getIoTType() {
        return ioTType;
    }

    public void setIoTType(AIIoTTypeEnum ioTType) {
        this.ioTType = ioTType;
        this.iotType = ioTType.intValue();
    }

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    public boolean isSupportFlag() {
        return supportFlag;
    }

    public void setSupportFlag(boolean supportFlag) {
        this.supportFlag = supportFlag;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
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

    public void setIoTType(int ioTType) {
        this.ioTType = AIIoTTypeEnum.valueOfInt(ioTType);
        this.iotType = ioTType;
    }

    /**
     * The type as its int value, which also holds the owner module types (ModuleTypeEnum) that
     * AIIoTTypeEnum has no entry for.
     */
    public int getIotType() {
        return iotType;
    }
}
