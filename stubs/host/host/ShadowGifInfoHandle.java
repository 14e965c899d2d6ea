// Robolectric shadow for android-gif-drawable's GifInfoHandle (served; only its natives are replaced here): no GIF
// is decoded; every GIF opens as one plain, transparent 1x1 frame that never advances.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.nio.ByteBuffer;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {
    private static final long HANDLE = 1;

    @Implementation
    protected static long openNativeFileDescriptor(int fd, long offset) {
        return HANDLE;
    }

    @Implementation
    protected static int extractNativeFileDescriptor(FileDescriptor fd, boolean closeOriginal) {
        return 0;
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) {
        return HANDLE;
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) {
        return HANDLE;
    }

    @Implementation
    protected static long openStream(InputStream stream) {
        return HANDLE;
    }

    @Implementation
    protected static long openFile(String path) {
        return HANDLE;
    }

    @Implementation
    protected static int getWidth(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getNumberOfFrames(long gifInfoPtr) {
        return 1;
    }

    /** A negative result tells the drawable that no further frame follows. */
    @Implementation
    protected static long renderFrame(long gifInfoPtr, android.graphics.Bitmap frameBuffer) {
        return -1;
    }
}
