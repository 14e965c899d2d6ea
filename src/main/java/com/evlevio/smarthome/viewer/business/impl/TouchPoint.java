package com.evlevio.smarthome.viewer.business.impl;

/** A point of a touch gesture (TouchGestureHandler keeps the fling velocity in one). */
public class TouchPoint {
    private float x;
    private float y;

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

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
