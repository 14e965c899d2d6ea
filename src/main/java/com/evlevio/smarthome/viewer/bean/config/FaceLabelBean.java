package com.evlevio.smarthome.viewer.bean.config;

/**
 * A face label of a device.
 */
public class FaceLabelBean {
}
