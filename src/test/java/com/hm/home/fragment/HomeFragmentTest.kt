/*
 * Runs the home fragment in an AppCompatActivity against a fake camera backend that is set up
 * before each test with two cameras: one with its camera open and one offline. showList waits
 * until both rows are laid out. row finds a row by its name text, and stateIcon reads which
 * drawable resource the row's state image was made from. The tests compare those resource ids,
 * toggle a camera with its state icon, and read the shortcut titles inside a card.
 */
package com.hm.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.BaseApp
import com.hm.logInWithCameras
import com.hm.waitFor
import com.hm.home.R
import com.hm.resourcesmodule.R as ResR
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** C1/C2: the home list shows the account's cameras with their states; the shutter icon switches a camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HomeFragmentTest {

    @Before
    fun logInWithTwoCameras() {
        // Each pair links a device id to a display name, and the tests find rows by these names.
        logInWithCameras("CAM1" to "Garden", "CAM2" to "Garage")
        // With the open flag set on CAM1's cam(0) and CAM2 offline, the two rows are expected to
        // show different state icons.
        FakeCameras.of("CAM1").cam(0).isCameraOpenFlag = true
        FakeCameras.setOnline("CAM2", false)
    }

    private fun showList(): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment()).commitNow() // the home tab, which holds the device list
        val list = activity.findViewById<RecyclerView>(R.id.homeContentRvItem)
        // Rows arrive asynchronously, so the test waits for both of them rather than reading the
        // list right after commitNow.
        waitFor("device rows") { list.childCount == 2 }
        return list
    }

    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.deviceItemTvName).text.toString() == name }

    /**
     * Robolectric records the resource id a drawable was created from, so icons can be compared as
     * plain ints.
     */
    private fun stateIcon(list: RecyclerView, name: String): Int =
        shadowOf(row(list, name).findViewById<ImageView>(R.id.deviceItemIvState).drawable).createdFromResId

    @Test
    fun listShowsTheAccountsCamerasWithTheirStates() {
        val list = showList()
        assertEquals(ResR.drawable.deviceStateCameraOn, stateIcon(list, "Garden"))
        assertEquals(ResR.drawable.deviceStateOffline, stateIcon(list, "Garage"))
    }

    @Test
    fun shutterTurnsTheCameraOffAfterConfirmingAndOnAgain() {
        val list = showList()
        row(list, "Garden").findViewById<View>(R.id.deviceItemIvState).performClick()
        // Turning the camera off asks for confirmation first. Idling lets the dialog appear so its
        // right button can be found from the root view.
        ShadowLooper.idleMainLooper()
        list.rootView.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn).performClick()
        waitFor("camera off") { stateIcon(list, "Garden") == ResR.drawable.deviceStateCameraOff }
        assertFalse(FakeCameras.of("CAM1").cam(0).isCameraOpenFlag)

        // The second tap turns the camera back on with no dialog step, and the flag must follow
        // it.
        row(list, "Garden").findViewById<View>(R.id.deviceItemIvState).performClick()
        waitFor("camera on") { stateIcon(list, "Garden") == ResR.drawable.deviceStateCameraOn }
        assertTrue(FakeCameras.of("CAM1").cam(0).isCameraOpenFlag)
    }

    @Test
    fun eachShortcutShowsItsTitle() {
        val icons = row(showList(), "Garden").findViewById<RecyclerView>(R.id.deviceRvIcon)
        // The shortcut list fills after the card itself, so the test waits for it separately.
        waitFor("shortcuts") { icons.childCount > 0 }
        val titles = (0 until icons.childCount).map { icons.getChildAt(it).findViewById<TextView>(R.id.iconTitleTv).text.toString() }
        // The owner's card: settings and share; the adapter shows its list in reverse.
        assertEquals(listOf("Share", "Settings"), titles)
    }
}
