package com.evlevio.smarthome.viewer.bean.config;

/**
 * One image of an image list.
 */
public class ImageBean {
    private String imageTime;

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }
}
