// Robolectric shadow for android-gif-drawable's LibraryLoader (served): its native library is not loaded here,
// since ShadowGifInfoHandle stands in for every native call.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.LibraryLoader")
public class ShadowGifLibraryLoader {
    @Implementation
    protected static void loadLibrary() {
    }
}
