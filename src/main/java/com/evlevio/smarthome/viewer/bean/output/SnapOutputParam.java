/*
 * Holds snapshot output settings as plain strings. New instances start with PicType "2", Interval
 * "" and GifFlag "1". Two instances are equal when all three strings match by value, and hashCode
 * is built from the same three fields so it stays consistent with equals.
 */
package com.evlevio.smarthome.viewer.bean.output;

import java.util.Objects;

public class SnapOutputParam {

    private String PicType = "2";
    private String Interval = "";
    private String GifFlag = "1";

    public String getGifFlag() {
        return GifFlag;
    }

    public String getInterval() {
        return Interval;
    }

    public String getPicType() {
        return PicType;
    }

    public void setGifFlag(String gifFlag) {
        GifFlag = gifFlag;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setPicType(String picType) {
        PicType = picType;
    }

    /**
     * Calls equals on this object's own fields, so it relies on them being non-null, as their
     * initial values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SnapOutputParam that = (SnapOutputParam) o;
        return PicType.equals(that.PicType) &&
                Interval.equals(that.Interval) &&
                GifFlag.equals(that.GifFlag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(PicType, Interval, GifFlag);
    }
}
