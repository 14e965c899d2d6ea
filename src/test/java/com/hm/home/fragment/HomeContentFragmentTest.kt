package com.hm.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.home.R
import com.hm.resourcesmodule.R as ResR
import com.tencent.mmkv.MMKV
import host.FakeCameras
import host.FakeCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** C1/C2: the home list shows the account's cameras with their states; the shutter icon switches a camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HomeContentFragmentTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    @Before
    fun logInWithTwoCameras() {
        FakeCloud.reset(); FakeCameras.reset()
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does (still out of the build)
        MMKV.initialize(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        val users = HmSdk.sdkInstance.newUserInfoManager()
        var loggedIn = false
        val callback = object : IResultCallback {
            override fun onSuccess() { loggedIn = true }
            override fun onError(errorCode: Int) {}
        }
        users.registerAccountWithEmail("home@example.com", "Secret123", callback)
        waitFor("register") { loggedIn }
        loggedIn = false
        users.loginByAccount("home@example.com", AccountTypeEnum.EMAIL, "Secret123", callback)
        waitFor("login") { loggedIn }
        val groupId = FakeCloud.groupList()[0].groupId
        listOf("CAM1" to "Garden", "CAM2" to "Garage").forEach { (id, name) ->
            FakeCloud.addLicensedDevice("L-$id", id, name)
            FakeCloud.addDeviceToGroup(groupId, id, name)
        }
        FakeCameras.of("CAM1").cam(0).isCameraOpenFlag = true
        FakeCameras.setOnline("CAM2", false)
    }

    private fun showList(): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeContentFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.homeContentRvItem)
        waitFor("device rows") { list.childCount == 2 }
        return list
    }

    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.deviceItemTvName).text.toString() == name }

    private fun stateIcon(list: RecyclerView, name: String): Int =
        shadowOf(row(list, name).findViewById<ImageView>(R.id.deviceItemIvState).drawable).createdFromResId

    @Test
    fun listShowsTheAccountsCamerasWithTheirStates() {
        val list = showList()
        assertEquals(ResR.drawable.deviceStateCameraOn, stateIcon(list, "Garden"))
        assertEquals(ResR.drawable.deviceStateOffline, stateIcon(list, "Garage"))
    }

    @Test
    fun shutterTurnsTheCameraOffAfterConfirmingAndOnAgain() {
        val list = showList()
        row(list, "Garden").findViewById<View>(R.id.deviceItemIvState).performClick()
        ShadowLooper.idleMainLooper()
        list.rootView.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn).performClick()
        waitFor("camera off") { stateIcon(list, "Garden") == ResR.drawable.deviceStateCameraOff }
        assertFalse(FakeCameras.of("CAM1").cam(0).isCameraOpenFlag)

        row(list, "Garden").findViewById<View>(R.id.deviceItemIvState).performClick()
        waitFor("camera on") { stateIcon(list, "Garden") == ResR.drawable.deviceStateCameraOn }
        assertTrue(FakeCameras.of("CAM1").cam(0).isCameraOpenFlag)
    }
}
