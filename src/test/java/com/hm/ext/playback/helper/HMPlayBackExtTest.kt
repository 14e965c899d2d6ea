package com.hm.ext.playback.helper

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.MergeTime
import com.hm.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where the timeline's seeks land among the day's record segments, and which thumbnail a time shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HMPlayBackExtTest {

    private fun hms(h: Int, m: Int, s: Int = 0) = DateTimeHMS(h, m, s)
    private fun segment(start: DateTimeHMS, end: DateTimeHMS) = MergeTime(start, end, end.handleToSecond() - start.handleToSecond())

    // The helper lists segments latest first.
    private val day = mutableListOf(segment(hms(9, 30), hms(9, 35)), segment(hms(8, 0), hms(8, 10)))

    @Test
    fun seeksLandInsideASegmentOrAtItsEdges() {
        assertEquals(hms(9, 32), checkTimeValid(hms(9, 32), day))           // inside: stays
        assertEquals(hms(9, 30), checkTimeValid(hms(9, 0), day))            // in a gap: the later segment's start
        assertEquals(hms(8, 9, 30), checkTimeValidPre(hms(9, 0), day))      // back from a gap: 30 s before the earlier end
        assertEquals(hms(9, 30), checkTimeValidJumpCurrTime(hms(8, 5), day)) // skip: the next segment
        assertNull(checkTimeValidJumpCurrTime(hms(9, 32), day))              // nothing after the latest one
        assertNull(checkTimeValid(hms(9, 0), mutableListOf()))
    }

    @Test
    fun thumbnailIsTheNearestWithinFiveSecondsLaterFirst() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        val images = mapOf("2026-12-10 08:00:03" to "later.jpg", "2026-12-10 07:59:57" to "earlier.jpg")
        assertEquals("later.jpg", getImageNameByTime("2026-12-10 08:00:00", images))
        assertEquals("earlier.jpg", getImageNameByTime("2026-12-10 07:59:59", images - "2026-12-10 08:00:03"))
        assertEquals("", getImageNameByTime("2026-12-10 08:00:09", images))
    }
}
