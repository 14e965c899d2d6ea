package com.evlevio.smarthome.viewer.bean.config;

/**
 * One stream of a camera.
 */
public class StreamBean {
    private VideoParamBean videoParam;

    public VideoParamBean getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }
}
