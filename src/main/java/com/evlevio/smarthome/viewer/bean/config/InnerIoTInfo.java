package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import java.util.List;

/**
 * The IoT modules of a device.
 */
public class InnerIoTInfo {
    private List<InnerIoTBean> innerIoTList;
    private boolean isSupportBuzzer;

    public List<InnerIoTBean> getInnerIoTList() {
        return innerIoTList;
    }

    public void setInnerIoTList(List<InnerIoTBean> innerIoTList) {
        this.innerIoTList = innerIoTList;
    }

    public boolean isSupportBuzzer() {
        return isSupportBuzzer;
    }

    public void setSupportBuzzer(boolean isSupportBuzzer) {
        this.isSupportBuzzer = isSupportBuzzer;
    }

    public InnerIoTBean getInnerIotBean(AIIoTTypeEnum type) {
        if (innerIoTList == null) {
            return null;
        }
        for (InnerIoTBean bean : innerIoTList) {
            if (bean.getIoTType() == type.intValue()) {
                return bean;
            }
        }
        return null;
    }
}
