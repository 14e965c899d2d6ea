package com.evlevio.smarthome.viewer.bean.config;

/**
 * A preset slot.
 */
public class PresetPointBean {
}
