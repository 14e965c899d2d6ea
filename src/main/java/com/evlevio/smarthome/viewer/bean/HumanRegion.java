/*
 * Holds a rectangle given as x, y, width and height, plus a tracking flag, as plain fields with a
 * getter and setter each, so native code can write them into an object the caller passed in.
 */
package com.evlevio.smarthome.viewer.bean;

/**
 * Region of the tracked person in a frame, filled by the native as an out-parameter.
 */
public class HumanRegion {
    /**
     * The four coordinates carry whatever units the native side writes; nothing here scales,
     * clamps or checks them.
     */
    private int humanRegionX;
    private int humanRegionY;
    private int humanRegionW;
    private int humanRegionH;
    /**
     * Defaults to false, so a fresh object reads as not tracking, with all four coordinates at 0,
     * until something writes to it.
     */
    private boolean trackingActive;

    public int getHumanRegionX() {
        return humanRegionX;
    }

    public void setHumanRegionX(int humanRegionX) {
        this.humanRegionX = humanRegionX;
    }

    public int getHumanRegionY() {
        return humanRegionY;
    }

    public void setHumanRegionY(int humanRegionY) {
        this.humanRegionY = humanRegionY;
    }

    public int getHumanRegionW() {
        return humanRegionW;
    }

    public void setHumanRegionW(int humanRegionW) {
        this.humanRegionW = humanRegionW;
    }

    public int getHumanRegionH() {
        return humanRegionH;
    }

    public void setHumanRegionH(int humanRegionH) {
        this.humanRegionH = humanRegionH;
    }

    public boolean isTrackingActive() {
        return trackingActive;
    }

    public void setTrackingActive(boolean trackingActive) {
        this.trackingActive = trackingActive;
    }
}
