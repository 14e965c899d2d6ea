/*
 * Its onSuccess returns the deployed face samples as a list, and failures arrive through the
 * inherited onError.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import java.util.List;

/**
 * Answer of deploying face samples.
 */
public interface IDeployFaceSampleCallback extends IBaseCallback {
    void onSuccess(List<FaceSampleBean> samples);
}
