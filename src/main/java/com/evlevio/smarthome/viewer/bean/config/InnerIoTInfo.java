/*
 * Holds a device's IoT module list and a buzzer flag, and looks up one module by type.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import java.util.List;

/**
 * The IoT modules of a device.
 */
public class InnerIoTInfo {
    private List<InnerIoTBean> ioTList;
    private boolean isSupportBuzzer;

    public List<InnerIoTBean> getIoTList() {
        return ioTList;
    }

    public void setIoTList(List<InnerIoTBean> ioTList) {
        this.ioTList = ioTList;
    }

    public boolean isSupportBuzzer() {
        return isSupportBuzzer;
    }

    public void setSupportBuzzer(boolean isSupportBuzzer) {
        this.isSupportBuzzer = isSupportBuzzer;
    }

    /**
     * Walks the list in order and returns the first bean whose type enum is the one asked for, so
     * when types repeat, later beans are never returned; a null list or no match gives null.
     */
    public InnerIoTBean getInnerIotBean(AIIoTTypeEnum type) {
        if (ioTList == null) {
            return null;
        }
        for (InnerIoTBean bean : ioTList) {
            if (bean.getIoTType() == type) {
                return bean;
            }
        }
        return null;
    }
}
