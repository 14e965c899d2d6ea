package com.evlevio.smarthome.viewer.callback;

/**
 * Told when a pinch zoom switches to another lens.
 */
public interface LensSwitchCallback {
    void startSwitch(int lensIndex);
}
