package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import java.util.List;

/**
 * Answer of the face label list query.
 */
public interface IFaceLabelCallback extends IBaseCallback {
    void onSuccess(List<FaceLabelBean> labels);
}
