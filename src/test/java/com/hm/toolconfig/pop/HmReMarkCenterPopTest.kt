/*
 * Shows HmReMarkCenterPop through XPopup with a config whose one-button listener stores the text
 * it receives, types a remark into the pop's input and clicks its HmButton, checking that the
 * listener got exactly the typed string.
 */
package com.hm.toolconfig.pop

import android.app.Activity
import android.widget.EditText
import com.hm.base.BaseApp
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.button.HmButton
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The remark pop's button hands the typed remark to the config's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HmReMarkCenterPopTest {
    @Test
    fun confirmHandsTheTypedRemarkToTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts as null, so an onConfirm that never fires leaves null to be compared and the test
        // fails.
        var remark: String? = null
        val config = CenterPopConfig(title = "Remark", resultOneListener = object : OnOneButtonPopupResultListener {
            override fun onConfirm(etText: String?) {
                remark = etText
            }
        })
        XPopup.Builder(activity).asCustom(HmReMarkCenterPop(activity, config)).show()
        val decor = activity.window.decorView
        // The text is set straight on the EditText, the field the pop's button must read from.
        decor.findViewById<EditText>(R.id.hm_re_mark_center_pop_input).setText("Front door")
        decor.findViewById<HmButton>(R.id.hm_re_mark_center_pop_btn).performClick()
        assertEquals("Front door", remark)
    }
}
