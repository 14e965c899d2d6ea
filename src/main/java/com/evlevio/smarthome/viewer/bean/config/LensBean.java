package com.evlevio.smarthome.viewer.bean.config;

/**
 * One lens of a camera.
 */
public class LensBean {
    private int lensId;
    private int lensType;
    private double focalLength;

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
}
