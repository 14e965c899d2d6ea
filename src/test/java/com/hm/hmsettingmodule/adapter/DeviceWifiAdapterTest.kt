/*
 * Tests the Wi-Fi list adapter inside a real RecyclerView, so rows come from actual layout passes
 * rather than from hand-made holders. The local shown() forces a measure and layout pass and then
 * reads the tvWifiName text of each child in order, giving null for a row without that view. The
 * test first sets a list with no current network and records the rows. It then calls
 * updateCurrentWifi and compares the rows again, so both the inserted row and the unchanged
 * network rows are checked.
 */
package com.hm.hmsettingmodule.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hm.hmsettingmodule.bean.wifi.WifiView
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.leftselected.CurrentEntity
import com.hm.toolconfig.bean.leftselected.LeftSelectedListEntity
import com.hm.toolconfig.bean.leftselected.WifiRefreshEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device's Wi-Fi list: a current Wi-Fi set on a list shown without one goes above the networks, which stay as they were. */
@RunWith(RobolectricTestRunner::class)
class DeviceWifiAdapterTest {

    @Test
    fun aCurrentWifiSetOnAListWithoutOneIsAddedAboveTheNetworks() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DeviceWifiAdapter(context, { _, _, _ -> }, {})
        // Turning off the item animator keeps change animations out of the layout passes that
        // shown() triggers, so the child views match the adapter's rows directly.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null; this.adapter = adapter }
        fun shown(): List<String?> {
            // The exact 1000 by 5000 pixel size gives the list a fixed height tall enough for
            // these few rows, so childCount should cover every row rather than only the visible
            // ones.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 5000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvWifiName)?.text?.toString() }
        }
        val networks = listOf("Home", "Garden").map { LeftSelectedListEntity(it, false, 80, OrderType.alone) }
        adapter.setItem(WifiView(null, WifiRefreshEntity("Refresh", 0), networks))
        // The null marks a row with no tvWifiName view, so two networks produce three rows, and
        // that row comes before Home and Garden.
        assertEquals(listOf(null, "Home", "Garden"), shown())

        adapter.updateCurrentWifi(CurrentEntity("Office", true, 60))
        // After the update there is one more row: the current network's name comes first, and the
        // three earlier rows follow in their old order.
        assertEquals(listOf("Office", null, "Home", "Garden"), shown())
    }
}
