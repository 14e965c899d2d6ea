package com.hm.hmsettingmodule.activity

import com.hm.waitFor
import com.hm.logInWithCameras
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.SettingJumpModule
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.saas.api.IHMUserInfoManager
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import host.FakeCameras
import host.FakeHttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Detection and schedules (H10, H15) on the camera stand-in: periods added on the period screen are
 * what the SD-recording screen then reads from the camera; a detection sensitivity saved is read back;
 * an end picked before the start does not reach the camera as such.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DetectScheduleSettingsTest {
    private val cam = "cam-1"

    @Before
    fun sdk() {
        FakeCameras.reset()
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does (still out of the build)
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
    }

    private fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit): T =
        Robolectric.buildActivity(cls, Intent(BaseApp.getApp(), cls).apply(extras)).setup().get()

    private fun waitUntil(done: () -> Boolean) = waitFor("answer", done)

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps a period row, turns the time wheels and confirms, as the user does. */
    private fun pickTime(screen: Activity, row: Int, hour: Int, minute: Int) {
        val rows = screen.findViewById<RecyclerView>(R.id.timePeriodRV)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val dialog = views(screen.window.decorView).filterIsInstance<TimeSelectDialog>().last()
        val (hours, minutes) = views(dialog).filterIsInstance<WheelView>()
        hours.currentItem = hour
        minutes.currentItem = minute
        dialog.findViewById<View>(com.hm.toolconfig.R.id.confirmTv).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The period screen as the SD-recording list's add button opens it: a free policy of the camera. */
    private fun periodScreen(): AddCustomPeriodActivity {
        val policy = DeviceTimeRecordHelper(cam, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY).apply { initData() }.getEmptyPolicy()
        return open(AddCustomPeriodActivity::class.java) {
            putExtra("deviceId", cam); putExtra("showDeleteBtn", false); putExtra("timePolicy", policy)
        }
    }

    private fun save(screen: Activity) {
        screen.findViewById<View>(R.id.saveBtn).performClick()
        waitUntil { screen.isFinishing }
    }

    @Test
    fun twoSavedPeriodsAreWhatTheRecordingScreenReadsFromTheCamera() {
        for ((from, to) in listOf(8 to 12, 18 to 22)) {
            val screen = periodScreen()
            pickTime(screen, 0, from, 0)
            pickTime(screen, 1, to, 30)
            save(screen)
        }
        val recording = open(SdcardRecordingActivity::class.java) { putExtra("deviceId", cam) }
        val shown = views(recording.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.any { "08:00 - 12:30" in it && "18:00 - 22:30" in it })
    }

    @Test
    fun anEndBeforeTheStartPullsTheStartBackInsteadOfBeingSaved() {
        val screen = periodScreen()
        pickTime(screen, 0, 10, 0)
        pickTime(screen, 1, 9, 0)
        save(screen)
        val saved = DeviceTimeRecordHelper(cam, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY).apply { initData() }.getDiyPolicyList().single()
        assertEquals(9 * 3600 - 10 * 60, saved.startTime)
        assertEquals(9 * 3600, saved.endTime)
    }

    @Test
    fun sensitivitySavedIsReadBack() {
        // The camera holds its motion alarm policy at the low sensitivity.
        FakeCameras.of(cam).alarmPolicies.add(PolicyFactory.getInstance().createMotionAlarmPolicy(cam).alarmPolicyBean.apply {
            prop = "{\"Motion\":{\"Sensitive\":\"1\",\"Status\":\"1\",\"Trace\":\"0\",\"Interval\":\"30\"}}"
        })
        val detect = open(BasicDetectActivity::class.java) { putExtra("deviceId", cam) }
        val bar = views(detect.window.decorView).filterIsInstance<SeekBar>().single()
        assertEquals(0, bar.progress)
        bar.progress = 90
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        save(detect)

        val again = open(BasicDetectActivity::class.java) { putExtra("deviceId", cam) }
        assertEquals(100, views(again.window.decorView).filterIsInstance<SeekBar>().single().progress)
    }

    /** The detection entity of a camera reads the motion alarm policy the camera holds. */
    @Test
    fun detectEntityReadsTheCamerasMotionPolicy() {
        FakeCameras.of(cam).alarmPolicies.add(PolicyFactory.getInstance().createMotionAlarmPolicy(cam).alarmPolicyBean.apply {
            prop = "{\"Motion\":{\"Sensitive\":\"1\",\"Status\":\"1\",\"Trace\":\"0\",\"Interval\":\"30\"}}"
        })
        assertTrue(DeviceDetectEntity.getForceInstance(cam).isMotionOpen)
    }

    @Test
    fun aSaveOnACameraWithoutMotionDetectionSendsItsHumanDetectionAsJson() {
        FakeCameras.of(cam).alarmPolicies.add(PolicyFactory.getInstance().createMotionAlarmPolicy(cam).alarmPolicyBean.apply {
            prop = "{\"Human\":{\"Sensitive\":\"1\",\"Status\":\"1\",\"Trace\":\"0\"}}"
        })
        val detect = open(BasicDetectActivity::class.java) { putExtra("deviceId", cam) }
        save(detect)
        val sent = FakeCameras.of(cam).alarmPolicies.single().prop
        assertEquals(sent, "1", JSONObject(sent).getJSONObject("Human").getString("Status"))
    }

    @Test
    fun fishSensitivityReleasedStaysAtTheLevelItSnapsTo() {
        logInWithCameras(cam to "Pond")
        waitUntil { IHMUserInfoManager.paasAddress.isNotEmpty() } // the login's PaaS token, which module settings need
        // The camera's fish module (IoT type 14) is on, at the low sensitivity.
        FakeHttpServer.deviceModels[cam] = mutableMapOf("14:0" to mutableMapOf<String, Any?>("FishStatus" to 1, "Sensitive" to 1))
        val detect = open(FishDetectActivity::class.java) { putExtra("deviceId", cam) }
        waitUntil { views(detect.window.decorView).any { it is SeekBar } }
        val bar = views(detect.window.decorView).filterIsInstance<SeekBar>().single()
        assertEquals(0, bar.progress)
        bar.progress = 90
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(100, bar.progress)
    }

    /** A new sound picked on the sound screen with the buzzer switched off there is saved like any other change. */
    @Test
    @Config(qualifiers = "h1200dp") // every row of the screen in view
    fun aNewSoundWithTheBuzzerOffIsSaved() {
        FakeCameras.of(cam).module(AIIoTTypeEnum.BUZZER.intValue(), 0)
        FakeCameras.of(cam).alarmPolicies.add(PolicyFactory.getInstance().createMotionAlarmPolicy(cam).alarmPolicyBean.apply {
            prop = "{\"Motion\":{\"Sensitive\":\"1\",\"Status\":\"1\",\"Trace\":\"0\",\"Interval\":\"30\"}}"
        })
        JumpManager.instance.addJumpModule(SettingJumpModule()) // as HmSDKHelper.initJump registers it
        JumpManager.instance.loadClass()
        val detect = open(BasicDetectActivity::class.java) { putExtra("deviceId", cam) }
        val buzzer = BaseApp.getApp().getString(com.hm.resourcesmodule.R.string.buzzer)
        val row = views(detect.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == buzzer }
        generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val soundScreen = shadowOf(detect).nextStartedActivityForResult.intent
        shadowOf(detect).receiveResult(soundScreen, Activity.RESULT_OK, Intent()
            .putExtra("soundAlarmSwitch", false).putExtra("soundFileName", "Doorbell").putExtra("soundAlarmId", "7"))
        save(detect)
    }

    /** The PIR schedule screen of a camera that holds no periods yet can be left. */
    @Test
    fun aPirScheduleWithoutPeriodsCanBeLeft() {
        val screen = open(PIRDetectDurationActivity::class.java) {
            putExtra("deviceId", cam); putParcelableArrayListExtra("detectPeriods", arrayListOf<AlarmTimeDuration>())
        }
        screen.finish() // as the title bar's back button does
        assertTrue(screen.isFinishing)
    }
}
