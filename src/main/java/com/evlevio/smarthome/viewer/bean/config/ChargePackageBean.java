package com.evlevio.smarthome.viewer.bean.config;

/**
 * A paid package of a device.
 */
public class ChargePackageBean {
    private int packageType;
    private int status;
    private int leftDay;

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLeftDay() {
        return leftDay;
    }

    public void setLeftDay(int leftDay) {
        this.leftDay = leftDay;
    }
}
