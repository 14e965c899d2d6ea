package com.evlevio.smarthome.viewer.bean.config;

/**
 * The protection (scene) mode parameters of a device.
 */
public class ProtectionModeParam {
}
