// Stand-in (stubs/host): Robolectric shadow of NativeClient, the native SDK's log file. It appends each line it is
// given to log/sdk.log under the config folder that NativeSystem.init was handed (the folder the app's log
// collection zips), and answers 0.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@Implements(className = "com.evlevio.smarthome.viewer.business.impl.NativeClient", isInAndroidSdk = false)
public class ShadowNativeClient {

    @Implementation
    public static int writeLogToFile(String line) {
        Object configPath = ShadowNativeSystem.Companion.getSettings().get("configPath");
        if (configPath == null) return 0;
        File log = new File(configPath + "/log/sdk.log");
        log.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(log, true)) {
            out.write(line + "\n");
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }
}
