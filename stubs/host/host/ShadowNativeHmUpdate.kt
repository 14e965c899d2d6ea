// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeHmUpdate, the second
// OTA path; the stand-in cameras have no firmware to offer, so every call answers 0 and nothing follows.
package host

import com.hm.pass.nativeimpl.NativeHmUpdate
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = NativeHmUpdate::class, isInAndroidSdk = false)
class ShadowNativeHmUpdate {
    @Implementation fun cancelDownVersion(deviceId: String): Int = 0
    @Implementation fun checkVersion(deviceId: String): Int = 0
    @Implementation fun destroy(): Int = 0
    @Implementation fun downVersion(deviceId: String): Int = 0
    @Implementation fun getCanUpdateToHmDevList(): Int = 0
    @Implementation fun init(): Int = 0
    @Implementation fun updateVersion(deviceId: String): Int = 0
}
