/*
 * Prints the stack trace and emits false as the failed result.
 */
package com.hm.pass.utils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.closeCloudTimePolicyError(e: Throwable){
    e.printStackTrace()
    emit(false)
}
