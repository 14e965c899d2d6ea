/*
 * Forwards both outcomes of a preset change to one Int lambda, so callers check only the code.
 */
package com.hm.mine.model

import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * 设置预置位回调，成功时返回 200
 */
class ChangePresetCallback(private val result:(Int)->Unit): IResultCallback {
    override fun onError(errorCode: Int) {
        result(errorCode)
    }

    override fun onSuccess() {
        result(200)
    }
}
