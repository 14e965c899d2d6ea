/*
 * Lays out a JTBubbleView holding one TextView as an activity's content, then moves the pointer to
 * the top side and lays out again, checking the child's top goes from 0 to 12.
 */
package com.hm.toolconfig.view

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The bubble keeps its children clear of the pointer on whichever side the pointer is put. */
@RunWith(RobolectricTestRunner::class)
class JTBubbleViewTest {

    @Test
    fun movingThePointerToTheTopAfterLayoutMovesTheChildBelowIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bubble = JTBubbleView(activity)
        val text = TextView(activity).apply { text = "Log in with email" }
        bubble.addView(text)
        activity.setContentView(bubble)
        ShadowLooper.idleMainLooper()
        assertEquals(0, text.top)

        // The pointer side changes only after the first layout, so the bubble must lay its
        // children out again on its own.
        bubble.setTrianglePosition(JTBubbleView.TOP)
        ShadowLooper.idleMainLooper()

        // The child now sits 12 below the bubble's top edge, the room kept for a top pointer in
        // this setup.
        assertEquals(12, text.top)
    }
}
