package com.evlevio.smarthome.viewer.bean.prop;

/**
 * JSON properties of an event.
 */
public class EventProp {
}
