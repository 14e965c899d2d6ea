/*
 * Builds a CountSelectDialog with a title, a starting index and a maximum, shows it through XPopup
 * and inspects its wheel in the activity's decor view. It checks the item count, the starting
 * position and one entry's label, then turns the wheel and presses confirm, expecting the listener
 * to get that count once and the dialog to close.
 */
package com.hm.toolconfig.pop

import android.app.Activity
import android.widget.TextView
import com.contrarywind.interfaces.IPickerViewData
import com.contrarywind.view.WheelView
import com.hm.toolconfig.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import com.hm.base.BaseApp
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The count wheel offers 1..maxLength, each shown with its unit, and its button returns the count on the wheel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CountSelectDialogTest {

    @Test
    fun returnsTheCountTurnedTo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Every confirmed count is collected, so both a missing call and a repeated call fail the
        // final check.
        val counts = mutableListOf<Int>()
        val dialog = CountSelectDialog(activity, "Alarm duration", object : CountSelectDialog.OnClickConfirmListener {
            override fun onClickConfirm(count: Int) {
                counts.add(count)
            }
        }, mSelectIndex = 2, maxLength = 30)
        XPopup.Builder(activity).asCustom(dialog).show()
        val decor = activity.window.decorView
        val wheel = decor.findViewById<WheelView>(R.id.countWheelView)
        assertEquals("Alarm duration", decor.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertEquals(30, wheel.itemsCount)
        // The wheel starts on mSelectIndex itself: index 2, which is the count 3.
        assertEquals(2, wheel.currentItem)
        // Each entry shows its count through the shared format string (R.string.interval_minutes takes the count).
        assertEquals("10 min", (wheel.adapter.getItem(9) as IPickerViewData).pickerViewText)

        wheel.currentItem = 9
        decor.findViewById<TextView>(R.id.confirmBtn).performClick()

        // Wheel index 9 gives count 10 because entries start at 1; a one-element list shows
        // confirm fired exactly once.
        assertEquals(listOf(10), counts)
        assertFalse(dialog.isShow)
    }
}
