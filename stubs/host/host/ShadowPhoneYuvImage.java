// Stand-in (stubs/host): the phone's JPEG encoder for YuvImage, whose native part Robolectric lacks: an NV21 picture
// is turned into colours (BT.601) and compressed as a JPEG by the Bitmap encoder.
package host;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(YuvImage.class)
public class ShadowPhoneYuvImage {
    @Implementation
    protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
                                                  int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
        // Any format other than NV21 gives false in this stub, unlike Android's YuvImage, which
        // also compresses YUY2 pictures to JPEG.
        if (format != ImageFormat.NV21) {
            return false;
        }
        int[] colors = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = yuv[offsets[0] + row * strides[0] + col] & 0xff;
                int at = offsets[1] + row / 2 * strides[1] + col / 2 * 2;
                int v = (yuv[at] & 0xff) - 128;
                int u = (yuv[at + 1] & 0xff) - 128;
                colors[row * width + col] = 0xff000000 | clamp(y + 1.402 * v) << 16
                        | clamp(y - 0.344 * u - 0.714 * v) << 8 | clamp(y + 1.772 * u);
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, value));
    }
}
