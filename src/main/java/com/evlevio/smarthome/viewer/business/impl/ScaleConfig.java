/*
 * Fixed zoom limits read by TouchGestureHandler.setScaleConfig: scale from 1 to 5, starting at 1,
 * with 3 used there as the pinch zoom speed.
 */
package com.evlevio.smarthome.viewer.business.impl;

public class ScaleConfig {
    private float maxScale = 5;
    private float minScale = 1;
    private float defaultScale = 1;
    private float doubleTapScale = 3;

    public ScaleConfig() {

    }

    public float getDefaultScale() {
        return defaultScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getDoubleTapScale() {
        return doubleTapScale;
    }
}
