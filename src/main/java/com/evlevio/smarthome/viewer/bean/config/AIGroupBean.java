package com.evlevio.smarthome.viewer.bean.config;

/**
 * An AI (face) group of a device.
 */
public class AIGroupBean {
}
