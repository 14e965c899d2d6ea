package com.evlevio.smarthome.viewer.business.impl;

/** A point of a touch gesture (TouchGestureHandler keeps the fling velocity in one). */
public class TouchPoint {
    private final float x;
    private final float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
