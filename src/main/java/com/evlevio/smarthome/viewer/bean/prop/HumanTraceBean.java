package com.evlevio.smarthome.viewer.bean.prop;

import com.google.gson.annotations.SerializedName;

/**
 * A human section with tracking (its JSON holds "Trace").
 */
public class HumanTraceBean extends HumanNBean {
    @SerializedName("Trace")
    private String trace;

    public boolean getTrace() {
        return "1".equals(trace);
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }
}
