package com.evlevio.smarthome.viewer.internal.bean;

/**
 * Custom message of an event: ans tells whether the call was answered.
 */
public class EventCustomMsg {
    private int ans;

    public int getAns() {
        return ans;
    }

    public void setAns(int ans) {
        this.ans = ans;
    }

    public boolean isRefuseAns() {
        return ans == 2;
    }

    public void setRefuseAns() {
        ans = 2;
    }
}
