package com.hm.video.player

import com.hm.waitFor
import android.app.Activity
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.HMMediaStatus
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener
import com.hm.HmSdk
import com.hm.base.BaseApp
import host.FakeCameras
import host.ShadowNativeMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** E1 through the player core: live view opens the camera's stream, and its first frame shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class MSPlayerViewTest {

    @Test
    fun liveStreamOpensThroughTheCameraAndShowsItsFirstFrame() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        val deviceId = "CAM-LIVE-1"
        FakeCameras.of(deviceId)
        val player = MSPlayerView(Robolectric.buildActivity(Activity::class.java).setup().get())
        var channelCreated = false
        var firstFrame = false
        var streamId = 0
        player.initStream(deviceId, object : IHMMediaCallback {
            override fun onStreamChannelCreated() { channelCreated = true }
            override fun onMediaStatus(streamId: Int, status: HMMediaStatus) {}
            override fun onFirstVideoFrameShow() { firstFrame = true }
        })
        player.startRealTimeStream(0, null, object : OnCreateStreamListener {
            override fun onCreateStream(id: Int) { streamId = id }
        })
        waitFor("stream channel created") { channelCreated }
        assertEquals("live:$deviceId", ShadowNativeMediaPlayer.streams[streamId])
        waitFor("first frame") { firstFrame }

        player.stopStream()
        waitFor("stream closed") { !ShadowNativeMediaPlayer.streams.containsKey(streamId) }
    }
}
