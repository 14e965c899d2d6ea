/*
 * Runs two-way audio for a live camera stream as a single process-wide object: it plays the
 * device's incoming audio through an AudioTrack and captures microphone audio with an AudioRecord
 * to push back to the device. activateVoice builds the audio objects and starts two loops on a
 * shared executor. One loop pulls frames from the stream SDK and plays them; the other reads
 * microphone frames, optionally pitch-shifts them, pushes them and reports a talk volume. The
 * public pause, resume and release calls post their work to the main thread, while the loops read
 * the shared flags playing, recording and audioActive.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.util.PhoneUtils;
import com.evlevio.smarthome.viewer.util.ThreadTools;
import com.hm.HmSdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioDevice {

    private final String logTag = "AudioDevice";
    /**
     * Microphone frame size in 16-bit samples; the send loop reads twice this in bytes, so 640
     * bytes = 320 samples, which is 40 ms at 8000 Hz.
     */
    private final int frameBytes = 320;
    private final Handler mainHandler;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile AudioDevice instance;
    private int pendingFrames = 0;
    private boolean playing;
    private boolean recording;
    /**
     * Frames written to the track but not yet played, as tracked by playAudio; recordAudio also
     * returns it.
     */
    private int frameCount = 0;
    /**
     * Playback head position seen on the previous playAudio call, used to measure how far playback
     * has moved since then.
     */
    private int lastHeadPosition = 0;
    private Context context;
    /**
     * Stream whose audio is played; 0 means none, and the play loop then skips playback.
     */
    private int liveStreamId;
    private AudioRecord audioRecord = null;
    private AudioTrack audioTrack = null;
    private int sampleRate = 8000;
    private HMMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    /**
     * Running byte count of PCM16 audio written straight to the track; reset on each activateVoice
     * and release.
     */
    private long audioLen = 0;
    /**
     * Extra stream handles whose frames are drained and thrown away so only liveStreamId is heard.
     */
    private List<Integer> streamIds = new CopyOnWriteArrayList<>();
    /**
     * Volume callbacks keyed by device id; a resume copies the current device's entry into
     * talkVolumeCallback.
     */
    private Map<String, HMMediaRenderView.TalkVolumeCallback> talkVolumeCallbacks = new ConcurrentHashMap<>();
    private String deviceId;
    private AudioEncTypeEnum encType = AudioEncTypeEnum.G711U;
    private int revStreamId; // handle of the outgoing audio stream
    /**
     * While true, pauseAudioRecord, resumeAudioRecord and releaseAudio return at once, and the
     * in-call pause leaves revStreamId open; only destroyAudio clears it.
     */
    private boolean revStreamMode; // outgoing stream handle supplied from outside
    private int trackSampleRate = 8000;
    private int recordBufferSize = 0;
    private boolean playThreadRunning = false;
    private boolean sendThreadRunning = false;
    private Runnable playRunnable;
    private Runnable sendRunnable;
    @Keep
    private ByteBuffer _playBuffer;
    @Keep
    private ByteBuffer _recBuffer;
    private byte[] playBytes;
    private byte[] recBytes;
    JNISoundTouch soundTouch;
    boolean changeSoundEnabled;
    private AudioParamBean pushParam;
    private NoiseSuppressor noiseSuppressor;
    private boolean openVideoSpeed;
    /**
     * Static and volatile because both loops poll it from executor threads; setting it false makes
     * each loop end on its next pass.
     */
    private static volatile boolean audioActive;

    private AudioDevice() {

        // Each runnable starts its loop only if that loop's running flag is clear, so scheduling
        // it twice does not give two loops on the same AudioTrack or AudioRecord.
        playRunnable = new Runnable() {
            @Override
            public void run() {
                boolean run = playThreadRunning;
                if (!playThreadRunning) {
                    runPlayLoop();
                }
            }
        };

        sendRunnable = new Runnable() {
            @Override
            public void run() {
                boolean run = sendThreadRunning;
                if (!sendThreadRunning) {
                    runSendLoop();
                }
            }
        };

        mainHandler = new MainThreadHandler(Looper.getMainLooper());
        _playBuffer = ByteBuffer.allocateDirect(2048);
        _recBuffer = ByteBuffer.allocateDirect(frameBytes);
        this.playBytes = new byte[2048];
        this.recBytes = new byte[frameBytes];
        // Native setup runs once here and again at the start of every initAudio.
        init();
    }


    private void createTracker() {

        // 4 is the value of AudioFormat.CHANNEL_OUT_MONO, matching the mono mask given to the
        // builder below.
        int minBufSize = AudioTrack.getMinBufferSize(trackSampleRate, 4, AudioFormat.ENCODING_PCM_16BIT);

        ZJLog.e(logTag, "createTracker getMinBufferSize: " + minBufSize);

        // Rounds the size up to a whole multiple of 4096 and uses 4096 when the query fails; for
        // example 5000 becomes (5000/4096 + 1) * 4096 = 8192, while 8192 stays 8192.
        if (minBufSize == AudioTrack.ERROR || minBufSize == AudioTrack.ERROR_BAD_VALUE) {
            minBufSize = 4096;
        } else if (minBufSize % 4096 != 0) {
            minBufSize = (minBufSize / 4096 + 1) * 4096;
        }

        ZJLog.i(logTag, "createTracker use minBufSize: " + minBufSize);
        try {
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(trackSampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(minBufSize)
                    .build();
        } catch (Exception e) {
            ZJLog.e(logTag, "init audio play fail:" + e.getMessage());
            return;
        }
        // A track can be built yet fail to initialize; it is released and audioTrack is left null,
        // so callers must check for null.
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            audioTrack.release();
            audioTrack = null;
            ZJLog.e(logTag, "init audio play state = AudioTrack.STATE_INITIALIZED");
            return;
        }
    }

    /**
     * Rebuilds the native layer, recorder and track from scratch, sets the push format, then marks
     * audio active and starts the loops. audioActive must be true before scheduleBufferThreads,
     * since both loops exit at once when it is false.
     */
    private void initAudio() {
        try {
            init();
            ZJLog.i(logTag, "initAudio");
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            createAudioRecord();
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
            createTracker();
            clampStreamVolume();
            // With no forced parameter, the push encoding comes from the device's buzzer ring-tone
            // decode ability, at the current sample rate, mono, 16-bit.
            if (pushParam == null) {
                int ability = HmSdk.Companion.getSdkInstance().newDeviceConfigInstance()
                        .getBuzzerModule(deviceId).getRingToneDecAbility();
                AudioEncTypeEnum type = AudioEncTypeEnum.valueOfInt(ability);
                AudioParamBean param = new AudioParamBean(type.intValue(), sampleRate, 1, 16);
                param.toString();
                HMViewerSdk.getInstance().getStreamInstance().setPushAudioParam(param);
            } else {
                HMViewerSdk.getInstance().getStreamInstance().setPushAudioParam(pushParam);
            }
            audioActive = true;
            start(true, false);
            if (playing) {
                audioTrack.play();
                startPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        scheduleBufferThreads();
    }

    /**
     * Removing each runnable before executing it drops a copy still waiting in the pool; the
     * running-flag check inside the runnable covers a loop that is already running.
     */
    private void scheduleBufferThreads() {
        ThreadTools.Companion.getInstance().getExecutorPool().remove(playRunnable);
        ThreadTools.Companion.getInstance().getExecutorPool().remove(sendRunnable);
        ThreadTools.Companion.getInstance().getExecutorPool().execute(playRunnable);
        ThreadTools.Companion.getInstance().getExecutorPool().execute(sendRunnable);
    }

    /**
     * In-call variant without main-thread posting; pausing and flushing the track throws away
     * audio already queued so nothing stale plays on resume.
     */
    private void pauseAudioPlayInCall() {
        ZJLog.i(logTag, "pauseAudioPlayInCall");
        if (playing) {
            if (audioTrack != null) {
                playing = false;
                stopPlay();
                audioTrack.pause();
                audioTrack.flush();
            }
        }
    }

    /**
     * Stops capture and sends -2 to the volume callback, a value the send loop never posts because
     * it only reports values ≥ 0. The callback field is then cleared so no more volume updates are
     * posted.
     */
    private void pauseAudioRecordInCall() {
        ZJLog.i(logTag, "pauseAudioRecordInCall");
        recording = false;
        if (talkVolumeCallback != null) {
            talkVolumeCallback.onProgressChange(-2);
            talkVolumeCallback = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (revStreamId != 0) {
            // In revStreamMode the push handle was supplied by resumeAudioRecordRevStream and is
            // left open here.
            if (!revStreamMode) {
                closeRevStream();
            }
        }
        if (soundTouch != null) {
            soundTouch.clear();
        }
    }

    /**
     * Closes the outgoing audio stream and drops its callback, so no stale callback stays registered
     * under the handle.
     */
    private void closeRevStream() {
        HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(revStreamId);
        NativeInternal.getInstance().removeCallback(revStreamId);
        revStreamId = 0;
    }

    /**
     * Full in-call teardown: native stop, then every Android audio object, then the push stream
     * even in revStreamMode. pushParam is cleared so the next initAudio derives the encoding again
     * unless forceSetPushAudioParam is called first.
     */
    private void releaseAudioInCall() {
        try {
            ZJLog.i(logTag, "releaseAudioInCall enter threadName = " + Thread.currentThread().getId());
            stop();
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            if (noiseSuppressor != null) {
                noiseSuppressor.release();
                noiseSuppressor = null;
            }
            if (revStreamId != 0) {
                closeRevStream();
            }
            clearAudioLen();
            pushParam = null;
            ZJLog.i(logTag, "releaseAudioInCall return threadName = " + Thread.currentThread().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resumeAudioPlayInCall() {
        ZJLog.i(logTag, "resumeAudioPlayInCall");
        if (!playing) {
            frameCount = 0;
            if (audioTrack != null) {
                audioTrack.play();
                playing = true;
                startPlay();
            }
        }
    }

    /**
     * Opens the recorder if needed, picks the device's volume callback and, unless in
     * revStreamMode, opens a push stream; unlike resumeAudioRecord it registers no state callback
     * for the handle.
     */
    private void resumeAudioRecordInCall() {
        ZJLog.i(logTag, "resumeAudioRecordInCall");
        if (audioRecord == null) {
            createAudioRecord();
        }
        if (audioRecord != null) {
            audioRecord.startRecording();
        }
        if (talkVolumeCallback == null && !TextUtils.isEmpty(deviceId)) {
            talkVolumeCallback = talkVolumeCallbacks.get(deviceId);
        }
        recording = true;
        if (!revStreamMode) {
            revStreamId = HMViewerSdk.getInstance().getStreamInstance().startPushAudioStream(deviceId);
        }
    }

    /**
     * Each pass first drains the frames of every extra stream so their queues do not back up, then
     * plays one frame of the live stream. PCM16 frames go straight to the track; other encodings
     * are decoded by the SDK and passed to native code with putPlayData2. A missing frame sleeps
     * 10 ms before the next try.
     */
    private void runPlayLoop() {
        playThreadRunning = true;
        byte[] audioData = new byte[2048];
        short[] data = new short[2048];
        // The SDK fills this array; index 1 holds the byte length of the PCM16 frame just read.
        int[] timestamps = new int[3];
        try {
            while (true) {
                if (!audioActive) {
                    break;
                }
                if (Thread.currentThread().isInterrupted()) {
                    ZJLog.e(logTag, "--------------------------");
                    break;
                }
                for (Integer streamId : streamIds) {
                    if (!audioActive) {
                        break;
                    }
                    if (liveStreamId != streamId) {
                        HMViewerSdk.getInstance().getStreamInstance().getAudioFrameWithHandle(streamId,
                                audioData, timestamps);
                    }
                }
                if (liveStreamId != 0 && audioActive) {
                    if (encType == AudioEncTypeEnum.PCM16) {
                        int ret = HMViewerSdk.getInstance().getStreamInstance().getAudioFrameWithHandle(liveStreamId,
                                audioData, timestamps);
                        int dataSize = timestamps[1];

                        if (ret == 0 && dataSize > 0) {
                            // While paused, frames are still taken from the stream and thrown
                            // away, so playback resumes with current audio instead of a backlog.
                            if (playing) {
                                audioTrack.write(audioData, 0, dataSize);
                                HMMediaRenderView.setAudeoRate(dataSize);
                                audioLen += dataSize;
                            }
                        } else {
                            Thread.sleep(10);
                        }
                    } else {
                        int frameSize = HMViewerSdk.getInstance().getStreamInstance().getAudioDecodedFrame(liveStreamId, data);
                        if (frameSize > 0) {
                            if (playing) {
                                putPlayData2(data, frameSize);
                                HMMediaRenderView.setAudeoRate(frameSize);
                            }
                        } else {
                            Thread.sleep(10);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.i(logTag, e.toString());
        } finally {
            // Clearing the flag on every exit lets a later scheduleBufferThreads start a fresh
            // loop.
            playThreadRunning = false;
            ZJLog.i(logTag, "stop buffer thread");
        }
        playThreadRunning = false;
    }

    /**
     * Reads exactly 640 bytes (320 samples) at a time and skips short reads, so every pushed frame
     * has the same size. The volume is 10·log10 of the sum of squared samples divided by the byte
     * count; 320 samples of 100 give 10·log10(320·10000/640) = 10·log10(5000) ≈ 36.
     */
    private void runSendLoop() {
        sendThreadRunning = true;
        try {
            byte[] audioBuffer = new byte[frameBytes * 2];

            while (audioActive) {
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                // Copied into a local so a release on the main thread cannot null the field
                // between the check and the read.
                AudioRecord record = audioRecord;
                if (recording && record != null) {
                    int bufferReadResult = record.read(audioBuffer, 0, frameBytes * 2);
                    if (bufferReadResult != frameBytes * 2) continue;

                    short[] data = byteArray2ShortArray(audioBuffer);
                    if (changeSoundEnabled) {
                        // SoundTouch may return a different number of samples, but the push call
                        // still passes frameBytes as the count.
                        soundTouch.putSamples(data, frameBytes);
                        data = soundTouch.receiveSamples();
                    }

                    HMViewerSdk.getInstance().getStreamInstance().writePushAudioFrame(data, frameBytes, 70);
                    double volumeSum = 0d;
                    for (short sample : data) {
                        volumeSum += sample * sample;
                    }
                    // Silence gives log10(0) = -Infinity, which the int cast turns into a large
                    // negative number, so nothing is reported for a silent frame.
                    final int value = (int) (Math.log10(volumeSum / bufferReadResult) * 10.0d);
                    if (value >= 0 && talkVolumeCallback != null) {
                        mainHandler.post(() -> {
                            // Read again on the main thread because a pause may have cleared the
                            // callback after this was posted.
                            HMMediaRenderView.TalkVolumeCallback callback = talkVolumeCallback;
                            if (callback != null) {
                                callback.onProgressChange(value);
                            }
                        });
                    }
                } else {
                    // Waits half a second between checks while not recording or while no recorder
                    // exists.
                    Thread.sleep(500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(logTag, "audio send thread error:" + e.getMessage());
        } finally {
            sendThreadRunning = false;
            ZJLog.i(logTag, "stop send thread");
        }
        sendThreadRunning = false;
    }

    /**
     * Handler bound to the main looper; it is used only for post, so every public pause and resume
     * runs on the main thread in the order called.
     */
    private static class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * After initAudio builds new devices, the recording flag from before decides whether capture
     * and the push stream are reopened or the microphone is stopped.
     */
    private void restoreAudioState() {
        initAudio();
        if (playing) {
            resumeAudioPlayInCall();
        } else {
            pauseAudioPlayInCall();
        }
        if (recording) {
            resumeAudioRecordInCall();
        } else {
            pauseAudioRecordInCall();
        }
    }

    private native int init();

    private native int destroy();

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static AudioDevice getInstance() {
        if (instance == null) {
            synchronized (AudioDevice.class) {
                if (instance == null) {
                    instance = new AudioDevice();
                }
            }
        }
        return instance;
    }


    private native int startPlay();

    private native int stopPlay();

    private native int stop();

    private native int start(boolean enablePlay, boolean enableRecord);

    private native int putPlayData2(short[] data, int len);


    @Keep
    private int playAudio(final int len) {
        try {

            if (!playing || encType == AudioEncTypeEnum.PCM16) {
                return -2;
            } else {

                int size = this._playBuffer.remaining();
                if (size > playBytes.length) {
                    _playBuffer.clear();
                }
                // Copies all 2048 bytes; if fewer remain this throws and the catch returns 0.
                // Rewinding afterwards resets the position so the next call reads from the start
                // again.
                _playBuffer.get(playBytes);
                int samplesWritten = this.audioTrack.write(playBytes, 0, len);
                _playBuffer.rewind();

                // write returns bytes and each mono 16-bit frame is 2 bytes. For example, writing
                // 640 bytes adds 320; if the head moved from 1000 to 1200, 200 is taken off, so
                // pending grows by 120.
                frameCount += samplesWritten >> 1;
                final int currentHeadPosition = audioTrack.getPlaybackHeadPosition();
                // A head position lower than last time means it was reset, for example by a flush,
                // so the delta is measured from 0.
                if (currentHeadPosition < lastHeadPosition) {
                    lastHeadPosition = 0;
                }
                frameCount -= currentHeadPosition - lastHeadPosition;
                int result = frameCount;
                lastHeadPosition = currentHeadPosition;

                if (recording) {
                    result = 0;
                }

                if (samplesWritten != len) {
                    return -1;
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Also has no caller in this class. Returns -2 when not recording and -1 on a short read;
     * otherwise it returns the pending play frame count. Because the data is always copied into
     * the 320-byte direct buffer from its start, a len above 320 throws, and the exception is only
     * printed.
     */
    @Keep
    private int recordAudio(final int len) {
        try {

            if (!recording) {
                return -2;
            } else {
                this._recBuffer.rewind();
                int nRead = this.audioRecord.read(recBytes, 0, len);
                _recBuffer.put(recBytes);
                if (nRead != len) {
                    return -1;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return frameCount;
    }

    /**
     * Needs the context that activateVoice stores, so nothing is built before the first
     * activation. 16 is the value of AudioFormat.CHANNEL_IN_MONO, and the buffer size is rounded
     * to a multiple of 4096 as in createTracker.
     */
    private void createAudioRecord() {
        if (context == null) return;
        int minBufSize = AudioRecord.getMinBufferSize(sampleRate, 16, AudioFormat.ENCODING_PCM_16BIT);

        ZJLog.i(logTag, "createAudioRecord getMinBufferSize: " + minBufSize);

        if (minBufSize == AudioRecord.ERROR || minBufSize == AudioRecord.ERROR_BAD_VALUE) {
            minBufSize = 4096;
        } else if (minBufSize % 4096 != 0) {
            minBufSize = (minBufSize / 4096 + 1) * 4096;
        }
        recordBufferSize = minBufSize;

        ZJLog.i(logTag, "createAudioRecord use minBufSize: " + minBufSize);
        try {
            // Samsung phones record from the plain microphone source; other phones use the
            // voice-communication source.
            if (PhoneUtils.getInstance().isSamsung()) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        sampleRate,
                        16,
                        AudioFormat.ENCODING_PCM_16BIT,
                        minBufSize
                );
            } else {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                        sampleRate,
                        16,
                        AudioFormat.ENCODING_PCM_16BIT,
                        minBufSize
                );
            }
        } catch (Exception e) {
            ZJLog.e(logTag, "init audio record fail:" + e.getMessage());
            return;
        }
        // As with the track, a failed initialization releases the recorder and leaves the field
        // null.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            ZJLog.e(logTag, "init audio record state = AudioRecord.STATE_INITIALIZED");
            return;
        }
    }

    /**
     * Rebuilds audio when the live stream changes or the audio was released, so calling it again
     * with the same id while active only resets audioLen. In revStreamMode the previous stream's
     * push handle is not closed first.
     */
    public void activateVoice(Context context, String deviceId, int liveStreamId) {
        clearAudioLen();
        this.context = context;
        if (revStreamMode) {
            if (this.liveStreamId != liveStreamId || (!audioActive && liveStreamId != 0)) {
                this.deviceId = deviceId;
                this.liveStreamId = liveStreamId;
                restoreAudioState();
            }
            return;
        }
        ZJLog.i(logTag, "activateVoice liveStreamId:" + this.liveStreamId + ",streamId:" + liveStreamId + ",deviceId:" + deviceId);

        // For example, when active on stream 5, a call with 5 only resets audioLen; a call with 7
        // releases stream 5's audio and rebuilds for 7. A call with 0 while inactive does nothing.
        if (this.liveStreamId != liveStreamId || (!audioActive && liveStreamId != 0)) {
            if (this.liveStreamId != 0) {
                releaseAudioInCall();
            }
            this.deviceId = deviceId;
            this.liveStreamId = liveStreamId;
            restoreAudioState();
        }
    }

    /**
     * Duplicates are ignored; the play loop drains each id listed here except the live one.
     */
    public void addStreamId(final int streamId) {
        try {
            if (!streamIds.contains(streamId)) {
                streamIds.add(streamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the media stream volume and lowers it to the stream's maximum only when it is reported
     * above that maximum.
     */
    private void clampStreamVolume() {
        // 强制设置音量
        int max;
        int current;
        Context c;
        c = context;
        if (c != null) {
            AudioManager audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            ZJLog.i(logTag, "vol cur:" + current + "," + "max:" + max);
            if (current > max) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
            }
        }
    }

    public void clearAudioLen() {
        audioLen = 0;
    }

    /**
     * Locks on the interned literal "voice", so it shares a monitor with any code that locks the
     * same string. audioActive is cleared first so both loops stop. Afterwards revStreamMode, all
     * flags, stream ids and volume callbacks are reset, the native layer is destroyed and queued
     * loop runnables are removed.
     */
    public void destroyAudio() {
        synchronized ("voice") {
            pushParam = null;
            audioActive = false;
            ZJLog.i(logTag, "destroyAudio talkVolumeCallbackMap = " + talkVolumeCallbacks.size());
            playing = false;
            recording = false;
            revStreamMode = false;
            streamIds.clear();
            releaseAudioInCall();
            destroy();
            talkVolumeCallbacks.clear();
            ThreadTools.Companion.getInstance().getExecutorPool().remove(playRunnable);
            ThreadTools.Companion.getInstance().getExecutorPool().remove(sendRunnable);
        }
    }

    /**
     * Stores the chosen encoding so initAudio uses it instead of deriving one from the device; a
     * release clears it.
     */
    public void forceSetPushAudioParam(AudioEncTypeEnum encType) {
        pushParam = new AudioParamBean(encType.intValue(), sampleRate, 1, 16);
        HMViewerSdk.getInstance().getStreamInstance().setPushAudioParam(pushParam);
    }

    public long getAudioLen() {
        return audioLen;
    }

    public int getRevStreamId() {
        return revStreamId;
    }

    /**
     * Runs on the main thread; the direct buffers are cleared only when playback was actually on.
     */
    public void pauseAudioPlay() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZJLog.i(logTag, "pauseAudioPlay threadName = " + Thread.currentThread().getId());
                if (playing) {
                    if (audioTrack != null) {
                        playing = false;
                        stopPlay();
                        audioTrack.pause();
                        audioTrack.flush();
                    }
                    _playBuffer.clear();
                    _recBuffer.clear();
                }
            }
        });

    }

    /**
     * Closes the push stream along with stopping capture; does nothing in revStreamMode, where
     * pauseAudioRecordRevStream is used instead.
     */
    public void pauseAudioRecord() {
        if (revStreamMode) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZJLog.i(logTag, "pauseAudioRecord threadName = " + Thread.currentThread().getId());
                recording = false;
                if (talkVolumeCallback != null) {
                    talkVolumeCallback.onProgressChange(-2);
                    talkVolumeCallback = null;
                }
                if (audioRecord != null) {
                    try {
                        audioRecord.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (revStreamId != 0) {
                    closeRevStream();
                }
                if (soundTouch != null) {
                    soundTouch.clear();
                }
            }
        });
    }

    /**
     * Same as pauseAudioRecord but leaves revStreamId open, since that handle belongs to the
     * caller of resumeAudioRecordRevStream.
     */
    public void pauseAudioRecordRevStream() {
        mainHandler.post(() -> {
            ZJLog.i(logTag, "pauseAudioRecordRevStream threadName = " + Thread.currentThread().getId());
            recording = false;
            if (talkVolumeCallback != null) {
                talkVolumeCallback.onProgressChange(-2);
                talkVolumeCallback = null;
            }
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (soundTouch != null) {
                soundTouch.clear();
            }
        });
    }

    /**
     * audioActive is cleared right away so both loops stop, while the objects are freed later on
     * the main thread.
     */
    public void releaseAudio() {
        audioActive = false;
        if (revStreamMode) return;
        mainHandler.post(() -> {
            // A later activateVoice has already rebuilt the audio, so it is kept.
            if (audioActive) return;
            try {
                ZJLog.i(logTag, "releaseAudio enter threadName = " + Thread.currentThread().getId());
                stop();
                if (audioTrack != null) {
                    audioTrack.release();
                    audioTrack = null;
                }
                if (audioRecord != null) {
                    audioRecord.release();
                    audioRecord = null;
                }
                if (revStreamId != 0) {
                    closeRevStream();
                }
                clearAudioLen();
                pushParam = null;
                ZJLog.i(logTag, "releaseAudio return threadName = " + Thread.currentThread().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Boxing to Integer makes remove drop the element equal to streamId rather than the entry at
     * that index.
     */
    public void removeStreamId(final int streamId) {
        try {
            if (streamIds != null && streamIds.contains(streamId)) {
                streamIds.remove((Integer) streamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the track and native playback only if playback is off and a track exists.
     */
    public void resumeAudioPlay() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                ZJLog.i(logTag, "resumeAudioPlay audioPlay:" + audioTrack + "," + "isPlayAudio:" + playing);
                if (!playing) {
                    if (audioTrack != null) {
                        audioTrack.play();
                        playing = true;
                        startPlay();
                    }
                }
            }
        });

    }

    /**
     * Always opens a new push stream, closing any previous one first, and registers a BaseTask for
     * the callback under the new handle so that closeRevStream can remove it later.
     */
    public void resumeAudioRecord(final IMediaStreamStateCallback callback) {
        if (revStreamMode) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZJLog.i(logTag, "resumeAudioRecord threadName = " + Thread.currentThread().getId() + "  deviceId = " + deviceId);
                if (audioRecord == null) {
                    createAudioRecord();
                }
                if (audioRecord != null) {
                    audioRecord.startRecording();
                }
                if (talkVolumeCallback == null && !TextUtils.isEmpty(deviceId)) {
                    talkVolumeCallback = talkVolumeCallbacks.get(deviceId);
                }
                recording = true;

                // Opening and registering the handle happen under the same monitor as any code
                // that locks BottomGLRenderer.class.
                synchronized (BottomGLRenderer.class) {
                    if (revStreamId != 0) {
                        closeRevStream();
                    }
                    revStreamId = HMViewerSdk.getInstance().getStreamInstance().startPushAudioStream(deviceId);
                    BaseTask baseTask = new BaseTask(revStreamId, BaseTask.TASK_TYPE_STREAM, callback);
                    NativeInternal.getInstance().addCallback(revStreamId, baseTask);
                }
            }
        });
    }

    /**
     * Takes a push handle from the caller and enters revStreamMode, so later record pause, resume
     * and release calls that would close or replace this handle are ignored until destroyAudio.
     */
    public void resumeAudioRecordRevStream(int streamId) {
        mainHandler.post(() -> {
            ZJLog.i(logTag, "resumeAudioRecordRevStream threadName = " + Thread.currentThread().getId() + "  deviceId = " + deviceId);
            if (audioRecord == null) {
                createAudioRecord();
            }
            if (audioRecord != null) {
                audioRecord.startRecording();
            }
            recording = true;
            revStreamMode = true;
            revStreamId = streamId;
        });
    }

    /**
     * Only the encoding is kept; PCM16 makes the play loop write raw frames, any other value uses
     * the decoded path.
     */
    public void setAudioParam(AudioParamBean audioParam) {
        if (audioParam == null) return;
        this.encType = audioParam.getEncType();
    }

    /**
     * Turning this on pauses capture and playback; turning it off resumes neither.
     */
    public void setOpenVideoSpeed(final boolean togglePlay) {
        openVideoSpeed = togglePlay;
        if (togglePlay) {
            pauseAudioRecord();
            pauseAudioPlay();
        }
    }

    /**
     * Null callbacks and empty ids are ignored; the stored callback takes effect on the next
     * record resume for that device.
     */
    public void setTalkVolumeCallback(String deviceId, HMMediaRenderView.TalkVolumeCallback callback) {
        if (TextUtils.isEmpty(deviceId)) return;
        if (callback == null || TextUtils.isEmpty(deviceId)) return;
        talkVolumeCallbacks.put(deviceId, callback);
    }

    public void setTalkVolumeCallbackToFiled(HMMediaRenderView.TalkVolumeCallback talkVolumeCallback) {
        this.talkVolumeCallback = talkVolumeCallback;
    }

    /**
     * The send loop feeds every microphone frame through this processor while the flag is set;
     * stopping only clears the flag and keeps the processor.
     */
    public void startChangeSound(JNISoundTouch jniSoundTouch) {
        soundTouch = jniSoundTouch;
        changeSoundEnabled = true;
    }

    public void stopChangeSound() {

        changeSoundEnabled = false;
    }

    /**
     * Writes each sample low byte first (little-endian); 0x1234 becomes 0x34, 0x12 and -2 (0xFFFE)
     * becomes 0xFE, 0xFF.
     */
    public static byte[] ShortArray2byteArray(short[] source) {
        byte[] dest = new byte[source.length * 2];
        for (int i = 0; i < source.length; i++) {
            int[] shift = {0x0, 0x8};
            dest[i * 2] = (byte) ((source[i] >>> shift[0]) & 0xff);
            dest[i * 2 + 1] = (byte) ((source[i] >>> shift[1]) & 0xff);
        }
        return dest;
    }

    /**
     * Inverse of ShortArray2byteArray, rebuilding each sample from a little-endian byte pair; with
     * an odd-length input the last byte is ignored.
     */
    public static short[] byteArray2ShortArray(byte[] source) {
        short[] dest = new short[source.length / 2];
        for (int i = 0; i < dest.length; i++) {
            dest[i] = (short) ((source[i * 2] & 0xff) | ((source[i * 2 + 1] & 0xff) << 8));
        }
        return dest;
    }

}
