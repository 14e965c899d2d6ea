/*
 * Shared Handlers for the main looper and for a started background HandlerThread, with helpers to
 * debounce work or run it on the main thread.
 */
package utlis.ex

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

val mainHandler by lazy {
    Handler(Looper.getMainLooper())
}

val thread = HandlerThread("GlobalLoopThread").apply {
    start()
}

val handler by lazy {
    Handler(thread.looper)
}

/**
 * Debounces the work: each call cancels pending posts of this same Runnable instance, so only the
 * last call within delayTime runs, on the background thread.
 */
fun doDelayUtilEnd(runnable: Runnable, delayTime: Long = 1000) {
    handler.removeCallbacks(runnable)
    handler.postDelayed(runnable, delayTime)
}

fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

fun runOnMainThread(runnable: Runnable) {
    if (isMainThread()) {
        runnable.run()
        return
    }
    mainHandler.post(runnable)
}
