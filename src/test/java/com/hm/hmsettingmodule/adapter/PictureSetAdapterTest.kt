/*
 * Tests the switch rows of the picture-settings adapter by creating and binding a holder for
 * position 0 and then reading the CompoundButton inside its view. boundSwitch returns that button
 * together with a lambda that binds the same holder again. This lets a test flip the switch and
 * then rebind the row, as a recycled row would be, before checking what the switch shows.
 */
package com.hm.hmsettingmodule.adapter

import android.widget.CompoundButton
import android.widget.FrameLayout
import com.hm.base.BaseApp
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightSwitchItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Picture settings: a switch row shows its item's state, and one the user turns off stays off when the list binds it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class PictureSetAdapterTest {

    /**
     * The rebind lambda captures this one holder, so the second bind reuses the same view whose
     * switch the test changed, rather than creating a new one.
     */
    private fun boundSwitch(adapter: PictureSetAdapter): Pair<CompoundButton, () -> Unit> {
        val holder = adapter.onCreateViewHolder(FrameLayout(BaseApp.getApp()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView.findViewById<CompoundButton>(R.id.switchRightSwich) to { adapter.onBindViewHolder(holder, 0) }
    }

    @Test
    fun aSwitchRowShowsItsItemsState() {
        val adapter = PictureSetAdapter(BaseApp.getApp())
        adapter.setItems(listOf(LeftTvRightSwitchItem("Wide dynamic", "", isChecked = true)))

        assertTrue(boundSwitch(adapter).first.isChecked)
    }

    @Test
    fun aFlippedSwitchKeepsItsStateOnRebind() {
        val adapter = PictureSetAdapter(BaseApp.getApp())
        adapter.setItems(listOf(LeftTvRightSwitchItem("Wide dynamic", "", isChecked = true)))
        val (switch, rebind) = boundSwitch(adapter)

        // A click toggles the checked switch to unchecked. The assertion after the rebind passes
        // only if binding shows the flipped state instead of the item's original isChecked = true.
        switch.performClick()
        rebind()

        assertFalse(switch.isChecked)
    }
}
