package com.evlevio.smarthome.viewer.bean.config;

/**
 * A face sample of a device.
 */
public class FaceSampleBean {
}
