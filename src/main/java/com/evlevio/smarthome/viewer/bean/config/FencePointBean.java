package com.evlevio.smarthome.viewer.bean.config;

/**
 * One point of an electronic fence or privacy area.
 */
public class FencePointBean {
}
