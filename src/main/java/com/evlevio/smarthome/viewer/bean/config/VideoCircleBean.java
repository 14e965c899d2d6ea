/*
 * Holds four int coordinates, a double angle and an int radius, each read and written by plain
 * getters and setters, with no checks or derived values.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * The fish-eye circle of a stream.
 */
public class VideoCircleBean {
    /**
     * All six fields start at 0 until set, so a circle that is never filled in reads as radius 0
     * with all coordinates 0.
     */
    private int c1X;
    private int c1y;
    private int c2x;
    private int c2y;
    private double angle;
    private int radius;

    public int getC1X() {
        return c1X;
    }

    public void setC1X(int c1X) {
        this.c1X = c1X;
    }

    public int getC1y() {
        return c1y;
    }

    public void setC1y(int c1y) {
        this.c1y = c1y;
    }

    public int getC2x() {
        return c2x;
    }

    public void setC2x(int c2x) {
        this.c2x = c2x;
    }

    public int getC2y() {
        return c2y;
    }

    public void setC2y(int c2y) {
        this.c2y = c2y;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
