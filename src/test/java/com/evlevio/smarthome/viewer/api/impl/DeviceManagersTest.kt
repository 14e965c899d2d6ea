/*
 * Checks the SDK's device operation and device config managers against FakeCameras. An IR mode set
 * through setCamIRMode must show up in the camera info. A request to a camera marked offline must
 * end in TIME_OUT once its task's timeout is lowered.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.hm.HmSdk
import com.hm.answer
import com.hm.base.BaseApp
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Through the SDK's own device managers and the camera stand-in: a setting set is read back; a request nobody answers times out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DeviceManagersTest {


    @Test
    fun nightModeSetIsReadBackAndAnOfflineCameraTimesOut() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        val operations = HmSdk.sdkInstance.newDeviceOperationInstance()

        // answer yields 0 when the callback reports success and the error code otherwise.
        assertEquals(0, answer { operations.setCamIRMode("CAM-1", IRModeEnum.FULLCOLOR, 0, it) })
        assertEquals(IRModeEnum.FULLCOLOR, HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo("CAM-1").curIRWorkMode)

        // The camera is marked offline, so nothing answers the request that follows.
        FakeCameras.of("CAM-OFFLINE").online = false
        // The returned task is cast to BaseTask and its timeout set to 1 straight after the call,
        // so the wait inside answer ends with the timeout error.
        assertEquals(ErrorEnum.TIME_OUT.intValue(), answer {
            (operations.setCamIRMode("CAM-OFFLINE", IRModeEnum.FULLCOLOR, 0, it) as BaseTask).timeout = 1
        })
    }
}
