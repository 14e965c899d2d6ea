/*
 * Adapts the listener-style IResultCallback to a suspended coroutine, resuming the waiting
 * continuation with true on success.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 *  Callback for [DeviceTimeRecordHelper.setRecordProp].
 */
class SetRecordPropCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : IResultCallback {
    override fun onSuccess() {
        continuation.resume(true)
    }

    /**
     * The failure is thrown at the suspension point; a continuation may only be resumed once.
     */
    override fun onError(errorCode: Int) {
        continuation.resumeWithException(IllegalArgumentException("errorCode = $errorCode"))
    }
}
