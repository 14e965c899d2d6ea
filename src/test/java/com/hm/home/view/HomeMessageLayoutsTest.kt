/*
 * Inflates the view bindings of the home and message screens from the application context. A
 * generated binding's inflate throws if a view it binds is missing from the layout. Beyond
 * inflating, the test checks the default text of both toolbar titles and that each list sits
 * directly inside its refresh layout.
 */
package com.hm.home.view

import android.view.LayoutInflater
import com.hm.home.databinding.FragmentHomeBinding
import com.hm.home.databinding.FragmentHomeContentBinding
import com.hm.message.databinding.ActivityLowPowerMsgDetailBinding
import com.hm.message.databinding.FragmentMessageBinding
import com.hm.message.databinding.MessageFilterBottomPopBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home (C1) and message (G1, G3) screens inflate from src/main/res and bind every view. */
@RunWith(RobolectricTestRunner::class)
class HomeMessageLayoutsTest {

    @Test
    fun homeAndMessageScreensBindTheirViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val home = FragmentHomeBinding.inflate(inflater)
        assertEquals("My devices", home.homeToolbar.homeTitleTv.text.toString())
        val content = FragmentHomeContentBinding.inflate(inflater)
        // The parent must be the refresh layout itself; any wrapper between them fails the
        // assertSame.
        assertSame(content.homeContentRefreshLayout, content.homeContentRvItem.parent)
        val message = FragmentMessageBinding.inflate(inflater)
        assertSame(message.refreshLayout, message.messageMotionDetectionRv.parent)
        assertEquals("Messages", message.messageToolbar.messageNavigationBarTitle.text.toString())
        // These two bindings are only inflated, and getting past them without an exception is
        // their whole check.
        MessageFilterBottomPopBinding.inflate(inflater)
        ActivityLowPowerMsgDetailBinding.inflate(inflater)
    }
}
