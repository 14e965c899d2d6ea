package com.evlevio.smarthome.viewer.bean.config;

/**
 * A PTZ cruise.
 */
public class CruiseBean {
}
