/*
 * Drives the message screen against the FakeCameras events set up in @Before: CAM1 ("Garden") has
 * two events today and CAM2 ("Garage") has one. Most tests first open MessageFragment and wait on
 * the main looper's clock until the rows show CAM1's names. They then act through the UI: the
 * filter popup, a push intent into MainActivity, the calendar dialog, or a detail screen's delete.
 * Rows are read through the TextView R.id.message_view_id_13, and dialog buttons are found by
 * their visible text in a depth-first search of the decor view.
 */
package com.hm.message.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.glascam.MainActivity
import com.hm.logInWithCameras
import com.hm.message.R
import com.hm.message.MessageJumpModule
import com.hm.message.activity.LowPowerMsgDetailActivity
import com.hm.message.activity.MessageEventDetailsActivity
import com.hm.message.bean.MessageItemBean
import com.hm.pass.bean.SubDeviceBean
import com.hm.toolconfig.utils.today
import com.hm.waitFor
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.time.LocalDate

/** G1-G3: the message list follows the device picked in the filter; an event deleted from its detail leaves the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class MessageFragmentTest {

    /**
     * createTime joins today() and the clock time with one space, so each event lands under
     * today's key and today's list.
     */
    private fun event(deviceId: String, eventId: Int, time: String) =
        EventBean(eventId = eventId, createTime = "${today()} $time", deviceId = deviceId)

    @Before
    fun logInWithEvents() {
        logInWithCameras("CAM1" to "Garden", "CAM2" to "Garage")
        // The event ids set here are what the delete tests compare against afterwards.
        FakeCameras.of("CAM1").cloudEvents[today()] =
            mutableListOf(event("CAM1", 100000, "10:00:00"), event("CAM1", 100001, "11:00:00"))
        FakeCameras.of("CAM2").cloudEvents[today()] = mutableListOf(event("CAM2", 101201, "09:30:00"))
        // as the home tab does for the rows it shows: the P2P links come up before Messages opens
        HmSdk.sdkInstance.subscribeDeviceWithDeviceList(listOf(SubDeviceBean(did = "CAM1"), SubDeviceBean(did = "CAM2")))
        // Lets the work posted by the subscription run before any test builds a screen.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads only the rows currently laid out as children, so it sees what is on screen, not the
     * adapter's full data.
     */
    private fun rowNames(list: RecyclerView) = (0 until list.childCount)
        .map { list.getChildAt(it).findViewById<TextView>(R.id.message_view_id_13).text.toString() }

    /**
     * Depth-first and pre-order: the root is tested first, then each child's subtree in child
     * order; the first match wins, and null means nothing matched.
     */
    private fun find(root: View, match: (View) -> Boolean): View? =
        if (match(root)) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** Waits on the main looper's clock too: the list loads after the fragment's 1.5 s delay. */
    private fun waitOnClock(what: String, done: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Hosts the fragment in a plain AppCompatActivity; commitNow attaches it at once, so its views
     * can be looked up on the next line.
     */
    private fun showMessages(): Pair<AppCompatActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MessageFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.messageMotionDetectionRv)
        // Two "Garden" rows mean the screen started on CAM1 with both of its events loaded.
        waitOnClock("first device's events") { rowNames(list) == listOf("Garden", "Garden") }
        return activity to list
    }

    /**
     * The !! fails the test if no button with the confirm text is showing; finishing the activity
     * is what marks the delete as done.
     */
    private fun confirmDelete(activity: Activity, deleteText: Int) {
        activity.findViewById<View>(R.id.deleteBtn).performClick()
        val confirm = activity.getString(deleteText)
        find(activity.window.decorView) { it is TextView && it.text.toString() == confirm }!!.performClick()
        waitFor("screen closes") { activity.isFinishing }
    }

    @Test
    fun filterNarrowsTheListToThePickedDevice() {
        val (activity, list) = showMessages()

        activity.findViewById<View>(R.id.messageIvFilter).performClick()
        val decor = activity.window.decorView
        waitOnClock("filter pop") { find(decor) { it is TextView && it.text.toString() == "Garage" } != null }
        var row = find(decor) { it is TextView && it.text.toString() == "Garage" }!!
        // The matched TextView sits inside an item; climbing until the parent is the RecyclerView
        // gives the item view that takes the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Picking a device moves on to a page with a confirm button; that button appearing marks
        // the step as done.
        waitOnClock("event type page") { decor.findViewById<View>(R.id.confirmBtn) != null }
        decor.findViewById<View>(R.id.confirmBtn).performClick()

        // Only CAM2's single event should remain, shown as one "Garage" row.
        waitOnClock("picked device's events") { rowNames(list) == listOf("Garage") }
    }

    /** L2 on a running app: a push tap reaches the open main screen as a new intent and switches Messages to its camera. */
    @Test
    fun aPushTapOnTheRunningAppOpensMessagesOnThePushedCamera() {
        // The same builder makes both the launch intent and the later new intent, differing only
        // in deviceId.
        fun push(deviceId: String) = Intent(BaseApp.getApp(), MainActivity::class.java).putExtra("mainIndex", 1).putExtra("deviceId", deviceId)
        val main = Robolectric.buildActivity(MainActivity::class.java, push("CAM1")).setup()
        val list = main.get().findViewById<RecyclerView>(R.id.messageMotionDetectionRv)
        waitOnClock("first push's camera") { rowNames(list) == listOf("Garden", "Garden") }
        // newIntent delivers the second push to the activity that already exists instead of
        // building another one.
        main.newIntent(push("CAM2"))
        waitOnClock("second push's camera") { rowNames(list) == listOf("Garage") }
    }

    @Test
    fun theCalendarOpenedAfterSteppingBackIntoLastMonthShowsThatMonth() {
        val (activity, _) = showMessages()
        val calendar = activity.findViewById<View>(R.id.message_calendar_root)
        calendar.performClick()
        ShadowLooper.idleMainLooper()
        // The first dialog is dismissed so that the next getLatestDialog returns the one opened
        // after stepping back.
        ShadowDialog.getLatestDialog().dismiss()
        // One press per day of the current month; on the 5th that is five presses, which leaves
        // the month if each press steps back one day.
        repeat(LocalDate.now().dayOfMonth) { activity.findViewById<View>(R.id.calendar_left_arrow).performClick() }
        calendar.performClick()
        ShadowLooper.idleMainLooper()
        val month = LocalDate.now().minusMonths(1)
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(com.evlevio.smarthome.viewer.R.id.calendarMonthTv)
        // The expected title has no zero padding: month 3 reads "-3", not "-03".
        assertEquals("${month.year}-${month.monthValue}", title.text.toString())
    }

    @Test
    fun deletingALowPowerEventRemovesItFromTheCamera() {
        // The item wraps CAM2's only event, so deleting it must leave CAM2's list for today empty.
        val item = MessageItemBean("Low battery", "Garage", FakeCameras.of("CAM2").cloudEvents[today()]!![0], "09:30:00")
        val intent = Intent(BaseApp.getApp(), LowPowerMsgDetailActivity::class.java).putExtra("messageItem", item)
        confirmDelete(Robolectric.buildActivity(LowPowerMsgDetailActivity::class.java, intent).setup().get(),
            com.hm.resourcesmodule.R.string.popConfirm)
        assertTrue(FakeCameras.of("CAM2").cloudEvents[today()]!!.isEmpty())
        // CAM1's two events are untouched, so the delete reached only the event's own camera.
        assertEquals(2, FakeCameras.of("CAM1").cloudEvents[today()]!!.size)
    }

    @Test
    fun tappedEventOpensItsDetailWhoseDeleteRemovesIt() {
        JumpManager.instance.addJumpModule(MessageJumpModule()) // as HmSDKHelper.initJump does (still out of the build)
        // The module is added and loaded before the fragment exists, so the row tap below can
        // resolve its route.
        JumpManager.instance.loadClass()
        val (_, list) = showMessages()
        list.getChildAt(0).performClick()
        // Under Robolectric the tap only records the started intent; the detail screen is then
        // built from that same intent.
        val opened = shadowOf(BaseApp.app).nextStartedActivity
        val tapped = opened.getParcelableExtra<MessageItemBean>("messageItem")!!.eventBean
        confirmDelete(Robolectric.buildActivity(MessageEventDetailsActivity::class.java, opened).setup().get(),
            com.hm.resourcesmodule.R.string.confirm)
        // Subtracting the tapped id from the two known ids gives the one event that must remain,
        // whichever row came first.
        assertEquals(listOf(100000, 100001) - tapped.eventId, FakeCameras.of("CAM1").cloudEvents[today()]!!.map { it.eventId })
    }
}
