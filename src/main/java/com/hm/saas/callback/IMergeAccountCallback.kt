/*
 * Success callback returning the user id and token produced by an account merge.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/** .
 * @description: 合并用户回调
 */
interface IMergeAccountCallback : IBaseCallback {
    fun onSuccess(userId: String, userToken: String)
}
