package com.evlevio.smarthome.viewer.callback;

/**
 * Receives the bytes of video and audio received in the last interval.
 */
public interface VideoRateLisener {
    void onVideoRate(long rate);
}
