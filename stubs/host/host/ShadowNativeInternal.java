// Stand-in (stubs/host): Robolectric shadow of NativeInternal's two natives. The native library
// kept the callback hub for its answers; here NativeAnswers reaches the hub's on* handlers itself,
// so init and destroy only answer 0.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.evlevio.smarthome.viewer.business.impl.NativeInternal", isInAndroidSdk = false)
public class ShadowNativeInternal {
    @Implementation
    public int init() {
        return 0;
    }

    @Implementation
    public int destroy() {
        return 0;
    }
}
