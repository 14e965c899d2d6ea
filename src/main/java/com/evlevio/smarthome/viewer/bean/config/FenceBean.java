/*
 * Holds a device's fence mode and direction ability as two plain ints, with no checks on their
 * values.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * The electronic fence setting of a device.
 */
public class FenceBean {
    private int fenceMode;
    /**
     * Like fenceMode, starts at 0 until a setter or deserializer writes it.
     */
    private int directAbility;

    public int getFenceMode() {
        return fenceMode;
    }

    public void setFenceMode(int fenceMode) {
        this.fenceMode = fenceMode;
    }

    public int getDirectAbility() {
        return directAbility;
    }

    public void setDirectAbility(int directAbility) {
        this.directAbility = directAbility;
    }
}
