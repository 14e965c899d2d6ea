package com.evlevio.smarthome.viewer.bean.config;

/**
 * Position of a preset: z is the focal length.
 */
public class PresetPointBean {
    private double z;

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
