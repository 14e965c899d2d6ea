/*
 * Holds one lens's id, its type and three focal length values: the current one, a minimum and a
 * maximum.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * One lens of a camera.
 */
public class LensBean {
    /**
     * CameraBean.isZoomLens compares this id with its zoom lens id, so it must follow the
     * numbering used there.
     */
    private int lensId;
    private int lensType;
    /**
     * Nothing here keeps focalLength between minfocalLength and maxfocalLength, or the minimum
     * below the maximum; each setter stores its value as given.
     */
    private double focalLength;
    private double minfocalLength;
    private double maxfocalLength;

    public int getLensId() {
        return lensId;
    }

    public void setLensId(int lensId) {
        this.lensId = lensId;
    }

    public int getLensType() {
        return lensType;
    }

    public void setLensType(int lensType) {
        this.lensType = lensType;
    }

    public double getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(double focalLength) {
        this.focalLength = focalLength;
    }

    public double getMinfocalLength() {
        return minfocalLength;
    }

    public void setMinfocalLength(double minfocalLength) {
        this.minfocalLength = minfocalLength;
    }

    public double getMaxfocalLength() {
        return maxfocalLength;
    }

    public void setMaxfocalLength(double maxfocalLength) {
        this.maxfocalLength = maxfocalLength;
    }
}
