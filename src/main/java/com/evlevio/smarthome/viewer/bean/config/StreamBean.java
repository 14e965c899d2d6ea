/*
 * Pairs a stream id with its video parameters; the parameters are null until set, so readers need
 * a null check.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * One stream of a camera.
 */
public class StreamBean {
    private int streamId;
    private VideoParamBean videoParam;

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public VideoParamBean getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }
}
