/*
 * Counts clicks and runs clickRunnable once maxClickCount is reached. Each click cancels the
 * pending reset and schedules a new one after timeout.
 */
package com.hm.toolconfig.view

import android.view.View
import com.hm.utils.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ClickCountListener(
    private val maxClickCount: Int = 10,
    private val timeout: Long = 2000L,
    private val clickRunnable: Runnable? = null
) : View.OnClickListener {

    private var clickCount = 0
    private var delayJob: Job? = null

    fun closeJob() {
        delayJob?.cancel()
        delayJob = null
    }

    override fun onClick(v: View?) {
        closeJob()
        clickCount++
        if (clickCount >= maxClickCount) {
            clickRunnable?.run()
            return
        }
        delayJob = CoroutineScope(Dispatchers.IO).delay(timeout) {
            clickCount = 0
        }
    }
}
