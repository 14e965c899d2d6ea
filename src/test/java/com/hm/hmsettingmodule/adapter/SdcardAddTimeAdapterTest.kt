/*
 * Drives the SD-card recording-time adapter inside a started Activity, because tapping a time row
 * opens a TimeSelectDialog somewhere in the window's view tree. The first test finds that dialog
 * by walking the decor view, sets its two wheels and confirms. It then rebinds the holder and
 * checks both the row's value text and how many times the callback ran. The second test ticks a
 * day row's checkbox and rebinds the row to check that the tick stays.
 */
package com.hm.hmsettingmodule.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import com.contrarywind.view.WheelView
import com.hm.base.BaseApp
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemCheckoutEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.textview.AutoWrapTextView
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** SD-card recording times: a confirmed start time and a ticked day stay on their rows when the list binds them again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SdcardAddTimeAdapterTest {

    /**
     * Flattens a view tree depth-first, putting each parent before its children. This lets
     * filterIsInstance find views that live outside the holder, such as the dialog and its wheels.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun aConfirmedStartTimeIsKeptAndReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var told = 0
        // The callback only counts its calls, so the test can check that one confirm reported the
        // change exactly once.
        val adapter = SdcardAddTimeAdapter(activity) { told++ }
        adapter.setItems(listOf(ConfigItemEntity(configTitle = "Start", configName = "0:00", configType = ConfigType.START)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        holder.itemView.findViewById<View>(R.id.recording_mode_name_tv).performClick()
        // last() takes the TimeSelectDialog found latest in tree order, in case the decor view
        // holds more than one.
        val dialog = views(activity.window.decorView).filterIsInstance<TimeSelectDialog>().last()
        // Destructuring takes the first two WheelViews in tree order. The expected 8:30 shows that
        // the first wheel sets hours and the second sets minutes.
        val (hours, minutes) = views(dialog).filterIsInstance<WheelView>()
        hours.currentItem = 8
        minutes.currentItem = 30
        dialog.findViewById<View>(R.id.confirmTv).performClick()
        // Work posted by the confirm click runs here, before the holder is bound again, so the
        // rebind sees the updated item.
        ShadowLooper.idleMainLooper()
        adapter.onBindViewHolder(holder, 0)

        // AutoWrapTextView holds an inner TextView, and its text is read through getTextView().
        assertEquals("8:30", holder.itemView.findViewById<AutoWrapTextView>(R.id.recording_mode_value_tv).getTextView().text.toString())
        assertEquals(1, told)
    }

    @Test
    fun aDayTickedOnItsBoxStaysTicked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = SdcardAddTimeAdapter(activity) {}
        adapter.setItems(listOf(ConfigItemCheckoutEntity("Monday", ConfigType.OTHER, false, OrderType.center)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val box = holder.itemView.findViewById<CheckBox>(R.id.message_filter_iv_checkbox)
        // The box starts unticked from the entity's false flag and the click ticks it. The rebind
        // must keep that tick rather than restoring false.
        box.performClick()
        adapter.onBindViewHolder(holder, 0)

        assertTrue(box.isChecked)
    }
}
