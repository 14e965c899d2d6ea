/*
 * Opens the storage and privacy-mask activities with Robolectric and works them as a user would,
 * through clicks, popups and touch events on the window. openStorage and openPrivacy build each
 * screen from an Intent that carries the device id, and openPrivacy also idles the main Looper so
 * work posted during start-up has run. drag feeds a down, one move and an up to the decor view.
 * The mask tests convert between window pixels and the 0..1 points that getDetectPointData
 * returns. Each test opens its screen a second time to check what carries over to a new instance.
 */
package com.hm.hmsettingmodule

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.activity.DeviceSdcardActivity
import com.hm.hmsettingmodule.activity.PrivacyAreaVideoActivity
import com.hm.toolconfig.view.PrivacyMaskView
import com.hm.waitFor
import com.tencent.mmkv.MMKV
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Setting screens whose layouts the jobs rest on: the storage screen's format panel and the privacy mask's coordinates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SettingScreensTest {

    @Before
    fun sdk() {
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        MMKV.initialize(BaseApp.getApp())
        FakeCameras.reset()
    }

    private fun openStorage(): Activity {
        val intent = Intent(BaseApp.getApp(), DeviceSdcardActivity::class.java)
            .putExtra("deviceId", "CAM-SD").putExtra("deviceName", "Garden")
            .putExtra("sdcard", false).putExtra("isFormatting", true)
        // setup() takes the activity through its start-up lifecycle; each call makes a new
        // instance with the same extras, isFormatting included.
        return Robolectric.buildActivity(DeviceSdcardActivity::class.java, intent).setup().get()
    }

    @Test
    fun storageScreenOpensAgainAfterAFormatWithItsFormattingPanel() {
        FakeCameras.of("CAM-SD").apply { sdTotal = 1000; sdUsed = 400 }
        val first = openStorage()
        val panel = first.findViewById<View>(R.id.settingDeviceSaveIl)
        assertEquals(View.VISIBLE, panel.visibility)
        // The format prompt is a popup attached after the screen opens, so the test polls the
        // decor view for its right button before clicking it.
        waitFor("format prompt") { first.window.decorView.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn) != null }
        first.window.decorView.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn).performClick()
        // The panel going GONE is the sign that the format finished on this instance.
        waitFor("format") { first.findViewById<View>(R.id.settingDeviceSaveIl).visibility == View.GONE }

        val again = openStorage() // the user comes back to the screen after the format
        ShadowLooper.idleMainLooper()
        // The new instance starts from an Intent with isFormatting true, so the panel is back and
        // its text must be the formatting string.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.settingDeviceSaveIl).visibility)
        assertEquals(again.getString(com.hm.resourcesmodule.R.string.sdcard_formatting),
            again.findViewById<TextView>(R.id.deviceSavaTv).text.toString())
    }

    /** A finger put down and moved on the screen, in the window's coordinates, as a person draws. */
    private fun drag(window: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // One timestamp serves as both down time and event time for all three events.
        val t = SystemClock.uptimeMillis()
        // A single MOVE jumps straight to the end point, so the view sees the whole displacement
        // in one step; sending the events to the window's root lets the view tree route each one
        // by its coordinates, which is why callers pass window coordinates.
        listOf(MotionEvent.ACTION_DOWN to (fromX to fromY), MotionEvent.ACTION_MOVE to (toX to toY), MotionEvent.ACTION_UP to (toX to toY))
            .forEach { (action, at) -> window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.first, at.second, 0)) }
    }

    private fun openPrivacy(): Activity {
        val intent = Intent(BaseApp.getApp(), PrivacyAreaVideoActivity::class.java).putExtra("deviceId", "CAM-PV")
        // The idle makes sure a mask the camera already holds is drawn by the time the caller
        // reads it, as the second privacy test needs.
        return Robolectric.buildActivity(PrivacyAreaVideoActivity::class.java, intent).setup().visible().get().also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun aPrivacyMaskDrawnAndDraggedOnTheVideoStaysInsideItAndIsDrawnAgainOnReopening() {
        val screen = openPrivacy()
        val window = screen.window.decorView
        val mask = screen.findViewById<PrivacyMaskView>(R.id.privacyMaskView)
        // The mask's top-left corner in window pixels; adding it turns a 0..1 point into the
        // window coordinates that drag takes.
        val at = IntArray(2).also { mask.getLocationInWindow(it) }
        assertTrue("the video is on the screen (top ${at[1]}, height ${mask.height}, screen ${window.height})",
            mask.height > 0 && at[1] >= 0 && at[1] + mask.height <= window.height)
        screen.findViewById<View>(R.id.areaAddBtn).performClick() // the default mask, in the middle of the video
        val drawn = mask.getDetectPointData()
        // Points 0 and 3 are opposite corners: for a mask from 0.25 to 0.5, (0.25 + 0.5) / 2 =
        // 0.375 of the width, plus the view's left edge.
        val centreX = at[0] + ((drawn[0].x + drawn[3].x) / 2 * mask.width).toFloat()
        val centreY = at[1] + ((drawn[0].y + drawn[3].y) / 2 * mask.height).toFloat()
        // Drag it from its middle far past the bottom right of the screen.
        drag(window, centreX, centreY, window.width * 3f, window.height * 3f)
        val moved = mask.getDetectPointData()
        moved.forEach {
            assertTrue("x ${it.x} in 0..1", it.x in 0.0..1.0)
            assertTrue("y ${it.y} in 0..1", it.y in 0.0..1.0)
        }
        assertEquals(1.0, moved[3].x, 1e-6) // it stopped at the video's right and bottom edges
        assertEquals(1.0, moved[3].y, 1e-6)

        screen.findViewById<View>(R.id.saveBtn).performClick()
        // Saving asks for confirmation in a popup, and its right button goes on with the save.
        waitFor("save prompt") { window.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn) != null }
        window.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn).performClick()
        waitFor("saved") { screen.isFinishing }
        val again = openPrivacy().findViewById<PrivacyMaskView>(R.id.privacyMaskView).getDetectPointData()
        assertEquals(4, again.size) // the camera reports the mask back and the screen draws it
        // Points are compared in order, pair by pair, to 1e-4, so the read-back must keep the
        // corner order as well as the positions.
        again.zip(moved).forEach { (read, saved) -> assertEquals(saved.x, read.x, 1e-4); assertEquals(saved.y, read.y, 1e-4) }
    }

    @Test
    fun aStoredPrivacyMaskDraggedOnTheVideoStaysWhereItWasLeftWhenTheScreenIsLaidOutAgain() {
        // One stored region with corners at 0.25 and 0.5 on each axis, so its middle is at 0.375.
        FakeCameras.of("CAM-PV").cam(0).privacyJson =
            """[{"RegionID":"1","RegionPoints":[{"x":"0.25","y":"0.25"},{"x":"0.5","y":"0.25"},{"x":"0.25","y":"0.5"},{"x":"0.5","y":"0.5"}]}]"""
        val screen = openPrivacy()
        val mask = screen.findViewById<PrivacyMaskView>(R.id.privacyMaskView)
        val at = IntArray(2).also { mask.getLocationInWindow(it) }
        val fromX = at[0] + mask.width * 0.375f // the middle of the stored mask
        val fromY = at[1] + mask.height * 0.375f
        // Moves the mask by a quarter of the view each way, so its top-left corner should go from
        // 0.25 to 0.5, as asserted next.
        drag(screen.window.decorView, fromX, fromY, fromX + mask.width / 4f, fromY + mask.height / 4f)
        val moved = mask.getDetectPointData()
        assertEquals(0.5, moved[0].x, 1e-3)
        mask.requestLayout() // the video's frame is laid out again, as when the keyboard or a panel changes
        ShadowLooper.idleMainLooper()
        // After the new layout pass every point must still match the dragged position, not the
        // stored 0.25 corners.
        mask.getDetectPointData().zip(moved).forEach { (now, was) -> assertEquals(was.x, now.x, 1e-4); assertEquals(was.y, now.y, 1e-4) }
    }
}
