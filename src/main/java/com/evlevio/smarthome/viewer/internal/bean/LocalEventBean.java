package com.evlevio.smarthome.viewer.internal.bean;

import java.util.List;

/**
 * An event kept on the device (SD card).
 */
public class LocalEventBean {
    private String localEid;
    private int eventId;
    private String createTime;
    private String picFileID;
    private int faceEvent;
    private List<String> faceInfoList;

    public String getLocalEid() {
        return localEid;
    }

    public void setLocalEid(String localEid) {
        this.localEid = localEid;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicFileID() {
        return picFileID;
    }

    public void setPicFileID(String picFileID) {
        this.picFileID = picFileID;
    }

    public int getFaceEvent() {
        return faceEvent;
    }

    public void setFaceEvent(int faceEvent) {
        this.faceEvent = faceEvent;
    }

    public List<String> getFaceInfoList() {
        return faceInfoList;
    }

    public void setFaceInfoList(List<String> faceInfoList) {
        this.faceInfoList = faceInfoList;
    }
}
