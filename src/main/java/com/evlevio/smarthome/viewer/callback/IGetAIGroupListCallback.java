package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import java.util.List;

/**
 * Answer of the AI group list query.
 */
public interface IGetAIGroupListCallback extends IBaseCallback {
    void onSuccess(List<AIGroupBean> groups);
}
