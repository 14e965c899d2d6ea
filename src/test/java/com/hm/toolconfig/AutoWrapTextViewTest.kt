/*
 * Builds an AutoWrapTextView from a hand-made attribute set and checks its inner text view: the
 * text cut to the character limit with an ellipsis, the parsed colour and the end ellipsize mode.
 */
package com.hm.toolconfig

import android.graphics.Color
import android.text.TextUtils
import com.hm.toolconfig.textview.AutoWrapTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AutoWrapTextView takes its text, colour, ellipsizing and character limit from the layout's attributes. */
@RunWith(RobolectricTestRunner::class)
class AutoWrapTextViewTest {

    @Test
    fun readsItsAttributesAndCutsTheTextAtTheLimit() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.text, "Living room camera")
            .addAttribute(R.attr.textColor, "#FFFF0000")
            .addAttribute(R.attr.maxCharacterCount, "6")
            .addAttribute(android.R.attr.ellipsize, "end")
            .build()
        val view = AutoWrapTextView(RuntimeEnvironment.getApplication(), attrs)

        // With a limit of 6 the text keeps its first six characters, "Living", and gains three
        // dots, giving "Living...".
        assertEquals("Living...", view.getTextView().text.toString())
        // The colour string #FFFF0000 is opaque red, so it must parse to Color.RED.
        assertEquals(Color.RED, view.getTextView().currentTextColor)
        assertEquals(TextUtils.TruncateAt.END, view.getTextView().ellipsize)
    }
}
