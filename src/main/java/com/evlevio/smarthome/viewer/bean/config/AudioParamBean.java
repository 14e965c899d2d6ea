/*
 * Holds a stream's audio encoding, sample rate, channel and depth, filled either by the setters
 * after the no-argument constructor or all at once from raw ints.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;

/**
 * Audio parameters of a stream.
 */
public class AudioParamBean {
    private AudioEncTypeEnum encType;
    private int sampleRate;
    private int channel;
    private int depth;

    public AudioEncTypeEnum getEncType() {
        return encType;
    }

    public void setEncType(AudioEncTypeEnum encType) {
        this.encType = encType;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Leaves every field at its default, a null encoding and zeros, for the setters or a
     * deserializer to fill.
     */
    public AudioParamBean() {
    }

    /**
     * Takes the encoding as a raw int and maps it through AudioEncTypeEnum.valueOfInt, so callers
     * can pass the numeric code; the other three values are stored unchanged, with no range check.
     */
    public AudioParamBean(int encType, int sampleRate, int channel, int depth) {
        this.encType = AudioEncTypeEnum.valueOfInt(encType);
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.depth = depth;
    }
}
