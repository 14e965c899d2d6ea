// Stand-in for the native H.265 encoder com.xm.x256forandroid.X265Encoder (not served by any registry here):
// no native encoder runs here, so each frame passes through unchanged to the callback; one frame per second
// (every frameRate-th frame, starting with the first) is flagged as a key frame.
package com.xm.x256forandroid;

public class X265Encoder {
    public interface Callback {
        void onEncoded(byte[] dstBuf, boolean isKeyFrame);
    }

    private final Callback callback;
    private int frameRate;
    private long frameCount;
    private boolean open;

    public X265Encoder(Callback callback) {
        this.callback = callback;
    }

    public void initEncoder(int width, int height, int bitRate, int frameRate) {
        this.frameRate = Math.max(1, frameRate);
        frameCount = 0;
        open = true;
    }

    public void encode265(byte[] frame) {
        if (!open) {
            return;
        }
        callback.onEncoded(frame, frameCount++ % frameRate == 0);
    }

    public void destoryEncoder() {
        open = false;
    }
}
