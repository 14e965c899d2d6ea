/*
 * Drives the playback template view against a fake camera whose SD card lists two records for
 * today, then waits for the view to open a record stream. The media player shadow records each
 * stream it opens under a name made of "record:", the device id, and the record's start date and
 * time. The test expects the later record, starting at 09:30:00 rather than 08:00:00, to be
 * opened. It also expects the timeline root to show that time.
 */
package com.hm.ext.playback

import android.app.Activity
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.ext.playback.ui.HorTimeLineRoot
import host.FakeCameras
import host.ShadowNativeMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.hm.sdk.playback.R as PlaybackR

/** F1: the playback timeline of a camera's SD card lists the day's records and plays from the latest one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HMPlayBackTemplateViewTest {

    /**
     * Start and end each become the day and the time separated by a space, the same form that the
     * opened stream name ends with.
     */
    private fun record(day: String, start: String, end: String) =
        RecordBean().apply { startTime = "$day $start"; endTime = "$day $end" }

    @Test
    fun cardTimelineOfTheDayOpensItsLatestRecord() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        val deviceId = "CAM-PB-1"
        val today = ZJUtil.date2StringGMT("yyyy-MM-dd")
        FakeCameras.of(deviceId).apply {
            // The card's storage ability, storage status and SD status are all set to 1 before the
            // records are listed.
            tfCard.storageAbility = 1; tfCard.storageStatus = 1; sdStatus = 1
            localRecords[today] = mutableListOf(record(today, "08:00:00", "08:10:00"), record(today, "09:30:00", "09:35:00"))
        }
        FakeCameras.setOnline(deviceId, true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HMPlayBackTemplateView(activity)
        activity.setContentView(view)

        view.loadPlayBack(deviceId)
        view.startTimeLine("")
        val opened = { ShadowNativeMediaPlayer.streams.values.filter { it.startsWith("record:$deviceId") } }
        // Polls up to 100 times with 50 ms pauses, about 5 s in all. The main looper is idled each
        // round so background answers are delivered.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (opened().isNotEmpty()) break
            Thread.sleep(50)
        }
        // Exactly one stream must have opened, and it must be the 09:30:00 record's.
        assertEquals(listOf("record:$deviceId $today 09:30:00"), opened())
        assertEquals("09:30:00", view.findViewById<HorTimeLineRoot>(PlaybackR.id.timeLineRoot).lastTimeHMS.timeText)
    }
}
