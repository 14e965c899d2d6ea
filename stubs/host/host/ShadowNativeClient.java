// Stand-in (stubs/host): Robolectric shadow of NativeClient, the native SDK's log file. It keeps
// the path it is given and answers 0.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.evlevio.smarthome.viewer.business.impl.NativeClient", isInAndroidSdk = false)
public class ShadowNativeClient {
    public static volatile String logPath = "";

    @Implementation
    public static int writeLogToFile(String path) {
        logPath = path;
        return 0;
    }
}
