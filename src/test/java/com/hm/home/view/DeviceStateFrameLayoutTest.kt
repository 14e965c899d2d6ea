/*
 * Checks a FrameLayout that inflates whichever layout is set in layoutResource and looks up views
 * only inside the current one. Before any layout is set, a lookup returns null. After a switch to
 * another layout, the first layout's views are not found and the frame holds one child. Switching
 * back returns the same ImageView instance, so the first layout was kept rather than inflated
 * again.
 */
package com.hm.home.view

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device card's picture area (C1) shows one state layout at a time and keeps each once made. */
@RunWith(RobolectricTestRunner::class)
class DeviceStateFrameLayoutTest {

    @Test
    fun switchesStateLayoutsAndReusesThem() {
        val frame = DeviceStateFrameLayout(RuntimeEnvironment.getApplication())
        assertNull(frame.findViewInCurrentLayout<ImageView>(R.id.deviceLayoutPic))

        frame.layoutResource = R.layout.deviceOnlineCamera
        val picture = frame.findViewInCurrentLayout<ImageView>(R.id.deviceLayoutPic)
        assertNotNull(picture)
        assertNotNull(frame.findViewInCurrentLayout<ConstraintLayout>(R.id.deviceLiveLayout))

        frame.layoutResource = R.layout.deviceOffline
        assertNull(frame.findViewInCurrentLayout<ImageView>(R.id.deviceLayoutPic))
        assertEquals(1, frame.childCount)

        frame.layoutResource = R.layout.deviceOnlineCamera
        // assertSame is used because a freshly inflated layout would give a different ImageView
        // object even with the same id.
        assertSame(picture, frame.findViewInCurrentLayout<ImageView>(R.id.deviceLayoutPic))
    }
}
