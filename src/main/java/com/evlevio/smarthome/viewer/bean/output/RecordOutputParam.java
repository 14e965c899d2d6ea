/*
 * Holds recording output settings as strings. getCtrlType is true only for "1", and getDuration
 * falls back to 30 when the stored text is empty or not an integer.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.text.TextUtils;

public class RecordOutputParam {

    private String Duration;
    private String CtrlType;
    private String StreamID;

    public boolean getCtrlType() {
        return "1".equals(CtrlType);
    }

    /**
     * The fallback is 30 both for null or empty text and for text that fails to parse. For
     * example, "x" prints a trace and returns 30.
     */
    public int getDuration() {
        if(TextUtils.isEmpty(Duration)){
            return 30;
        }
        try {
            return Integer.parseInt(Duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 30;
    }

    public String getStreamID() {
        return StreamID;
    }

    public void setCtrlType(boolean ctrlType) {
        CtrlType =ctrlType? "1" : "0";
    }

    public void setDuration(int duration) {
        Duration = String.valueOf(duration);
    }

    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}
