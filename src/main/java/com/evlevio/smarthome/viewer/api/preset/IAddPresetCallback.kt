package com.evlevio.smarthome.viewer.api.preset

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.bean.config.PresetBean

/**
 * presetBean may be null even on success, so implementations must check it.
 */
@Keep
public interface IAddPresetCallback {
    /**
     * 预置点添加成功
     * @param presetBean 预置点成功返回后的新建预置点信息
     */
    public fun onSuccess(presetBean: PresetBean?)

    /**
     * 预置点添加失败
     * @param errorCode 返回错误码
     */
    public fun onError(errorCode: Int)
}
