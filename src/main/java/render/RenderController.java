package render;

import android.os.SystemClock;

/**
 * Paces a view's render loop against the frames its decoder delivers. The decoder reports each
 * decoded frame through onFrameDecoded; the render thread waits in awaitFrame until a frame came
 * or one frame interval passed. getState returns 2 while the stream's timestamps run ahead of the
 * wall clock, so the decoder decodes fewer frames until the clock catches up.
 */
public class RenderController {
    /** No frame since the last reset. */
    public static final int STATE_IDLE = 0;
    /** Frames arrive in step with the clock, or behind it. */
    public static final int STATE_PLAYING = 1;
    /** The stream runs ahead of the clock. */
    public static final int STATE_AHEAD = 2;

    private static final long AHEAD_MS = 300;
    /** A larger gap (a seek, a stall, a new stream) starts timing afresh. */
    private static final long MAX_DRIFT_MS = 2000;
    private static final long FRAME_WAIT_MS = 40;

    private final Object lock = new Object();
    private int state = STATE_IDLE;
    private int streamHandle;
    private long baseTimestamp;
    private long baseClock;
    private boolean frameReady;

    /** Forgets the timing of the previous stream; called before rendering (re)starts. */
    public void reset() {
        synchronized (lock) {
            state = STATE_IDLE;
            frameReady = false;
            lock.notifyAll();
        }
    }

    public int getState() {
        synchronized (lock) {
            return state;
        }
    }

    /** @param timestamp the frame's stream time in milliseconds (unsigned) */
    public void onFrameDecoded(int streamHandle, int timestamp) {
        long frameTime = timestamp & 0xFFFFFFFFL;
        long now = SystemClock.elapsedRealtime();
        synchronized (lock) {
            long ahead = (frameTime - baseTimestamp) - (now - baseClock);
            if (state == STATE_IDLE || streamHandle != this.streamHandle
                    || Math.abs(ahead) > MAX_DRIFT_MS) {
                this.streamHandle = streamHandle;
                baseTimestamp = frameTime;
                baseClock = now;
                state = STATE_PLAYING;
            } else {
                state = ahead > AHEAD_MS ? STATE_AHEAD : STATE_PLAYING;
            }
            frameReady = true;
            lock.notifyAll();
        }
    }

    /** Blocks the render thread until a new frame was decoded, at most one frame interval. */
    public void awaitFrame() throws InterruptedException {
        synchronized (lock) {
            if (!frameReady) {
                lock.wait(FRAME_WAIT_MS);
            }
            frameReady = false;
        }
    }
}
