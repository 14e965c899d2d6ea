/*
 * Logs a throwable's stack trace, then emits false so collectors see the failure.
 */
package com.hm.pass.utils

import kotlinx.coroutines.flow.FlowCollector

class CloseLocalTimePolicyCatch {
    suspend fun collect(collector: FlowCollector<Boolean>, throwable: Throwable) {
        throwable.printStackTrace()
        collector.emit(false)
    }
}
