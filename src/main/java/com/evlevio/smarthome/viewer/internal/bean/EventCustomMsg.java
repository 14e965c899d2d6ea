package com.evlevio.smarthome.viewer.internal.bean;

/**
 * The custom message of an event, kept as JSON in EventBean.customMsg: whether the call was
 * answered, whether the event was deleted, and whether the call was refused.
 */
public class EventCustomMsg {
    private boolean ans;
    private boolean del;
    private boolean refuseAns;

    public boolean getAns() {
        return ans;
    }

    public void setAns(boolean ans) {
        this.ans = ans;
    }

    public boolean getDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isRefuseAns() {
        return refuseAns;
    }

    public void setRefuseAns() {
        this.refuseAns = true;
    }
}
