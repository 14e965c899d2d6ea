// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativePass, the P2P and LAN
// link to the cameras. Subscribing a device reports its P2P state when it changes (connected while the
// stand-in camera is online); AP adding finds the camera whose access point the phone joined.
package host

import com.hm.pass.bean.SubDeviceBean
import com.hm.pass.nativeimpl.NativePass
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = NativePass::class, isInAndroidSdk = false)
class ShadowNativePass {
    /** A link that is already in the camera's state is not reported again. */
    private fun p2p(deviceId: String) = FakeCameras.of(deviceId).takeIf { it.linked != it.online }?.let { cam ->
        cam.linked = cam.online
        NativeAnswers.notify("onP2PStatus", deviceId, if (cam.online) 1 else 0, 0)
    }

    @Implementation fun checkNetBoolApDevice(): Int = 0
    @Implementation fun destroy(): Int = 0
    @Implementation fun startLanSearch(): Int = 0
    @Implementation fun getDeviceIdBySsid(deviceIp: String): String = FakeCameras.apDeviceId
    @Implementation fun init(): Int = 0

    @Implementation
    fun setDeviceOnlineStatus(pucDid: String, deviceStatus: Int): Int {
        FakeCameras.of(pucDid).online = deviceStatus != 0
        return 0
    }

    @Implementation fun setApModeFlag(apModeFlag: Int, pucPeerIp: String): Int = 0

    @Implementation
    fun subDeviceList(devList: List<SubDeviceBean>): Int {
        devList.forEach { p2p(it.did) }
        return 0
    }

    @Implementation
    fun subOneDevice(deviceId: String, devToken: String, deviceStatus: Int): Int {
        p2p(deviceId)
        return 0
    }
}
