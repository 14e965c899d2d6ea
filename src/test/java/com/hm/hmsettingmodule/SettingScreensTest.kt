package com.hm.hmsettingmodule

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.activity.DeviceSdcardActivity
import com.hm.hmsettingmodule.activity.PrivacyAreaVideoActivity
import com.hm.toolconfig.view.PrivacyMaskView
import com.hm.waitFor
import com.tencent.mmkv.MMKV
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Setting screens whose layouts the jobs rest on: the storage screen's format panel and the privacy mask's coordinates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SettingScreensTest {

    @Before
    fun sdk() {
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        MMKV.initialize(BaseApp.getApp())
        FakeCameras.reset()
    }

    private fun openStorage(): Activity {
        val intent = Intent(BaseApp.getApp(), DeviceSdcardActivity::class.java)
            .putExtra("deviceId", "CAM-SD").putExtra("deviceName", "Garden")
            .putExtra("sdcard", false).putExtra("isFormatting", true)
        return Robolectric.buildActivity(DeviceSdcardActivity::class.java, intent).setup().get()
    }

    @Test
    fun storageScreenOpensAgainAfterAFormatWithItsFormattingPanel() {
        FakeCameras.of("CAM-SD").apply { sdTotal = 1000; sdUsed = 400 }
        val first = openStorage()
        val panel = first.findViewById<View>(R.id.settingDeviceSaveIl)
        assertEquals(View.VISIBLE, panel.visibility)
        waitFor("format prompt") { first.window.decorView.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn) != null }
        first.window.decorView.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn).performClick()
        waitFor("format") { first.findViewById<View>(R.id.settingDeviceSaveIl).visibility == View.GONE }

        val again = openStorage() // the user comes back to the screen after the format
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.settingDeviceSaveIl).visibility)
        assertEquals(again.getString(com.hm.resourcesmodule.R.string.sdcard_formatting),
            again.findViewById<TextView>(R.id.deviceSavaTv).text.toString())
    }

    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to (fromX to fromY), MotionEvent.ACTION_MOVE to (toX to toY), MotionEvent.ACTION_UP to (toX to toY))
            .forEach { (action, at) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.first, at.second, 0)) }
    }

    @Test
    fun aPrivacyMaskDrawnAndDraggedPastTheVideoStaysInsideIt() {
        val intent = Intent(BaseApp.getApp(), PrivacyAreaVideoActivity::class.java).putExtra("deviceId", "CAM-PV")
        val screen = Robolectric.buildActivity(PrivacyAreaVideoActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val mask = screen.findViewById<PrivacyMaskView>(R.id.privacyMaskView)
        assertTrue("the video area is laid out", mask.width > 0 && mask.height > 0)
        screen.findViewById<View>(R.id.areaAddBtn).performClick() // the default mask, in the middle
        val points = mask.getDetectPointData()
        assertEquals(4, points.size)
        // Move it far past the bottom right, then pull its top-left corner past the top left.
        drag(mask, mask.width / 2f, mask.height / 2f, mask.width * 3f, mask.height * 3f)
        val moved = mask.getDetectPointData()
        drag(mask, (moved[0].x * mask.width + 2).toFloat(), (moved[0].y * mask.height + 2).toFloat(), -mask.width.toFloat(), -mask.height.toFloat())
        mask.getDetectPointData().forEach {
            assertTrue("x ${it.x} in 0..1", it.x in 0.0..1.0)
            assertTrue("y ${it.y} in 0..1", it.y in 0.0..1.0)
        }
        assertEquals(1.0, moved[3].x, 1e-6) // the first drag stopped at the video's right and bottom edges
        assertEquals(1.0, moved[3].y, 1e-6)
    }
}
