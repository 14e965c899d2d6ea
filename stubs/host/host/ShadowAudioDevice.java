// Stand-in (stubs/host): Robolectric shadow of AudioDevice's natives, the native audio loop that
// plays a camera's sound and records the phone's microphone for talk-back. There is no sound
// device here: the loop starts and stops (0) and never calls playAudio or recordAudio.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.evlevio.smarthome.viewer.business.impl.AudioDevice", isInAndroidSdk = false)
public class ShadowAudioDevice {
    @Implementation protected int init() { return 0; }
    @Implementation protected int destroy() { return 0; }
    @Implementation protected int startPlay() { return 0; }
    @Implementation protected int stopPlay() { return 0; }
    @Implementation protected int stop() { return 0; }
    @Implementation protected int start(boolean enablePlay, boolean enableRecord) { return 0; }
    @Implementation protected int putPlayData2(short[] data, int len) { return 0; }
}
