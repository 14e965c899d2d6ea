/*
 * Shows the map dialog inside a bare FragmentActivity under Robolectric and reads its views back
 * through DialogMapBinding. The first test checks four things: the formatted GPS signal text, that
 * the refresh icon calls the dialog's callback exactly once, that updateLocationInfo rewrites the
 * text, and that the close icon removes the dialog. The second test recreates the host while the
 * dialog is open and expects no fragment left under the "map" tag. The main looper is idled after
 * show, close and recreate because fragment transactions run there.
 */
package com.hm.map

import androidx.fragment.app.FragmentActivity
import com.hm.base.BaseApp
import com.hm.map.databinding.DialogMapBinding
import com.hm.pass.bean.LocationInfo
import com.hm.resourcesmodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** E6's map dialog over the served AMap package (its engine shadowed): the device's GPS signal shows, refresh asks again
 *  and a new location replaces the shown one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class MapBottomDialogTest {
    @Test
    fun locationShowsItsSignalAndRefreshAsksForANewOne() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var refreshed = 0
        val dialog = MapBottomDialog(LocationInfo(GpsSignal = 42, Latitude = 48.2, Longitude = 16.37)) { refreshed++ }
        dialog.show(host.supportFragmentManager, "map")
        // show commits asynchronously, so the dialog's view exists only after the looper runs the
        // pending transaction; requireView would throw before that.
        ShadowLooper.idleMainLooper()
        val view = DialogMapBinding.bind(dialog.requireView())
        assertEquals(host.getString(R.string.gps_signal, "42"), view.gpsSignalTv.text.toString())

        view.refreshIv.performClick()
        assertEquals(1, refreshed)
        dialog.updateLocationInfo(LocationInfo(GpsSignal = 7, Latitude = 48.3, Longitude = 16.4))
        dialog.stopRefreshAnimation()
        assertEquals(host.getString(R.string.gps_signal, "7"), view.gpsSignalTv.text.toString())
        view.closeIv.performClick()
        ShadowLooper.idleMainLooper()
        // Either state counts as closed, whether dismissal leaves the fragment detached or removes
        // it entirely.
        assertTrue(dialog.isDetached || !dialog.isAdded)
    }

    @Test
    fun hostRecreatedWhileShownClosesTheDialogWithoutACrash() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        MapBottomDialog(LocationInfo(GpsSignal = 42)) {}.show(controller.get().supportFragmentManager, "map")
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("map"))
    }
}
