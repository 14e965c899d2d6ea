/*
 * Stores event output settings as strings and exposes them through typed accessors. Setters turn
 * ints and booleans into text, and getters parse that text back. A value that is missing or
 * malformed does not throw: it is logged and replaced by a fallback, which is 0 for the times,
 * interval and week and CLOSE for the push flag. Start and end times are clamped to the range 0 to
 * 86400 inclusive. The span and SMS flags are stored as "1" or "0", while the email flag is kept
 * as raw text.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

public class EventOutputParam {

    private String EndTime;
    private String Interval;
    private String Week;
    private String PushFlag;
    private String SpanFlag;
    private String SMSFlag;

    /**
     * Unlike the span and SMS flags, this value is never turned into a boolean, so any string
     * passes through unchanged.
     */
    private String EmailFlag;

    public String getEmailFlag() {
        return EmailFlag;
    }

    /**
     * Returns 0 when EndTime is null or not an integer. For example, "12a" makes parseInt throw,
     * the trace is printed, and 0 comes back, so a caller cannot tell a bad value from a real 0.
     */
    public int getEndTime() {
        try {
            return Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getInterval() {
        try {
            return Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getWeek() {
        try {
            return Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null or empty PushFlag is first overwritten with "0" inside this getter, so the object
     * changes as a side effect. If the text still fails to parse, the result is CLOSE; otherwise
     * the int is mapped through PushTypeEnum.vauleOfInt.
     */
    public PushTypeEnum getPushFlag() {
        PushTypeEnum defaultType = PushTypeEnum.CLOSE;
        if (TextUtils.isEmpty(PushFlag)) {
            PushFlag = "0";
        }
        try {
            int pushFlagInt = Integer.parseInt(PushFlag);
            return PushTypeEnum.vauleOfInt(pushFlagInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultType;
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }

    /**
     * Out-of-range input is clamped, not rejected. For example, -5 is stored as "0" and 90000 as
     * "86400".
     */
    public void setEndTime(int endTime) {
        if (endTime < 0)
            endTime = 0;
        if (endTime > 86400)
            endTime = 86400;
        EndTime = String.valueOf(endTime);
    }

    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    public void setWeek(int week) {
        Week = String.valueOf(week);
    }

    public void setPushFlag(int pushFlag) {
        PushFlag = String.valueOf(pushFlag);
    }

    /**
     * Only the exact text "1" reads as true, so null, "0" and "true" all give false.
     */
    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    public void setSpanFlag(boolean spanFlag) {
        SpanFlag = spanFlag ? "1" : "0";
    }

    public boolean getSMSFlag() {
        return "1".equals(SMSFlag);
    }

    public void setSMSFlag(boolean SMSFlag) {
        this.SMSFlag = SMSFlag ? "1" : "0";
    }

    /**
     * This field is declared after the methods but is handled like the other time field: it is
     * read as an int with 0 as the fallback.
     */
    private String StartTime;

    public int getStartTime() {
        try {
            return Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses the same clamping as setEndTime. Nothing checks that the start time is before the end
     * time.
     */
    public void setStartTime(int startTime) {
        if (startTime < 0)
            startTime = 0;
        if (startTime > 86400)
            startTime = 86400;
        StartTime = String.valueOf(startTime);
    }
}
