// Stand-in for the native SoundTouch wrapper com.amoment.audio.JNISoundTouch (not served by any registry here):
// no native pitch/tempo engine runs here, so the samples pass through unchanged; the settings are kept.
package com.amoment.audio;

import java.util.Arrays;

public class JNISoundTouch {
    private short[] pending = new short[0];
    private int sampleRate;
    private int channels;
    private float tempoChange;
    private float pitchSemiTones;
    private float rateChange;

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setTempoChange(float tempoChange) {
        this.tempoChange = tempoChange;
    }

    public void setPitchSemiTones(float pitchSemiTones) {
        this.pitchSemiTones = pitchSemiTones;
    }

    public void setRateChange(float rateChange) {
        this.rateChange = rateChange;
    }

    public void setSetting(int settingId, int value) {
    }

    /** Queues the first count samples. */
    public synchronized void putSamples(short[] samples, int count) {
        int n = Math.min(count, samples.length);
        short[] joined = Arrays.copyOf(pending, pending.length + n);
        System.arraycopy(samples, 0, joined, pending.length, n);
        pending = joined;
    }

    /** Hands back every queued sample, unchanged, and empties the queue. */
    public synchronized short[] receiveSamples() {
        short[] out = pending;
        pending = new short[0];
        return out;
    }

    public synchronized void clear() {
        pending = new short[0];
    }
}
