/*
 * Success callback for account binding, delivering a merge flag and merge token.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

interface IBindAccountCallback : IBaseCallback {
    fun onSuccess(mergeFlag: Int, mergeToken: String)
}
