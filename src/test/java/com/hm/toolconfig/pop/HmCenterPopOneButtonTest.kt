/*
 * Shows HmCenterPopOneButton through XPopup with a CenterPopConfig carrying a title, content,
 * button text and a one-button listener, then finds its views in the activity's decor view. It
 * checks each text lands in its own view. It then checks that one click calls onConfirm exactly
 * once, marks the pop as not shown and removes its views from the window.
 */
package com.hm.toolconfig.pop

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.hm.base.BaseApp
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The one-button centre pop shows its config's texts; its button closes it and calls the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HmCenterPopOneButtonTest {

    @Test
    fun showsItsTextsAndItsButtonConfirmsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A counter rather than a flag, so a second onConfirm from the same click would fail the
        // count check.
        var confirmed = 0
        val config = CenterPopConfig(
            title = "Firmware", content = "A new version is ready", rightText = "Got it",
            resultOneListener = object : OnOneButtonPopupResultListener {
                override fun onConfirm(etText: String?) {
                    confirmed++
                }
            })
        val pop = XPopup.Builder(activity).asCustom(HmCenterPopOneButton(activity, config = config)).show()
        val decor = activity.window.decorView
        val button = decor.findViewById<TextView>(R.id.centerPopOneButtonBtn)
        assertEquals("Firmware", decor.findViewById<TextView>(R.id.centerPopOneButtonTitleTv).text.toString())
        assertEquals("A new version is ready", decor.findViewById<TextView>(R.id.centerPopOneButtonContentTv).text.toString())
        assertEquals("Got it", button.text.toString())

        button.performClick()

        assertEquals(1, confirmed)
        assertFalse(pop.isShow)
        // The button can no longer be found, which shows the pop's content was detached from the
        // decor view, not merely hidden.
        assertNull(decor.findViewById<View>(R.id.centerPopOneButtonBtn))
    }
}
