/*
 * Opens HmCountryTimeZone with an empty starting value and a lambda that records the area, zone
 * and display name it is handed, then reads rows of its RecyclerView by adapter position. Row 0 is
 * a letter header whose click must hand nothing on; row 1 is a zone whose click delivers its three
 * strings and closes the pop.
 */
package com.hm.toolconfig.pop

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hm.toolconfig.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The time-zone pop lists the zones of the asset under letter headers and returns the zone picked. */
@RunWith(RobolectricTestRunner::class)
class HmCountryTimeZoneTest {

    @Test
    fun returnsTheZonePickedAndIgnoresHeaders() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Stays null until the pop hands over a choice, which lets the header click be checked for
        // doing nothing.
        var picked: Triple<String, String, String>? = null
        val pop = XPopup.Builder(activity).asCustom(HmCountryTimeZone(activity, "") { area, zone, name ->
            picked = Triple(area, zone, name)
        }).show()
        // Idling the main looper runs pending work such as the list's layout, so view holders
        // exist when rows are looked up.
        ShadowLooper.idleMainLooper()
        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.hmCounselorRv)
        // Looks up the name text of the row bound at an adapter position; the !! fails the test if
        // that row has not been laid out.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(R.id.countryNameTv)

        assertEquals("A", row(0).text.toString())
        row(0).performClick()
        assertNull(picked)

        assertEquals("Amsterdam, Netherlands", row(1).text.toString())
        row(1).performClick()
        assertEquals(Triple("Europe/Amsterdam", "GMT+01", "Amsterdam, Netherlands"), picked)
        assertFalse(pop.isShow)
    }
}
