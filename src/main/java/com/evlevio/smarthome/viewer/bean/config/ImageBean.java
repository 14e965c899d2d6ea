/*
 * Holds one image's time and name as two strings; the time isn't parsed here, so its format is
 * whatever the setter or deserializer supplies.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * One image of an image list.
 */
public class ImageBean {
    private String imageTime;
    private String imageName;

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
