/*
 * Lays out a RockerView as a 300 by 300 square, switches it to state-change callbacks in the
 * four-direction rotated mode, and feeds it one touch that starts at the centre, moves right
 * twice, then up, then lifts. The listener records each call in order. The test expects start, one
 * right, one up and finish.
 */
package com.hm.toolconfig.rocker

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** In state-change mode the rocker reports a touch's start, each new direction once, and its end. */
@RunWith(RobolectricTestRunner::class)
class RockerViewTest {

    @Test
    fun reportsEachNewDirectionOnceBetweenStartAndFinish() {
        val rocker = RockerView(RuntimeEnvironment.getApplication())
        // Laying the view out gives it its size, putting its centre at (150, 150), where the touch
        // begins.
        rocker.layout(0, 0, 300, 300)
        val heard = mutableListOf<String>()
        rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE)
        rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, object : RockerView.ShakeListener {
            override fun onShakeStart() { heard.add("start") }
            override fun onShakeDirection(direction: RockerView.Direction) { heard.add(direction.name) }
            override fun onShakeFinish() { heard.add("finish") }
        })
        fun touch(action: Int, x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            rocker.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }

        touch(MotionEvent.ACTION_DOWN, 150f, 150f)
        // Moving to (280, 160) puts the finger well right of the centre and only slightly below
        // it, so the direction is right.
        touch(MotionEvent.ACTION_MOVE, 280f, 160f)
        // A second move that is still to the right must not report right again, because this mode
        // reports only changes.
        touch(MotionEvent.ACTION_MOVE, 290f, 140f)
        // Moving to (150, 20) puts the finger straight above the centre, the first change since
        // right, so up is reported once.
        touch(MotionEvent.ACTION_MOVE, 150f, 20f)
        touch(MotionEvent.ACTION_UP, 150f, 20f)

        assertEquals(listOf("start", "DIRECTION_RIGHT", "DIRECTION_UP", "finish"), heard)
    }
}
