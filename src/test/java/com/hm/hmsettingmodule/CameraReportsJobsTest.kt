/*
 * Checks that values sent to a fake camera through the SDK come back when the matching screen or
 * view model reads them again. The values are the notice flag, buzzer volume, anti-flicker
 * frequency, status light, firmware version and Wi-Fi network. Each test changes a value and waits
 * for the asynchronous answer. It then reopens an activity or reloads a view model and reads the
 * value shown. The fake cameras are reset before each test, so abilities set in one test do not
 * carry into the next.
 */
package com.hm.hmsettingmodule

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.hm.HmSdk
import com.hm.answer
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.activity.AudioSettingActivity
import com.hm.hmsettingmodule.activity.NetWorkInfoActivity
import com.hm.hmsettingmodule.activity.NetWorkInfoAdapter
import com.hm.hmsettingmodule.bean.lightset.data.LightSetSwitchEntity
import com.hm.hmsettingmodule.viewmodel.DeviceWifiViewModel
import com.hm.hmsettingmodule.viewmodel.FirmwareUpgradeViewModel
import com.hm.hmsettingmodule.viewmodel.LightSetEvent
import com.hm.hmsettingmodule.viewmodel.LightSetViewModel
import com.hm.hmsettingmodule.viewmodel.PictureSetEvent
import com.hm.hmsettingmodule.viewmodel.PictureSetViewModel
import com.hm.hmsettingmodule.viewmodel.UpgradeEvent
import com.hm.pass.utils.DeviceNoticeHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.waitFor
import com.tencent.mmkv.MMKV
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a camera is told it reports back: settings, firmware, network (H4, H5, H6, H9, H16, H19, H20). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CameraReportsJobsTest {

    @Before
    fun sdk() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        MMKV.initialize(BaseApp.getApp())
        FakeCameras.reset()
    }

    @Test
    fun businessSettingsSetAreWhatTheirScreensReadWhenReopened() {
        val helper = DeviceNoticeHelper("CAM-S").apply { initData(); openFlag = false }
        // answer runs the call with a callback and yields its result code; the test expects 0.
        assertEquals(0, answer { helper.saveNotice(it) })
        // A fresh helper for the same id reads the saved flag, so false here means the flag was
        // stored rather than only held by the first helper.
        assertFalse(DeviceNoticeHelper("CAM-S").apply { initData() }.openFlag)

        val iot = HmSdk.sdkInstance.newIoTInstance()
        // The fake buzzer is given the volume ability before the set call is made.
        FakeCameras.of("CAM-S").buzzer.setVolumeAbility = 1
        assertEquals(0, answer { iot.setBuzzerVolume("CAM-S", 80, it) })
        val audio = Robolectric.buildActivity(AudioSettingActivity::class.java, Intent().putExtra("deviceId", "CAM-S")).setup().get()
        // The screen opens after the set call, so "80" here is the value the camera now reports.
        assertEquals("80", audio.findViewById<TextView>(com.hm.hmsettingmodule.R.id.speakerVolumeValueTv).text.toString())

        // Camera 0 gets the anti-flicker ability, an empty streamer list and automatic IR mode
        // before the picture rows are built.
        FakeCameras.of("CAM-S").cam(0).apply { antiFlickerAbility = 1; streamerList = ArrayList(); curIRWorkMode = IRModeEnum.AUTO }
        assertEquals(0, answer { iot.setCamScanFreQuery("CAM-S", 60, it) })
        val picture = PictureSetViewModel()
        val shown = ArrayList<PictureSetEvent>()
        picture.handleEvent { shown.add(it) }
        picture.initPictureSetData("CAM-S")
        // Events arrive asynchronously. Only the last ShowPictureView is read, so earlier
        // emissions do not affect the check.
        waitFor("picture rows") { shown.any { it is PictureSetEvent.ShowPictureView } }
        val rows = shown.filterIsInstance<PictureSetEvent.ShowPictureView>().last().pictureData.dataList!!
        // The row is found by its title text; the 60 set above shows as "60HZ".
        assertEquals("60HZ", rows.filterIsInstance<ConfigItemEntity>().first { it.configTitle == BaseApp.getApp().getString(R.string.anti_flicker) }.configName)
    }

    @Test
    fun theStatusLightSwitchedOffReadsOffWhenReopened() {
        FakeCameras.of("CAM-L").statusLed.apply { ledStatusAbility = 1; ledStatus = 1 }
        val model = LightSetViewModel()
        val rows = ArrayList<List<Any>>()
        model.handleEvent { if (it is LightSetEvent.ShowLightView) rows.add(it.lightSetContent.lightSetList) }
        // The command is sent while the fake LED reports on, so reading off later shows the
        // command took effect.
        model.setPilotLamp("CAM-L", false)
        // The screen reopened (reloaded) shows the light off once the camera has taken the command.
        waitFor("light reads off") { model.loadData("CAM-L"); rows.lastOrNull()?.let { !(it.single() as LightSetSwitchEntity).isChecked } ?: false }
    }

    @Test
    fun anOfferedFirmwareUpgradesWithProgressAndTheCameraThenRunsIt() {
        FakeCameras.of("CAM-F").device.deviceVersion = "1.0.0"
        // The fake camera reports 1.0.0 and is offered 1.2.0, so the check below finds an upgrade.
        FakeCameras.offerFirmware("CAM-F", "1.2.0")
        val model = FirmwareUpgradeViewModel()
        val events = ArrayList<UpgradeEvent>()
        model.handleEvent { events.add(it) }
        var mode: Any? = null
        model.checkDevVersion("CAM-F") { mode = it }
        waitFor("upgrade offered") { mode != null }
        // The error callback throws, so any error reported during the upgrade fails the test.
        model.startUpgrade("CAM-F") { error, _ -> throw AssertionError("upgrade error $error") }
        waitFor("upgrade done") { events.any { it is UpgradeEvent.OtaSuccess } }
        val progress = events.filterIsInstance<UpgradeEvent.UpgradeProgress>().map { it.progress }
        // More than two progress events, the last of them 100, show that progress was reported in
        // steps up to completion.
        assertTrue(progress.size > 2 && progress.last() == 100)
        assertEquals("1.2.0", HmSdk.sdkInstance.newDeviceConfigInstance().getDeviceInfo("CAM-F").deviceVersion)
        events.clear()
        // With the camera on 1.2.0, a second check must not call the offer callback and instead
        // reports OtaSuccess.
        model.checkDevVersion("CAM-F") { throw AssertionError("offered again") }
        waitFor("up to date") { events.any { it is UpgradeEvent.OtaSuccess } }
        // The upgrade status listener is removed once both checks are done.
        model.unregisterUpgradeStatusListener()
    }

    @Test
    fun theWifiTheCameraIsMovedToShowsInItsNetworkDetails() {
        // The air holds two networks, and the camera starts on Home at strength 80.
        FakeCameras.airWifi.putAll(mapOf("Home" to 80, "Office" to 60))
        val wifi = DeviceWifiViewModel()
        var scanned = 0
        wifi.initWifiData("CAM-W", "Home", 80) { scanned = it }
        waitFor("camera's Wi-Fi scan") { scanned != 0 }
        // The scan lists only Office: Home, the network passed in as current, is left out.
        assertEquals(listOf("Office" to 60), wifi.wifiBean.wifiList!!.map { it.name to it.signalStrength })
        var moved = 0
        // Moves the camera to Office with its password and a signal of 60.
        wifi.setDeviceWifi("CAM-W", "Office", "office-pass", 60) { moved = it }
        waitFor("Wi-Fi set") { moved != 0 }

        val details = Robolectric.buildActivity(NetWorkInfoActivity::class.java, Intent().putExtra("deviceId", "CAM-W")).setup().get()
        val adapter = details.findViewById<RecyclerView>(com.hm.hmsettingmodule.R.id.wifiDetailRV).adapter as NetWorkInfoAdapter
        waitFor("network rows") { adapter.data.isNotEmpty() }
        val rows = adapter.data.associate { it.leftTitle to it.rightValue }
        assertEquals("Office", rows[BaseApp.getApp().getString(R.string.network_info_ssid_title)])
        // The details screen reads the network back from the camera, showing the SSID "Office" and
        // the signal as "60%".
        assertEquals("60%", rows[BaseApp.getApp().getString(R.string.network_info_wifi_signal_title)])
    }
}
