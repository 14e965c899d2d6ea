/*
 * Adds timer and delay helpers to CoroutineScope; the repeating loop in startTimer runs until the
 * returned Deferred is cancelled.
 */
package com.hm.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.startTimer(repeatMillis: Long, action: () -> Unit): Deferred<Unit> = startTimer(0, repeatMillis, action)

/**
 * desc: 启动定时器.
 * 关闭定时器：调用返回值的 cancel()
 */
fun CoroutineScope.startTimer(delayMillis: Long, repeatMillis: Long, action: () -> Unit): Deferred<Unit> = async {
    delay(delayMillis)
    if (!isActive) return@async
    // A zero or negative repeat interval runs the action just once.
    if (repeatMillis <= 0L) {
        action()
        return@async
    }
    while (true) {
        if (!isActive) break
        action()
        delay(repeatMillis)
    }
}

/**
 * desc: 延时函数.
 * 结束时在主线程触发action回调
 */
fun CoroutineScope.delay(millis: Long = 1000L, action: () -> Unit): Job = launch {
    if (!isActive) return@launch
    delay(millis)
    // The action runs in a child coroutine on the main dispatcher, so cancelling the returned Job
    // also cancels it.
    launch(Dispatchers.Main) {
        action()
    }
}
