package com.evlevio.smarthome.viewer.bean.config;

/**
 * A SIM card of a device.
 */
public class SimBean {
}
