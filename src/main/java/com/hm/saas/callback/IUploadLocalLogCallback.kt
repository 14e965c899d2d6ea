/*
 * Success callback for a local log upload, returning the resulting file id.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

interface IUploadLocalLogCallback : IBaseCallback {
    fun onSuccess(fileId: String)
}
