/*
 * Turns a held touch into repeated callbacks. While the finger is down, a timer started on the IO
 * dispatcher posts each tick to the main thread. Each tick raises a run count and passes it to
 * action. Lifting or cancelling the touch stops the timer, resets the count and reports 0 to
 * action.
 */
package com.evlevio.smarthome.viewer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.util.Consumer
import com.hm.utils.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LongPressImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var timerJob: Job? = null
    private val repeatMills:Long = 1000
    private var timerRunCount = 0
    var canTouch = true

    var action: Consumer<Int>? = null

    private fun startTimer(){
        stopTimer()
        // Each tick switches to the main dispatcher, so the count changes and action runs on the
        // UI thread.
        timerJob = CoroutineScope(Dispatchers.IO).startTimer(800, repeatMills) {
            CoroutineScope(Dispatchers.Main).launch {
                timerRunCount++
                action?.accept(timerRunCount)
            }
        }
    }

    private fun stopTimer(){
        timerJob?.cancel()
        // Resetting here means every new press counts again from 1.
        timerRunCount = 0
    }

    /**
     * Moves the count back one step without going below zero. For example, 3 becomes 2, so the
     * next tick reports 3 again.
     */
    fun noValid(){
        if( timerRunCount == 0){
            return
        }
        timerRunCount--
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed while touching is disabled.
        if( !canTouch)return false
        when (event!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Consuming the down event is what keeps the up and cancel events of this gesture
                // arriving here.
                startTimer()
                return true
            }
            MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP -> {
                stopTimer()
                if( timerRunCount == 0 ){
                    action?.accept(timerRunCount)
                }
                return true
            }
            else -> {

            }
        }
        // Moves and other actions fall through to the default image view handling.
        return super.onTouchEvent(event)
    }

}
