package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;

/**
 * Told when a player function can't run now, with the reason.
 */
public interface IFailureLisener {
    void failureAlert(FunctionFailureEnum failure);
}
