/*
 * Drives MSPlayerView against fake cameras and a shadowed native player. The first test sets up
 * the application proxy and the SDK, registers a fake camera, and calls initStream before
 * startRealTimeStream. It then waits for the channel callback, the stream entry the shadow records
 * and the first frame, and finally checks that stopStream removes that entry. The second sets the
 * soft zoom to 4 and replays a two-finger spread on the first surface, checking the zoom grows
 * from 4 rather than starting again near 1.
 */
package com.hm.video.player

import com.hm.waitFor
import android.app.Activity
import android.view.InputDevice
import android.view.MotionEvent
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.HMMediaStatus
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener
import com.hm.HmSdk
import com.hm.base.BaseApp
import host.FakeCameras
import host.ShadowNativeMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Registers a fake camera under this id, so the stream request has a device to reach.
        FakeCameras.of(deviceId)
        val player = MSPlayerView(Robolectric.buildActivity(Activity::class.java).setup().get())
        var channelCreated = false
        var firstFrame = false
        // Set by onCreateStream to the id under which the shadow player keys its open streams.
        var streamId = 0
        player.initStream(deviceId, object : IHMMediaCallback {
            override fun onStreamChannelCreated() { channelCreated = true }
            override fun onMediaStatus(streamId: Int, status: HMMediaStatus) {}
            override fun onFirstVideoFrameShow() { firstFrame = true }
        })
        // initStream has already registered the callbacks, so the channel and frame events of this
        // request reach them.
        player.startRealTimeStream(0, null, object : OnCreateStreamListener {
            override fun onCreateStream(id: Int) { streamId = id }
        })
        // Stream setup completes later, so each step waits for its condition rather than asserting
        // at once.
        waitFor("stream channel created") { channelCreated }
        // The shadow records each open stream as a string naming its kind and device, so this live
        // stream reads live:CAM-LIVE-1.
        assertEquals("live:$deviceId", ShadowNativeMediaPlayer.streams[streamId])
        waitFor("first frame") { firstFrame }

        player.stopStream()
        // Closing also completes later, so the test waits until the shadow no longer holds the
        // stream's id.
        waitFor("stream closed") { !ShadowNativeMediaPlayer.streams.containsKey(streamId) }
    }

    @Test
    fun aPinchAfterAZoomChosenOnTheSliderScalesFromThatZoom() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        FakeCameras.of("CAM-ZOOM-1")
        val player = MSPlayerView(Robolectric.buildActivity(Activity::class.java).setup().get())
        player.initStream("CAM-ZOOM-1", object : IHMMediaCallback {
            override fun onStreamChannelCreated() {}
            override fun onMediaStatus(streamId: Int, status: HMMediaStatus) {}
            override fun onFirstVideoFrameShow() {}
        })
        // The zoom is set straight through setSoftZoomScale before any touch, as a choice on the
        // slider would set it.
        player.setSoftZoomScale(4f)
        // Builds a touch event with one finger per x value, all at y 300 with ids by index, and
        // sends it to the first surface's own handler.
        fun touch(action: Int, vararg xs: Float) {
            val props = Array(xs.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 300f } }
            player.originSurfaceList[0].onTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 200f)
        // The second finger goes down at x 600, with pointer index 1 packed into the action,
        // leaving a gap of 400.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200f, 600f)
        touch(MotionEvent.ACTION_MOVE, 180f, 620f)
        // The gap grows to 440 and then 480, a spread of 1.2 times the starting gap.
        touch(MotionEvent.ACTION_MOVE, 160f, 640f)
        // Spreading the fingers zooms in further from 4x, not back near 1x.
        assertTrue("zoom ${player.getSoftZoomScale()}", player.getSoftZoomScale() > 4f)
    }
}
