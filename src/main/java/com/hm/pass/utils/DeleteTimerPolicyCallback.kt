/*
 * Bridges an IResultCallback to a suspended coroutine: success resumes it with true, and an error
 * resumes it with an exception.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteTimerPolicyCallback(private val continuation: CancellableContinuation<Boolean>) :
    IResultCallback {
    override fun onError(errorCode: Int) {
        // The numeric error code survives only inside the exception message.
        continuation.resumeWithException(IllegalArgumentException("errorCode = $errorCode"))
    }

    override fun onSuccess() {
        continuation.resume(true)
    }
}
