/*
 * Builds a TvIvListItem inside a real Robolectric activity from two attributes and checks that the
 * title view and the right-side view, both AutoWrapTextViews found by id inside the row, each show
 * their own attribute's text rather than a shared one.
 */
package com.hm.toolconfig.item

import android.app.Activity
import com.hm.base.BaseApp
import com.hm.toolconfig.R
import com.hm.toolconfig.textview.AutoWrapTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The row's title and right value come from their own layout attributes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class TvIvListItemTest {
    @Test
    fun titleAndRightValueShowTheirOwnTexts() {
        // The row gets an activity context taken through setup rather than the bare application.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.itemText, "Time zone").addAttribute(R.attr.itemRightText, "GMT+1").build()
        val item = TvIvListItem(activity, attrs)
        assertEquals("Time zone", item.findViewById<AutoWrapTextView>(R.id.tv_item_title).getTextView().text.toString())
        assertEquals("GMT+1", item.findViewById<AutoWrapTextView>(R.id.tv_item_right_value).getTextView().text.toString())
    }
}
