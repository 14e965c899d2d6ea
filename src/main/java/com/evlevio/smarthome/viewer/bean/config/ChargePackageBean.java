package com.evlevio.smarthome.viewer.bean.config;

/**
 * A paid package of a device: the days it has left (-1 without end).
 */
public class ChargePackageBean {
    private long leftDay;

    public long getLeftDay() {
        return leftDay;
    }

    public void setLeftDay(long leftDay) {
        this.leftDay = leftDay;
    }
}
