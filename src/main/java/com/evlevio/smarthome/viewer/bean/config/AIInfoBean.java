/*
 * Carries one face AI support flag, read through isSupportAIFace and set through setSupportAIFace;
 * it starts false.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * AI abilities of a device.
 */
public class AIInfoBean {
    private boolean isSupportAIFace;

    public boolean isSupportAIFace() {
        return isSupportAIFace;
    }

    public void setSupportAIFace(boolean isSupportAIFace) {
        this.isSupportAIFace = isSupportAIFace;
    }
}
