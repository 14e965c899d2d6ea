package com.evlevio.smarthome.viewer.bean.config;

/**
 * State of one IoT module.
 */
public class IoTStatusBean {
}
