package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * A motion section with tracking (its JSON holds "Trace").
 */
public class MotionTraceBean extends MotionNBean {
    @SerializedName("Trace")
    private String trace;

    public boolean getTrace() {
        return "1".equals(trace);
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }
}
