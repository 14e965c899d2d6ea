package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import java.util.List;

/**
 * Answer of the face sample list query.
 */
public interface IFaceSampleCallback extends IBaseCallback {
    void onSuccess(List<FaceSampleBean> samples);
}
