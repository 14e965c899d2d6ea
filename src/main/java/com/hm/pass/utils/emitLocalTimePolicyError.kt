/*
 * Logs the error's stack trace and emits false as the result.
 */
package com.hm.pass.utils

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.emitLocalTimePolicyError(e: Throwable) {
    e.printStackTrace()
    emit(false)
}
