/*
 * Checks the status overlay shown over playback. changeVideoStatusUI sets the title text for each
 * state code, and a tap runs the reconnect callback only in state 2. State 1 shows the loading
 * text and ignores taps, and state -1 hides the whole view.
 */
package com.hm.ext.playback.ui

import android.view.View
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.sdk.playback.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The playback status overlay inflates its layout; only the retry state (2) answers a tap. */
@RunWith(RobolectricTestRunner::class)
class PBVideoStatusViewTest {

    @Test
    fun onlyTheRetryStateCallsReconnect() {
        val app = RuntimeEnvironment.getApplication()
        // The proxy is pointed at the test application before the view is constructed.
        ApplicationProxy.setApplication(app)
        val view = PBVideoStatusView(app)
        var retries = 0
        view.mReConnectCB = Runnable { retries++ }
        val title = view.findViewById<TextView>(R.id.videoStatusTitle)

        view.changeVideoStatusUI(2)
        assertEquals(app.getString(R.string.repeatConnectTxt), title.text.toString())
        view.performClick()
        assertEquals(1, retries)

        view.changeVideoStatusUI(1)
        assertEquals(app.getString(R.string.statusLoadingTxt), title.text.toString())
        view.performClick()
        // The count is still 1, so the tap in the loading state did not reach mReConnectCB.
        assertEquals(1, retries)

        view.changeVideoStatusUI(-1)
        assertEquals(View.GONE, view.visibility)
    }
}
