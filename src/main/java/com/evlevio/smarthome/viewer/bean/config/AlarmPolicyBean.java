package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * An alarm policy of a device: the IoT module it belongs to, its events and their JSON properties.
 * The policy builders (MotionAlarmPolicyBean) extend it and work on its fields.
 */
public class AlarmPolicyBean {
    protected int IoTType;
    protected long IoTId;
    protected int policyId;
    protected String policyName;
    protected boolean openFlag;
    protected String prop;
    protected List<PolicyEventBean> policyEventList;

    public int getIoTType() {
        return IoTType;
    }

    public void setIoTType(int ioTType) {
        this.IoTType = ioTType;
    }

    public long getIoTId() {
        return IoTId;
    }

    public void setIoTId(long ioTId) {
        this.IoTId = ioTId;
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

    public List<PolicyEventBean> getPolicyEventList() {
        return policyEventList;
    }

    public void setPolicyEventList(List<PolicyEventBean> policyEventList) {
        this.policyEventList = policyEventList;
    }

    /**
     * The JSON properties in prop read as the given class.
     */
    protected <T> T getPropObj(Class<T> clazz) {
        return com.evlevio.smarthome.viewer.util.JsonSerializer.deSerialize(prop, clazz);
    }
}
