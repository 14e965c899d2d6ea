/*
 * Holds five float values, named fx, fy, fa, fb and scale, each with a plain getter and setter and
 * no checks or derived values.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Lens distortion of a stream.
 */
public class VideoDistortionBean {
    /**
     * Each float starts at 0.0f until its setter runs, and nothing here computes one value from
     * another.
     */
    private float fx;
    private float fy;
    private float fa;
    private float fb;
    private float scale;

    public float getFx() {
        return fx;
    }

    public void setFx(float fx) {
        this.fx = fx;
    }

    public float getFy() {
        return fy;
    }

    public void setFy(float fy) {
        this.fy = fy;
    }

    public float getFa() {
        return fa;
    }

    public void setFa(float fa) {
        this.fa = fa;
    }

    public float getFb() {
        return fb;
    }

    public void setFb(float fb) {
        this.fb = fb;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
