/*
 * Turns a throwable into a failed result by printing its stack trace and emitting false.
 */
package com.hm.pass.utils

import kotlinx.coroutines.flow.FlowCollector

class LocalDiyPolicyResultErrorHandler {
    suspend fun emitError(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        collector.emit(false)
    }
}
