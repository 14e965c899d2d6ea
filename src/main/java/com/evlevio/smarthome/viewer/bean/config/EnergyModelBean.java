package com.evlevio.smarthome.viewer.bean.config;

/**
 * Energy mode parameters of a device.
 */
public class EnergyModelBean {
}
