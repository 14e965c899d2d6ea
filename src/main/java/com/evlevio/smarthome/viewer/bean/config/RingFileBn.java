/*
 * Holds one sound file's id, file name, display name, download URL, type and size.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A sound file of a device or the cloud.
 */
public class RingFileBn {
    private String soundFileId;
    /**
     * Kept separate from showName, so the name shown to users can differ from the stored file
     * name.
     */
    private String fileName;
    private String showName;
    /**
     * A plain string; nothing here checks its form or whether it is set.
     */
    private String soundDownUrl;
    /**
     * An int type code with no names here; compare it against the values the source sends.
     */
    private int soundfiletype;
    /**
     * An int, so the largest size it holds is Integer.MAX_VALUE in whatever unit the source uses.
     */
    private int fileSize;

    public String getSoundFileId() {
        return soundFileId;
    }

    public void setSoundFileId(String soundFileId) {
        this.soundFileId = soundFileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getSoundDownUrl() {
        return soundDownUrl;
    }

    public void setSoundDownUrl(String soundDownUrl) {
        this.soundDownUrl = soundDownUrl;
    }

    public int getSoundfiletype() {
        return soundfiletype;
    }

    public void setSoundfiletype(int soundfiletype) {
        this.soundfiletype = soundfiletype;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
