/*
 * Drives the storage, picture, preset and night-vision view models against FakeCameras and checks
 * that each change shows up when the data is read again. Each test sets camera state through
 * FakeCameras, calls a view-model action, and uses until() to idle the main Looper until the
 * callback or a collected event has come. It then reloads the data and compares it. The @Before
 * step brings up ApplicationProxy, HmSdk and MMKV and resets FakeCameras, so every test starts
 * from the same camera state.
 */
package com.hm.hmsettingmodule

import com.hm.waitFor
import android.graphics.Bitmap
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.bean.sdcard.data.SdcardEntity
import com.hm.hmsettingmodule.viewmodel.DevicePresetViewModel
import com.hm.hmsettingmodule.viewmodel.DeviceSdcardViewModel
import com.hm.hmsettingmodule.viewmodel.NightEyesViewModel
import com.hm.hmsettingmodule.viewmodel.PictureSetEvent
import com.hm.hmsettingmodule.viewmodel.PictureSetViewModel
import com.hm.hmsettingmodule.viewmodel.SdcardEvent
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.tencent.mmkv.MMKV
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Device settings part 3 (storage, picture, presets, night vision) through the screens' view models and the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DeviceSettingsJobsTest {

    @Before
    fun sdk() {
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does (still out of the build)
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        MMKV.initialize(BaseApp.getApp())
        FakeCameras.reset()
    }

    /** Idles the main Looper (SDK answers, view-model events) until done() holds. */
    private fun until(done: () -> Boolean) = waitFor("answer", done)

    @Test
    fun theSdCardShowsItsUseAndFormattingEndsWithTheWholeCardFree() {
        // The expected entity below follows from these numbers: 12000 of 30000 is 40%, and 30000
        // minus 12000 leaves the 18000 in its third field.
        FakeCameras.insertSdCard("CAM-SD", 30000, 12000)
        val model = DeviceSdcardViewModel()
        val memory = ArrayList<SdcardEvent.DeviceSdcardRemainingMemory>()
        // Only remaining-memory events are kept, so memory.size counts readings: one after
        // initSdCardData and a second after the format.
        model.handleEvent { if (it is SdcardEvent.DeviceSdcardRemainingMemory) memory.add(it) }
        model.initSdCardData("CAM-SD")
        until { memory.isNotEmpty() }
        assertEquals(SdcardEntity("40%", 30000, 18000), memory.last().deviceSdcardEntity)
        var result = 0
        model.formatSdcard("CAM-SD", false, "Garden") { result = it }
        // Waits for both the callback's code and the second reading, since either may come first;
        // the last reading must show all 30000 free.
        until { result != 0 && memory.size == 2 }
        assertEquals(200, result)
        assertEquals(SdcardEntity("0%", 30000, 30000), memory.last().deviceSdcardEntity)
    }

    @Test
    fun flipSetIsWhatTheDeviceThenReports() {
        val down = BaseApp.getApp().getString(R.string.flip_vertical)
        FakeCameras.of("CAM-P").cam(0).apply { inversionAbility = 1; curInversionType = InversionTypeEnum.VERTICAL_UP.intValue(); streamerList = ArrayList(); curIRWorkMode = IRModeEnum.AUTO }
        val model = PictureSetViewModel()
        val shown = ArrayList<PictureSetEvent>()
        model.handleEvent { shown.add(it) }
        // Any error answer throws, so a failed set fails the test with the value it reported.
        model.setPictureDirection("CAM-P", down) { throw AssertionError("error $it") }
        until { shown.any { it is PictureSetEvent.UpgradePictureState } }
        // Reads the settings again after the set, so the flip row shows what the camera now
        // reports rather than the value just chosen.
        model.initPictureSetData("CAM-P")
        until { shown.any { it is PictureSetEvent.ShowPictureView } }
        // The last ShowPictureView is the one this reload produced.
        val rows = shown.filterIsInstance<PictureSetEvent.ShowPictureView>().last().pictureData.dataList!!
        val flip = rows.filterIsInstance<ConfigItemEntity>().first { it.configTitle == BaseApp.getApp().getString(R.string.picture_flip) }
        assertEquals(down, flip.configName)
    }

    @Test
    fun aPresetAddedAppearsInThePresetList() {
        val model = DevicePresetViewModel()
        var result = 0
        model.addPreset("CAM-PTZ", 2, "Door", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) { result = it }
        until { result != 0 }
        assertEquals(200, result)
        model.initPresetList("CAM-PTZ") // the list as the screen reads it when it opens again
        // devicePreset is read right after initPresetList with no wait, so the list must be filled
        // before the call returns; preset id 2 is the one addPreset was given.
        assertEquals("Door", model.devicePreset.value.first { it.presetId == 2 }.name)
    }

    @Test
    fun nightModeSwitchedIsReadBack() {
        FakeCameras.of("CAM-N").cam(0).curIRWorkMode = IRModeEnum.AUTO
        val model = NightEyesViewModel()
        model.loadData("CAM-N")
        // loadData is also read without waiting, and exactly one mode may be checked: here the
        // AUTO mode set on camera 0 above.
        assertEquals(IRModeEnum.AUTO, model.contentTypeData.value!!.eyesModeEntity!!.single { it.isChecked() }.irMode)
        var done = false
        model.setNightMode("CAM-N", IRModeEnum.FULLCOLOR) { done = true }
        until { done }
        model.loadData("CAM-N") // as the screen reloads after the switch
        assertEquals(IRModeEnum.FULLCOLOR, model.contentTypeData.value!!.eyesModeEntity!!.single { it.isChecked() }.irMode)
    }
}
