/*
 * Checks the rename-suggestion adapter by driving its view holder directly, with no RecyclerView
 * around it: the test gives it two entities, creates and binds the holder for position 1, clicks
 * the name view, and then checks both the shown text and what the click callback received.
 */
package com.hm.hmsettingmodule.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceNameEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rename (H3): the suggested names are listed, and tapping one hands that name back to the screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceNameAdapterTest {

    @Test
    fun tappedSuggestionIsHandedBack() {
        val context = RuntimeEnvironment.getApplication()
        val picked = mutableListOf<String>()
        // The click lambda records each entity's cameraName, so the list ends up holding exactly
        // the names the adapter passed back.
        val adapter = DeviceNameAdapter(context) { picked.add(it.cameraName) }
        adapter.setItems(listOf(DeviceNameEntity("Door"), DeviceNameEntity("Garden")))

        val parent = FrameLayout(context)
        // Position 1 is used rather than 0, so the test shows that binding reads the item at the
        // given position and not simply the first one.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        val name = holder.itemView.findViewById<TextView>(R.id.settingDeviceNameItemTv)
        name.performClick()

        assertEquals("Garden", name.text.toString())
        assertEquals(listOf("Garden"), picked)
    }
}
