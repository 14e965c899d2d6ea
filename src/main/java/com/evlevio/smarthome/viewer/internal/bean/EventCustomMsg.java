package com.evlevio.smarthome.viewer.internal.bean;

/**
 * The custom message that the app keeps with a cloud event (EventBean.customMsg, as JSON): whether
 * the call was answered, refused or the event deleted.
 */
public class EventCustomMsg {
    private boolean ans;
    private boolean refuseAns;
    private boolean del;

    public boolean getAns() {
        return ans;
    }

    public void setAns(boolean ans) {
        this.ans = ans;
    }

    public boolean isRefuseAns() {
        return refuseAns;
    }

    public void setRefuseAns() {
        this.refuseAns = true;
    }

    public boolean getDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
