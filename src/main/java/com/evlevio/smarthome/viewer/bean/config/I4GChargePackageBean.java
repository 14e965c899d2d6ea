/*
 * Holds a device's 4G data package state: a status, total and remaining amounts, an expiry time,
 * two boolean flags and a pending flag.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * The 4G data package of a device.
 */
public class I4GChargePackageBean {
    private int status;
    private int total;
    /**
     * An int, like total; nothing here keeps it at or below total.
     */
    private int remain;
    /**
     * Kept as a string and not parsed into a time here, so comparing dates is up to the caller.
     */
    private String expireTime;
    private boolean platCard;
    private boolean firstBuy;
    /**
     * An int rather than a boolean, unlike platCard and firstBuy beside it, so it can hold more
     * than two values.
     */
    private int pendFlag;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isPlatCard() {
        return platCard;
    }

    public void setPlatCard(boolean platCard) {
        this.platCard = platCard;
    }

    public boolean isFirstBuy() {
        return firstBuy;
    }

    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }

    public int getPendFlag() {
        return pendFlag;
    }

    public void setPendFlag(int pendFlag) {
        this.pendFlag = pendFlag;
    }
}
