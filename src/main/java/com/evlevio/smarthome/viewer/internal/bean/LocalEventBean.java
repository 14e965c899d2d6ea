package com.evlevio.smarthome.viewer.internal.bean;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

/**
 * An event of the timeline's face mode: a copy of an event that also links to the nearest face
 * event (id 100002) before it, whose picture the timeline shows for it.
 */
public class LocalEventBean extends EventBean {
    private LocalEventBean faceEvent;

    public LocalEventBean getFaceEvent() {
        return faceEvent;
    }

    public void setFaceEvent(LocalEventBean faceEvent) {
        this.faceEvent = faceEvent;
    }
}
