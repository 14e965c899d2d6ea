/*
 * Builds a PlayerView inside a Robolectric activity for a camera known to FakeCameras. It then
 * checks that starting the stream without VR leaves the player with a GL renderer.
 */
package com.evlevio.smarthome.viewer.api.player

import android.app.Activity
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.constant.VRMode
import com.hm.HmSdk
import com.hm.base.BaseApp
import host.FakeCameras
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import render.RenderController

/** The player core's render view for an H.265 camera without VR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class PlayerViewTest {

    @Test
    fun initStreamForAnH265CameraDrawsWithAGlRenderer() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        // The camera id is made known to FakeCameras before the player asks for its stream.
        FakeCameras.of("CAM-GL-1")
        // setup runs the activity through create, start and resume, so the views get a live
        // context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = PlayerView(activity, HMPlayerView(activity), RenderController())
        player.initStream("CAM-GL-1", 0, VRMode.None, null, null, null)
        assertNotNull(player.glRenderer)
    }
}
