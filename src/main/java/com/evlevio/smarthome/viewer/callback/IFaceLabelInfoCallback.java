package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;

/**
 * Answer of one face label query.
 */
public interface IFaceLabelInfoCallback extends IBaseCallback {
    void onSuccess(FaceLabelBean label);
}
