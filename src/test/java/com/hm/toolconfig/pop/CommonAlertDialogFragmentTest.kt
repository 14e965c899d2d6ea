/*
 * Shows the alert fragment with a config, recreates the host activity while the alert is visible,
 * and checks that the fragment manager no longer holds anything under the alert's tag afterwards.
 */
package com.hm.toolconfig.pop

import androidx.fragment.app.FragmentActivity
import com.hm.base.BaseApp
import com.hm.toolconfig.bean.CenterPopConfig
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The alert fragment, restored by the framework without its config, closes instead of crashing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CommonAlertDialogFragmentTest {
    @Test
    fun hostRecreatedWhileShownClosesTheAlertWithoutACrash() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CommonAlertDialogFragment.newInstance(CenterPopConfig(title = "Switch?", content = "Sure?"))
            .show(controller.get().supportFragmentManager, "CommonAlertDialog")
        // Idling the main looper lets the show transaction commit, so the fragment is really
        // attached when the activity is recreated.
        ShadowLooper.idleMainLooper()
        controller.recreate()
        // A second idle lets the restored fragment run its startup and remove itself before the
        // lookup.
        ShadowLooper.idleMainLooper()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("CommonAlertDialog"))
    }
}
